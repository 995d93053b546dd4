/*
 * Drives each photo-editing screen the way a user would and checks the bitmaps, filters and files
 * that result. Each test writes a known image to the edit or rotate path and opens a tool. The
 * tool is started either directly with start or through openTool, which follows the intent the
 * editor's button records. The test then waits with await for background loading, taps views and
 * decodes whatever the tool saved. Every controller goes into started, so destroyScreens can tear
 * all of them down once the serial executor has drained.
 */
package com.ralviria.foldergallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.activity.AdjustmentAcivity;
import com.ralviria.foldergallery.activity.CropActivity;
import com.ralviria.foldergallery.activity.FilterActivity;
import com.ralviria.foldergallery.activity.LightActivity;
import com.ralviria.foldergallery.activity.RotateActivity;
import com.ralviria.foldergallery.data.ImageData;
import com.ralviria.foldergallery.photoeditor.EditPhotoActivity;
import com.video.videos.photo.slideshow.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

import unnamed.ForbiddenCharacters;

/** The photo editor's tools: rotate, crop, filter, adjust, light. */
@RunWith(RobolectricTestRunner.class)
public class PhotoToolsTest {
    /**
     * Opaque ARGB colours used both to paint test images and to compare decoded pixels; PNG is
     * lossless, so the halves image decodes back to exactly these values.
     */
    static final int RED = 0xffff0000, BLUE = 0xff0000ff;
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * The file the editor opens; the Rotate and Light tests decode it after Done, and the Filter
     * and Adjust screens are started with no extras after a JPEG is written here.
     */
    final File edit = new File(ForbiddenCharacters.getEditPhotoPath(context));
    /**
     * The copy the editor hands to Rotate, which Rotate loads and Crop writes its result back to.
     */
    final File rotateFile = new File(ForbiddenCharacters.getRotatePhotoPath(context));
    /**
     * Each controller built by start is kept here so teardown can destroy it, whichever test
     * started it.
     */
    final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * The serial executor runs tasks one at a time in submission order, so when the queued
     * countdown runs, every task queued before it has finished; the 20 s limit leaves room for
     * slow loads before idle delivers their posted results.
     */
    @After
    public void destroyScreens() throws Exception {
        // GPUImage decodes on the serial AsyncTask executor (after a 3 s wait for a GL surface)
        CountDownLatch loaded = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
        assertTrue(loaded.await(20, TimeUnit.SECONDS));
        idle();
        // they stay subscribed to the app-wide EventBus until destroyed
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
    }

    <T extends Activity> T start(Class<T> screen, Intent intent) {
        // The controller is recorded before setup runs the lifecycle, and reportGles2 receives the
        // activity before onCreate.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        TestSupport.reportGles2(controller.get());
        started.add(controller);
        // setup takes the activity through create, start, resume and visible, so its views exist
        // on return.
        return controller.setup().get();
    }

