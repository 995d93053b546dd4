package unnamed;

/** Declaration for unreachable code (LoadEventListener): only what it names. */
public class LoadErrorDecision {}
