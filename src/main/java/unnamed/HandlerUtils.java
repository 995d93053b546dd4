package unnamed;

import android.os.Handler;

/** Declaration for unreachable code (EventDispatcher): only what it names. */
public class HandlerUtils {
    public static void postOrRun(Handler handler, Runnable runnable) {}
}
