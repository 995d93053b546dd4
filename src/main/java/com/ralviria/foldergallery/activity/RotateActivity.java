/*
 * Previews flips and quarter-turn rotations of the photo at the rotate path, then hands it on for
 * cropping or to DispatchRunnable. loadImage decodes the file with Glide into ImageLoadCallback
 * and resets the transform state. Each tool click changes flipHorizontal, flipVertical or
 * rotationDegrees and calls applyTransform, which redraws a transformed copy of sourceBitmap. A
 * RELOAD_PHOTO_CROP event reloads the file and resets the transform again.
 */
package com.ralviria.foldergallery.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralviria.foldergallery.customview.scaleimageview.ScaleImageView;
import com.video.videos.photo.slideshow.R;

import java.io.File;

import unnamed.ActivityUtils;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.DispatchRunnable;
import unnamed.ForbiddenCharacters;
import unnamed.ImageLoadCallback;
import unnamed.MessageEvent;

public class RotateActivity extends BaseActivity {

    @BindView(R.id.ivPhotoEditRotate)
    public ScaleImageView ivPhotoEditRotate;

    public Bitmap sourceBitmap;
    /**
     * Kept between -270 and 270 in steps of 90 by the rotate buttons.
     */
    public int rotationDegrees = 0;
    public boolean flipHorizontal; // that's X
    public boolean flipVertical; // that's Y
    /**
     * Wait dialog shown while loading or after Done. It is dismissed in onStop and onDestroy so it
     * does not outlive the window.
     */
    public AlertDialog loadingDialog;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_rotate;
    }

    @Override
    public final void initViews() {
        FrameLayout flAdplaceholder = findViewById(R.id.fl_banner_ad);

        BannerAdLoader adLoader = new BannerAdLoader(this, flAdplaceholder);
        adLoader.adView.g(getString(R.string.admob_banner_id));
        adLoader.load();
        loadingDialog = ActivityUtils.createLoadingDialog(this, getResources().getString(R.string.message_wait));
        loadImage();
    }

    public final void loadImage() {
        if (loadingDialog != null && !loadingDialog.isShowing()){
            loadingDialog.show(); }
        ivPhotoEditRotate.setDrawingCacheEnabled(true);
        // The flags reset because the reloaded file becomes the new untransformed source.
        flipHorizontal = false;
        flipVertical = false;
        rotationDegrees = 0;
        Glide.with(this).asBitmap().dontAnimate()
                // The file is rewritten by each tool, so no cached copy of it is used.
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .load(new File(ForbiddenCharacters.getRotatePhotoPath(RotateActivity.this)))
                .apply(new RequestOptions().override(1000, 1000)).into(new ImageLoadCallback(this));
    }

    /**
     * Builds the preview from a mutable copy of sourceBitmap, which must be non-null, so each call
     * starts again from the untouched source. Flips are scaled about the origin before the
     * rotation, and createBitmap shifts the result into positive bounds, so no translation is
     * needed. With flipHorizontal set and 90 degrees, the image is mirrored left to right and then
     * turned a quarter clockwise.
     */
    public final void applyTransform() {
        Bitmap copy = sourceBitmap.copy(sourceBitmap.getConfig(), true);
        Matrix matrix = new Matrix();
        if (flipHorizontal) {
            matrix.postScale(-1.0f, 1.0f);
        }
        if (flipVertical) {
            matrix.postScale(1.0f, -1.0f);
        }
        matrix.postRotate((float) rotationDegrees);
        if (copy != null) {
            ivPhotoEditRotate.setImageBitmap(Bitmap.createBitmap(copy, 0, 0, copy.getWidth(), copy.getHeight(), matrix, true));
        }
    }

    @OnClick({R.id.ivBack, R.id.ivDone, R.id.layoutCrop, R.id.layoutFlipX, R.id.layoutFlipY, R.id.layoutRotateL, R.id.layoutRotateR})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                return;
            case R.id.ivDone:
                if (loadingDialog != null && !loadingDialog.isShowing()){
                    loadingDialog.show(); }
                ivPhotoEditRotate.setDrawingCacheEnabled(true);
                // The work after Done runs off the main thread while the dialog covers the wait.
                new Thread(new DispatchRunnable(this,9)).start();
                return;
            case R.id.layoutCrop:
                // The current flips and angle go to CropActivity as extras.
                Intent intent = new Intent(RotateActivity.this, CropActivity.class);
                intent.putExtra("isFlipH", flipHorizontal);
                intent.putExtra("isFlipV", flipVertical);
                intent.putExtra("degree", rotationDegrees);
                RotateActivity.this.startActivity(intent);
                return;
            case R.id.layoutFlipX:
                flipHorizontal = !flipHorizontal;
                applyTransform();
                return;
            case R.id.layoutFlipY:
                flipVertical = !flipVertical;
                applyTransform();
                return;
            case R.id.layoutRotateL:
                // Left turns go 0, -90, -180, -270 and then wrap to 0, so one more press after
                // -270 resets instead of reaching -360.
                if (rotationDegrees > -270) {
                    rotationDegrees -= 90;
                } else {
                    rotationDegrees = 0;
                }
                applyTransform();
                return;
            case R.id.layoutRotateR:
                // Right turns mirror this: 0, 90, 180, 270, then 0.
                if (rotationDegrees < 270) {
                    rotationDegrees += 90;
                } else {
                    rotationDegrees = 0;
                }
                applyTransform();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // A reload message from another screen makes this one read the file again.
        if (messageEvent.message.equals("RELOAD_PHOTO_CROP")) {
            loadImage();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }
}
