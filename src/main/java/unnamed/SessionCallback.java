/*
 * Abstract receiver of session events: opened, paused, resumed, closed, buffer flushes, config
 * changes, errors and resets. A subclass must implement every one of these, and also findSession.
 */
package unnamed;

/** Declaration for unreachable code (EmptySessionCallback): only what it names. */
public abstract class SessionCallback {
    public abstract void onBufferFlushed(Session session, int i);

    public abstract void onConfigChanged(SessionConfig session);

    public abstract void onSessionClosed(Session session);

    public abstract void onSessionOpened(Session session);

    public abstract void onSessionPaused(Session session);

    public abstract void onReset();

    public abstract void onErrorReported(String str, Session session);

    /**
     * Looks a session up by a string key.
     */
    public abstract Session findSession(String str);

    public abstract void onSessionResumed(Session session);
}
