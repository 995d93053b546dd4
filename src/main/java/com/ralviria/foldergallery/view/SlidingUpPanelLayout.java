package com.ralviria.foldergallery.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.video.videos.photo.slideshow.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PanelLayoutParams;
import unnamed.PanelState;
import unnamed.SlidingPanelDragCallback;

/**
 * A layout of two children: the main content (child 0) and a panel (child 1) that slides up over
 * it. Collapsed, only the panel's top @dimen/panel_height shows at the bottom; expanded, the panel's
 * top is at its highest. The panel is dragged by its drag view only (SlidingPanelDragCallback does
 * the clamping and settling); a tap on the drag view toggles it.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * Told of every move of the panel and of every settled state.
     */
    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /**
     * Changed and walked only while holding its monitor.
     */
    public final List<PanelSlideListener> panelSlideListeners = new ArrayList<>();
    public PanelState panelState = PanelState.COLLAPSED;
    /**
     * The settled state as SlidingPanelDragCallback writes it: 1 expanded, 2 collapsed, 3 anchored
     * (PanelState's order).
     */
    public int slideState = 2;
    public boolean isSlidingUp = true;
    /**
     * Pixels the panel's top travels between expanded and collapsed.
     */
    public int slideRange;
    /**
     * Where the panel is: 0 expanded, 1 collapsed.
     */
    public float slideOffset = 1.0f;
    public int parallaxOffset = 0;
    public View mainView;
    public View slideableView;
    public View dragView;
    /**
     * Set when a touch starts off the drag view: that gesture cannot move the panel.
     */
    public boolean isUnableToDrag;
    /**
     * Height of the part of the panel that shows when collapsed.
     */
    public final int panelHeight;
    public final ViewDragHelper dragHelper;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panelHeight = context.getResources().getDimensionPixelSize(R.dimen.panel_height);
        dragHelper = ViewDragHelper.create(this, 1.0f, new SlidingPanelDragCallback(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mainView = getChildAt(0);
        slideableView = getChildAt(1);
        if (slideableView != null) {
            ((PanelLayoutParams) slideableView.getLayoutParams()).slideable = true;
        }
    }

    /**
     * The view a drag must start on; a tap on it expands a collapsed panel and collapses an open one.
     */
    public void setDragView(View view) {
        dragView = view;
        view.setOnClickListener(v -> setPanelState(panelState == PanelState.COLLAPSED ? PanelState.EXPANDED : PanelState.COLLAPSED));
    }

    /**
     * The panel's top when expanded.
     */
    public int getSlidingTop() {
        int panel = slideableView == null ? 0 : slideableView.getMeasuredHeight();
        return getMeasuredHeight() - getPaddingBottom() - panel;
    }

    /**
     * Moves the panel to the state (smoothly once laid out). Listeners hear of it when it settles.
     */
    public void setPanelState(PanelState state) {
        float target = state == PanelState.COLLAPSED ? 1.0f : 0.0f;
        if (slideableView == null || !isLaidOut() || slideRange <= 0) {
            slideOffset = target;
            slideState = state.ordinal() + 1;
            onSlideStateChanged();
            requestLayout();
            return;
        }
        prepareForDrag();
        int top = getSlidingTop() + (int) (target * slideRange);
        if (dragHelper.smoothSlideViewTo(slideableView, slideableView.getLeft(), top)) {
            startSettling();
        }
    }

    /**
     * Moves the panel one step on each frame until the drag helper has settled it (computeScroll
     * runs only where a frame is drawn).
     */
    private final Runnable settleStep = new Runnable() {
        @Override
        public void run() {
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(SlidingUpPanelLayout.this, this);
            }
        }
    };

    private void startSettling() {
        removeCallbacks(settleStep);
        ViewCompat.postOnAnimation(this, settleStep);
    }

    /**
     * Brings panelState in step with slideState and tells the listeners of a change.
     */
    public void onSlideStateChanged() {
        PanelState previous = panelState;
        panelState = PanelState.values()[slideState - 1];
        if (previous == panelState) {
            return;
        }
        for (PanelSlideListener listener : listenersCopy()) {
            listener.onPanelStateChanged(slideableView, previous, panelState);
        }
    }

    /**
     * Tells the listeners where the panel now is.
     */
    public void dispatchOnPanelSlide(View panel) {
        for (PanelSlideListener listener : listenersCopy()) {
            listener.onPanelSlide(panel, slideOffset);
        }
    }

    private List<PanelSlideListener> listenersCopy() {
        synchronized (panelSlideListeners) {
            return new ArrayList<>(panelSlideListeners);
        }
    }

    /**
     * Hides the main content while an opaque panel covers all of it.
     */
    public void refreshViewVisibility() {
        if (mainView == null || slideableView == null) {
            return;
        }
        Drawable background = slideableView.getBackground();
        boolean opaque = background != null && background.getOpacity() == PixelFormat.OPAQUE;
        boolean covered = opaque
                && slideableView.getLeft() <= mainView.getLeft() && slideableView.getRight() >= mainView.getRight()
                && slideableView.getTop() <= mainView.getTop() && slideableView.getBottom() >= mainView.getBottom();
        mainView.setVisibility(covered ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The main content shows again while the panel moves.
     */
    public void prepareForDrag() {
        if (mainView != null) {
            mainView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(childSpec(lp.width, innerWidth), childSpec(lp.height, innerHeight));
        }
        slideRange = slideableView == null ? 0 : Math.max(0, slideableView.getMeasuredHeight() - panelHeight);
    }

    private static int childSpec(int size, int available) {
        if (size == LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
        }
        if (size == LayoutParams.WRAP_CONTENT) {
            return MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        if (mainView != null) {
            int top = getPaddingTop();
            mainView.layout(left, top, left + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
        }
        if (slideableView != null) {
            int top = getSlidingTop() + (int) (slideOffset * slideRange);
            slideableView.layout(left, top, left + slideableView.getMeasuredWidth(), top + slideableView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            isUnableToDrag = !isDragViewUnder((int) ev.getX(), (int) ev.getY());
        }
        if (isUnableToDrag) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isUnableToDrag && dragHelper.getViewDragState() != ViewDragHelper.STATE_DRAGGING) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_SETTLING) {
            startSettling();
        }
        return true;
    }

    private boolean isDragViewUnder(int x, int y) {
        if (dragView == null || !dragView.isShown()) {
            return false;
        }
        int[] viewLocation = new int[2];
        dragView.getLocationOnScreen(viewLocation);
        int[] parentLocation = new int[2];
        getLocationOnScreen(parentLocation);
        int screenX = parentLocation[0] + x;
        int screenY = parentLocation[1] + y;
        return screenX >= viewLocation[0] && screenX < viewLocation[0] + dragView.getWidth()
                && screenY >= viewLocation[1] && screenY < viewLocation[1] + dragView.getHeight();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new PanelLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new PanelLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PanelLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof PanelLayoutParams;
    }
}
