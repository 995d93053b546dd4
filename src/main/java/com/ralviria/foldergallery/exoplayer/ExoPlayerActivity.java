package com.ralviria.foldergallery.exoplayer;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.video.videos.photo.slideshow.R;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

import unnamed.BaseActivity;
import unnamed.FullScreenClickListener;
import unnamed.NavigationClickListener;
import unnamed.PlaybackHost;
import unnamed.PlayerEventListener;
import unnamed.PlayerManager;
import unnamed.ViewCallback;
import unnamed.VisibilityListener;
import unnamed.af;
import unnamed.f02;
import unnamed.g02;
import unnamed.gb0;
import unnamed.hb0;
import unnamed.ie1;
import unnamed.ja0;
import unnamed.ka0;
import unnamed.mx0;
import unnamed.px1;
import unnamed.ra2;
import unnamed.rc0;
import unnamed.ri;
import unnamed.t8;
import unnamed.u8;
import unnamed.vt1;
import unnamed.wa0;
import unnamed.xa0;

/**
 * Plays one video file named in the launching intent. The player is held by the shared
 * PlayerManager, so it must be released there before the activity finishes.
 */
public class ExoPlayerActivity extends BaseActivity implements PlaybackHost {
    public static final int ZERO_INT = 0 ;
    public vt1 player;
    public int resumeWindowIndex;
    public long resumePosition;
    public boolean playerFullscreen = false;
    public ExoPlayerView playerView = null;
    public boolean stopped = false;
    public View forwardLayout, backwardLayout;
    public Toolbar toolbar;
    public String videoTitle;
    public ImageView fullScreenButton;
    public boolean isLandscape;
    public Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        // key under which the video player is registered in the player manager
        Integer playerKey = 4097;

        // stop the registered player
        PlayerManager stopManager = PlayerManager.getInstance();
        // Each block looks the key up again and is skipped when nothing is registered, so a back
        // press with no player only finishes.
        if (((HashMap) stopManager.players).containsKey(playerKey)) {
            ((vt1) ((HashMap) stopManager.players).get(playerKey)).W();
        }

