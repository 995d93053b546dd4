package unnamed;

/**
 * Receives the progress of making a video, in percent. Called from worker threads.
 */
public interface ProgressCallback {
    void onProgress(int percent);
}
