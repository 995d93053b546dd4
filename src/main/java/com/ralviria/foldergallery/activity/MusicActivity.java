/*
 * Lets the user pick a song from a searchable list, preview it on a MediaPlayer, choose a start
 * and end on a range seek bar, and cut that span to an MP3 with FFmpeg. Button clicks go through
 * onClick. For play, next and previous it moves currentIndex and calls selectSong; for the add
 * button it calls cutSelectedRange. selectSong keeps the single mediaPlayer, isPlaying and
 * pausedByActivity in step and, on most paths, posts a ProgressUpdater on handler. A player is
 * always released before a new one is built, and onDestroy drops both the player and any pending
 * posts.
 */
package com.ralviria.foldergallery.activity;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.ralviria.foldergallery.MyApplication;
import org.florescu.android.rangeseekbar.RangeSeekBar;
import com.video.videos.photo.slideshow.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.FfmpegCallback;
import unnamed.StoragePaths;
import unnamed.ProgressUpdater;
import unnamed.RangeChangeListener;
import unnamed.SeekPreparedListener;
import unnamed.SongAdapter;
import unnamed.MusicTrack;
import unnamed.SongLoadTask;
import unnamed.StartPreparedListener;

public class MusicActivity extends BaseActivity implements View.OnClickListener, SearchView.OnQueryTextListener {
    /**
     * Runs the delayed ProgressUpdater posts; onDestroy removes all of them at once.
     */
    public Handler handler;
    /**
     * Null whenever no preview is loaded; releasePlayer expects it non-null on entry and sets it
     * back to null.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * Full song list; it may be null or empty, so each button path checks hasSongs before indexing
     * it.
     */
    public ArrayList<MusicTrack> songs;
    public Toolbar toolbar;

    /**
     * Length of the last cut in whole seconds, truncated from the millisecond selection.
     */
    public int selectedSeconds;
    /**
     * Absolute path of temp1.mp3 in the work directory, the FFmpeg target of the last cut.
     */
    public String outputPath = null;
    public boolean forceReencode = false;

    public TextView songNameView;
    public String songPath = "record";
    public RecyclerView songList;
    public RangeSeekBar<Integer> rangeSeekBar;
    public ImageView playButton;
    /**
     * Mirrors the pause icon; selectSong reads it to choose between starting and pausing.
     */
    public boolean isPlaying = false;
    public MusicTrack currentSong;
    /**
     * Index into songs of the selected track; selectSong clamps it to the last entry.
     */
    public int currentIndex;
    /**
     * Set by onPause only when it interrupted playback; while set, a play click reloads the song
     * instead of resuming.
     */
    public boolean pausedByActivity = false;
    public ProgressDialog progressDialog;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.handler = new Handler();

        setContentView(R.layout.activity_music);
        FrameLayout flAdplaceholder = findViewById(R.id.fl_banner_ad);

        BannerAdLoader adLoader = new BannerAdLoader(this, flAdplaceholder);
        adLoader.adView.g(getString(R.string.admob_banner_id));
        adLoader.load();

        this.songList = (RecyclerView) findViewById(R.id.rvMusicList);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        TextView text = findViewById(R.id.tv_add_music);
        text.setOnClickListener(this);
        this.rangeSeekBar = (RangeSeekBar<Integer>) findViewById(R.id.rangeSeekbar);