    <T extends Activity> T openTool(EditPhotoActivity editor, int button, Class<T> screen) {
        // Robolectric records the intent from the click but launches nothing, so the test checks
        // the target class itself and starts it with that same intent, extras included.
        editor.findViewById(button).performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    EditPhotoActivity editor() throws Exception {
        // The editor receives its photo as an ImageData extra under "KEY EDIT PHOTO"; loading is
        // asynchronous, so the call returns only once ivPhotoEdit has a drawable.
        ImageData data = new ImageData();
        data.imagePath = edit.getAbsolutePath();
        EditPhotoActivity editor = start(EditPhotoActivity.class,
                new Intent(context, EditPhotoActivity.class).putExtra("KEY EDIT PHOTO", data));
        await(() -> editor.ivPhotoEdit.getDrawable() != null);
        return editor;
    }

    /**
     * The cast holds only while the ImageView shows a BitmapDrawable; anything else throws
     * ClassCastException.
     */
    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** A 1200x1000 PNG, red left half, blue right half (Glide keeps this size under its 1000 cap). */
    static void halves(File file) throws Exception {
        int[] pixels = new int[1200 * 1000];
        // i % 1200 is the column because each row is 1200 pixels wide: i = 1799 is column 599
        // (red) and i = 1800 is column 600 (blue).
        for (int i = 0; i < pixels.length; i++) pixels[i] = i % 1200 < 600 ? RED : BLUE;
        Bitmap bitmap = Bitmap.createBitmap(1200, 1000, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, 1200, 0, 0, 1200, 1000);
        // Creates the folder on a fresh run, where it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality argument, so the test colours come back exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Runs every task already due on the paused main looper without moving its clock.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static void await(BooleanSupplier done) throws InterruptedException { TestSupport.idleUntil(done, 10000); }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
     * idle first.
     */
    static View row(RecyclerView list, int position) { return list.findViewHolderForAdapterPosition(position).itemView; }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /**
     * getDeclaredField searches only the runtime class, not its superclasses, so the named field
     * must be declared on the object's exact class.
     */
    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void rotateTurnsAndFlipsThenDoneSavesEditFileAndEditorReloads() throws Exception {
        halves(edit);
        EditPhotoActivity editor = editor();
        RotateActivity rotate = openTool(editor, R.id.layoutRotate, RotateActivity.class);
        // Equal lengths are taken as evidence that the editor copied its file to the rotate path
        // before Rotate opened.
        assertEquals("the editor hands Rotate a copy", edit.length(), rotateFile.length());
        await(() -> rotate.sourceBitmap != null);
        assertEquals(1200, rotate.sourceBitmap.getWidth());

        // One right turn swaps the preview's sides, so 1200 x 1000 becomes 1000 wide and 1200
        // tall.
        tap(rotate, R.id.layoutRotateR);
        assertEquals(1000, shown(rotate.ivPhotoEditRotate).getWidth());
        assertEquals(1200, shown(rotate.ivPhotoEditRotate).getHeight());
        tap(rotate, R.id.layoutFlipX);
        tap(rotate, R.id.layoutRotateL);
        tap(rotate, R.id.layoutRotateL);
        assertTrue(rotate.flipHorizontal);
        // Trace: right gives 90, the flip leaves the angle alone, then two lefts give 0 and -90.
        assertEquals(-90, rotate.rotationDegrees);
        assertEquals(1000, shown(rotate.ivPhotoEditRotate).getWidth());
        // Right wraps at 270 as left wraps at -270: from 0, four rights and left, left, left, right
        tap(rotate, R.id.layoutRotateR);
        for (int i = 0; i < 4; i++) tap(rotate, R.id.layoutRotateR);
        assertEquals(0, rotate.rotationDegrees);
        for (int i = 0; i < 3; i++) tap(rotate, R.id.layoutRotateL);
        tap(rotate, R.id.layoutRotateR);
        assertEquals(-180, rotate.rotationDegrees);
        // From -180, one more right leaves -90, a quarter turn, so the saved image must be
        // portrait.
        tap(rotate, R.id.layoutRotateR);

        // Deleting first means the decode below can only succeed on a file that Done wrote.
        edit.delete();
        tap(rotate, R.id.ivDone);
        await(rotate::isFinishing);
        // Done saves what the preview shows, at the preview's (portrait) size
        Bitmap saved = BitmapFactory.decodeFile(edit.getAbsolutePath());
        assertEquals(rotate.ivPhotoEditRotate.getWidth(), saved.getWidth());
        assertEquals(rotate.ivPhotoEditRotate.getHeight(), saved.getHeight());
        assertTrue(saved.getHeight() > saved.getWidth());
        // list() returns null when the folder is missing, so this check also requires the work
        // folder to exist.
        assertEquals("the temporary file is gone", 0, new File(context.getFilesDir(), "work").list().length);
        // The editor reloads asynchronously; the wait ends when it shows the portrait result.
        await(() -> shown(editor.ivPhotoEdit).getHeight() > shown(editor.ivPhotoEdit).getWidth());
    }

    @Test
    public void cropAppliesRotatesTurnAndFlipAndCropsSquareThenOval() throws Exception {
        // Rotate is started without the editor and reads its source from the rotate path.
        halves(rotateFile);
        RotateActivity rotate = start(RotateActivity.class, new Intent(context, RotateActivity.class));
        await(() -> rotate.sourceBitmap != null);
        // Crop is expected to apply this flip and quarter turn to the image it crops.
        tap(rotate, R.id.layoutFlipX);
        tap(rotate, R.id.layoutRotateR);
        CropActivity crop = openCrop(rotate);

        // every ratio button: the window takes its ratio and its label is the one highlighted
        int[] buttons = {R.id.ratio_1_1, R.id.ratio_2_3, R.id.ratio_3_2, R.id.ratio_3_4, R.id.ratio_3_5, R.id.ratio_4_3,
                R.id.ratio_4_5, R.id.ratio_5_3, R.id.ratio_5_4, R.id.ratio_9_16, R.id.ratio_10_16, R.id.ratio_16_9, R.id.ratio_16_10};
        int[] labels = {R.id.tvRatio11, R.id.tvRatio23, R.id.tvRatio32, R.id.tvRatio34, R.id.tvRatio35, R.id.tvRatio43,
                R.id.tvRatio45, R.id.tvRtio53, R.id.tvRatio54, R.id.tvRatio916, R.id.tvRatio1016, R.id.tvRatio169, R.id.tvRatio1610};
        for (int i = 0; i < buttons.length; i++) {
            tap(crop, buttons[i]);
            // Each label reads "a:b"; for "16:9" the expected width-to-height ratio is 16 / 9 ≈
            // 1.778, checked to within 0.01.
            String[] ratio = ((TextView) crop.findViewById(labels[i])).getText().toString().split(":");
            Rect window = crop.cropImageView.getCropRect();
            assertEquals(Float.parseFloat(ratio[0]) / Float.parseFloat(ratio[1]), (float) window.width() / window.height(), 0.01f);
            // Exactly one label, the tapped ratio's own, may be selected after each tap.
            for (int label : crop.ratioTextIds) assertEquals(label == labels[i], crop.findViewById(label).isSelected());
        }
        tap(crop, R.id.ratioCustom);
        assertTrue(crop.findViewById(R.id.tvRatioCustom).isSelected());
        assertFalse(crop.findViewById(R.id.tvRatio1610).isSelected());

        tap(crop, R.id.ratio_1_1);
        // The turned image is 1000 x 1200, so the largest square is 1000 wide and centred
        // vertically: top = (1200 - 1000) / 2 = 100 and bottom = 1100.
        assertEquals(new Rect(0, 100, 1000, 1100), crop.cropImageView.getCropRect());
        tap(crop, R.id.btnDone);
        await(crop::isFinishing);
        Bitmap square = BitmapFactory.decodeFile(rotateFile.getAbsolutePath());
        assertEquals(1000, square.getWidth());
        assertEquals(1000, square.getHeight());
        // flipped (red to the right), then turned a quarter clockwise (right to the bottom)
        assertEquals(BLUE, square.getPixel(500, 250));
        assertEquals(RED, square.getPixel(500, 750));
        // After the flip, columns 0-599 are blue; the turn puts them in rows 0-599 of the
        // 1200-tall image. The crop keeps rows 100-1099, so crop rows 0-499 are blue and rows
        // 500-999 are red.
        assertEquals(BLUE, square.getPixel(0, 0));
        // Rotate reloads the crop, untransformed
        await(() -> rotate.sourceBitmap.getHeight() == 1000);
        assertFalse(rotate.flipHorizontal);
        assertEquals(0, rotate.rotationDegrees);

        CropActivity oval = openCrop(rotate);
        tap(oval, R.id.btnOval);
        assertEquals(View.VISIBLE, oval.viewOval.getVisibility());
        assertEquals(View.INVISIBLE, oval.viewSquare.getVisibility());
        tap(oval, R.id.btnDone);
        await(oval::isFinishing);
        Bitmap round = BitmapFactory.decodeFile(rotateFile.getAbsolutePath());
        assertEquals(1000, round.getWidth());
        // Corners fall outside the oval and read 0, which is fully transparent.
        assertEquals(0, round.getPixel(0, 0));
        assertEquals(0, round.getPixel(999, 999));
        // Points 5 pixels from the top and bottom centre lie inside the oval and keep the square
        // crop's blue top and red bottom.
        assertEquals(BLUE, round.getPixel(500, 5));
        assertEquals(RED, round.getPixel(500, 995));
    }

    /**
     * Crop is started from the intent Rotate recorded; a non-null crop rect means its image has
     * loaded.
     */
    CropActivity openCrop(RotateActivity rotate) throws Exception {
        tap(rotate, R.id.layoutCrop);
        CropActivity crop = start(CropActivity.class, shadowOf(rotate).getNextStartedActivity());
        await(() -> crop.cropImageView.getCropRect() != null);
        return crop;
    }

    @Test
    public void filterOptionSetsItsToneCurveAndOriginalClears() throws Exception {
        TestSupport.jpeg(edit, 200, 100, 0xff336699);
        FilterActivity filter = start(FilterActivity.class, new Intent(context, FilterActivity.class));
        idle();
        RecyclerView rows = filter.rvFilterParent;
        // Nine filter groups, with row 0 acting as the Original entry.
        assertEquals(9, rows.getAdapter().getItemCount());
        row(rows, 1).performClick();
        idle();
        // Each group row holds a nested list of options, which opens when the row is tapped.
        RecyclerView strip = row(rows, 1).findViewById(R.id.rvFilterItem1);
        assertEquals(View.VISIBLE, strip.getVisibility());
        row(strip, 1).performClick();
        idle();

        // a1_2.acv: RGB curve (0,0) (64,50) (192,210) (255,255), as (x, y) / 255
        GPUImageToneCurveFilter curve = (GPUImageToneCurveFilter) filter.gpuImageView.getFilter();
        // The control points are private, so they are read by reflection; index 1 is the second
        // point, (64, 50), stored divided by 255.
        PointF[] rgb = (PointF[]) field(curve, "rgbCompositeControlPoints");
        assertEquals(4, rgb.length);
        assertEquals(64 / 255f, rgb[1].x, 1e-6);
        assertEquals(50 / 255f, rgb[1].y, 1e-6);
        strip = row(rows, 1).findViewById(R.id.rvFilterItem1);
        assertEquals(View.VISIBLE, row(strip, 1).findViewById(R.id.rlDoneFilter2).getVisibility());
        // While a filter from another group is applied, the Original row's check mark stays
        // hidden.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.ivSelect).getVisibility());

        row(rows, 0).performClick();
        idle();
        // Comparing the exact class means a subclass of GPUImageFilter, such as the tone curve,
        // would fail this check.
        assertEquals(GPUImageFilter.class, filter.gpuImageView.getFilter().getClass());
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.ivSelect).getVisibility());
        // a second tap on an open row closes its strip
        row(rows, 1).performClick();
        idle();
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.rvFilterItem1).getVisibility());
    }

    @Test
    public void eachAdjustmentSetsItsFilterInTheGroup() throws Exception {
        TestSupport.jpeg(edit, 200, 100, 0xff336699);
        AdjustmentAcivity adjust = start(AdjustmentAcivity.class, new Intent(context, AdjustmentAcivity.class));
        SeekBar bar = adjust.seekBarAdjustment;
        // Every tool shares one seek bar, which starts at 50.
        assertEquals(50, bar.getProgress());
        // tool, filter's place in the group, seek bar max, progress set, field, expected value
        Object[][] tools = {
                {R.id.layoutBrightness, 0, 100, 80, "brightness", 0.3f},
                {R.id.layoutContrast, 1, 100, 20, "contrast", 0.7f},
                {R.id.layoutHue, 2, 360, 270, "hue", 90f},
                {R.id.layoutSaturation, 3, 200, 150, "saturation", 1.5f},
                {R.id.layoutSharpen, 4, 200, 50, "sharpness", -0.5f},
                {R.id.layouttemperature, 5, 4000, 1000, "temperature", 4000f},
                {R.id.layoutVignette, 6, 200, 100, "vignetteEnd", 1.55f}};
        for (Object[] tool : tools) {
            tap(adjust, (int) tool[0]);
            assertTrue(adjust.findViewById((int) tool[0]).isSelected());
            assertEquals(tool[2], bar.getMax());
            bar.setProgress((int) tool[3]);
            // The label is the integer percentage of the bar's max: 270 * 100 / 360 = 75 gives
            // "75%", and 1000 * 100 / 4000 = 25 gives "25%".
            assertEquals((int) tool[3] * 100 / (int) tool[2] + "%", adjust.tvAlpha.getText().toString());
            // setProgress does not call onStopTrackingTouch, and the filter is applied on release,
            // so the test invokes the listener that Robolectric's shadow captured.
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
            List<GPUImageFilter> group = ((GPUImageFilterGroup) adjust.gpuImageView.getFilter()).getFilters();
            assertEquals(7, group.size());
            // Column 1 selects the group member and column 4 names its private field, read by
            // reflection to within 1e-4.
            assertEquals((float) tool[5], (float) field(group.get((int) tool[1]), (String) tool[4]), 1e-4f);
        }
        // every value stays in the group, each tool shows its own stored value again
        List<GPUImageFilter> group = ((GPUImageFilterGroup) adjust.gpuImageView.getFilter()).getFilters();
        // Brightness, set in the first pass, survives the six later tools.
        assertEquals(0.3f, (float) field(group.get(0), "brightness"), 1e-4f);
        tap(adjust, R.id.layouttemperature);
        // Reselecting a tool puts its own stored progress back on the shared bar, here 1000 rather
        // than the hue tool's 270.
        assertEquals(1000, bar.getProgress());
        tap(adjust, R.id.layoutHue);
        assertEquals(270, bar.getProgress());
    }

    @Test
    public void lightBlendsChosenOverlayAndDoneSavesEditFileThenEditorReloads() throws Exception {
        TestSupport.jpeg(edit, 1000, 1000, 0xff336699);
        EditPhotoActivity editor = editor();
        // The reference is kept so that the later check can detect that the editor has replaced
        // its bitmap.
        Bitmap before = shown(editor.ivPhotoEdit);
        LightActivity light = openTool(editor, R.id.layoutLight, LightActivity.class);
        await(() -> light.resultBitmap != null);
        // The strength slider stays hidden until an overlay is chosen.
        assertEquals(View.INVISIBLE, light.layoutAlpha.getVisibility());

        row(light.rvLight, 3).performClick();
        idle();
        assertEquals(3, light.blendMode);
        assertEquals(View.VISIBLE, light.layoutAlpha.getVisibility());
        Bitmap blended = light.resultBitmap;
        light.seekBarLight.setProgress(255);
        shadowOf(light.seekBarLight).getOnSeekBarChangeListener().onStopTrackingTouch(light.seekBarLight);
        // Releasing the bar blends again into a new bitmap, so only object identity is compared.
        assertNotSame("released: blended again from the source", blended, light.resultBitmap);
        assertEquals("100%", light.tvAlpha.getText().toString());

        edit.delete();
        tap(light, R.id.ivDone);
        await(light::isFinishing);
        Bitmap saved = BitmapFactory.decodeFile(edit.getAbsolutePath());
        assertEquals(1000, saved.getWidth());
        assertEquals(1000, saved.getHeight());
        // Reference inequality is enough here: the editor shows a different bitmap once it has
        // reloaded the saved file.
        await(() -> shown(editor.ivPhotoEdit) != before);
    }
}
