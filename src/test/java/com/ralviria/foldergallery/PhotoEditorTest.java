/*
 * Exercises the photo editor under Robolectric. The selection screen's entry copies the chosen
 * photo to the edit path and starts the editor for a result. The sticker and text pickers feed the
 * editor through the EventBus, the sticker view's corner icons act on the selected sticker, and
 * the tests cover Reset, Back and Done. Every screen opened through open() is recorded in screens
 * and taken through pause, stop and destroy after each test. editor() repeats the entry's copy,
 * opens the editor directly and waits for the photo and a laid-out sticker view. The touch helpers
 * send raw MotionEvents, and icon() draws the view first so icon positions are set before they are
 * tapped.
 */
package com.ralviria.foldergallery;

import static org.junit.Assert.*;
import static android.view.MotionEvent.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.activity.SelectionImageActivity;
import com.ralviria.foldergallery.activity.StickerActivity;
import com.ralviria.foldergallery.activity.TextActivity;
import com.ralviria.foldergallery.adapters.CategoryAdapter;
import com.ralviria.foldergallery.customview.stickerpro.StickerView;
import com.ralviria.foldergallery.data.ImageData;
import com.ralviria.foldergallery.photoeditor.EditPhotoActivity;
import com.ralviria.foldergallery.photoeditor.TextData;
import com.video.videos.photo.slideshow.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.ForbiddenCharacters;
import unnamed.ImageSticker;
import unnamed.LabelSticker;
import unnamed.MessageEvent;
import unnamed.Sticker;
import unnamed.StickerIcon;

