/*
 * Lets the user crop the rotate-stage photo with a rectangle or oval frame and either a free or a
 * fixed aspect ratio. initViews loads the photo through Glide into CropResultCallback and marks
 * rectangle and custom ratio as selected. Clicks change the shape or ratio and refresh the
 * highlighted icon and label. Done asks the crop view for the cropped bitmap asynchronously.
 * onCropImageComplete, registered only between onStart and onStop, writes the bitmap back over the
 * same file as PNG, posts a RELOAD_PHOTO_CROP event and finishes.
 */
package com.ralviria.foldergallery.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropImageView.CropResult;
import com.theartofdev.edmodo.cropper.CropImageView.OnCropImageCompleteListener;
import com.video.videos.photo.slideshow.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseActivity;
import unnamed.CropResultCallback;
import unnamed.ForbiddenCharacters;
import unnamed.MessageEvent;

public class CropActivity extends BaseActivity implements OnCropImageCompleteListener {
    /**
     * Fourteen ratio icons tinted by highlightRatioIcon. The label ids are searched separately by
     * id, so the two arrays need not share an order.
     */
    public Integer[] ratioIds = {R.id.ratioCustom, R.id.ratio_1_1, R.id.ratio_2_3, R.id.ratio_3_2, R.id.ratio_3_4, R.id.ratio_3_5, R.id.ratio_4_3, R.id.ratio_4_5, R.id.ratio_5_3, R.id.ratio_5_4, R.id.ratio_9_16, R.id.ratio_10_16, R.id.ratio_16_9, R.id.ratio_16_10};
    /**
     * Ratio labels toggled by highlightRatioText.
     */
    public Integer[] ratioTextIds = {R.id.tvRatioCustom, R.id.tvRatio11, R.id.tvRatio23, R.id.tvRatio32, R.id.tvRatio34, R.id.tvRatio35, R.id.tvRatio43, R.id.tvRatio45, R.id.tvRtio53, R.id.tvRatio54, R.id.tvRatio169, R.id.tvRatio916, R.id.tvRatio1016, R.id.tvRatio1610};
    @BindView(R.id.cropImageView)
    public CropImageView cropImageView;
    /**
     * viewSquare and viewOval are shown one at a time to mark the chosen shape.
     */
    @BindView(R.id.viewSquare)
    public View viewSquare;
    @BindView(R.id.viewOval)
    public View viewOval;
    @BindView(R.id.btnRec)
    public ImageView btnRec;
    @BindView(R.id.btnOval)
    public ImageView btnOval;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_crop;
    }

    @Override
    public final void initViews() {
        // Rectangle mode and the custom ratio are marked selected when the screen opens.
        this.btnRec.setSelected(true);
        highlightRatioIcon(R.id.ratioCustom);
        highlightRatioText(R.id.tvRatioCustom);
        // Skipping both caches makes Glide decode the file as it is now, which matters because
        // onCropImageComplete overwrites this same path. override limits decoding to about 1000 by
        // 1000 pixels.
        Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                // The rotate copy is read: Rotate opened this screen and reloads that file after
                // the crop. CropResultCallback applies Rotate's flip and rotation extras.
                .load(new File(ForbiddenCharacters.getRotatePhotoPath(this)))
                .apply(new RequestOptions().override(1000, 1000)).into(new CropResultCallback(this));
    }

    /**
     * Fixes the crop frame to aspectRatioX:aspectRatioY, so 16 and 9 give a wide frame. The custom
     * button releases it with setFixedAspectRatio(false).
     */
    public final void setCropRatio(int aspectRatioX, int aspectRatioY) {
        CropImageView cropImageView = this.cropImageView;
        cropImageView.setAspectRatio(aspectRatioX, aspectRatioY);
    }

    /**
     * Tints the matching icon with the title colour and every other icon white. An id not in
     * ratioIds leaves every icon white.
     */
    public final void highlightRatioIcon(int selectedId) {
        for (int index = 0; index < this.ratioIds.length; index++) {
            if (selectedId == this.ratioIds[index]) {
                ((ImageView) findViewById(selectedId)).setColorFilter(getResources().getColor(R.color.color_title));
            } else {
                ((ImageView) findViewById(this.ratioIds[index])).setColorFilter(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Selects the matching label and deselects the rest. It matches against ratioTextIds, so
     * callers pass a label id, not an icon id.
     */
    public final void highlightRatioText(int selectedId) {
        for (int index = 0; index < this.ratioTextIds.length; index++) {
            if (selectedId == this.ratioTextIds[index]) {
                findViewById(selectedId).setSelected(true);
            } else {
                findViewById(this.ratioTextIds[index]).setSelected(false);
            }
        }
    }

    /**
     * Called by the crop view once getCroppedImageAsync finishes; the result replaces the file at
     * the rotate path.
     */
    @Override
    public final void onCropImageComplete(CropImageView view, CropResult cropResult) {
        try {
            // Opening the stream truncates the existing file, so the old image is gone even if
            // compress then fails.
            FileOutputStream fileOutputStream = new FileOutputStream(new File(ForbiddenCharacters.getRotatePhotoPath(this)));
            Bitmap bitmap = cropResult.getBitmap();
            // Any shape other than rectangle goes through toOvalBitmap, which clips the bitmap to
            // an oval. PNG keeps the transparent corners.
            if (this.cropImageView.getCropShape() != CropImageView.CropShape.RECTANGLE) {
                bitmap = CropImage.toOvalBitmap(bitmap);
            }
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Subscribers on the default EventBus receive a RELOAD_PHOTO_CROP message with a null
        // payload.
        EventBus.getDefault().post(new MessageEvent("RELOAD_PHOTO_CROP", null));
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering here and clearing in onStop means crop results are delivered only while this
        // activity is started.
        this.cropImageView.setOnCropImageCompleteListener(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        CropImageView cropImageView = this.cropImageView;
        cropImageView.setOnCropImageCompleteListener(null);
    }

    @OnClick({R.id.btnBack, R.id.btnDone, R.id.btnRec, R.id.btnOval, R.id.ratioCustom, R.id.ratio_1_1, R.id.ratio_2_3, R.id.ratio_3_2, R.id.ratio_3_4, R.id.ratio_3_5, R.id.ratio_4_3, R.id.ratio_4_5, R.id.ratio_5_3, R.id.ratio_5_4, R.id.ratio_9_16, R.id.ratio_10_16, R.id.ratio_16_9, R.id.ratio_16_10})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnDone:
                // The crop runs asynchronously, and nothing is saved until onCropImageComplete
                // gets the result.
                this.cropImageView.getCroppedImageAsync();
                break;
            case R.id.btnOval:
                // Oval mode swaps the selected button and the visible shape marker; the rectangle
                // case does the reverse.
                this.cropImageView.setCropShape(CropImageView.CropShape.OVAL);
                this.btnOval.setSelected(true);
                this.btnRec.setSelected(false);
                this.viewOval.setVisibility(View.VISIBLE);
                this.viewSquare.setVisibility(View.INVISIBLE);
                break;
            case R.id.btnRec:
                this.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                this.btnRec.setSelected(true);
                this.btnOval.setSelected(false);
                this.viewSquare.setVisibility(View.VISIBLE);
                this.viewOval.setVisibility(View.INVISIBLE);
                break;
            case R.id.ratioCustom:
                // Custom frees the crop frame, undoing any ratio fixed by setCropRatio.
                this.cropImageView.setFixedAspectRatio(false);
                highlightRatioIcon(R.id.ratioCustom);
                highlightRatioText(R.id.tvRatioCustom);
                break;
            case R.id.ratio_1_1:
                // Each ratio case fixes the frame, then highlights its paired icon and label.
                setCropRatio(1, 1);
                highlightRatioIcon(R.id.ratio_1_1);
                highlightRatioText(R.id.tvRatio11);
                break;
            case R.id.ratio_10_16:
                setCropRatio(10, 16);
                highlightRatioIcon(R.id.ratio_10_16);
                highlightRatioText(R.id.tvRatio1016);
                break;
            case R.id.ratio_16_10:
                setCropRatio(16, 10);
                highlightRatioIcon(R.id.ratio_16_10);
                highlightRatioText(R.id.tvRatio1610);
                break;
            case R.id.ratio_16_9:
                setCropRatio(16, 9);
                highlightRatioIcon(R.id.ratio_16_9);
                highlightRatioText(R.id.tvRatio169);
                break;
            case R.id.ratio_2_3:
                setCropRatio(2, 3);
                highlightRatioIcon(R.id.ratio_2_3);
                highlightRatioText(R.id.tvRatio23);
                break;
            case R.id.ratio_3_2:
                setCropRatio(3, 2);
                highlightRatioIcon(R.id.ratio_3_2);
                highlightRatioText(R.id.tvRatio32);
                break;
            case R.id.ratio_3_4:
                setCropRatio(3, 4);
                highlightRatioIcon(R.id.ratio_3_4);
                highlightRatioText(R.id.tvRatio34);
                break;
            case R.id.ratio_3_5:
                setCropRatio(3, 5);
                highlightRatioIcon(R.id.ratio_3_5);
                highlightRatioText(R.id.tvRatio35);
                break;
            case R.id.ratio_4_3:
                setCropRatio(4, 3);
                highlightRatioIcon(R.id.ratio_4_3);
                highlightRatioText(R.id.tvRatio43);
                break;
            case R.id.ratio_4_5:
                setCropRatio(4, 5);
                highlightRatioIcon(R.id.ratio_4_5);
                highlightRatioText(R.id.tvRatio45);
                break;
            case R.id.ratio_5_3:
                // tvRtio53 is the label id paired with ratio_5_3.
                setCropRatio(5, 3);
                highlightRatioIcon(R.id.ratio_5_3);
                highlightRatioText(R.id.tvRtio53);
                break;
            case R.id.ratio_5_4:
                setCropRatio(5, 4);
                highlightRatioIcon(R.id.ratio_5_4);
                highlightRatioText(R.id.tvRatio54);
                break;
            case R.id.ratio_9_16:
                setCropRatio(9, 16);
                highlightRatioIcon(R.id.ratio_9_16);
                highlightRatioText(R.id.tvRatio916);
                break;
        }
    }
}
