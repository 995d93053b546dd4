package unnamed;

/** Declaration for unreachable code (ShouldDelayBannerProxy): only what it names. */
public interface ShouldDelayBannerListener {
    boolean shouldDelayBannerRendering(ViewWrapper viewWrapper);
}
