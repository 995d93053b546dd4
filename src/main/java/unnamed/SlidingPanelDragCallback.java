/*
 * ViewDragHelper callback that lets a SlidingUpPanelLayout drag its slideable child vertically. It
 * captures a child only when dragging is allowed and the child's params mark it slideable, clamps
 * the child's top to a band slideRange pixels tall, turns each new top into the panel's
 * slideOffset and parallax shift, settles at one end of the band on release, and records the slide
 * state once the helper goes idle. slideOffset is the shared state: onViewPositionChanged writes
 * it, while onViewReleased and onViewDragStateChanged read it.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.customview.widget.ViewDragHelper;

import com.ralviria.foldergallery.view.SlidingUpPanelLayout;


public final class SlidingPanelDragCallback extends ViewDragHelper.Callback {
    public final SlidingUpPanelLayout panel;

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        SlidingUpPanelLayout slidingLayout = this.panel;
        int minTop;
        int maxTop;
        if (slidingLayout.isSlidingUp) {
            minTop = slidingLayout.getSlidingTop();
            maxTop = this.panel.slideRange + minTop;
        } else {
            maxTop = slidingLayout.getPaddingTop();
            minTop = maxTop - this.panel.slideRange;
        }
        return Math.min(Math.max(top, minTop), maxTop);
    }

    @Override
    public final int getViewVerticalDragRange(View view) {
        // ViewDragHelper treats a positive range as permission to drag vertically, so a range of 0
        // blocks vertical capture.
        return this.panel.slideRange;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        SlidingUpPanelLayout slidingLayout = this.panel;
        float range = slidingLayout.slideRange;
        int anchorTop = (int) (range * 0.0f);
        // Acts only when the drag helper is idle. An offset of 0 records slide state 1.
        // Each state change sends one accessibility event, and repeats with the state already set
        // send nothing.
        if (slidingLayout.dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            float offset = slidingLayout.slideOffset;
            if (offset != 0.0f) {
                if (offset == anchorTop / range) {
                    if (slidingLayout.slideState != 3) {
                        slidingLayout.refreshViewVisibility();
                        SlidingUpPanelLayout current = this.panel;
                        current.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                        this.panel.slideState = 3;
                        this.panel.onSlideStateChanged();
                        return;
                    }
                } else if (slidingLayout.slideState != 2) {
                    slidingLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                    this.panel.slideState = 2;
                    this.panel.onSlideStateChanged();
                    return;
                }
            } else if (slidingLayout.slideState != 1) {
                slidingLayout.refreshViewVisibility();
                SlidingUpPanelLayout current = this.panel;
                current.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                this.panel.slideState = 1;
                this.panel.onSlideStateChanged();
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        SlidingUpPanelLayout slidingLayout = this.panel;
        int slidingTop = slidingLayout.getSlidingTop();
        boolean slidingUp = slidingLayout.isSlidingUp;
        float distance;
        if (slidingUp) {
            distance = top - slidingTop;
        } else {
            distance = slidingTop - top;
        }
        // E.g. sliding up with a sliding top of 100, a range of 500 and a top of 225 gives 125 /
        // 500 = 0.25.
        float offset = slidingLayout.slideOffset = distance / slidingLayout.slideRange;
        int parallax = slidingLayout.parallaxOffset;
        if (parallax > 0) {
            // With a parallax of 40, an offset of 0.25 gives (1 - 0.25) * 40 = 30 px, applied
            // upward when sliding up and downward otherwise.
            int shift = (int) ((1.0f - offset) * parallax);
            slidingLayout.mainView.setTranslationY(slidingUp ? -shift : shift);
        }
        this.panel.dispatchOnPanelSlide(view);
        this.panel.invalidate();
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        int targetTop;
        int baseTop;
        SlidingUpPanelLayout slidingLayout = this.panel;
        if (slidingLayout.isSlidingUp) {
            baseTop = slidingLayout.getSlidingTop();
        } else {
            baseTop = slidingLayout.getSlidingTop() - this.panel.slideRange;
        }
        // A downward fling, or no fling with the panel more than halfway open, settles at the far
        // end of the band, e.g. velocity 0 and offset 0.6 target baseTop + slideRange; any upward
        // velocity, or an offset of 0.5 or less, settles at baseTop.
        if (yVelocity > 0.0f || (yVelocity == 0.0f && this.panel.slideOffset > 0.5f)) {
            targetTop = this.panel.slideRange + baseTop;
        } else {
            targetTop = baseTop;
        }
        this.panel.dragHelper.settleCapturedViewAt(view.getLeft(), targetTop);
        this.panel.invalidate();
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        if (this.panel.isUnableToDrag) {
            return false;
        }
        // The cast assumes every child uses PanelLayoutParams.
        return ((PanelLayoutParams) view.getLayoutParams()).slideable;
    }

    public SlidingPanelDragCallback(SlidingUpPanelLayout slidingLayout) {
        this.panel = slidingLayout;
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        // Lets the panel prepare before any position callbacks arrive.
        this.panel.prepareForDrag();
    }
}
