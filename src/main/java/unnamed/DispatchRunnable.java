package unnamed;

import android.graphics.Bitmap;

import com.ralviria.foldergallery.activity.EditVideoActivity;
import com.ralviria.foldergallery.activity.RotateActivity;

import java.io.File;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                EditVideoActivity editVideoActivity = (EditVideoActivity) payload;
                EditVideoActivity activity = EditVideoActivity.instance;
                editVideoActivity.preparePlaybackMusic();
                ((EditVideoActivity) payload).playbackController.play();
                break;
            case 9:
                Bitmap bitmap = BitmapUtils.fromView(((RotateActivity)payload).ivPhotoEditRotate);
                File fileTemp = new File(StoragePaths.createImagePath((RotateActivity)payload));
                BitmapUtils.save(bitmap, fileTemp, Bitmap.CompressFormat.PNG);
                ((RotateActivity)payload).runOnUiThread(new FileTaskRunnable(this,fileTemp,6));
                break;
        }
    }

    public DispatchRunnable(Object payload, int kind){
        this.kind=kind;
        this.payload=payload;
    }
}
