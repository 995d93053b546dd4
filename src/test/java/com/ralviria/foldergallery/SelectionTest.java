/*
 * Tests photo selection for a slideshow through SelectionImageActivity and MyApplication's shared
 * media lists. setUp registers TestSupport.FakeMediaStore with five photo rows in two albums. The
 * activity and refreshMedia build folderList, imageMap, imageList and selectedIndex from those
 * rows. The tests tap albums and photos, drag the sliding panel and call menu and Back handlers,
 * reading results from the views and from the shared app lists. selectedImages lives on the
 * application instance, so the screen's changes to it are visible to the assertions.
 */
package com.ralviria.foldergallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralviria.foldergallery.activity.EditImageActivity;
import com.ralviria.foldergallery.activity.HomeActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import unnamed.PanelState;

/** Picking the photos of a slideshow (albums, photo grid, selection panel, the 3-photo rule). */
@RunWith(RobolectricTestRunner.class)
public class SelectionTest {
    /**
     * Holds the JPEG files the store rows point to; JUnit deletes it after each test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    TestSupport.FakeMediaStore store;
    MyApplication app;

    /** Two albums, rows as MediaStore sorts them (newest first): Camera (3 photos, newest), Download (2). */
    @Before
    public void setUp() throws Exception {
        // A static flag, so it is set again before every test.
        HomeActivity.sFinishOnResume = false;
        app = MyApplication.instance;
        store = TestSupport.FakeMediaStore.register();
        // Rows are added newest first, so Camera (rows 0, 2 and 3) is the newest album and
        // Download (rows 1 and 4) the older one.
        for (String album : new String[] {"Camera", "Download", "Camera", "Camera", "Download"}) photo(album);
    }

    void photo(String album) throws Exception {
        // Naming each file by the current row count keeps file names unique across albums, for
        // example Camera/0.jpg and Download/1.jpg.
        File jpeg = new File(tmp.getRoot(), album + "/" + store.images.size() + ".jpg");
        ContentValues row = new ContentValues();
        row.put("_data", TestSupport.jpeg(jpeg, 64, 48, Color.RED).getAbsolutePath());
        // The first letter, "C" or "D", becomes the album key used by folderList and imageMap.
        row.put("bucket_id", album.substring(0, 1));
        row.put("bucket_display_name", album);
        // Row 0 gets 1000 and each later row one less, so later rows are older.
        row.put("date_modified", 1000 - store.images.size());
        store.images.add(row);
    }

