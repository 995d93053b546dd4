package unnamed;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.activity.SelectionImageActivity;
import com.ralviria.foldergallery.data.ImageData;
import com.ralviria.foldergallery.photoeditor.EditPhotoActivity;

import java.io.File;

/**
 * Taps on the selection panel's cells. Remove drops the entry. A tap on the image opens the photo
 * editor on a copy of it (the editor works on ForbiddenCharacters.getEditPhotoPath); the edited
 * file comes back as request 999's "ImgPath" and replaces the entry at editedImagePosition.
 */
public class SelectedImageClickHandler {
    public static final int REQUEST_EDIT_PHOTO = 999;
    public final SelectionImageActivity activity;

    public SelectedImageClickHandler(SelectionImageActivity activity) {
        this.activity = activity;
    }

    public void onRemoveClick(int position) {
        MyApplication app = activity.app;
        if (position == RecyclerView.NO_POSITION || position >= app.selectedImages.size()) {
            return;
        }
        app.removeSelectedImage(position);
        activity.selectedImagesAdapter.notifyItemRemoved(position);
        activity.imageAdapter.notifyDataSetChanged();
        activity.updateSelectedCount();
    }

    public void onImageClick(int position) {
        MyApplication app = activity.app;
        if (position == RecyclerView.NO_POSITION || position >= app.selectedImages.size()) {
            return;
        }
        ImageData image = app.selectedImages.get(position);
        if (!FileCopier.copy(new File(image.imagePath), new File(ForbiddenCharacters.getEditPhotoPath(activity)), null)) {
            return;
        }
        MyApplication.editedImagePosition = position;
        MyApplication.isFromPhotoSelect = true;
        activity.startActivityForResult(new Intent(activity, EditPhotoActivity.class).putExtra("KEY EDIT PHOTO", image), REQUEST_EDIT_PHOTO);
    }
}
