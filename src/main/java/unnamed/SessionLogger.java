/*
 * Copies a media session's log id into a builder's media format under "log-session-id", skipping
 * the reserved none value; a null session info throws NullPointerException.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import java.util.Objects;

public final class SessionLogger {
    public static void addLogSessionId(EventBuilder builder, SessionParams params) {
        SessionInfo info = params.sessionInfo;
        Objects.requireNonNull(info);
        LogSessionId sessionId = info.logSessionId;
        if (!sessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            builder.mediaFormat.setString("log-session-id", sessionId.getStringId());
        }
    }
}
