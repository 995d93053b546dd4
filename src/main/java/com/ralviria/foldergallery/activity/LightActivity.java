/*
 * Photo-editing screen that lays a light-effect overlay over the photo being edited, with a seek
 * bar for the overlay's opacity. initViews sets up the banner, the loading dialog, a horizontal
 * list of overlay thumbnails and the 0–255 seek bar, then loads the edit photo file through Glide
 * into LightBitmapTarget. applyBlend needs sourceBitmap set first. It rebuilds resultBitmap from
 * that source, decodes and orients the overlay chosen by blendMode, stretches it over the photo
 * with the seek bar's alpha, and shows the result. Done shows the loading dialog and starts a
 * BackgroundTask on a new thread; the dialog is dismissed on stop and on destroy.
 */
package com.ralviria.foldergallery.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralviria.foldergallery.adapters.LightAdapter;
import com.video.videos.photo.slideshow.R;

import java.io.File;
import java.util.Arrays;

import unnamed.ActivityUtils;
import unnamed.BackgroundTask;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.ForbiddenCharacters;
import unnamed.LightBitmapTarget;
import unnamed.LightListener;
import unnamed.LightResources;
import unnamed.LightSeekBarListener;

public class LightActivity extends BaseActivity implements LightListener {

    @BindView(R.id.ivPhotoEditLight)
    public ImageView ivPhotoEditLight;
    @BindView(R.id.layoutAlpha)
    public View layoutAlpha;
    @BindView(R.id.rvLight)
    public RecyclerView rvLight;
    @BindView(R.id.seekBarLight)
    public SeekBar seekBarLight;
    @BindView(R.id.tvAlpha)
    public TextView tvAlpha;
    /**
     * Rebuilt from sourceBitmap on every applyBlend call, so repeated blends do not stack on each
     * other.
     */
    public Bitmap resultBitmap;
    /**
     * The unblended photo; applyBlend only reads it.
     */
    public Bitmap sourceBitmap;
    public AlertDialog loadingDialog;
    /**
     * Index into LightResources.overlays; 0 leaves the photo unchanged, and 2 draws the overlay
     * without a transfer mode.
     */
    public int blendMode;

