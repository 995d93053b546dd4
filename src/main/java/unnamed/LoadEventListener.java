/*
 * Receives a Loadable's cancel, completion or error, with realtime and duration in milliseconds.
 * onLoadError also gets the error count and returns Loader's next action.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.Loader.LoadErrorAction;
import com.google.android.exoplayer2.upstream.Loader.Loadable;

import java.io.IOException;

public interface LoadEventListener {

    void onLoadCanceled(Loadable task, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadCompleted(Loadable task, long elapsedRealtimeMs, long loadDurationMs);

    LoadErrorAction onLoadError(Loadable task, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
