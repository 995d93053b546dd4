package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * End of the rescan of a deleted video; nothing more to do.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
