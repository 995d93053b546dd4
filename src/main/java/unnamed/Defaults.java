package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public final class Defaults {
    public static int value = 0;

    private Defaults() {
    }

    public static void delete(File file) {
        file.delete();
    }

    /**
     * Has the media index read the file at path again (added, changed or removed).
     */
    public static void refreshMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
