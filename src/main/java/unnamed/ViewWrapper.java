package unnamed;

/** Declaration for unreachable code (AdRequestService, OutOfContextTesterStub, ShouldDelayBannerProxy): only what it names. */
public interface ViewWrapper {}
