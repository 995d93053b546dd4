/*
 * Runs the photo editing screen: it shows the working photo file, lets the user lay image and text
 * stickers over it, and opens separate screens for light, adjustment, filter, rotate, sticker and
 * text tools. initViews loads a banner ad, reads the ImageData extra, loads the photo and gives
 * the StickerView its icon sets. Taps on the bound views go through onViewClicked. Results from
 * the tool screens come back as MessageEvent strings handled in onMessageEvent, which adds
 * stickers, replaces the selected text sticker, or reloads the photo from the path
 * ForbiddenCharacters.getEditPhotoPath returns.
 */
package com.ralviria.foldergallery.photoeditor;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralviria.foldergallery.activity.AdjustmentAcivity;
import com.ralviria.foldergallery.activity.FilterActivity;
import com.ralviria.foldergallery.activity.LightActivity;
import com.ralviria.foldergallery.activity.RotateActivity;
import com.ralviria.foldergallery.activity.StickerActivity;
import com.ralviria.foldergallery.activity.TextActivity;
import com.ralviria.foldergallery.customview.stickerpro.StickerView;
import com.ralviria.foldergallery.data.ImageData;
import com.video.videos.photo.slideshow.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.BackDialogListener;
import unnamed.BackgroundTask;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.CancelDialogListener;
import unnamed.DeleteIconEvent;
import unnamed.EditTextIconEvent;
import unnamed.FileCopier;
import unnamed.FlipIconEvent;
import unnamed.ForbiddenCharacters;
import unnamed.ImageSticker;
import unnamed.LabelSticker;
import unnamed.MessageEvent;
import unnamed.PhotoLoadTarget;
import unnamed.ResetConfirmListener;
import unnamed.ResetRotationIconEvent;
import unnamed.RotateCopyCallback;
import unnamed.StickerIcon;
import unnamed.StickerSelectCallback;
import unnamed.ViewDialogHolder;
import unnamed.ZoomIconEvent;

public class EditPhotoActivity extends BaseActivity {

    @BindView(R.id.ivPhotoEdit)
    public ImageView ivPhotoEdit;

    @BindView(R.id.stickerView)
    public StickerView stickerView;

