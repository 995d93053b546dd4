package unnamed;

import android.media.metrics.LogSessionId;

/** Declaration for unreachable code (SessionLogger): only what it names. */
public class SessionInfo {
    public LogSessionId logSessionId;
}
