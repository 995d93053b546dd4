package unnamed;

/** Declaration for unreachable code (TimelineBase): only what it names. */
public abstract class AbstractTimeline {}
