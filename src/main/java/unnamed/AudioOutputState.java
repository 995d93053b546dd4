package unnamed;

/** Declaration for unreachable code (ViewDialogHolder): only what it names. */
public class AudioOutputState {
    public static int getMode() {
        return 0;
    }
}
