package unnamed;

/** Declaration for unreachable code (MeteredConstraintController): only what it names. */
public class NetworkState {
    public boolean connected;
    public boolean metered;
}
