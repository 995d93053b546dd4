/*
 * A PlayerView that sends every touch to a gesture detector and uses the result to drive playback
 * controls. A quick single tap toggles the controller, and a double tap seeks 10 seconds back or
 * forward depending on which half of the screen was tapped. Controller visibility changes also set
 * the host activity's toolbar. The touch state (downX, downY and lastTapTime) is set in onDown,
 * can be cleared by onScroll and is checked in onSingleTapConfirmed. The host must assign the
 * activity and visibilityListener fields, as ExoPlayerActivity does in onCreate.
 */
package com.ralviria.foldergallery.exoplayer;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import unnamed.ActivityRunnable;
import unnamed.PlaybackHost;
import unnamed.ViewCallback;

public final class ExoPlayerView extends PlayerView implements
		PlayerControlView.VisibilityListener,
		GestureDetector.OnGestureListener,
		GestureDetector.OnDoubleTapListener {

	/**
	 * Set by the host; onDoubleTap casts it to ExoPlayerActivity and does nothing while it is
	 * null.
	 */
	public PlaybackHost activity;
	public GestureDetectorCompat gestureDetector;
	/**
	 * Mirrors the controller state reported to onVisibilityChange and decides whether a single tap
	 * shows or hides the controller.
	 */
	public boolean controllerVisible;
	public ViewCallback visibilityListener;
	public float downX, downY;
	/**
	 * Time of the last touch-down; 0 means the current gesture no longer counts as a tap.
	 */
	public long lastTapTime;

	public ExoPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		// register this view as the controller's visibility listener
		setControllerVisibilityListener(this);
		gestureDetector = new GestureDetectorCompat(context,this);
		// double taps are delivered to this view as well
		gestureDetector.setOnDoubleTapListener(this);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {
	}

	@Override
	public boolean onDown(MotionEvent event) {
		lastTapTime = SystemClock.elapsedRealtime();
		downX = event.getX();
		downY = event.getY();
		return false;
	}

	@Override
	public boolean onFling(MotionEvent event, MotionEvent event1,
						   float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event) {
	}

	@Override
	public boolean onScroll(MotionEvent event, MotionEvent event1,
							float distanceX, float distanceY) {
		if (lastTapTime == 0) {
			return false;
		}
		float dx = event1.getX() - downX, dy = event1.getY() - downY;
		// Movement over 10 pixels on either axis cancels the tap, for example a drag of 12 px to
		// the right.
		if ((Math.abs(dx) > 10) || (Math.abs(dy) > 10)) {
			lastTapTime = 0;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		gestureDetector.onTouchEvent(event);
		// Returning true claims every touch, so the detector keeps receiving the rest of each
		// gesture, including the events of a double tap.
		return true;
	}
	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		if (lastTapTime == 0) {
			return false;
		}
		long now = SystemClock.elapsedRealtime();
		long eventTime = now - lastTapTime;
		// A tap counts only if it is confirmed within 500 ms of its down event; for example, down
		// at 1000 and confirm at 1300 gives 300, and the controller toggles.
		if (eventTime < 500L) {
			if (!controllerVisible) {
				showController();
			} else if (getControllerHideOnTouch()) {
				hideController();
			}
		}
		// Cleared so that one down event toggles the controller at most once.
		lastTapTime = 0;
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {
		if (activity == null) return false;
		final ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) activity;

		long playPosition = 0;
		// The left half of the screen width goes back 10 s; for example, a position of 4000 ms
		// minus 10000 gives -6000, which is clamped to 0.
		if (event.getX() < exoPlayerActivity.getResources().getDisplayMetrics().widthPixels / 2) {
			exoPlayerActivity.backwardLayout.setVisibility(View.VISIBLE);
			playPosition = exoPlayerActivity.player.getCurrentPosition() - 10000;
			if (playPosition < 0) playPosition = 0;
		} else {
			exoPlayerActivity.forwardLayout.setVisibility(View.VISIBLE);
			playPosition = exoPlayerActivity.player.getCurrentPosition() + 10000;
			long videoDuration = exoPlayerActivity.player.getDuration();
			// For example, at 55000 of 60000 ms the target 65000 is clamped to 60000.
			if (playPosition > videoDuration) playPosition = videoDuration;
		}
		// After the overlay is made visible above, a task is posted on the activity's handler to
		// run 500 ms later.
		exoPlayerActivity.handler.postDelayed(new ActivityRunnable(exoPlayerActivity, 3), 500);
		exoPlayerActivity.player.seekTo(exoPlayerActivity.player.getCurrentWindowIndex(), playPosition);
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent event) {
		return false;
	}

	@Override
	public void onVisibilityChange(int visibility) {
		controllerVisible = visibility == View.VISIBLE;
		if (visibilityListener != null) {
			// the toolbar follows the controller's visibility
			ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) visibilityListener.target;
			if (controllerVisible) {
				exoPlayerActivity.toolbar.setVisibility(View.VISIBLE);
			} else {
				exoPlayerActivity.toolbar.setVisibility(View.GONE);
			}
		}
	}
}
