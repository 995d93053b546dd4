package unnamed;

/** Declaration for unreachable code (VideoCreateCallback): only what it names. */
public class StateOwner {
    public Refresher refresher;
}
