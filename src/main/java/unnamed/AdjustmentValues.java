package unnamed;

/**
 * The seven adjustment settings, in the units the seek bar stores them.
 */
public class AdjustmentValues {
    public float brightness;
    public float contrast;
    public float hue;
    public float saturation;
    public float sharpen;
    public float temperature;
    public float vignette;

    public AdjustmentValues(float brightness, float contrast, float hue, float saturation, float sharpen, float temperature) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.hue = hue;
        this.saturation = saturation;
        this.sharpen = sharpen;
        this.temperature = temperature;
    }
}
