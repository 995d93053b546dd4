package unnamed;

import android.content.Context;

/** Declaration for unreachable code (VideoCreateCallback): only what it names. */
public class WorkerTask implements Runnable {
    public WorkerTask(VideoCreateCallback callback, Context context, String str) {}

    @Override
    public void run() {}
}
