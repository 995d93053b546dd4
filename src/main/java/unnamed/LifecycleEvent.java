package unnamed;

/** Declaration for unreachable code (FragmentStateSaver): only what it names. */
public enum LifecycleEvent {
    ON_STOP
}