/** The photo editor: its entry from the selection, stickers, text, Reset, Back and Done. */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {
    /**
     * The application instance of the running test; its files folder holds the test photos, and
     * selectedImages is the selection the editor's result updates.
     */
    private final MyApplication app = MyApplication.instance;
    /**
     * Every controller opened in the test, in the order opened; in tests built on editor(),
     * screens.get(0) is the editor.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void destroyScreens() {
        // The event bus outlives a test: its screens must leave it.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        // ButterKnife's debounce is re-armed by a post to the main looper: let it run.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Recorded so that destroyScreens tears it down after the test.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private ImageData photo(String name, int color) throws Exception {
        ImageData image = new ImageData();
        // Writes a solid-colour 400×300 JPEG under DCIM in the files folder; the ImageData carries
        // only its path.
        image.imagePath = TestSupport.jpeg(new File(app.getFilesDir(), "DCIM/" + name), 400, 300, color).getPath();
        return image;
    }

    /** The editor opened on a photo, as the selection's entry leaves it, with the photo shown. */
    private EditPhotoActivity editor(ImageData image) throws Exception {
        // Copies the photo to the edit path as the selection's entry does (checked in the first
        // test), overwriting any earlier copy.
        Files.copy(new File(image.imagePath).toPath(), new File(ForbiddenCharacters.getEditPhotoPath(app)).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        EditPhotoActivity editor = open(EditPhotoActivity.class,
                new Intent(app, EditPhotoActivity.class).putExtra("KEY EDIT PHOTO", image));
        // Stickers are placed relative to the sticker view's size, which is zero before layout, so
        // both the photo and a laid-out view are needed.
        TestSupport.idleUntil(() -> editor.ivPhotoEdit.getDrawable() != null && editor.stickerView.getWidth() > 0, 5000);
        return editor;
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time 0, event time now and no meta state: enough for the views under test.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, float x, float y) {
        // A tap is a down and an up at the same point with no move in between.
        touch(view, ACTION_DOWN, x, y);
        touch(view, ACTION_UP, x, y);
    }

    /** The icon at a corner, placed by a draw (Robolectric's frames draw nothing). */
    private static StickerIcon icon(StickerView view, int position) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        for (Object object : view.icons) {
            StickerIcon icon = (StickerIcon) object;
            if (icon.position != position) continue;
            // Maps the icon bitmap's midpoint through its matrix and requires it to match the
            // recorded x and y within half a pixel, so a tap at x, y lands on the drawn icon.
            float[] drawnCentre = {icon.getWidth() / 2f, icon.getHeight() / 2f};
            icon.matrix.mapPoints(drawnCentre);
            assertArrayEquals(new float[]{icon.x, icon.y}, drawnCentre, 0.5f);
            return icon;
        }
        throw new AssertionError("no icon at " + position);
    }

    private static void tapIcon(StickerView view, int position) {
        StickerIcon icon = icon(view, position);
        tap(view, icon.x, icon.y);
    }

    /**
     * Maps the sticker's own midpoint through its matrix into view coordinates; it follows
     * translation, while scaling, rotating or flipping about that midpoint leaves it in place.
     */
    private static float[] centre(Sticker sticker) {
        float[] centre = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.matrix.mapPoints(centre);
        return centre;
    }

    @Test
    public void entryOpensTheEditorOnACopyAndDoneReplacesThatPhoto() throws Exception {
        // Two photos in different colours, so the edited one can be told from the other.
        ImageData first = photo("a.jpg", Color.RED), second = photo("b.jpg", Color.BLUE);
        app.selectedImages.add(first);
        app.selectedImages.add(second);
        ActivityController<SelectionImageActivity> selection = Robolectric.buildActivity(SelectionImageActivity.class).setup();
        screens.add(selection);
        RecyclerView panel = selection.get().findViewById(R.id.rvSelectedImagesList);
        // Waits until the second thumbnail is bound before clicking it.
        TestSupport.idleUntil(() -> panel.findViewHolderForAdapterPosition(1) != null, 5000);
        panel.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_selected_thumb).performClick();

        ShadowActivity.IntentForResult started = shadowOf(selection.get()).getNextStartedActivityForResult();
        // Clicking the second thumbnail starts the editor for a result, records position 1 and
        // passes that image in the intent.
        assertEquals(999, started.requestCode);
        assertEquals(1, MyApplication.editedImagePosition);
        assertEquals(second.imagePath, ((ImageData) started.intent.getParcelableExtra("KEY EDIT PHOTO")).imagePath);
        File edit = new File(ForbiddenCharacters.getEditPhotoPath(app));
        // The edit path now holds a byte-for-byte copy of the second photo.
        assertArrayEquals(Files.readAllBytes(new File(second.imagePath).toPath()), Files.readAllBytes(edit.toPath()));

        EditPhotoActivity editor = open(EditPhotoActivity.class, started.intent);
        TestSupport.idleUntil(() -> editor.ivPhotoEdit.getDrawable() != null, 5000);
        editor.findViewById(R.id.ivDone).performClick();
        // Done shows the progress dialog while it saves and hides it before finishing.
        assertTrue(editor.progressDialog.isShowing());
        TestSupport.idleUntil(editor::isFinishing, 5000);
        assertFalse(editor.progressDialog.isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        File saved = new File(result.getStringExtra("ImgPath"));
        Bitmap composite = BitmapFactory.decodeFile(saved.getPath());
        // The saved composite has the sticker view's size, not the photo's 400×300.
        assertEquals(editor.stickerView.getWidth(), composite.getWidth());
        assertEquals(editor.stickerView.getHeight(), composite.getHeight());
        // Saved to a new file rather than over the edit copy.
        assertNotEquals(edit, saved);

        // Handing the result back replaces only the item at the recorded position 1, leaving the
        // first photo's path unchanged.
        shadowOf(selection.get()).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertEquals(first.imagePath, app.selectedImages.get(0).imagePath);
        assertEquals(saved.getPath(), app.selectedImages.get(1).imagePath);
    }

    @Test
    public void stickerIsPickedFlippedZoomedStraightenedAndDeleted() throws Exception {
        EditPhotoActivity editor = editor(photo("a.jpg", Color.RED));
        StickerView view = editor.stickerView;
        editor.findViewById(R.id.layoutSticker).performClick();
        screens.get(0).pause().stop(); // the editor waits below the picker, still on the event bus
        // The picker opens from the intent the editor started.
        StickerActivity picker = open(StickerActivity.class, shadowOf(editor).getNextStartedActivity());
        // Waits for the sticker grid to fill and both categories to show.
        TestSupport.idleUntil(() -> picker.rvSticker.getChildCount() > 0 && picker.rvCategorySticker.getChildCount() == 2, 5000);
        // The first category lists its three asset paths in this order.
        assertEquals(List.of("sticker/shapes/circle.png", "sticker/shapes/diamond.png", "sticker/shapes/square.png"),
                picker.stickerAdapter.items);
        // Tapping the second category swaps the grid to its stickers and marks that category
        // selected.
        picker.rvCategorySticker.getChildAt(1).performClick();
        idle();
        assertEquals("sticker/signs/plus.png", picker.stickerAdapter.items.get(0));
        assertEquals(1, ((CategoryAdapter) picker.rvCategorySticker.getAdapter()).selectedPosition);
        // Picking a sticker finishes the picker; the editor is then restarted and resumed as on
        // return.
        picker.rvSticker.getChildAt(0).performClick();
        assertTrue(picker.isFinishing());
        screens.get(0).start().resume();

        assertEquals(1, view.stickers.size());
        Sticker sticker = (Sticker) view.stickers.get(0);
        assertTrue(sticker instanceof ImageSticker);
        // The new sticker becomes the one handled.
        assertSame(sticker, view.handlingSticker);
        float[] middle = {view.getWidth() / 2f, view.getHeight() / 2f}, values = new float[9];
        assertArrayEquals(middle, centre(sticker), 0.5f);
        sticker.matrix.getValues(values);
        // values[0] is the x scale, so the drawn width equals the shorter of the view's half-width
        // and half-height; for a 1080×1200 view that is 540 px, centred at (540, 600).
        assertEquals(Math.min(middle[0], middle[1]), values[0] * sticker.getWidth(), 0.5f);
        // Tapping the photo hides the border and icons; tapping the sticker's centre shows them
        // again.
        editor.ivPhotoEdit.performClick();
        assertFalse(view.showBorder || view.showIcons);
        tap(view, middle[0], middle[1]);
        assertTrue(view.showBorder && view.showIcons);

        tapIcon(view, 1); // flip
        assertTrue(sticker.flippedHorizontally);
        sticker.matrix.getValues(values);
        // A horizontal flip makes the x scale negative and leaves the centre in place.
        assertTrue(values[0] < 0);
        assertArrayEquals(middle, centre(sticker), 0.5f);

        StickerIcon zoom = icon(view, 3); // dragged twice as far out and round by a quarter turn
        // Turns the icon's offset (dx, dy) from the middle a quarter turn to (−dy, dx) and doubles
        // it: an icon at middle + (100, 80) is dragged to middle + (−160, 200).
        float x = middle[0] - 2 * (zoom.y - middle[1]), y = middle[1] + 2 * (zoom.x - middle[0]);
        touch(view, ACTION_DOWN, zoom.x, zoom.y);
        touch(view, ACTION_MOVE, x, y);
        touch(view, ACTION_UP, x, y);
        assertEquals(90f, sticker.getCurrentAngle(), 0.5f);
        float scale = values[0];
        sticker.matrix.getValues(values);
        // scale is the x scale before the drag, negative after the flip. After a 90° turn, the y
        // column of the matrix (MSKEW_X, MSCALE_Y) has length equal to the scale and is untouched
        // by the flip, so it must equal 2 × |scale|.
        assertEquals(2 * Math.abs(scale), Math.hypot(values[Matrix.MSCALE_Y], values[Matrix.MSKEW_X]), 0.01f);

        tapIcon(view, 2); // reset rotation
        assertEquals(0f, sticker.getCurrentAngle(), 0.5f);
        // Resetting the rotation keeps the sticker centred.
        assertArrayEquals(middle, centre(sticker), 0.5f);

        tapIcon(view, 0); // delete
        assertTrue(view.stickers.isEmpty());
        // Deleting the handled sticker also clears handlingSticker.
        assertEquals(null, view.handlingSticker);
    }

    @Test
    public void textIsAddedEditedInPlaceAndDeleted() throws Exception {
        EditPhotoActivity editor = editor(photo("a.jpg", Color.RED));
        StickerView view = editor.stickerView;
        editor.findViewById(R.id.layoutAddText).performClick();
        TextActivity text = open(TextActivity.class, shadowOf(editor).getNextStartedActivity());
        text.edtView.setText("Hello");
        // Waits for all four fonts to show and the text to be laid out on one line.
        TestSupport.idleUntil(() -> text.rvFont.getChildCount() == 4 && text.edtView.getLineCount() == 1, 5000);
        // The second font, whose file name the label is checked to carry below.
        text.rvFont.getChildAt(1).performClick();
        text.findViewById(R.id.txtColor).performClick();
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        TestSupport.idleUntil(() -> square.getWidth() > 0, 5000);
        touch(square, ACTION_DOWN, square.getWidth(), 0); // full saturation and value: red
        touch(square, ACTION_UP, square.getWidth(), 0);
        // OK in the colour dialog applies the picked colour to the text.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, text.edtView.getCurrentTextColor());
        // OK finishes the text screen and the editor receives the label.
        text.findViewById(R.id.txtOk).performClick();
        assertTrue(text.isFinishing());

        LabelSticker label = (LabelSticker) view.stickers.get(0);
        assertEquals("Hello", label.text);
        assertEquals(Color.RED, label.textPaint.getColor());
        assertEquals("SansMono.ttf", label.textData.fontName);
        // The label's text layout is built once it is added.
        assertNotNull(label.staticLayout);

        float[] c = centre(label);
        tap(view, c[0], c[1]);
        tapIcon(view, 1); // edit, in place of flip for a text
        // The edit screen reopens filled with the label's text, colour and font position.
        TextActivity again = open(TextActivity.class, shadowOf(editor).getNextStartedActivity());
        assertEquals("Hello", again.edtView.getText().toString());
        assertEquals(Color.RED, again.edtView.getCurrentTextColor());
        assertEquals(1, again.fontAdapter.selectedPosition);
        again.edtView.setText("Bye");
        TestSupport.idleUntil(() -> again.edtView.getLineCount() == 1, 5000);
        again.findViewById(R.id.txtOk).performClick();
        assertEquals(1, view.stickers.size());
        // Editing updates the same sticker object rather than adding one, and its centre stays
        // put.
        assertSame(label, view.stickers.get(0));
        assertEquals("Bye", label.text);
        assertArrayEquals(c, centre(label), 0.5f);

        tapIcon(view, 0);
        assertTrue(view.stickers.isEmpty());
    }

    @Test
    public void editIconLeftOnANewPictureStickerDoesNotOpenTheTextScreen() throws Exception {
        EditPhotoActivity editor = editor(photo("a.jpg", Color.RED));
        StickerView view = editor.stickerView;
        // Posting straight on the event bus adds a text as the text screen would.
        EventBus.getDefault().post(new MessageEvent("ADD_TEXT", new TextData("Hi", Color.BLACK, 1, "SansMono.ttf")));
        float[] c = centre((Sticker) view.stickers.get(0));
        tap(view, c[0], c[1]); // a text is selected: its icons show
        // A picture sticker added while the text's icons show becomes the handled one, so icon 1
        // must not start the text screen.
        EventBus.getDefault().post(new MessageEvent("ADD_STICKER", "sticker/shapes/circle.png"));
        tapIcon(view, 1);
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
        assertEquals(2, view.stickers.size());
    }

    @Test
    public void resetAsksThenRestoresTheOriginalAndDropsStickers() throws Exception {
        ImageData image = photo("a.jpg", Color.RED);
        EditPhotoActivity editor = editor(image);
        File edit = new File(ForbiddenCharacters.getEditPhotoPath(app));
        // Overwrites the edit copy with a different 200×200 green picture, so that restoring the
        // original shows up as a change of bytes.
        byte[] toolResult = Files.readAllBytes(TestSupport.jpeg(edit, 200, 200, Color.GREEN).toPath());
        EventBus.getDefault().post(new MessageEvent("ADD_STICKER", "sticker/shapes/circle.png"));
        // Kept so the test can see Reset load a new drawable.
        Object shown = editor.ivPhotoEdit.getDrawable();

        editor.findViewById(R.id.ivReset).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog cannot be dismissed by cancelling; the negative button closes it and leaves
        // the stickers and the edit file as they were.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, editor.stickerView.stickers.size());
        assertArrayEquals(toolResult, Files.readAllBytes(edit.toPath()));

        editor.findViewById(R.id.ivReset).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertArrayEquals(Files.readAllBytes(new File(image.imagePath).toPath()), Files.readAllBytes(edit.toPath()));
        assertTrue(editor.stickerView.stickers.isEmpty());
        TestSupport.idleUntil(() -> editor.ivPhotoEdit.getDrawable() != shown, 5000);
    }

    @Test
    public void backAsksAndExitLeavesWithoutAResult() throws Exception {
        EditPhotoActivity editor = editor(photo("a.jpg", Color.RED));
        // The back icon opens the exit dialog; cancel closes it and the editor stays.
        editor.findViewById(R.id.ivBack).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btn_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(editor.isFinishing());

        // The system back opens the same dialog; exit finishes with RESULT_CANCELED.
        editor.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_exit).performClick();
        assertFalse(exit.isShowing());
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
    }
}
