package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Characters a video name may not hold, and the working files of the photo editor.
 */
public final class ForbiddenCharacters {
    public static final String[] CHARACTERS = {"?", ":", "\"", "*", "|", "/", "\\", "<", ">"};

    private ForbiddenCharacters() {
    }

    private static String editorFile(Context context, String name) {
        File dir = new File(context.getFilesDir(), "editor");
        dir.mkdirs();
        return new File(dir, name).getAbsolutePath();
    }

    /**
     * The photo the editor shows; every tool reads it and writes its result back to it.
     */
    public static String getEditPhotoPath(Context context) {
        return editorFile(context, "edit_photo.png");
    }

    /**
     * The copy that Rotate works on and Crop writes back.
     */
    public static String getRotatePhotoPath(Context context) {
        return editorFile(context, "rotate_photo.png");
    }
}
