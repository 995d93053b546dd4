package unnamed;

/** Declaration for unreachable code (VideoCreateCallback): only what it names. */
public interface StatusReporter {
    void onStateChanged(boolean bl, int n, String string2, String string3);
}
