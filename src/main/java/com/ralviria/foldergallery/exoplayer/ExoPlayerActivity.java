/*
 * Plays one local video file, named by the "video_path" and "video_title" intent extras, in an
 * ExoPlayerView under a toolbar. onCreate builds the player through the PlayerManager singleton,
 * seeks to the resume point, prepares it and starts playback. onPause records the window and
 * position and pauses, and onSaveInstanceState keeps them for recreation. Back stops and releases
 * the registered player, removes it from the manager and finishes; onDestroy releases the player
 * only if it is still registered to this instance. The view reaches into the public fields
 * (player, handler, layouts, toolbar) to seek and to show overlays.
 */
package com.ralviria.foldergallery.exoplayer;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.video.videos.photo.slideshow.R;

import java.io.File;
import java.util.HashMap;

import unnamed.BaseActivity;
import unnamed.FullScreenClickListener;
import unnamed.NavigationClickListener;
import unnamed.PlaybackHost;
import unnamed.PlayerEventListener;
import unnamed.PlayerManager;
import unnamed.ViewCallback;
import unnamed.VisibilityListener;

public class ExoPlayerActivity extends BaseActivity implements PlaybackHost {
    public SimpleExoPlayer player;
    /**
     * Window index and position in ms to restart from, filled by onPause or the saved state and
     * passed to seekTo in onCreate.
     */
    public int resumeWindowIndex;
    public long resumePosition;
    public boolean playerFullscreen = false;
    public ExoPlayerView playerView = null;
    /**
     * True from onStop until the next onResume; while it is set, the failure path in onCreate
     * shows no toast.
     */
    public boolean stopped = false;
    public View forwardLayout, backwardLayout;
    public Toolbar toolbar;
    public String videoTitle;
    public ImageView fullScreenButton;
    public boolean isLandscape;
    /**
     * Main-thread handler that ExoPlayerView uses to post a task 500 ms after a double-tap seek.
     */
    public Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        // key under which the video player is registered in the player manager
        Integer playerKey = 4097;

        // stop the registered player
        PlayerManager stopManager = PlayerManager.getInstance();
        // Each lookup checks the key first, so pressing Back with no registered player just
        // finishes.
        if (((HashMap) stopManager.players).containsKey(playerKey)) {
            ((SimpleExoPlayer) ((HashMap) stopManager.players).get(playerKey)).stop();
        }

        // release the registered player and drop it from the manager
        PlayerManager releaseManager = PlayerManager.getInstance();
        if (((HashMap) releaseManager.players).containsKey(playerKey)) {
            // remove both takes the player out of the registry and returns it, so it is released
            // once and later lookups miss it.
            SimpleExoPlayer videoPlayer = (SimpleExoPlayer) ((HashMap) releaseManager.players).remove(playerKey);
            videoPlayer.release();
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Uses the same rule as the end of onCreate: landscape shows the exit-fullscreen icon and
        // sets isLandscape.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreenButton.setImageResource(R.drawable.ic_fullscreen_exit);
            isLandscape = true;
        } else {
            fullScreenButton.setImageResource(R.drawable.ic_fullscreen);
            isLandscape = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player);

        Intent intent = getIntent();
        videoTitle = intent.getStringExtra("video_title");
        String videoPath = intent.getStringExtra("video_path");
        // new File throws on a null path, so the intent must carry video_path.
        Uri videoUri = Uri.fromFile(new File(videoPath));

        toolbar = findViewById(R.id.toolbar);
        fullScreenButton = findViewById(R.id.btn_full_screen);
        forwardLayout = findViewById(R.id.layout_forward);
        backwardLayout = findViewById(R.id.layout_backward);

        fullScreenButton.setOnClickListener(new FullScreenClickListener(this));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // On recreation the resume fields are read back first, so the new player starts where the
        // old one was.
        if (savedInstanceState != null) {
            resumeWindowIndex = savedInstanceState.getInt("resumeWindow");
            resumePosition = savedInstanceState.getLong("resumePosition");
            playerFullscreen = savedInstanceState.getBoolean("playerFullscreen");
        }
        playerView = findViewById(R.id.exoplayer);
        // The view keeps back-references to this activity and casts both to ExoPlayerActivity to
        // reach the player, handler, layouts and toolbar.
        playerView.visibilityListener = new ViewCallback(this, 17);
        playerView.activity = this;
        try {
            player = PlayerManager.getInstance().createPlayer(this, playerView, PlayerManager.buildMediaSource(this, videoUri));
            PlayerEventListener eventListener = new PlayerEventListener();
            player.addListener(eventListener);
            // On first launch both resume fields are still 0, so this seeks to the start of window
            // 0; after recreation it seeks to the saved spot.
            if (resumeWindowIndex != -1) {
                player.seekTo(resumeWindowIndex, resumePosition);
            }
            // The seek and the listener are in place before prepareAll, and playback is requested
            // only after that.
            PlayerManager.getInstance().prepareAll();
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            // Any failure while building or starting the player ends the screen through
            // onBackPressed, which also releases a player already registered; the toolbar setup
            // below still runs, because finish does not return early.
            if(!stopped)
                Toast.makeText(this, getString(R.string.alert_title_failure), Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle(videoTitle);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreenButton.setImageResource(R.drawable.ic_fullscreen_exit);
            isLandscape = true;
        } else {
            fullScreenButton.setImageResource(R.drawable.ic_fullscreen);
            isLandscape = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both checks cover a pause before a player was attached; the spot saved here is what
        // onSaveInstanceState writes out.
        if (playerView != null) {
            if (playerView.getPlayer() != null) {
                this.resumeWindowIndex = playerView.getPlayer().getCurrentWindowIndex();
                // Negative positions are stored as 0, for example -1 becomes 0.
                this.resumePosition = Math.max(0, playerView.getPlayer().getCurrentPosition());
                player.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        stopped = false;
        View decorView = getWindow().getDecorView();
        // Re-applied on every resume so the system bars are hidden again after the user comes back
        // to the screen.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        decorView.setOnSystemUiVisibilityChangeListener(new VisibilityListener(decorView));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate, or recreation starts from default
        // values.
        outState.putInt("resumeWindow", resumeWindowIndex);
        outState.putLong("resumePosition", resumePosition);
        outState.putBoolean("playerFullscreen", playerFullscreen);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        stopped = true;
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A player that Back did not release is let go here, unless a newer screen owns it now.
        if (player != null && PlayerManager.getInstance().players.remove(PlayerManager.VIDEO_PLAYER, player)) {
            player.release();
        }
    }
}
