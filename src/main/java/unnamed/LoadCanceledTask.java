/*
 * A Runnable whose constructor keeps none of its arguments and whose run body is empty, so
 * creating or posting one has no effect.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

/** Declaration for unreachable code (EventDispatcher): only what it names. */
public class LoadCanceledTask implements Runnable {
    public LoadCanceledTask(EventDispatcher dispatcher, MediaSourceEventListener listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    @Override
    public void run() {}
}
