package unnamed;

/** Declaration for unreachable code (FrameProcessor): only what it names. */
public interface FrameContext {}
