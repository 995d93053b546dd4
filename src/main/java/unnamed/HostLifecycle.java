package unnamed;

/** Declaration for unreachable code (FragmentStateSaver): only what it names. */
public interface HostLifecycle {
    void handleEvent(LifecycleEvent event);
}
