package unnamed;

public class TimelineBase extends AbstractTimeline {}
