package unnamed;

/**
 * The screen that owns a LightAdapter (LightActivity); the row taps cast it back.
 */
public interface LightListener {
}
