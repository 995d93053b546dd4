package unnamed;

/** Declaration for unreachable code (FragmentStateSaver): only what it names. */
public class FragmentManagerImpl {
    public FragmentStore fragmentManager;
}
