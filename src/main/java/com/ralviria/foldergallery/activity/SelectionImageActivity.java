/*
 * Lets the user pick images through three lists: an album list, a grid of one album's images, and
 * a sliding-up panel showing the current picks. All three read the shared application object's
 * selectedImages list. onCreate connects each RecyclerView to its adapter and click handler and
 * registers a slide listener on the panel. onResume reloads media and, after a pause, redraws all
 * lists. Moving on needs at least three selected images; it then either returns RESULT_OK to a
 * preview caller or opens EditImageActivity, while Back first collapses an open panel.
 */
package com.ralviria.foldergallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.data.ImageData;
import com.ralviria.foldergallery.view.EmptyRecyclerView;
import com.ralviria.foldergallery.view.SlidingUpPanelLayout;
import com.video.videos.photo.slideshow.R;

import java.util.ArrayList;

import unnamed.AlbumAdapter;
import unnamed.AlbumClickHandler;
import unnamed.BaseActivity;
import unnamed.ImageAlbumAdapter;
import unnamed.ImageClickHandler;
import unnamed.PanelSlideHandler;
import unnamed.PanelState;
import unnamed.SelectedImageClickHandler;
import unnamed.SelectedImagesAdapter;

public class SelectionImageActivity extends BaseActivity implements View.OnClickListener {
    static {
        new ArrayList<>();
    }

    public RecyclerView albumRecyclerView;
    public AlbumAdapter albumAdapter;
    public MyApplication app;
    public View defaultHomePanel;
    /**
     * Set in onCreate when the launch intent has the "isFromCameraNotification" extra, whatever
     * its value. It picks the Back path that returns home without clearing selectionCache.
     */
    public boolean fromCameraNotification = false;
    /**
     * Set when the launch intent has "extra_from_preview". It makes Next, Done and Back return
     * RESULT_OK to the caller instead of opening the editor, and onCreateOptionsMenu removes the
     * Clear item.
     */
    public boolean fromPreview = false;
    public RecyclerView imageAlbumRecyclerView;
    public ImageAlbumAdapter imageAdapter;
    public ImageView dragHandleView;
    public TextView imageCountView;
    /**
     * Set in onPause and cleared in onResume, so the lists are redrawn only when returning from a
     * pause, not on the first resume after onCreate.
     */
    public boolean pausedFlag = false;
    public EmptyRecyclerView selectedImagesRecyclerView;
    public SelectedImagesAdapter selectedImagesAdapter;
    public SlidingUpPanelLayout slidingLayout;

    public Toolbar toolbar;

    /**
     * Returns true after finishing with RESULT_OK for a preview caller, or false after starting
     * the editor. The callers in this class ignore the result and only call it when fromPreview is
     * false. The editor is always told isFromCameraNotification is false, whatever this activity's
     * own flag holds.
     */
    public final boolean openEditorOrFinish() {
        if (fromPreview) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        Intent intent = new Intent(this, EditImageActivity.class);
        intent.putExtra("isFromCameraNotification", false);
        intent.putExtra("KEY", "FromImageSelection");
        startActivity(intent);
        return false;
    }

