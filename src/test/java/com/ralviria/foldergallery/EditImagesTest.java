/*
 * Robolectric tests of EditImageActivity, the screen between photo selection and the preview.
 * setUp puts three small red JPEGs from a temporary folder into the app-wide selectedImages. One
 * test goes through Add into SelectionImageActivity and back by result. The other removes a photo
 * from the grid and tries Next with too few and then enough entries. open starts the editor with
 * the "FromImageSelection" extra and lets queued work run before returning it.
 */
package com.ralviria.foldergallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.widget.PopupMenu;

import com.ralviria.foldergallery.activity.EditImageActivity;
import com.ralviria.foldergallery.activity.EditVideoActivity;
import com.ralviria.foldergallery.activity.SelectionImageActivity;
import com.ralviria.foldergallery.data.ImageData;
import com.video.videos.photo.slideshow.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The edit-images screen between the selection and the preview. */
@RunWith(RobolectricTestRunner.class)
public class EditImagesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    MyApplication app;

    @Before
    public void setUp() throws Exception {
        app = MyApplication.instance;
        // The images go into MyApplication.instance's list, which the editor shows, so each test
        // starts with three entries.
        for (int i = 0; i < 3; i++) {
            ImageData image = new ImageData();
            image.imagePath = TestSupport.jpeg(new File(tmp.getRoot(), i + ".jpg"), 64, 48, Color.RED).getAbsolutePath();
            app.selectedImages.add(image);
        }
    }

    static EditImageActivity open() {
        EditImageActivity a = Robolectric.buildActivity(EditImageActivity.class,
                new Intent().putExtra("KEY", "FromImageSelection")).setup().get();
        SelectionTest.idle();
        return a;
    }

    @Test
    public void addPicksMoreInTheSelectionWhichReturnsOkAndTheGridShowsThem() throws Exception {
        // A fake MediaStore row whose _data is the first photo's path in bucket "1" gives the
        // selection screen one photo to list and tap.
        ContentValues row = new ContentValues();
        row.put("_data", app.selectedImages.get(0).imagePath);
        row.put("bucket_id", "1");
        TestSupport.FakeMediaStore.register().images.add(row);
        EditImageActivity a = open();
        a.findViewById(R.id.tv_add_images).performClick();
        // Robolectric records the start-for-result instead of running it, so the intent is taken
        // here and used to open the selection screen by hand.
        ShadowActivity.IntentForResult add = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SelectionImageActivity.class.getName(), add.intent.getComponent().getClassName());

        SelectionImageActivity selection = SelectionTest.open(add.intent);
        Menu menu = new PopupMenu(selection, null).getMenu();
        selection.onCreateOptionsMenu(menu);
        // When the selection is opened for adding, its menu has no Clear item.
        assertNull("no Clear here", menu.findItem(R.id.menu_clear));
        SelectionTest.tapPhoto(selection, 0);
        selection.findViewById(R.id.tv_next).performClick();
        assertTrue(selection.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selection).getResultCode());
        // Robolectric does not deliver the result on its own; receiveResult hands RESULT_OK back
        // to the editor as if the selection had finished.
        shadowOf(a).receiveResult(add.intent, Activity.RESULT_OK, null);
        SelectionTest.idle();
        // The three original photos plus the one tapped give 4.
        assertEquals(4, a.imagesView.getChildCount());
        assertEquals("Images (4)", a.titleView.getText().toString());

        // Opening the selection again and pressing Back must also return OK and leave all four
        // photos in place.
        SelectionImageActivity back = SelectionTest.open(add.intent);
        back.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
        assertEquals("Back keeps the selection", 4, app.selectedImages.size());
    }

    @Test
    public void showsThePhotosRemovesOneAndNextOpensThePreviewWithThreeOnly() {
        EditImageActivity a = open();
        assertEquals(3, a.imagesView.getChildCount());
        assertEquals("Images (3)", a.titleView.getText().toString());
        String last = app.selectedImages.get(2).imagePath;
        // Removes the middle of the three; the former third entry moves up to index 1.
        a.imagesView.getChildAt(1).findViewById(R.id.iv_selected_remove).performClick();
        SelectionTest.idle();
        assertEquals(2, a.imagesView.getChildCount());
        assertEquals("Images (2)", a.titleView.getText().toString());
        assertEquals(last, app.selectedImages.get(1).imagePath);

        // With two photos, Next shows the select_2_image toast, starts nothing and keeps the
        // screen.
        a.findViewById(R.id.tv_edit_images_next).performClick();
        assertEquals(a.getString(R.string.select_2_image), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        // The first entry is added again; Next then accepts the count, opens EditVideoActivity and
        // finishes the editor.
        app.selectedImages.add(app.selectedImages.get(0));
        a.findViewById(R.id.tv_edit_images_next).performClick();
        assertEquals(EditVideoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
