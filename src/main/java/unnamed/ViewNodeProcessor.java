package unnamed;

import android.view.View;
import org.json.JSONObject;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public interface ViewNodeProcessor {
    void collectVisibleViews(View view, JSONObject viewObject, NodeVisitor visitor, boolean isRoot, boolean recursive);
    JSONObject getOutputDeviceStatus(View rootView);
}
