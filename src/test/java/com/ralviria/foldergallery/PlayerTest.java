/*
 * Plays generated clips in ExoPlayerActivity and checks seeking, full-screen handling and cleanup.
 * Each test builds the screen through play, with the path and title as intent extras. until runs
 * the main looper in small steps while ExoPlayer's playback thread works in real time, and taps
 * feeds synthetic touches to the player view. The tests check that PlayerManager's shared players
 * map holds the live player while the screen shows and is empty after Back or after a file that
 * cannot open.
 */
package com.ralviria.foldergallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.ralviria.foldergallery.exoplayer.ExoPlayerActivity;
import com.video.videos.photo.slideshow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import unnamed.PlayerManager;
import unnamed.StoragePaths;

/** The player plays a made video, seeks by double taps, turns full screen, and lets go on Back. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private static ActivityController<ExoPlayerActivity> play(File video) {
        Intent intent = new Intent().putExtra("video_path", video.getAbsolutePath()).putExtra("video_title", video.getName());
        // setup takes the screen to resumed, so its player already exists when this returns.
        return Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup();
    }

    /** Lets ExoPlayer's own thread and the main looper run until done. */
    private static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The deadline is in wall-clock time because the player thread runs in real time, not on
        // Robolectric's looper clock.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advances the main looper 10 ms so due callbacks run, then sleeps so the player
            // thread can post more work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    private static void taps(View view, float x, int count) {
        long t = SystemClock.uptimeMillis();
        // Sends count down-up pairs 60 ms apart at the view's vertical centre; count 2 gives a
        // down at 0, an up at 60, a down at 120 and an up at 180.
        for (int i = 0; i < count * 2; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 60, i % 2 == 0 ? MotionEvent.ACTION_DOWN
                    : MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
        }
    }

    private static void doubleTap(View view, float x) {
        taps(view, x, 2);
    }

    @Test
    public void playsAMadeVideoSeeksByDoubleTapsAndReleasesOnBack() throws Exception {
        // The clip is 12 s long, which the duration check below relies on.
        File video = TestSupport.clip(new File(StoragePaths.getBaseDir(), "trip.mp4"), 12);
        ActivityController<ExoPlayerActivity> controller = play(video);
        SimpleExoPlayer first = controller.get().player;
        // Seeking the first player sets the position the recreated screen must resume from.
        first.seekTo(5000);
        // Recreated from its saved state (as after a process death): a new player goes on from there.
        ExoPlayerActivity activity = controller.recreate().get();
        SimpleExoPlayer player = activity.player;
        assertEquals(5000, player.getCurrentPosition(), 100);
        // The old player is released, which leaves it idle.
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        assertEquals(player, PlayerManager.getInstance().players.get(PlayerManager.VIDEO_PLAYER));
        assertEquals(player, activity.playerView.getPlayer());
        assertEquals("trip.mp4", activity.toolbar.getTitle().toString());
        until(() -> player.getPlaybackState() == Player.STATE_READY);
        assertEquals(12000, player.getDuration(), 100);
        assertTrue(player.getPlayWhenReady());

        // Taps are aimed by screen width: the centre toggles the controls, the right quarter seeks
        // forward and the left quarter seeks back.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < 2; i++) {
            boolean shown = activity.playerView.controllerVisible;
            taps(activity.playerView, width / 2f, 1);
            // 400 ms of looper time passes before each check, so any delayed handling of the tap
            // has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            assertEquals(!shown, activity.playerView.controllerVisible);
            assertEquals(shown ? View.GONE : View.VISIBLE, activity.toolbar.getVisibility());
        }
        // Pausing keeps the position still between each seek and the check that follows it.
        player.setPlayWhenReady(false);
        player.seekTo(1000);
        doubleTap(activity.playerView, width * 0.75f);
        assertEquals(View.VISIBLE, activity.forwardLayout.getVisibility());
        // A double tap on the right adds 10 s: 1000 + 10000 = 11000.
        assertEquals(11000, player.getCurrentPosition());
        doubleTap(activity.playerView, width * 0.75f);
        // From 11000, another 10 s would reach 21000, which is past the clip's 12000.
        assertEquals("clamped at the end", player.getDuration(), player.getCurrentPosition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The forward overlay is hidden again after 600 ms.
        assertEquals(View.GONE, activity.forwardLayout.getVisibility());
        player.seekTo(4000);
        doubleTap(activity.playerView, width * 0.25f);
        assertEquals(View.VISIBLE, activity.backwardLayout.getVisibility());
        // From 4000, going back 10 s would reach -6000.
        assertEquals("clamped at the start", 0, player.getCurrentPosition());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back both releases the player and removes it from the registry.
        assertTrue(PlayerManager.getInstance().players.isEmpty());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void fullScreenButtonTurnsTheScreenAndTheIconFollows() throws Exception {
        ActivityController<ExoPlayerActivity> controller = play(TestSupport.clip(new File(StoragePaths.getBaseDir(), "a.mp4"), 1));
        ExoPlayerActivity activity = controller.get();
        activity.fullScreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(activity.playerFullscreen);

        RuntimeEnvironment.setQualifiers("+land");
        // configurationChange recreates an activity unless it handles the change itself, so the
        // assertion below requires this screen to handle it.
        controller.configurationChange();
        assertTrue("the same screen goes on playing", activity == controller.get() && activity.isLandscape);
        assertEquals(R.drawable.ic_fullscreen_exit, shadowOf(activity.fullScreenButton.getDrawable()).getCreatedFromResId());
        activity.fullScreenButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.playerFullscreen);
        controller.pause();
        // Pausing the controller stops playback by clearing playWhenReady.
        assertFalse("leaving pauses", activity.player.getPlayWhenReady());
    }

    @Test
    public void aFileThatCannotBeOpenedReportsAndCloses() {
        // No file is ever created at this path.
        ExoPlayerActivity activity = play(new File(StoragePaths.getBaseDir(), "gone.mp4")).get();
        assertEquals(activity.getString(R.string.alert_title_failure), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertTrue(PlayerManager.getInstance().players.isEmpty());
    }
}
