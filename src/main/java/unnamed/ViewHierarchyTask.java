/*
 * Background task that turns its JSON object into a string and publishes it as the native view
 * hierarchy to matching ad sessions. Both onResult and onPostExecute publish first and only then
 * pass the string to the base class's onResult. A session receives it only if its id is in the
 * task's id set, the task's timestamp is not older than the publisher's last update time, and the
 * publisher's state is not already 3.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public final class ViewHierarchyTask extends ReportTaskBase {
    public ViewHierarchyTask(AdRequest adRequest, HashSet hashSet, JSONObject jsonObject, long timestamp) {
        super(adRequest, hashSet, jsonObject, timestamp);
    }

    @Override
    public final void onResult(String hierarchyJson) {
        publishViewHierarchy(hierarchyJson);
        super.onResult(hierarchyJson);
    }

    public final void publishViewHierarchy(String hierarchyJson) {
        SessionRegistry registry = SessionRegistry.instance;
        // With no registry instance, nothing is published.
        if (registry != null) {
            for (AdSession session : (Collection<AdSession>) registry.getSessions()) {
                if (this.sessionIds.contains(session.sessionId)) {
                    StatePublisher publisher = session.statePublisher;
                    if (this.timestamp >= publisher.lastUpdateTime && publisher.state != 3) {
                        // State 3 is set before the web view call, so any later result for the
                        // same publisher is skipped.
                        publisher.state = 3;
                        WebViewBridge.INSTANCE.callMethod(publisher.getWebView(), "setNativeViewHierarchy", hierarchyJson);
                    }
                }
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        String hierarchyJson = (String) obj;
        publishViewHierarchy(hierarchyJson);
        super.onResult(hierarchyJson);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        return this.json.toString();
    }
}
