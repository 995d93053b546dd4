package unnamed;

/** Declaration for unreachable code (ViewDialogHolder, DispatchRunnable): only what it names. */
public class AdUtil {
    public static void logError(String message, Throwable th) {}

    public static Object createError(int code, Object message, Object cause) {
        return null;
    }
}
