package unnamed;

/** Declaration for unreachable code (EmptyCoroutineContext): only what it names. */
public interface Key {}