    /**
     * No ids are listed here; LightActivity_ViewBinding routes the ivBack and ivDone clicks to
     * this method.
     */
    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
            return;
        }
        if (id == R.id.ivDone) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            ivPhotoEditLight.setDrawingCacheEnabled(true);
            // The save work runs off the main thread, with the loading dialog already showing.
            new Thread(new BackgroundTask(this, 3)).start();
        }
    }

    public void applyBlend() {
        Bitmap overlay;
        // A mutable ARGB_8888 copy, so a Canvas can draw on it.
        this.resultBitmap = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int overlayIndex = this.blendMode;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Decode at full size only when enough memory is left
        if (Runtime.getRuntime().maxMemory() - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) - Debug.getNativeHeapAllocatedSize() > 10240000L) {
            options.inSampleSize = 1;
        } else {
            options.inSampleSize = 2;
        }
        if (overlayIndex > 0) {
            Integer[] overlays = LightResources.overlays;
            if (overlayIndex < 21) {
                overlay = BitmapFactory.decodeResource(getResources(), overlays[overlayIndex], options);
                Bitmap.Config config = overlay.getConfig();
                Bitmap.Config config2 = Bitmap.Config.ARGB_8888;
                // A decoded bitmap in another config is converted, and the original is recycled
                // only when the copy is a different object.
                if (config != config2) {
                    Bitmap copy = overlay.copy(config2, false);
                    if (copy != overlay) {
                        overlay.recycle();
                    }
                    overlay = copy;
                }
                int width = overlay.getWidth();
                int height = overlay.getHeight();
                // Rotate the overlay when its orientation differs from the photo's
                if (this.sourceBitmap.getHeight() > this.sourceBitmap.getWidth() && height < width
                        || this.sourceBitmap.getHeight() < this.sourceBitmap.getWidth() && height > width) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90.0f);
                    // For example, a 1000x1500 portrait photo with a 1200x800 overlay gets the
                    // overlay turned into 800x1200; the old bitmap is recycled unless createBitmap
                    // returned the same object.
                    Bitmap createBitmap = Bitmap.createBitmap(overlay, 0, 0, overlay.getWidth(), overlay.getHeight(), matrix, true);
                    if (createBitmap != overlay) {
                        overlay.recycle();
                    }
                    overlay = createBitmap;
                }
            } else {
                overlay = null;
            }
        } else {
            overlay = null;
        }
        if (this.blendMode != 0) {
            Bitmap result = this.resultBitmap;
            // Progress runs from 0 to 255 and is used directly as the paint alpha, so 128 draws
            // the overlay at about half opacity.
            int progress = this.seekBarLight.getProgress();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setFilterBitmap(true);
            paint.setAlpha(progress);
            // blendMode is non-zero inside this branch, so the mode chosen here is SCREEN.
            PorterDuff.Mode mode = this.blendMode == 0 ? PorterDuff.Mode.OVERLAY : PorterDuff.Mode.SCREEN;
            // Mode 2 draws the overlay without a transfer mode
            paint.setXfermode(this.blendMode == 2 ? null : new PorterDuffXfermode(mode));
            Matrix scaleMatrix = new Matrix();
            // Each axis is scaled separately to cover the whole photo, so differing aspect ratios
            // stretch the overlay. For example, 800x1200 onto 1000x1500 gives 1.25 on both axes.
            float scaleX = ((float) result.getWidth()) / ((float) overlay.getWidth());
            float scaleY = ((float) result.getHeight()) / ((float) overlay.getHeight());
            scaleMatrix.reset();
            Canvas canvas = new Canvas(result);
            scaleMatrix.postScale(scaleX, scaleY);
            canvas.drawBitmap(overlay, scaleMatrix, paint);
            this.resultBitmap = result;
        }
        // Also runs for mode 0, showing the unmodified copy.
        this.ivPhotoEditLight.setImageBitmap(this.resultBitmap);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_light;
    }

    @Override
    public final void initViews() {
        BannerAdLoader bannerHelper = new BannerAdLoader(this, (FrameLayout) findViewById(R.id.fl_banner_ad));
        bannerHelper.adView.setAdUnitId(getString(R.string.admob_banner_id));
        bannerHelper.load();
        this.loadingDialog = ActivityUtils.createLoadingDialog(this, getResources().getString(R.string.message_wait));
        LightAdapter lightAdapter = new LightAdapter(this, Arrays.asList(LightResources.thumbnails), this);
        rvLight.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvLight.setAdapter(lightAdapter);

        // The maximum matches Paint's 0–255 alpha range.
        this.seekBarLight.setMax(255);
        // Mutated so the tint does not change other views that share the same drawable state.
        Drawable mutate = this.seekBarLight.getProgressDrawable().mutate();
        mutate.setColorFilter(Color.parseColor("#B6D0F8"), PorterDuff.Mode.SRC_IN);
        this.seekBarLight.setProgressDrawable(mutate);
        this.seekBarLight.setOnSeekBarChangeListener(new LightSeekBarListener(this));
        // Set after the listener is attached, so the change from 0 to 128 is reported to it.
        this.seekBarLight.setProgress(128);
        Dialog dialog = this.loadingDialog;
        if (dialog != null && !dialog.isShowing()) {
            this.loadingDialog.show();
        }
        this.ivPhotoEditLight.setDrawingCacheEnabled(true);
        Glide.with(this).asBitmap().dontAnimate()
                // The file is rewritten by each tool, so no cached copy of it is used.
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .load(new File(ForbiddenCharacters.getEditPhotoPath(this)))
                .apply(new RequestOptions().override(1000, 1000)).into(new LightBitmapTarget(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            // The dialog is dismissed on destroy as well as on stop, so it is not left showing
            // after the activity's window goes away.
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }
}
