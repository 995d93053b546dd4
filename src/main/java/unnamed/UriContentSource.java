package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

/** Declaration for unreachable code (VideoCreateCallback): only what it names. */
public class UriContentSource implements ContentSource {
    public UriContentSource(ContentResolver resolver, Uri uri) {}
}
