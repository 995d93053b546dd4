package unnamed;

/**
 * What the exit dialog's Exit button does (ViewDialogHolder).
 */
public interface ExitListener {
    void onExit();
}
