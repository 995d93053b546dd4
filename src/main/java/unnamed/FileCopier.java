package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a file in the calling thread, so the copy is there when the next screen opens.
 */
public final class FileCopier {
    /**
     * Told whether the copy was made.
     */
    public interface Callback {
        void onCopied(boolean success);
    }

    private FileCopier() {
    }

    /** Copies source to target; true when the copy was made. */
    public static boolean copy(File source, File target, Callback callback) {
        boolean success;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            success = true;
        } catch (IOException e) {
            Log.e("FileCopier", "cannot copy " + source + " to " + target, e);
            success = false;
        }
        if (callback != null) {
            callback.onCopied(success);
        }
        return success;
    }
}
