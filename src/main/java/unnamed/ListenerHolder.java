package unnamed;

import android.os.Handler;

/** Declaration for unreachable code (DispatchRunnable, EventDispatcher): only what it names. */
public class ListenerHolder {
    public Listener listener;
    public Handler handler;
}
