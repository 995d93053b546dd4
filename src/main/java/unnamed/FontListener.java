package unnamed;

/**
 * The screen that owns a FontAdapter (TextActivity); the row taps cast it back.
 */
public interface FontListener {
}
