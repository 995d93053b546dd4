package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files: the made videos (public Movies folder) and its private work
 * files (music cuts, concat lists, the frame overlay, temporary images).
 */
public final class StoragePaths {
    private StoragePaths() {
    }

    /**
     * Folder of the made videos; My videos lists it.
     */
    public static String getBaseDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                "SlideshowVideoMaker");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getWorkDir(Context context) {
        File dir = new File(context.getFilesDir(), "work");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The frame overlay that the editor writes at save and the encode lays over the frames.
     */
    public static File getOverlayFile(Context context) {
        return new File(getWorkDir(context), "overlay.png");
    }

    /**
     * A new temporary image path in the work folder.
     */
    public static String createImagePath(Context context) {
        return new File(getWorkDir(context), "IMG_" + System.currentTimeMillis() + ".png").getAbsolutePath();
    }
}