        // release the registered player and drop it from the manager
        PlayerManager releaseManager = PlayerManager.getInstance();
        if (((HashMap) releaseManager.players).containsKey(playerKey)) {
            // The entry is removed before teardown starts, so a later lookup never finds this
            // half-released player.
            vt1 videoPlayer = (vt1) ((HashMap) releaseManager.players).remove(playerKey);
            videoPlayer.Y();
            if (ra2.a < 21) {
                AudioTrack audioTrack = videoPlayer.s;
                if (audioTrack != null) {
                    audioTrack.release();
                    videoPlayer.s = null;
                }
            }
            videoPlayer.m.a();

            px1 volumeManager = videoPlayer.o;
            ri volumeReceiver = volumeManager.e;
            if (volumeReceiver != null) {
                // unregisterReceiver throws if the receiver is not registered. The error is only
                // logged and the field is still cleared, so the release goes on.
                try {
                    volumeManager.a.unregisterReceiver(volumeReceiver);
                } catch (RuntimeException e) {
                    rc0.g("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeManager.e = null;
            }
            videoPlayer.p.b = false;
            videoPlayer.q.b = false;

            af audioFocusManager = videoPlayer.n;
            audioFocusManager.c = null;
            audioFocusManager.a();

            wa0 playerImpl = videoPlayer.d;
            String playerHash = Integer.toHexString(System.identityHashCode(playerImpl));
            String deviceInfo = ra2.e;
            String registeredModules;
            synchronized (hb0.class) {
                registeredModules = hb0.b;
            }
            Log.i("ExoPlayerImpl", "Release " + playerHash + " [ExoPlayerLib/2.14.2] [" + deviceInfo
                    + "] [" + registeredModules + "]");

            // ask the internal playback thread to release and wait for it
            gb0 internalPlayer = playerImpl.h;
            boolean released;
            // The release request and the read of the released flag happen under the internal
            // player's lock. A player whose thread is already dead, or that is already released,
            // counts as released.
            synchronized (internalPlayer) {
                if (!internalPlayer.Q && internalPlayer.z.isAlive()) {
                    ((g02) internalPlayer.y).f(7);
                    internalPlayer.m0(new xa0(internalPlayer), internalPlayer.M);
                    released = internalPlayer.Q;
                } else {
                    released = true;
                }
            }
            // Event 11 is queued only when the internal thread has not confirmed release, before
            // the listener set is handled in the next step.
            if (!released) {
                playerImpl.i.d(11, ka0.a);
            }
            playerImpl.i.c();
            ((g02) playerImpl.f).a.removeCallbacksAndMessages(null);
            t8 implAnalytics = playerImpl.o;
            if (implAnalytics != null) {
                playerImpl.q.c(implAnalytics);
            }
            ie1 idleInfo = playerImpl.B.g(1);
            playerImpl.B = idleInfo;
            ie1 playbackInfo = idleInfo.a(idleInfo.b);
            playerImpl.B = playbackInfo;
            playbackInfo.q = playbackInfo.s;
            playerImpl.B.r = 0L;

            // notify analytics listeners that the player was released
            t8 analyticsCollector = videoPlayer.l;
            u8 eventTime = analyticsCollector.j0();
            // Event 1036 is stored with its event time before the released message is sent to the
            // listeners.
            analyticsCollector.w.put(1036, eventTime);
            mx0 listeners = analyticsCollector.x;
            ja0 releasedEvent = new ja0(eventTime, 1);
            g02 listenerHandler = (g02) listeners.b;
            f02 message = g02.d();
            message.a = listenerHandler.a.obtainMessage(1, 1036, 0, releasedEvent);
            message.b();

            videoPlayer.Q();
            Surface surface = videoPlayer.u;
            if (surface != null) {
                surface.release();
                videoPlayer.u = null;
            }
            if (videoPlayer.J) {
                throw null;
            }
            videoPlayer.G = Collections.emptyList();
        }
        // Runs whether or not a player was registered, so back always leaves the screen.
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the button icon and isLandscape matched to the orientation. onCreate applies the
        // same rule for the starting orientation.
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
        // new File throws NullPointerException when video_path is missing, so callers must always
        // supply it.
        Uri videoUri = Uri.fromFile(new File(videoPath));

        toolbar = findViewById(R.id.toolbar);
        fullScreenButton = findViewById(R.id.btn_full_screen);
        forwardLayout = findViewById(R.id.layout_forward);
        backwardLayout = findViewById(R.id.layout_backward);

        fullScreenButton.setOnClickListener(new FullScreenClickListener(this));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // On recreation only the resume fields are read back. The view lookup, player creation and
        // toolbar setup happen only on a first creation.
        if (savedInstanceState != null) {
            resumeWindowIndex = savedInstanceState.getInt("resumeWindow");
            resumePosition = savedInstanceState.getLong("resumePosition");
            playerFullscreen = savedInstanceState.getBoolean("playerFullscreen");
        } else {
            playerView = findViewById(R.id.exoplayer);
            playerView.visibilityListener = new ViewCallback(this, 17);
            playerView.activity = this;
            try {
                player = PlayerManager.getInstance().createPlayer(this, playerView, PlayerManager.buildMediaSource(this, videoUri));
                PlayerEventListener eventListener = new PlayerEventListener();
                player.d.K(eventListener);
                // The seek to the saved window and position comes before prepare, so playback
                // starts there.
                if (resumeWindowIndex != -1) {
                    player.h(resumeWindowIndex, resumePosition);
                }
                PlayerManager.getInstance().prepareAll();
                player.d(true);
            } catch (Exception e) {
                // The toast is skipped once the activity has stopped. onBackPressed then releases
                // any registered player and finishes.
                if(!stopped)
                    Toast.makeText(this, getString(R.string.alert_title_failure), Toast.LENGTH_SHORT).show();
                onBackPressed();
            }
            // The toolbar is set up even when player creation failed.
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(videoTitle);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        }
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
        if (playerView != null) {
            if (playerView.E != null) {
                this.resumeWindowIndex = playerView.E.G();
                // Clamped at 0 so a negative position is never stored for the next seek.
                this.resumePosition = Math.max(0, playerView.E.C());
                player.d(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared so the failure toast can show again while visible.
        stopped = false;
        View decorView = getWindow().getDecorView();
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
        // These three keys must match the ones read in onCreate.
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
    }
}
