package unnamed;

/**
 * The screen that owns a FilterAdapter (FilterActivity); the row taps cast it back.
 */
public interface FilterItemListener {
}
