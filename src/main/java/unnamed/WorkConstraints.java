package unnamed;

/** Declaration for unreachable code (MeteredConstraintController): only what it names. */
public class WorkConstraints {
    public NetworkType requiredNetworkType;
}
