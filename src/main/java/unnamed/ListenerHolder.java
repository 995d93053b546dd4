package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSourceEventListener;

/** Declaration for unreachable code (DispatchRunnable, EventDispatcher): only what it names. */
public class ListenerHolder {
    public MediaSourceEventListener listener;
    public Handler handler;
}
