package unnamed;

/** Declaration for unreachable code (CachedFile): only what it names. */
public interface Serializer {}