        this.playButton = (ImageView) findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);

        this.songNameView = (TextView) findViewById(R.id.tv_name_song);
        songNameView.setSelected(true);

        ((ImageView) findViewById(R.id.iv_next)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_previous)).setOnClickListener(this);
        setSupportActionBar(toolbar);
        // Songs load in an async task, so every button path guards against songs being null or
        // empty through hasSongs.
        new SongLoadTask(this).execute();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        MyApplication.currentScreen = 6;
    }

    /**
     * Cuts the selected range of the current song into temp1.mp3. Seek bar values are milliseconds
     * and are truncated to whole seconds: a selection of 12500 to 47900 gives -ss 12 and -t 35. A
     * span under 1000 ms gives 0 seconds, so no command runs and a failure toast shows instead.
     * The spinner cannot be cancelled by the user, and FFmpeg runs asynchronously and reports to
     * FfmpegCallback.
     */
    public final void cutSelectedRange() {
        // Any earlier output is deleted first so FFmpeg writes into a fresh file.
        File file = new File(StoragePaths.getWorkDir(this), "temp1.mp3");
        if (file.exists()) {
            file.delete();
        }
        outputPath = file.getAbsolutePath();
        String input;
        int timeStart = rangeSeekBar.getSelectedMinValue();
        int timeEnd = rangeSeekBar.getSelectedMaxValue();
        int absoluteValue = timeStart / 1000;
        selectedSeconds = (timeEnd - timeStart) / 1000;
        input = songs.get(currentIndex).path;

        if (selectedSeconds > 0) {
            String[] cmd;
            // mp3 input is stream-copied, anything else is re-encoded
            if (input.toLowerCase().contains(".mp3") && !forceReencode) {
                cmd = new String[]{"-i", input, "-ss", absoluteValue + "", "-t", String.valueOf(selectedSeconds), "-map", "0:a", "-c", "copy", outputPath};
            } else {
                cmd = new String[]{"-i", input, "-ss", absoluteValue + "", "-t", String.valueOf(selectedSeconds), outputPath};
            }
            progressDialog = new ProgressDialog(MusicActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle(" ");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
            FFmpeg.executeAsync(cmd, new FfmpegCallback(MusicActivity.this, 16));
        } else {
            Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops, resets and releases the preview player and shows the play icon. Callers must check
     * that mediaPlayer is non-null. Nulling the field afterwards makes selectSong build a fresh
     * player next time.
     */
    public final void releasePlayer() {

        isPlaying = false;
        playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();

        mediaPlayer = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a playing preview is paused, and the flag makes the next play click reload the
        // song.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlaying = false;
            playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
            pausedByActivity = true;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        switch (keyCode) {
            // the space key is swallowed
            case 62:
                return true;
            default:
                return super.onKeyDown(keyCode, keyEvent);
        }
    }

    @Override
    public final void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When HomeActivity has set its finish flag, this screen closes instead of resuming.
        if (HomeActivity.sFinishOnResume) {
            finish();
            return;
        }
        pausedByActivity = false;
        MyApplication.currentScreen = 6;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The preview player and its pending progress checks must not outlive the screen.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            releasePlayer();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.seach_view, menu);

        // Each text change in the search view goes to onQueryTextChange.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting filters exactly as typing does.
        return onQueryTextChange(query);
    }

    /**
     * Shows only the songs whose name contains the query. The full list in songs stays as it is.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // A null adapter means no list is attached yet, and the query is then ignored.
        SongAdapter adapter = (SongAdapter) songList.getAdapter();
        if (adapter != null) {
            adapter.filter(newText);
        }
        return true;
    }

    /**
     * Routes play, next and previous to selectSong and the add button to cutSelectedRange. With no
     * songs, the three player buttons do nothing, while add closes the screen.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id != R.id.tv_add_music) {
            switch (id){
                case R.id.iv_play:
                    if (!hasSongs()) {
                        return;
                    }

                    if (pausedByActivity) {
                        // After an activity pause the song is reloaded and its range reset to the
                        // whole track.
                        selectSong(currentIndex, true);
                        return;
                    }
                    else selectSong(currentIndex, false);
                    break;
                case R.id.iv_next:
                    if (hasSongs()){
                        // Next stops at the last song, and at the end the same song is reloaded.
                        // With 5 songs and index 4, the index stays 4.
                        if (currentIndex< songs.size()-1){
                            currentIndex = currentIndex+1;
                        }
                        selectSong(currentIndex,true);
                    }
                    break;
                case R.id.iv_previous:
                    if (hasSongs()){
                        // Previous stops at index 0 in the same way and reloads the first song.
                        if (currentIndex>0){
                            currentIndex = currentIndex-1;
                        }
                        selectSong(currentIndex,true);
                    }
                    break;
            }

            return;
        }
        if (!hasSongs()) {
            finish();
            return;
        }
        String songPath = this.songs.get(currentIndex).path;
        // A path containing .flac is refused with a toast, and any other file goes on to the cut.
        if (!songPath.toLowerCase().contains(".flac")) {
            cutSelectedRange();
        } else  Toast.makeText(getApplicationContext(),"not_support_this_file",Toast.LENGTH_LONG).show();
    }


    /**
     * Selects songs[index] and either reloads it (startFromZero) or toggles play and pause.
     * Reloading resets the range to 0 through the duration, reattaches the range listener,
     * releases any old player and prepares a new one. Toggling builds a player seeked to the range
     * start, resumes an existing one, or pauses it. A ProgressUpdater is posted one second later
     * unless opening the song failed.
     */
    public final void selectSong(int index, boolean startFromZero) {
        currentIndex = index;
        // An index past the end is clamped to the last song.
        if (index > songs.size() - 1) {
            currentIndex = songs.size() - 1;
        }

        currentSong = songs.get(currentIndex);
        songPath = currentSong.path;
        songNameView.setText(currentSong.name);

        if (startFromZero) {
            pausedByActivity = false;

            // The duration becomes the seek bar maximum; the selected values go to
            // MediaPlayer.seekTo, so they are in milliseconds.
            rangeSeekBar.setRangeValues(0, Integer.parseInt(String.valueOf(currentSong.duration)));

            this.rangeSeekBar.setSelectedMinValue(0);

            this.rangeSeekBar.setSelectedMaxValue(Integer.parseInt(String.valueOf(currentSong.duration)));

            rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeChangeListener(this, this));
            // Any previous player is released before the new one is built below, so only one
            // exists at a time.
            if (this.mediaPlayer != null) {
                releasePlayer();
            }

        }

        if (!startFromZero) { //play / pause
            if (!isPlaying) {
                if (mediaPlayer == null) {

                    int timeStart = Integer.parseInt(rangeSeekBar.getSelectedMinValue()+"");
                    int timeEnd = Integer.parseInt(rangeSeekBar.getSelectedMaxValue()+"");



                    int selectedSeconds = (timeStart / 1000);

                    // Playback needs at least one whole second between the handles. For example,
                    // 2400 and 3100 ms give 3 - 2 = 1 and play, while 2400 and 2900 give 0 and
                    // show a toast.
                    if ((timeEnd / 1000) - selectedSeconds > 0) {
                        //prepare control
                        try {
                            playButton.setImageResource(R.drawable.ic_baseline_pause_24);
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(currentSong.path);
                            mediaPlayer.prepare();
                            mediaPlayer.setOnPreparedListener(new StartPreparedListener(this));
                            // The preview starts from the left handle.
                            mediaPlayer.seekTo(rangeSeekBar.getSelectedMinValue());
                        } catch (IOException ex) {
                            // The song cannot be opened: no player is kept and nothing plays.
                            mediaPlayer.release();
                            mediaPlayer = null;
                            playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                            return;
                        }

                        isPlaying = true;
                    } else {
                        Toast.makeText(MusicActivity.this, "max > min, can't play", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    isPlaying = true;
                    playButton.setImageResource(R.drawable.ic_baseline_pause_24);
                    // A resumed player jumps back to the range start, not to where it paused.
                    mediaPlayer.start();
                    mediaPlayer.seekTo(rangeSeekBar.getSelectedMinValue());
                }
            } else {
                // pause control
                isPlaying = false;
                playButton.clearAnimation();
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    playButton.setVisibility(View.VISIBLE);

                    playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                }
            }
        } else { //next/previous song
            //use new media with new setup
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(currentSong.path);
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(new SeekPreparedListener(this));
                playButton.setImageResource(R.drawable.ic_baseline_pause_24);
            } catch (IOException e) {
                // The song cannot be opened: no player is kept and nothing plays.
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
            isPlaying = true;
        }

        // The handler is recreated if missing, then the progress check runs one second later.
        if (handler == null) {
            this.handler = new Handler();
        }
        this.handler.postDelayed(new ProgressUpdater(this,this,1), 1000);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * True only when songs is non-null and has at least one entry, which makes each
     * songs.get(currentIndex) in onClick reachable only with a list present.
     */
    public final boolean hasSongs() {
        if (this.songs != null && this.songs.size() > 0) {
            return true;
        }
        return false;
    }
}