    static void idle() {
        // Sixty 16 ms steps move the looper clock about 960 ms, so delayed posts and animations
        // finish; an unadvanced idle would run only tasks already due.
        for (int i = 0; i < 60; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    static SelectionImageActivity open(Intent intent) {
        SelectionImageActivity activity = Robolectric.buildActivity(SelectionImageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void tapPhoto(SelectionImageActivity a, int index) {
        // The child index matches the photo's position only while the grid shows every cell from
        // the top.
        a.imageAlbumRecyclerView.getChildAt(index).performClick();
        idle();
    }

    static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    /** A finger drag on the panel layout from the centre of view, dy pixels, in 10 steps. */
    static void drag(SelectionImageActivity a, View from, int dy) {
        int[] at = new int[2], origin = new int[2];
        from.getLocationOnScreen(at);
        a.slidingLayout.getLocationOnScreen(origin);
        // Both screen positions are read so the touch point can be expressed in slidingLayout's
        // own coordinates: the view's offset inside the layout plus half its size.
        float x = at[0] - origin[0] + from.getWidth() / 2f, y = at[1] - origin[1] + from.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        a.slidingLayout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            int action = i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Move i reaches y + dy * i / 10, and the tenth event is the release at the full dy.
            a.slidingLayout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy * i / 10f, 0));
        }
        idle();
    }

    @Test
    public void albumsAndPhotoGridShowTheDevicePhotos() throws Exception {
        ActivityController<SelectionImageActivity> screen = Robolectric.buildActivity(SelectionImageActivity.class).setup();
        SelectionImageActivity a = screen.get();
        idle();
        assertEquals(2, a.albumRecyclerView.getChildCount());
        assertEquals("Camera", text(a.albumRecyclerView.getChildAt(0), R.id.tv_album_name));
        assertEquals("Download", text(a.albumRecyclerView.getChildAt(1), R.id.tv_album_name));
        // Camera is shown first and has three photos.
        assertEquals(3, a.imageAlbumRecyclerView.getChildCount());
        ImageView thumb = a.imageAlbumRecyclerView.getChildAt(0).findViewById(R.id.iv_image_thumb);
        TestSupport.idleUntil(() -> thumb.getDrawable() != null, 5000);
        assertEquals("Selected 0 image", a.imageCountView.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.list_empty).getVisibility());

        a.albumRecyclerView.getChildAt(1).performClick();
        idle();
        assertEquals(2, a.imageAlbumRecyclerView.getChildCount());
        int highlight = a.getResources().getColor(R.color.color_title);
        // Only the shown album, here row 1, takes the title colour as its background.
        assertEquals(highlight, ((ColorDrawable) a.albumRecyclerView.getChildAt(1).getBackground()).getColor());

        // A photo taken while the screen is away shows on return, in the album still shown.
        screen.pause();
        photo("Download");
        screen.resume();
        idle();
        assertEquals(3, a.imageAlbumRecyclerView.getChildCount());
        // Index 1 is Download, the album still shown after the resume.
        assertEquals(1, app.selectedIndex);
    }

    @Test
    public void tappedPhotosFillThePanelRemoveTakesOneOutClearAll() {
        SelectionImageActivity a = open(null);
        tapPhoto(a, 0);
        // Tapping the same photo twice adds it twice, which the "2" badge below counts.
        tapPhoto(a, 0);
        tapPhoto(a, 2);
        assertEquals(3, app.selectedImages.size());
        assertEquals(3, a.selectedImagesRecyclerView.getChildCount());
        assertEquals("Selected 3 image", a.imageCountView.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.list_empty).getVisibility());
        assertEquals("2", text(a.imageAlbumRecyclerView.getChildAt(0), R.id.tv_image_badge));
        assertEquals(View.GONE, a.imageAlbumRecyclerView.getChildAt(1).findViewById(R.id.tv_image_badge).getVisibility());

        // Removing the first entry leaves photo 0 once and photo 2, so photo 0's badge drops to 1
        // and selectedImages.get(1) is imageList.get(2).
        a.selectedImagesRecyclerView.getChildAt(0).findViewById(R.id.iv_selected_remove).performClick();
        idle();
        assertEquals(2, a.selectedImagesRecyclerView.getChildCount());
        assertEquals("Selected 2 image", a.imageCountView.getText().toString());
        assertEquals("1", text(a.imageAlbumRecyclerView.getChildAt(0), R.id.tv_image_badge));
        assertEquals(app.imageList.get(2).imagePath, app.selectedImages.get(1).imagePath);

