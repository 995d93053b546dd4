package unnamed;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

/** Declaration for unreachable code (EventDispatcher): only what it names. */
public class UpstreamEventTask implements Runnable {
    public UpstreamEventTask(EventDispatcher dispatcher, MediaSourceEventListener listener, MediaLoadData mediaLoadData) {}

    @Override
    public void run() {}
}
