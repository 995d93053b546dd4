/*
 * Ignores every session event it overrides, including open, pause, resume, close, reset, flush,
 * config and error.
 */
package unnamed;

public final class EmptySessionCallback extends SessionCallback {
    @Override
    public final void onBufferFlushed(Session session, int i) {}

    @Override
    public final void onConfigChanged(SessionConfig session) {}

    @Override
    public final synchronized void onSessionClosed(Session session) {}

    @Override
    public final void onSessionOpened(Session session) {}

    @Override
    public final void onSessionPaused(Session session) {}

    @Override
    public final void onReset() {}

    @Override
    public final void onErrorReported(String str, Session session) {}

    /**
     * Never finds a session; every lookup returns null, so callers must handle a missing session.
     */
    @Override
    public final Session findSession(String str) {
        return null;
    }

    @Override
    public final void onSessionResumed(Session session) {}
}
