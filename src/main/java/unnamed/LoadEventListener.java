package unnamed;

import java.io.IOException;

public interface LoadEventListener {

    void onLoadCanceled(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    void onLoadCompleted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs);

    LoadErrorDecision onLoadError(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
