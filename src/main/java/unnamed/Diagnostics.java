package unnamed;

/** Declaration for unreachable code (EngineStateListener): only what it names. */
public interface Diagnostics {
    void report(int code);
}
