package unnamed;

import android.content.Context;

/** Declaration for unreachable code (MeteredConstraintController): only what it names. */
public class TrackerRegistry {
    public Object networkTracker;

    public static TrackerRegistry getInstance(Context context, WorkConfiguration workConfiguration) {
        return null;
    }
}
