package unnamed;

/** Declaration for unreachable code (SessionLogger): only what it names. */
public class SessionParams {
    public SessionInfo sessionInfo;
}
