package unnamed;

/** Declaration for unreachable code (EngineStateListener): only what it names. */
public interface StateChangeListener {
    void onStateChanged(StateOwner owner, StateEvent event);
}
