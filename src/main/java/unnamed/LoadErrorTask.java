/*
 * A Runnable that discards all its constructor arguments, including the IOException and the
 * wasCanceled flag, and does nothing when run, so no error is delivered to the listener.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

/** Declaration for unreachable code (EventDispatcher): only what it names. */
public class LoadErrorTask implements Runnable {
    public LoadErrorTask(EventDispatcher dispatcher, MediaSourceEventListener listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {}

    @Override
    public void run() {}
}
