package unnamed;

import com.ralviria.foldergallery.activity.RotateActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * The end of the rotate screen's save, on the main thread: the saved picture becomes the edit
 * photo, the editor reloads it, and the rotate screen closes.
 */
public class FileTaskRunnable implements Runnable {
    public final DispatchRunnable task;
    public final File file;
    public final int kind;

    public FileTaskRunnable(DispatchRunnable task, File file, int kind) {
        this.task = task;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        RotateActivity activity = (RotateActivity) task.payload;
        FileCopier.copy(file, new File(ForbiddenCharacters.getEditPhotoPath(activity)), null);
        file.delete();
        EventBus.getDefault().post(new MessageEvent("RELOAD_PHOTO_EDIT", null));
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        activity.finish();
    }
}
