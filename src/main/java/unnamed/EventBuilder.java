package unnamed;

import android.media.MediaFormat;

/** Declaration for unreachable code (SessionLogger): only what it names. */
public class EventBuilder {
    public MediaFormat mediaFormat;
}
