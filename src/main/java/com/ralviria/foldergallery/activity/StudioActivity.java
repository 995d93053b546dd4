/*
 * Lists saved videos in a one-column grid, lets the user select and delete them, and remembers the
 * chosen sort order. onCreate sets up the banner ad, the list and the toolbar, registers
 * deleteReceiver for "update_delete" broadcasts, reads the stored sort order and calls loadVideos,
 * which runs LoadVideosTask on the thread pool. Selection state lives in selectMode, selectedList,
 * selectedCount and allSelected. toggleSelection changes that state, onBackPressed resets it, and
 * updateTitle shows the count in the toolbar. deleteVideo deletes a file directly; when that fails
 * on Android R or later it asks the user through a MediaStore delete request, whose answer arrives
 * in onActivityResult with code 1122.
 */
package com.ralviria.foldergallery.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.MyApplication;
import com.video.videos.photo.slideshow.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.BaseActivity;
import unnamed.CheckAllClickListener;
import unnamed.DeleteAllClickListener;
import unnamed.DeleteClickListener;
import unnamed.DeleteReceiver;
import unnamed.ForbiddenCharacters;
import unnamed.StudioHost;
import unnamed.LoadVideosTask;
import unnamed.MediaScanListener;
import unnamed.MenuItemListener;
import unnamed.NavigationClickListener;
import unnamed.PrefsManager;
import unnamed.SpacingItemDecoration;
import unnamed.BannerAdLoader;
import unnamed.VideoAdapter;
import unnamed.VideoItem;

