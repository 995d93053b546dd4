package unnamed;

/** Declaration for unreachable code (AppCompatSeekBarHelper): only what it names. */
public class Attrs {
    public static int[] AppCompatSeekBar;
    public static int AppCompatSeekBar_android_thumb;
    public static int AppCompatSeekBar_tickMark;
    public static int AppCompatSeekBar_tickMarkTint;
    public static int AppCompatSeekBar_tickMarkTintMode;
}
