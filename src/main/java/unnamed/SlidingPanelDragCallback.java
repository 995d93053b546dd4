package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.customview.widget.ViewDragHelper;

import com.ralviria.foldergallery.view.SlidingUpPanelLayout;

import java.util.Objects;

public final class SlidingPanelDragCallback extends ViewDragHelper.Callback {
    public final SlidingUpPanelLayout panel;

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        SlidingUpPanelLayout verticalSlidingPanel = this.panel;
        int minTop;
        int maxTop;
        if (verticalSlidingPanel.isSlidingUp) {
            minTop = verticalSlidingPanel.getSlidingTop();
            maxTop = this.panel.slideRange + minTop;
        } else {
            maxTop = verticalSlidingPanel.getPaddingTop();
            minTop = maxTop - this.panel.slideRange;
        }
        return Math.min(Math.max(top, minTop), maxTop);
    }

    @Override
    public final int getViewVerticalDragRange(View view) {
        return this.panel.slideRange;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        Objects.requireNonNull(this.panel);
        SlidingUpPanelLayout verticalSlidingPanel = this.panel;
        float range = verticalSlidingPanel.slideRange;
        int anchorTop = (int) (range * 0.0f);
        // Acts only when the drag helper is idle. An offset of 0 records slide state 1.
        // Each state change sends one accessibility event, and repeats with the state already set
        // send nothing.
        if (verticalSlidingPanel.dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            float offset = verticalSlidingPanel.slideOffset;
            if (offset != 0.0f) {
                if (offset == anchorTop / range) {
                    if (verticalSlidingPanel.slideState != 3) {
                        verticalSlidingPanel.refreshViewVisibility();
                        SlidingUpPanelLayout current = this.panel;
                        current.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                        this.panel.slideState = 3;
                        this.panel.onSlideStateChanged();
                        return;
                    }
                } else if (verticalSlidingPanel.slideState != 2) {
                    verticalSlidingPanel.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                    this.panel.slideState = 2;
                    this.panel.onSlideStateChanged();
                    return;
                }
            } else if (verticalSlidingPanel.slideState != 1) {
                verticalSlidingPanel.refreshViewVisibility();
                SlidingUpPanelLayout current = this.panel;
                current.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                this.panel.slideState = 1;
                this.panel.onSlideStateChanged();
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        SlidingUpPanelLayout verticalSlidingPanel = this.panel;
        // slideOffset is the distance from slidingTop as a fraction of slideRange. Range 400 and a
        // move of 100 give 0.25.
        int slidingTop = verticalSlidingPanel.getSlidingTop();
        boolean slidingUp = verticalSlidingPanel.isSlidingUp;
        float distance;
        if (slidingUp) {
            distance = top - slidingTop;
        } else {
            distance = slidingTop - top;
        }
        // A slideRange of 0 makes the float offset infinite or NaN.
        float offset = verticalSlidingPanel.slideOffset = distance / verticalSlidingPanel.slideRange;
        int parallax = verticalSlidingPanel.parallaxOffset;
        // With parallax 80 and offset 0.25 the main view shifts (1 - 0.25) * 80 = 60 px, negated
        // when sliding up.
        if (parallax > 0) {
            int shift = (int) ((1.0f - offset) * parallax);
            verticalSlidingPanel.mainView.setTranslationY(slidingUp ? -shift : shift);
        }
        this.panel.dispatchOnPanelSlide(view);
        this.panel.invalidate();
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        int targetTop;
        int baseTop;
        SlidingUpPanelLayout verticalSlidingPanel = this.panel;
        if (verticalSlidingPanel.isSlidingUp) {
            baseTop = verticalSlidingPanel.getSlidingTop();
        } else {
            baseTop = verticalSlidingPanel.getSlidingTop() - this.panel.slideRange;
        }
        Objects.requireNonNull(this.panel);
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
        return ((PanelLayoutParams) view.getLayoutParams()).slideable;
    }

    public SlidingPanelDragCallback(SlidingUpPanelLayout verticalSlidingPanel) {
        this.panel = verticalSlidingPanel;
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.panel.prepareForDrag();
    }
}
