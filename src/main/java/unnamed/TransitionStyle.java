package unnamed;

/**
 * Transition drawn between two photos of the slideshow.
 */
public enum TransitionStyle {
    Shine
}
