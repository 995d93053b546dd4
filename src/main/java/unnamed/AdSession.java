package unnamed;

import android.view.View;

/** Declaration for unreachable code (ViewDialogHolder, ViewHierarchyTask): only what it names. */
public class AdSession {
    public String sessionId;
    public StatePublisher statePublisher;

    public View getView() {
        return null;
    }
}
