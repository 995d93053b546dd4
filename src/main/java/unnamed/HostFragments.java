package unnamed;

/** Declaration for unreachable code (FragmentStateSaver): only what it names. */
public class HostFragments {
    public Object hostCallbacks;
}
