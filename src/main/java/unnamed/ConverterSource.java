package unnamed;

import android.net.Uri;

/** Declaration for unreachable code (VideoCreateCallback): only what it names. */
public interface ConverterSource {
    ContentSource openInput(Uri uri);
}