    /**
     * The text is the "selected" label, a space, the selection count, a space and the "image"
     * label. The span starts at the label length plus one, which skips the space, and ends at the
     * length of label, space and count. For example, with an 8-character label and 12 images, the
     * span runs from 9 to 11 and covers "12".
     */
    public final void updateSelectedCount() {
        String Selected = getString(R.string.selected);
        SpannableString spannableString = new SpannableString(getString(R.string.selected) + " " + String.valueOf(this.app.selectedImages.size()) + " " + getString(R.string.image));
        // Colour only the count between the label and the trailing word
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), Selected.length() + 1, (getString(R.string.selected) + " " + String.valueOf(this.app.selectedImages.size())).length(), 0);
        this.imageCountView.setText(spannableString);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999 && resultCode == RESULT_OK) {
            this.app.selectedImages.remove(MyApplication.editedImagePosition);
            ImageData imageData = new ImageData();
            imageData.imagePath = data.getExtras().getString("ImgPath");
            this.app.selectedImages.add(MyApplication.editedImagePosition, imageData);
            // Builds a new adapter and listener instead of notifying the old one. The 4-column
            // grid and the empty view are set up again, matching onCreate.
            this.selectedImagesAdapter = new SelectedImagesAdapter(this);
            this.selectedImagesAdapter.listener = new SelectedImageClickHandler(this);
            this.selectedImagesRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
            this.selectedImagesRecyclerView.setItemAnimator(new DefaultItemAnimator());
            this.selectedImagesRecyclerView.setAdapter(this.selectedImagesAdapter);
            this.selectedImagesRecyclerView.emptyView = findViewById(R.id.list_empty);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back only collapses the panel while it is EXPANDED or ANCHORED. A null layout counts as
        // closed, so the activity exits.
        SlidingUpPanelLayout slidingUpPanelLayout = this.slidingLayout;
        if (slidingUpPanelLayout == null || (slidingUpPanelLayout.panelState != PanelState.EXPANDED && this.slidingLayout.panelState != PanelState.ANCHORED)) {
            if (this.fromCameraNotification) {
                // An existing home instance is reused and activities above it are dropped.
                startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                this.app.clearAllSelection();
                finish();
            } else if (this.fromPreview) {
                // Keeps the selection so the preview caller sees the changes.
                setResult(RESULT_OK);
                finish();
            } else {
                // The plain exit drops both the cache and the selection before going home.
                this.app.selectionCache.clear();
                this.app.clearAllSelection();
                startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                super.onBackPressed();
            }
        } else {
            this.slidingLayout.setPanelState(PanelState.COLLAPSED);
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_next) {
            // The count must exceed two; with two images the toast is shown and nothing else
            // happens.
            if (this.app.selectedImages.size() > 2) {
                if (!this.fromPreview) {
                    openEditorOrFinish();
                    return;
                }
                setResult(RESULT_OK);
                finish();
                return;
            }
            Toast.makeText(this, getString(R.string.select_2_image), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sli_lay);
        // app must be assigned first, because refreshMedia here and updateSelectedCount at the end
        // both go through it.
        this.app = MyApplication.instance;
        this.app.refreshMedia();
        this.fromPreview = getIntent().hasExtra("extra_from_preview");
        this.fromCameraNotification = getIntent().hasExtra("isFromCameraNotification");
        this.imageCountView = (TextView) findViewById(R.id.tvImageCount);
        ((TextView) findViewById(R.id.tv_next)).setOnClickListener(this);
        this.albumRecyclerView = (RecyclerView) findViewById(R.id.rvAlbum);
        this.imageAlbumRecyclerView = (RecyclerView) findViewById(R.id.rvImageAlbum);
        this.selectedImagesRecyclerView = (EmptyRecyclerView) findViewById(R.id.rvSelectedImagesList);
        this.slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layouts);
        this.dragHandleView = (ImageView) findViewById(R.id.iv_drag);
        // Only the drag handle starts a drag of the panel.
        this.slidingLayout.setDragView(this.dragHandleView);
        SlidingUpPanelLayout layout = this.slidingLayout;
        PanelSlideHandler panelSlideHandler = new PanelSlideHandler(this);
        // The listener is added while holding the layout's listener collection as a lock.
        synchronized (layout.panelSlideListeners) {
            layout.panelSlideListeners.add(panelSlideHandler);
        }
        this.defaultHomePanel = findViewById(R.id.default_home_screen_panel);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) this.toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().hide();
        this.albumAdapter = new AlbumAdapter(this);
        this.imageAdapter = new ImageAlbumAdapter(this);
        this.selectedImagesAdapter = new SelectedImagesAdapter(this);
        this.albumRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.albumRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.albumRecyclerView.setAdapter(this.albumAdapter);
        this.imageAlbumRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        this.imageAlbumRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.imageAlbumRecyclerView.setAdapter(this.imageAdapter);
        this.selectedImagesRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        this.selectedImagesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.selectedImagesRecyclerView.setAdapter(this.selectedImagesAdapter);
        this.selectedImagesRecyclerView.emptyView = findViewById(R.id.list_empty);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.albumAdapter.listener = new AlbumClickHandler(this, 17);
        this.imageAdapter.listener = new ImageClickHandler(this, 16);
        this.selectedImagesAdapter.listener = new SelectedImageClickHandler(this);
        // Shows the count that is already present, because the shared selection can be non-empty
        // when this screen opens.
        updateSelectedCount();
        MyApplication.currentScreen = 2;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_selection, menu);
        // Done is always hidden, so Next is the visible way on; the Done branch in
        // onOptionsItemSelected repeats Next's rule.
        menu.findItem(R.id.menu_done).setVisible(false);
        if (this.fromPreview) {
            menu.removeItem(R.id.menu_clear);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The toolbar's up button is handled like Back.
        if (itemId != android.R.id.home) {
            int i;
            if (itemId != R.id.menu_clear) {
                if (itemId == R.id.menu_done)
                    if (this.app.selectedImages.size() > 2) {
                        if (!this.fromPreview) {
                            openEditorOrFinish();
                        } else {
                            setResult(RESULT_OK);
                            finish();
                            // This path returns false without calling super, while every other
                            // path falls through to super.
                            return false;
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.select_2_image), Toast.LENGTH_LONG).show();
                    }
            } else {
                // Removes from the last index down to 0, so each removal leaves the indices still
                // to be visited unchanged.
                for (i = this.app.selectedImages.size() - 1; i >= 0; i--) {
                    this.app.removeSelectedImage(i);
                }
                // Only the count, the picks panel and the image grid are redrawn after clearing;
                // the album list is not notified.
                updateSelectedCount();
                this.selectedImagesAdapter.notifyDataSetChanged();
                this.imageAdapter.notifyDataSetChanged();
            }
        } else {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onPause() {
        super.onPause();
        this.pausedFlag = true;
    }

    public void onResume() {
        super.onResume();
        // A flag set by HomeActivity makes this screen finish before any refresh runs.
        if (HomeActivity.sFinishOnResume) {
            finish();
            return;
        }
        // Media is reloaded on every resume, but the adapters are only notified when pausedFlag
        // shows a pause came first.
        this.app.refreshMedia();
        if (this.pausedFlag) {
            this.pausedFlag = false;
            updateSelectedCount();
            this.albumAdapter.notifyDataSetChanged();
            this.imageAdapter.notifyDataSetChanged();
            this.selectedImagesAdapter.notifyDataSetChanged();
        }
        MyApplication.currentScreen = 2;
    }
}