        // The menu handler is called directly with a fake item rather than through a menu tap.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_clear));
        idle();
        assertTrue(app.selectedImages.isEmpty());
        assertEquals("Selected 0 image", a.imageCountView.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.list_empty).getVisibility());
    }

    @Test
    public void panelOpensByTapOrDragAndBackOnAnOpenPanelOnlyClosesIt() {
        SelectionImageActivity a = open(null);
        // Stored so the test can check that collapsing returns the panel exactly to its starting
        // place.
        int collapsedTop = a.slidingLayout.slideableView.getTop();
        a.dragHandleView.performClick();
        idle();
        assertEquals(PanelState.EXPANDED, a.slidingLayout.panelState);
        assertEquals(0, a.slidingLayout.slideableView.getTop());
        // The drag handle turns over when the panel is open.
        assertEquals(180f, a.dragHandleView.getRotation(), 0.1f);

        // With the panel open, Back collapses it and the screen stays.
        a.onBackPressed();
        idle();
        assertFalse(a.isFinishing());
        assertEquals(PanelState.COLLAPSED, a.slidingLayout.panelState);
        assertEquals(collapsedTop, a.slidingLayout.slideableView.getTop());

        // Dragging the handle up 120 px opens the panel.
        drag(a, a.dragHandleView, -120);
        assertEquals(PanelState.EXPANDED, a.slidingLayout.panelState);
        // Only the drag view moves the panel: a drag on the selected grid leaves it open.
        drag(a, a.selectedImagesRecyclerView, 200);
        assertEquals(PanelState.EXPANDED, a.slidingLayout.panelState);
        drag(a, a.dragHandleView, 100);
        assertEquals(PanelState.COLLAPSED, a.slidingLayout.panelState);
        assertEquals(collapsedTop, a.slidingLayout.slideableView.getTop());
    }

    @Test
    public void nextAndDoneNeedThreePhotosThenOpenEditImagesAndBackGoesHome() {
        SelectionImageActivity a = open(null);
        tapPhoto(a, 0);
        tapPhoto(a, 1);
        a.findViewById(R.id.tv_next).performClick();
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_done));
        assertEquals(a.getString(R.string.select_2_image), ShadowToast.getTextOfLatestToast());
        // Two toasts show that Next and Done each refused the two-photo selection, and no screen
        // was started.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(a).getNextStartedActivity());

        tapPhoto(a, 2);
        a.findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FromImageSelection", next.getStringExtra("KEY"));
        // Next leaves the selection screen open underneath the editor.
        assertFalse(a.isFinishing());

        // Back (entered from Home) clears the selection and returns Home.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertTrue(app.selectedImages.isEmpty());
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Equality means CLEAR_TOP is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void refreshMediaGroupsAlbumsNewestFirstSkipsMissingFilesAndKeepsTheShownAlbum() throws Exception {
        // Row 2, a Camera photo, now points at a file that does not exist.
        store.images.get(2).put("_data", tmp.getRoot() + "/gone.jpg");
        ContentValues noPath = new ContentValues(store.images.get(0));
        noPath.remove("_data");
        store.images.add(noPath);
        // A placeholder selection is added to show that refreshMedia leaves the existing selection
        // alone.
        app.selectedImages.add(new ImageData());
        app.refreshMedia();
        assertEquals(List.of("C", "D"), app.folderList);
        // Six rows minus the missing file and the row with no path leaves four items.
        assertEquals(4, app.mediaItems.size());
        // Camera keeps rows 0 and 3, so its entry at index 1 is row 3.
        assertEquals(2, app.imageMap.get("C").size());
        assertEquals("Camera", app.imageMap.get("C").get(1).folderName);
        assertEquals(store.images.get(3).get("_data"), app.imageMap.get("C").get(1).imagePath);
        assertEquals(0, app.selectedIndex);
        assertEquals(app.imageMap.get("C"), app.imageList);
        assertEquals(1, app.selectedImages.size());

        // The album shown stays shown when a newer photo moves it to the top of the list.
        app.selectedIndex = 1;
        // Moving Download's row 1 to the front makes Download the newest album, so it moves to
        // index 0 and the shown index follows it from 1 to 0.
        store.images.add(0, store.images.remove(1));
        app.refreshMedia();
        assertEquals(List.of("D", "C"), app.folderList);
        assertEquals(0, app.selectedIndex);
        assertEquals(app.imageMap.get("D"), app.imageList);

        // When it is gone, the first album is shown.
        store.images.removeIf(row -> "D".equals(row.get("bucket_id")));
        app.refreshMedia();
        assertEquals(0, app.selectedIndex);
        assertEquals(app.imageMap.get("C"), app.imageList);
    }
}
