// Stand-in for mobile-ffmpeg's Config (com.arthenica.mobileffmpeg, not served by any registry):
// holds the one log callback that FFmpeg feeds, and the return codes.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    static volatile LogCallback logCallback;

    /** Replaces the callback; each later output line goes to the callback set at that moment. */
    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }
}
