package unnamed;

/** Declaration for unreachable code (VideoCreateCallback, EngineStateListener): only what it names. */
public class StateOwner {
    public Refresher refresher;
}
