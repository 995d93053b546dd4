/*
 * A Runnable that ignores every constructor argument, kind included, and has an empty run method,
 * so running it changes nothing.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

/** Declaration for unreachable code (EventDispatcher): only what it names. */
public class LoadCompletedTask implements Runnable {
    public LoadCompletedTask(EventDispatcher dispatcher, MediaSourceEventListener listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {}

    @Override
    public void run() {}
}
