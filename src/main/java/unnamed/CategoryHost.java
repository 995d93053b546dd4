package unnamed;

/**
 * The screen that owns a CategoryAdapter (StickerActivity); the row taps cast it back.
 */
public interface CategoryHost {
}
