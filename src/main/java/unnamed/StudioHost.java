package unnamed;

/**
 * The screen that lists the made videos (StudioActivity); VideoAdapter's host.
 */
public interface StudioHost {
}