public class StudioActivity extends BaseActivity implements
        StudioHost, View.OnClickListener {

    public RecyclerView recyclerView;

    public VideoAdapter adapter;
    /**
     * Static, so the value outlives this activity instance; 3 matches the default read back when
     * "choose_sort_order" has never been saved.
     */
    public static int sortOrder = 3;
    public Toolbar toolbar;
    public ArrayList videoList;
    public boolean selectMode = false;
    /**
     * Set when the launching intent carries EXTRA_FROM_VIDEO; onBackPressed then returns to
     * HomeActivity instead of only popping this screen.
     */
    public boolean fromVideo = false;
    public ImageView deleteButton;
    public LinearLayout selectView;
    /**
     * Items ticked by toggleSelection; selectedCount changes only when membership here actually
     * changes, so the two stay in step.
     */
    public ArrayList selectedList;
    public boolean allSelected = false;
    public ImageView checkAllButton;
    public int selectedCount = 0;
    public ImageView deleteAllButton;
    /**
     * Created with the field, so the same instance that onCreate registers is the one onDestroy
     * unregisters.
     */
    public DeleteReceiver deleteReceiver = new DeleteReceiver(this);
    public LinearLayout emptyView;
    public ProgressBar progressBar;
    public FrameLayout bannerAdLayout;

    public int lastPosition = 0;
    public StudioActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fromVideo = getIntent().hasExtra("EXTRA_FROM_VIDEO");
        setContentView(R.layout.activity_album_mv);
        activity = StudioActivity.this;
        selectedList = new ArrayList<>();
        videoList = new ArrayList<>();

        // Ads
        bannerAdLayout = findViewById(R.id.fl_banner_ad);
        BannerAdLoader helper = new BannerAdLoader(this, bannerAdLayout);
        String ads_Banner_res_ID = getString(
                R.string.admob_banner_id);
        {
            // The unit id comes from a string resource and is set on the ad view before load
            // requests an ad.
            helper.adView.setUnitId(ads_Banner_res_ID);
        }
        helper.load();
        progressBar = findViewById(R.id.progressbar);

        this.progressBar.setVisibility(View.VISIBLE);
        emptyView = findViewById(R.id.list_empty);
        recyclerView = findViewById(R.id.rvVideoAlbum);
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(
                this.getApplicationContext(), 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpacingItemDecoration(
                getResources().
                        getDimensionPixelSize(R.dimen.spacing)));
        adapter = new VideoAdapter(this, videoList, this);
        this.recyclerView.setAdapter(adapter);
        registerReceiver(this.deleteReceiver, new IntentFilter(
                "update_delete"));

        // PrefsManager keeps a lazily created shared instance; saveSortOrder repeats the same null
        // check, so either method may run first.
        if (PrefsManager.instance == null) {
            PrefsManager.instance = new PrefsManager(this, 0);
        }
        PrefsManager prefsManager = PrefsManager.instance;
        // The static sortOrder is refreshed from preferences before the first loadVideos call.
        sortOrder = prefsManager.preferences.getInt("choose_sort_order", 3);
        this.loadVideos();

        // get tool bar
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(this.getString(R.string.st_studio));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        toolbar.inflateMenu(R.menu.menu_delete);
        toolbar.setOnMenuItemClickListener(new MenuItemListener(this));

        MyApplication.currentScreen = 8;
        selectView = findViewById(R.id.select_view);
        deleteButton = findViewById(R.id.delete);
        checkAllButton = findViewById(R.id.check_all);
        deleteAllButton = findViewById(R.id.delete_all);
        getIntent().hasExtra("fromVideo");
        deleteButton.setOnClickListener(new DeleteClickListener(this, 1));
        checkAllButton.setOnClickListener(new CheckAllClickListener(this));
        deleteAllButton.setOnClickListener(new DeleteAllClickListener(this, 0));
    }


    /**
     * v must be a CheckBox, and its checked state decides whether the item at pos joins or leaves
     * selectedList. The contains checks make repeats harmless: a checked event arriving twice for
     * position 2 adds that item once and raises selectedCount from 0 to 1, not 2.
     */
    public final void toggleSelection(View v, int pos) {
        CheckBox cb = (CheckBox) v;
        if (cb.isChecked()) {
            // add in selected lish
            if (!selectedList.contains(videoList.get(pos))) {
                selectedList.add((VideoItem) videoList.get(pos));
                selectedCount += 1;
                updateTitle();
            }
        } else {
            // remove out of selected list
            if (selectedList.contains(videoList.get(pos))) {
                selectedList.remove(videoList.get(pos));
                selectedCount -= 1;
                updateTitle();
            }
        }
    }

    /**
     * load videos
     */
    public final void loadVideos() {
        // The spinner is shown before the task starts; THREAD_POOL_EXECUTOR keeps the task from
        // queuing behind other AsyncTasks on the default serial executor.
        progressBar.setVisibility(View.VISIBLE);
        new LoadVideosTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * save configuration sort option
     */
    public final void saveSortOrder(int sortBy) {
        // The static field is updated first, then the list is reloaded and the value persisted.
        sortOrder = sortBy;
        this.loadVideos();
        if (PrefsManager.instance == null) {
            PrefsManager.instance = new PrefsManager(this, 0);
        }
        PrefsManager prefsManager = PrefsManager.instance;
        // sortOrder is an int, so it boxes to Integer and only the putInt branch below can match.
        Object value = sortOrder;
        SharedPreferences.Editor editor = prefsManager.preferences.edit();
        if (value instanceof String) {
            editor.putString("choose_sort_order", (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean("choose_sort_order", (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat("choose_sort_order", (Float) value);
        } else if (value instanceof Integer) {
            editor.putInt("choose_sort_order", (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong("choose_sort_order", (Long) value);
        }
        // apply writes to disk in the background, but later getInt calls see the new value at
        // once.
        editor.apply();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // these buttons are not handled on this screen
            case R.id.btn_yes_rename:
            case R.id.btn_no_rename:
            case R.id.btn_yes_detail:
                throw null;
            default:
                break;
        }
    }

    /**
     * xoa video
     *
     * @param position vị trí
     */
    public final void deleteVideo(int position) {
        // Works from the item's file path; if the file no longer exists nothing happens, with no
        // toast and no reload.
        File f = new File(((VideoItem) videoList.
                get(position)).path);
        if (f.exists()) {
            boolean isDeleted = false;
            if (f.delete()) {
                String path = ((VideoItem) videoList.get(position)).path;
                // On R and later the path is rescanned so MediaStore drops its entry; earlier
                // versions delete the MediaStore row whose _data column equals the path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    MediaScannerConnection.scanFile(this,
                            new String[]{path},
                            new String[]{"video/*"},
                            new MediaScanListener());
                } else {
                    getContentResolver().delete
                            (MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?",
                                    new String[]{path});
                }
                this.loadVideos();
                Toast.makeText(this, R.string.delete_success, Toast.LENGTH_SHORT).show();
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                Toast.makeText(this, R.string.delete_failed, Toast.LENGTH_SHORT).show();
            } else {
                long id = (((VideoItem) videoList.get(position)).id);
                ArrayList<Uri> list = new ArrayList<>();
                list.add(ContentUris.withAppendedId(MediaStore.Video.Media
                        .getContentUri("external"), id));
                try {
                    startIntentSenderForResult(MediaStore.createDeleteRequest
                            (getContentResolver(), list).getIntentSender()
                            , 1122, null, 0, 0, 0);
                    // isDeleted only records that the request was launched; the user's answer
                    // comes back in onActivityResult under code 1122.
                    isDeleted = true;
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
                if (!isDeleted) {
                    Toast.makeText(this, R.string.delete_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * tiêu đề
     */
    public final void updateTitle() {
        // The title is just the count, for example three selected items give "3".
        if (this.selectedCount == 0) {
            toolbar.setTitle("0");
        } else {
            toolbar.setTitle(this.selectedCount + "");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1122 comes from deleteVideo. If the user declines, the list is not reloaded and no
        // toast is shown.
        if (requestCode == 1122 && resultCode == RESULT_OK) {
            this.loadVideos();
            Toast.makeText(this, R.string.delete_success, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first leaves select mode: the selection, the item flags and the toolbar are reset,
        // and the activity stays open.
        if (this.selectMode) {
            this.selectMode = false;
            this.allSelected = false;
            this.selectedCount = 0;
            if (this.selectedList != null) {
                this.selectedList.clear();
            }
            try {
                if (this.videoList != null && this.videoList.size() > 0) {
                    Iterator iterator = this.videoList.iterator();
                    while (iterator.hasNext()) {
                        ((VideoItem) iterator.next()).selected = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.toolbar.setTitle("Studio");
            this.deleteButton.setVisibility(View.VISIBLE);
            this.selectView.setVisibility(View.GONE);
            // Redraws the list so every checkbox reflects the cleared selected flags.
            this.adapter.notifyDataSetChanged();
            return;
        }
        // When opened from a video, HomeActivity is brought forward with CLEAR_TOP and this screen
        // finishes; super.onBackPressed still runs afterwards.
        if (this.fromVideo) {
            Intent homeActivity = new Intent(StudioActivity.this,
                    HomeActivity.class);
            homeActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeActivity);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow behaves like the back key, so it also leaves select mode first.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // HomeActivity.sFinishOnResume is a static flag; while it is set, this screen closes on
        // resume instead of marking itself current.
        if (HomeActivity.sFinishOnResume) {
            finish();
        } else {
            MyApplication.currentScreen = 8;
        }
    }

    @Override
    public final void onDestroy() {
        // Unregisters the receiver that onCreate registered, before the base class tears down.
        unregisterReceiver(this.deleteReceiver);
        super.onDestroy();
    }
}
