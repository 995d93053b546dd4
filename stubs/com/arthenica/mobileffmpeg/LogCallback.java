// Stand-in for mobile-ffmpeg's LogCallback (com.arthenica.mobileffmpeg, not served by any
// registry): receives each output line of the running ffmpeg, on the runner thread.
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
