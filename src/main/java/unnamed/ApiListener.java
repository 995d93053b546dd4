package unnamed;

/** Declaration for unreachable code (ConsumerBinder): only what it names. */
public interface ApiListener {}
