package unnamed;

import com.skydoves.powermenu.OnMenuItemClickListener;
import com.ralviria.foldergallery.activity.EditVideoActivity;

/**
 * A pick in the save dialog's resolution menu. The item's label decides (1080 is offered only
 * when supported, so positions shift): resolutionId 0 = 1080p, 1 = 720p, 2 = 480p.
 */
public class ResolutionMenuListener implements OnMenuItemClickListener<Object> {
    public final EditVideoActivity activity;

    public ResolutionMenuListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, Object item) {
        String label = String.valueOf(item);
        switch (label) {
            case "1080(FHD)":
                activity.resolutionId = 0;
                break;
            case "480p(SD)":
                activity.resolutionId = 2;
                break;
            default:
                activity.resolutionId = 1;
                break;
        }
        activity.tvResolution.setText(label);
        activity.customPowerMenu.dismiss();
    }
}
