/*
 * Abstract base for a background report task with a post-execute step; the constructor stores none
 * of its arguments, so the fields keep their defaults (null, null, 0) and onResult does nothing.
 */
package unnamed;

import java.util.HashSet;
import org.json.JSONObject;

/** Declaration for unreachable code (ViewHierarchyTask): only what it names. */
public abstract class ReportTaskBase {
    public HashSet sessionIds;
    public JSONObject json;
    public long timestamp;

    public ReportTaskBase(AdRequest adRequest, HashSet hashSet, JSONObject jsonObject, long timestamp) {}

    public void onResult(String str) {}

    public abstract void onPostExecute(Object obj);

    public abstract Object doInBackground(Object[] params);
}
