package unnamed;

import android.net.Uri;
import java.util.Map;

/** Declaration for unreachable code (ExtractorFactory): only what it names. */
public interface ExtractorProvider {
    Extractor[] createExtractors(Uri uri, Map headers);
}