    /**
     * Filled from the launching intent in initViews; null when the intent has no parcelable under
     * that key.
     */
    public ImageData imageData;
    /**
     * Created once in initViews and shown by the Done tap before the background task starts.
     */
    public AlertDialog progressDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_photo;
    }

    @Override
    public final void initViews() {
        // The banner is built around the fl_banner_ad frame, given the ad unit id from resources,
        // then loaded; the id must be set before load.
        BannerAdLoader bannerAd = new BannerAdLoader(this, (FrameLayout) findViewById(R.id.fl_banner_ad));
        bannerAd.adView.setAdUnitId(getString(R.string.admob_banner_id));
        bannerAd.load();

        progressDialog = ActivityUtils.createLoadingDialog(this, getResources().getString(R.string.message_wait));

        Intent intent = getIntent();
        imageData = intent.getParcelableExtra("KEY EDIT PHOTO");
        intent.getBooleanExtra("IS_SHOW_ADS", false);

        // The photo load is started before the sticker setup below, and Glide delivers its result
        // to PhotoLoadTarget later, not inside this call.
        loadImage();
        StickerIcon closeSicker = new StickerIcon(
                ContextCompat.getDrawable(this, R.drawable.icon_sticker_delete), 0);
        closeSicker.iconEvent = new DeleteIconEvent();
        StickerIcon scaleSicker = new StickerIcon(
                ContextCompat.getDrawable(this, R.drawable.icon_scale), 3);
        scaleSicker.iconEvent = new ZoomIconEvent();
        StickerIcon flipSicker = new StickerIcon(
                ContextCompat.getDrawable(this, R.drawable.icon_sticker_flip), 1);
        flipSicker.iconEvent = new FlipIconEvent();
        StickerIcon rotateSicker= new StickerIcon(
                ContextCompat.getDrawable(this, R.drawable.icon_reset_rotation), 2);
        rotateSicker.iconEvent = new ResetRotationIconEvent(5);

        // Given the same second argument as the flip icon, matching its place in iconTextLists,
        // where it takes the flip icon's slot.
        StickerIcon editSicker = new StickerIcon(
                ContextCompat.getDrawable(this, R.drawable.icon_edit_sticker), 1);
        editSicker.iconEvent = new EditTextIconEvent(this, 17);

        // Arrays.asList gives fixed-size lists, so these icon sets cannot have icons added or
        // removed later.
        List<StickerIcon> iconLists = Arrays.asList(closeSicker,  scaleSicker ,flipSicker, rotateSicker);

        // Text stickers show an edit icon in place of the flip icon
        List<StickerIcon> iconTextLists = Arrays.asList(closeSicker,  scaleSicker, editSicker, rotateSicker);
        // Image stickers use iconLists by default; the text list only reaches the view through the
        // selection callback below.
        stickerView.setIcons(iconLists);
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        // Unlocked so stickers can be moved, and constrained is set before postInvalidate queues a
        // redraw with both flags in place.
        stickerView.locked = false;
        stickerView.invalidate();
        stickerView.constrained = true;
        stickerView.postInvalidate();
        // The callback receives both icon lists so either set is at hand when a sticker is
        // selected.
        final StickerSelectCallback selectionListener = new StickerSelectCallback(EditPhotoActivity.this, iconLists, iconTextLists);
        stickerView.selectCallback = selectionListener;
    }

    /**
     * Loads the working file as a bitmap no larger than 1000 by 1000 (override) into
     * PhotoLoadTarget; it is called from initViews and again on each RELOAD_PHOTO_EDIT event.
     */
    public final void loadImage() {
        // Caching is bypassed so that the latest edited file is always shown
        Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .load(new File(ForbiddenCharacters.getEditPhotoPath(this)))
                .apply(new RequestOptions().override(1000, 1000))
                .into(new PhotoLoadTarget(this));
    }

    @OnClick({R.id.ivPhotoEdit, R.id.ivBack, R.id.ivReset, R.id.ivDone,
            R.id.layoutTexture, R.id.layoutSticker, R.id.layoutAddText, R.id.layoutLight, R.id.layoutAdjusment, R.id.layoutFilter, R.id.layoutRotate})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            // Done shows the wait dialog only when it exists and is not already showing, then runs
            // BackgroundTask on a new thread so the work stays off the UI thread.
            case R.id.ivDone:
                if (progressDialog != null) {
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                }
                new Thread(new BackgroundTask(this, 5)).start();
                break;
            case R.id.ivReset:
                // The dialog cannot be dismissed by back or an outside tap, so the user must pick
                // confirm or cancel.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.reset));
                builder.setMessage(getString(R.string.would_you_like_to_reset_the_photo));
                builder.setPositiveButton(R.string.confirm, new ResetConfirmListener(this, 1));
                builder.setNegativeButton(R.string.st_cancel, new CancelDialogListener(this, 1));
                builder.create().show();

                break;
            // Tapping the photo itself hides the sticker border and icons.
            case R.id.ivPhotoEdit:
                setStickerControlsVisible(false);
                break;
            case R.id.layoutSticker:
                startActivity(new Intent(this, StickerActivity.class));
                break;
            case R.id.layoutAddText:
                startActivity(new Intent(this, TextActivity.class));
                break;
            case R.id.layoutLight:
                startActivity(new Intent(this, LightActivity.class));
                break;
            case R.id.layoutAdjusment:
                startActivity(new Intent(this, AdjustmentAcivity.class));
                break;
            case R.id.layoutFilter:
                startActivity(new Intent(this, FilterActivity.class));
                break;
            // The working file is copied to the rotate path before RotateActivity starts.
            case R.id.layoutRotate:
                FileCopier.copy(new File(ForbiddenCharacters.getEditPhotoPath(this)),
                        new File(ForbiddenCharacters.getRotatePhotoPath(this)), new RotateCopyCallback(this, 11));
                intent = new Intent(this, RotateActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public final void onPause() {
        super.onPause();

    }

    /**
     * super is never called, so back never finishes the screen on its own; it only shows the
     * dialog from ViewDialogHolder, whose BackDialogListener handles the user's choice.
     */
    @Override
    public final void onBackPressed() {

        AlertDialog dialogBack = new ViewDialogHolder(this, new BackDialogListener(EditPhotoActivity.this)).dialog;
        if (dialogBack != null) {
            dialogBack.show();
        }
    }

    @Override
    public final void onMessageEvent(MessageEvent event) {
        // The base class sees every event first, then this class acts on the four message strings
        // it knows; others are ignored.
        super.onMessageEvent(event);
        // ADD_STICKER carries an asset path as its data; controls are made visible before the new
        // sticker is added.
        if (event.message.equals("ADD_STICKER")) {
            String path = (String) event.data;
            try {
                setStickerControlsVisible(true);

                // The stream is closed right after decoding. An IOException from open or close
                // prints its stack trace and adds no sticker.
                InputStream inStream = getAssets().open(path);
                Drawable d = Drawable.createFromStream(inStream, null);
                inStream.close();
                stickerView.addSticker(new ImageSticker(d));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if(event.message.equals("EDIT_TEXT")) {
            // EDIT_TEXT assumes the selected sticker is a LabelSticker; the cast fails if an image
            // sticker is selected.
            TextData editText = (TextData) event.data;
            int rWidth, rHeight;
            // scale must be non-zero, since the width below divides by it.
            int scaleFactor = editText.scale;
            LabelSticker sticker = (LabelSticker) stickerView.handlingSticker;
            Paint paintText = new Paint();
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + editText.fontName);
            paintText.setTypeface(typeface);

            // Measured at the sticker's current text size, not the 35 used when text is first
            // added.
            paintText.setTextSize(sticker.textSize);
            Rect bounds = new Rect();
            paintText.getTextBounds(editText.text.toString(), 0, editText.text.length(), bounds);
            // Integer math; for example bounds of 180 by 40 with scale 2 give width (180 + 20) / 2
            // = 100 and height 40 * 2 + 20 = 100.
            rWidth = (bounds.width()+20) /scaleFactor;
            rHeight = bounds.height() * scaleFactor + 20;
            final GradientDrawable newDrawable = new GradientDrawable();
            // Shape 0 is GradientDrawable.RECTANGLE.
            newDrawable.setShape(0);
            newDrawable.setBounds(5, 5, 5, 5);
            newDrawable.setSize(rWidth, rHeight);
            sticker.drawable = newDrawable;
            // Both rectangles are reset to the origin with the sticker's reported size after its
            // drawable is swapped.
            sticker.realBounds.set(0, 0, sticker.getWidth(), sticker.getHeight());
            sticker.textRect.set(0, 0, sticker.getWidth(), sticker.getHeight());

            sticker.text = editText.text;
            sticker.setTextColor(editText.color);
            sticker.resizeText();
            sticker.textPaint.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + editText.fontName));
            sticker.textData = editText;
            // resizeText runs again here because the typeface changed after the first call, so the
            // final fit measures with the chosen font.
            sticker.resizeText();

            // Replace the selected sticker, keeping its position and flip state
            if (stickerView.handlingSticker!=null) {
                sticker.setMatrix(stickerView.handlingSticker.matrix);
                sticker.flippedHorizontally = stickerView.handlingSticker.flippedHorizontally;
                sticker.flippedVertically = stickerView.handlingSticker.flippedVertically;
                // Writing back at the same index keeps the sticker's drawing order; the selected
                // sticker must be in stickers, since an indexOf of -1 makes set throw.
                stickerView.stickers.set(stickerView.stickers.indexOf(stickerView.handlingSticker), sticker);
                stickerView.handlingSticker = sticker;
                stickerView.invalidate();
            }
        } else if (event.message.equals("ADD_TEXT")) {
            // ADD_TEXT builds a new LabelSticker sized from the measured text, using the same
            // width and height formula as EDIT_TEXT.
            TextData addText = (TextData) event.data;
            int scaleFactor = addText.scale;
            setStickerControlsVisible(true);
            int rWidth, rHeight;
            Rect bounds = new Rect();
            Paint paintText = new Paint();
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + addText.fontName);
            paintText.setTypeface(typeface);

            // 35 is both the measuring size and the sticker's stored textSize; the paint gets it
            // converted from sp to pixels.
            float textSize = 35.0F;
            paintText.setTextSize(textSize);

            paintText.getTextBounds(addText.text, 0, addText.text.length(), bounds);
            rWidth = (bounds.width() +20)/ scaleFactor;
            rHeight = bounds.height()*scaleFactor +20;
            GradientDrawable newDrawable = new GradientDrawable();
            newDrawable.setShape(0);
            newDrawable.setSize(rWidth, rHeight);
            newDrawable.setBounds(5, 5, 5, 5);
            // Built with the application context rather than this activity.
            LabelSticker textSticker = new LabelSticker(getApplicationContext(), newDrawable);

            textSticker.text = addText.text;
            textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
            textSticker.textSize = textSize;
            textSticker.textPaint.setTextSize(textSticker.convertSpToPx(textSize));
            // The converted pixel size is recorded as maxTextSizePixels before the first
            // resizeText runs.
            textSticker.maxTextSizePixels = textSticker.textPaint.getTextSize();
            textSticker.setTextColor(addText.color);
            textSticker.resizeText();
            textSticker.textPaint.setTypeface(typeface);
            textSticker.textData = addText;
            // As with editing, resizeText is repeated after the typeface is set so the fit uses
            // the chosen font.
            textSticker.resizeText();

            stickerView.addSticker(textSticker);
        } else if (event.message.equals("RELOAD_PHOTO_EDIT")) {
            // Loading skips both Glide caches, so the reload reads the file as it is now on disk.
            loadImage();
        }
    }

    /**
     * Shows or hides the border and icons of the stickers together. The null check matters because
     * the binding's unbind sets stickerView to null.
     */
    public final void setStickerControlsVisible(boolean visible) {
        if (stickerView != null) {
            stickerView.showBorder = visible;
            stickerView.showIcons = visible;
            stickerView.invalidate();
        }
    }
}
