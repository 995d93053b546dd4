/*
 * One of five photo-editor jobs runs on a worker thread, chosen by kind, and host is cast to that
 * kind's screen; a host of the wrong type throws ClassCastException. File and asset work stays on
 * the worker, then runOnUiThread handles views and dialogs and finishes the screen. The light,
 * adjustment and filter jobs overwrite the shared edit-photo file and post RELOAD_PHOTO_EDIT so
 * that screens on the event bus can reload it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.activity.AdjustmentAcivity;
import com.ralviria.foldergallery.activity.FilterActivity;
import com.ralviria.foldergallery.activity.LightActivity;
import com.ralviria.foldergallery.activity.StickerActivity;
import com.ralviria.foldergallery.adapters.CategoryAdapter;
import com.ralviria.foldergallery.adapters.StickerAdapter;
import com.ralviria.foldergallery.photoeditor.EditPhotoActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The photo editor's work off the main thread, by kind: 3 saves the light screen's blend, 4 the
 * adjusted and 8 the filtered photo, each as the new edit photo, then the editor reloads it and
 * the tool closes; 5 saves the editor's photo with its stickers to a new file and returns its
 * path ("ImgPath") to the caller; 6 lists the sticker categories of assets/sticker for the
 * sticker screen.
 */
public class BackgroundTask implements Runnable {
    public final Object host;
    public final int kind;

    public BackgroundTask(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                LightActivity activity = (LightActivity) host;
                if (activity.resultBitmap != null) {
                    // With no blend produced nothing is written, yet the reload is still posted
                    // and the tool closes, so the previous edit photo stays.
                    BitmapUtils.save(activity.resultBitmap, new File(ForbiddenCharacters.getEditPhotoPath(activity)), Bitmap.CompressFormat.PNG);
                }
                activity.runOnUiThread(() -> closeTool(activity, activity.loadingDialog));
                break;
            }
            case 4: {
                AdjustmentAcivity activity = (AdjustmentAcivity) host;
                // This renders the current GPUImage filter onto the photo; cases 4 and 8 differ
                // only in the host type.
                saveFiltered(activity, activity.gpuImageView.getGPUImage().getBitmapWithFilterApplied());
                activity.runOnUiThread(() -> closeTool(activity, activity.progressDialog));
                break;
            }
            case 8: {
                FilterActivity activity = (FilterActivity) host;
                saveFiltered(activity, activity.gpuImageView.getGPUImage().getBitmapWithFilterApplied());
                activity.runOnUiThread(() -> closeTool(activity, activity.progressDialog));
                break;
            }
            case 5: {
                EditPhotoActivity activity = (EditPhotoActivity) host;
                Bitmap bitmap = activity.stickerView.createBitmap();
                File dir = new File(activity.getFilesDir(), "edited");
                // Files go under "edited" in the app's private files directory and are named by
                // the current millisecond, so repeated saves do not overwrite one another.
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
                boolean saved = BitmapUtils.save(bitmap, file, Bitmap.CompressFormat.PNG);
                activity.runOnUiThread(() -> {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                    // If the write fails the screen still closes, but with no result set, so the
                    // caller gets the default canceled result and no path.
                    if (saved) {
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("ImgPath", file.getAbsolutePath()));
                    }
                    activity.finish();
                });
                break;
            }
            case 6: {
                StickerActivity activity = (StickerActivity) host;
                List<CategoryItem> categories = new ArrayList<>();
                try {
                    List<String> names = new ArrayList<>();
                    for (String entry : activity.getAssets().list("sticker")) {
                        // Some asset managers (Robolectric's) list the files below the folder
                        // ("shapes/circle.png"); the category is the first path segment.
                        String name = entry.split("/")[0];
                        // The check removes duplicates, because nested listings give several
                        // entries with one first segment. For example, "shapes/circle.png" and
                        // "shapes/square.png" both yield "shapes", which is added once.
                        if (!names.contains(name)) {
                            names.add(name);
                            categories.add(new CategoryItem(name));
                        }
                    }
                } catch (IOException e) {
                    // If listing fails, categories stays empty and the screen shows empty lists
                    // instead of crashing.
                    Log.e("BackgroundTask", "cannot list the stickers", e);
                }
                if (!categories.isEmpty()) {
                    // This runs here on the worker thread, before the UI step below reads
                    // categories.get(0).stickers for the first grid.
                    activity.loadStickerFiles(categories.get(0));
                }
                activity.runOnUiThread(() -> {
                    activity.rvCategorySticker.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                    activity.rvCategorySticker.setAdapter(new CategoryAdapter(activity, categories, activity));
                    // With no categories the grid gets an empty list. The adapter is kept on the
                    // activity, not only set on the view.
                    activity.stickerAdapter = new StickerAdapter(activity, categories.isEmpty() ? new ArrayList<>() : categories.get(0).stickers);
                    activity.rvSticker.setLayoutManager(new GridLayoutManager(activity, 4));
                    activity.rvSticker.setAdapter(activity.stickerAdapter);
                });
                break;
            }
            default:
                break;
        }
    }

    private static void saveFiltered(Activity activity, Bitmap bitmap) {
        if (bitmap != null) {
            BitmapUtils.save(bitmap, new File(ForbiddenCharacters.getEditPhotoPath(activity)), Bitmap.CompressFormat.PNG);
        }
    }

    /**
     * The editor reloads the edit photo; the tool's wait dialog goes and the tool closes.
     */
    private static void closeTool(Activity activity, Dialog dialog) {
        // The event is posted before finish, and the bus delivers it on the main thread to every
        // registered screen, including stopped ones beneath this tool.
        EventBus.getDefault().post(new MessageEvent("RELOAD_PHOTO_EDIT", null));
        // This check skips a dialog that was never created or is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.finish();
    }
}
