// Stand-in for mobile-ffmpeg's ExecuteCallback (com.arthenica.mobileffmpeg, not served by any
// registry): receives the result of an FFmpeg.executeAsync call on the main thread.
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
