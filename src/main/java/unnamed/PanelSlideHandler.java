package unnamed;

import android.view.View;

import com.ralviria.foldergallery.activity.SelectionImageActivity;
import com.ralviria.foldergallery.view.SlidingUpPanelLayout;

/**
 * Turns the selection panel's drag arrow with the panel: up while collapsed, down once expanded.
 */
public class PanelSlideHandler implements SlidingUpPanelLayout.PanelSlideListener {
    public final SelectionImageActivity activity;

    public PanelSlideHandler(SelectionImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // slideOffset is 0 when expanded and 1 when collapsed
        activity.dragHandleView.setRotation(180.0f * (1.0f - slideOffset));
    }

    @Override
    public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
        activity.dragHandleView.setRotation(newState == PanelState.COLLAPSED ? 0.0f : 180.0f);
    }
}
