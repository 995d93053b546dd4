/*
 * Tests the My videos screen against real mp4 files that ffmpeg writes into the app's base
 * directory: three clips whose names and modification times sort in different orders, plus a text
 * file that must not be listed. The list loads off the main thread, so each open waits for the
 * progress bar to disappear, then measures and lays out the RecyclerView so row views exist. The
 * tests cover listing order, MediaStore ids and durations, the sort menu and its persistence,
 * playing a video, select mode with deletion, back navigation, and reloading on an update_delete
 * broadcast.
 */
package com.ralviria.foldergallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.activity.HomeActivity;
import com.ralviria.foldergallery.activity.StudioActivity;
import com.ralviria.foldergallery.exoplayer.ExoPlayerActivity;
import com.video.videos.photo.slideshow.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.PrefsManager;
import unnamed.StoragePaths;
import unnamed.VideoAdapter;
import unnamed.VideoItem;

/** My videos lists, sorts, plays, selects and deletes the made videos. */
@RunWith(RobolectricTestRunner.class)
public class StudioTest {
    /**
     * Modification times give b < c < a, so the newest-first order is a, c, b, while sorting by
     * name gives a, b, c.
     */
    private File a, b, c;

    @After
    public void forgetPrefs() {
        // Cleared after as well as before, so a sort order saved here does not reach other test
        // classes.
        PrefsManager.instance = null;
    }

    @Before
    public void videos() throws Exception {
        PrefsManager.instance = null;
        HomeActivity.sFinishOnResume = false;
        String dir = StoragePaths.getBaseDir();
        // b oldest, then c, then a: dates and names sort differently
        b = made(dir, "b.mp4", 1_000_000);
        c = made(dir, "c.mp4", 2_000_000);
        a = made(dir, "a.mp4", 3_000_000);
        // A file that is not a video; each listing below has three entries, so it must be skipped.
        new File(dir, "notes.txt").createNewFile();
    }

    private static File made(String dir, String name, long modified) throws Exception {
        File file = TestSupport.clip(new File(dir, name), 1);
        // Only the relative order of these millisecond times matters to the sort.
        file.setLastModified(modified);
        return file;
    }

    private static StudioActivity open(Intent intent) throws Exception {
        StudioActivity studio = Robolectric.buildActivity(StudioActivity.class, intent).setup().get();
        loaded(studio);
        return studio;
    }

    private static void loaded(StudioActivity studio) throws Exception {
        // Waits up to 10 s for the progress bar to go GONE, which marks the end of the background
        // load.
        TestSupport.idleUntil(() -> studio.progressBar.getVisibility() == View.GONE, 10000);
        studio.recyclerView.measure(1080, 1920);
        // Gives the list a screen-sized frame so it binds its visible rows; without this, row()
        // finds no view holder and fails.
        studio.recyclerView.layout(0, 0, 1080, 1920);
    }

    private static List<String> names(StudioActivity studio) {
        List<String> names = new ArrayList<>();
        // videoList holds its entries as Object, so each one is cast to read the file name.
        for (Object video : studio.videoList) names.add(((VideoItem) video).name);
        return names;
    }

    private static View row(StudioActivity studio, int position) {
        // The holder exists only for a row that has been laid out, so call this after loaded.
        return studio.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheMadeVideosNewestFirstWithTheirRows() throws Exception {
        // Only c gets a MediaStore row, with id 41; the clips that have none are expected to show
        // the id -1.
        TestSupport.FakeMediaStore store = TestSupport.FakeMediaStore.register();
        ContentValues row = new ContentValues();
        row.put("_id", 41L);
        row.put("_data", c.getAbsolutePath());
        store.video.add(row);
        // a reports 1500 ms, which is expected to appear as 00:01 at the start of its info line.
        ShadowMediaMetadataRetriever.addMetadata(a.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1500");

        StudioActivity studio = open(new Intent());
        assertEquals(List.of("a.mp4", "c.mp4", "b.mp4"), names(studio));
        // The activity and the adapter share the very same list object, so changing one changes
        // what the other shows.
        assertSame(studio.videoList, VideoAdapter.videos);
        assertEquals(41L, ((VideoItem) studio.videoList.get(1)).id);
        assertEquals(-1L, ((VideoItem) studio.videoList.get(0)).id);
        assertEquals(View.GONE, studio.emptyView.getVisibility());
        // All three rows fit in the 1920-pixel frame, so all three are laid out.
        assertEquals(3, studio.recyclerView.getChildCount());
        View first = row(studio, 0);
        assertEquals("a.mp4", ((TextView) first.findViewById(R.id.tv_video_name)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.tv_video_info)).getText().toString().startsWith("00:01"));
        assertNotNull(first.findViewById(R.id.iv_video_thumb));
        assertEquals(View.GONE, first.findViewById(R.id.cb_video).getVisibility());
        assertEquals(studio.getString(R.string.st_studio), studio.toolbar.getTitle().toString());
    }

    @Test
    public void noVideosShowsTheEmptyView() throws Exception {
        a.delete();
        b.delete();
        c.delete();
        StudioActivity studio = open(new Intent());
        assertTrue(studio.videoList.isEmpty());
        assertEquals(View.VISIBLE, studio.emptyView.getVisibility());
    }

    @Test
    public void sortMenuReordersAndIsRemembered() throws Exception {
        StudioActivity studio = open(new Intent());
        // Each menu item reloads the list: A to Z gives a, b, c; Z to A gives c, b, a; oldest
        // first gives b, c, a; newest first gives a, c, b.
        int[] items = {R.id.sort_name_az, R.id.sort_name_za, R.id.sort_date_old, R.id.sort_date_new};
        String[][] orders = {{"a.mp4", "b.mp4", "c.mp4"}, {"c.mp4", "b.mp4", "a.mp4"},
                {"b.mp4", "c.mp4", "a.mp4"}, {"a.mp4", "c.mp4", "b.mp4"}};
        for (int i = 0; i < items.length; i++) {
            assertTrue(studio.toolbar.getMenu().performIdentifierAction(items[i], 0));
            loaded(studio);
            assertEquals(List.of(orders[i]), names(studio));
        }
        // Z to A is chosen last so it becomes the saved choice.
        studio.toolbar.getMenu().performIdentifierAction(R.id.sort_name_za, 0);
        loaded(studio);
        // Setting the static to a different value shows that the reopened screen takes its order
        // from the saved preference, not from whatever the static still holds.
        StudioActivity.sortOrder = 3;
        assertEquals(List.of("c.mp4", "b.mp4", "a.mp4"), names(open(new Intent())));
    }

    @Test
    public void tappingAVideoPlaysIt() throws Exception {
        StudioActivity studio = open(new Intent());
        // Row 1 is c in newest-first order, so c's path and name must be in the extras.
        row(studio, 1).performClick();
        Intent play = shadowOf(studio).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(c.getAbsolutePath(), play.getStringExtra("video_path"));
        assertEquals("c.mp4", play.getStringExtra("video_title"));
        assertTrue((play.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
    }

    @Test
    public void selectModeMarksCountsAndDeletesThenBackLeavesIt() throws Exception {
        StudioActivity studio = open(new Intent());
        // Entering select mode hides the delete button, shows the select bar, and turns the title
        // into the number of marked videos.
        studio.deleteButton.performClick();
        loaded(studio);
        assertEquals(View.VISIBLE, studio.selectView.getVisibility());
        assertEquals(View.GONE, studio.deleteButton.getVisibility());
        assertEquals("0", studio.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, row(studio, 0).findViewById(R.id.cb_video).getVisibility());

        // Check-all toggles: the first click marks all three, the second unmarks them all.
        studio.checkAllButton.performClick();
        assertEquals("3", studio.toolbar.getTitle().toString());
        studio.checkAllButton.performClick();
        assertEquals("0", studio.toolbar.getTitle().toString());
        loaded(studio);
        // Row 0 (a) is clicked once and row 2 (b) three times, an odd number, so both end up
        // marked and the count is 2.
        row(studio, 0).performClick();
        row(studio, 2).performClick();
        row(studio, 2).performClick();
        row(studio, 2).performClick();
        assertEquals("2", studio.toolbar.getTitle().toString());
        assertTrue(((CheckBox) row(studio, 0).findViewById(R.id.cb_video)).isChecked());
        // In select mode a click marks the row and starts no player.
        assertNull(shadowOf(studio).getNextStartedActivity());
        // A sort in select mode reloads the list with new items: the marks still name the files.
        studio.toolbar.getMenu().performIdentifierAction(R.id.sort_name_za, 0);
        loaded(studio);

        // Only a and b are deleted; c survives, and select mode ends with a success toast.
        studio.deleteAllButton.performClick();
        loaded(studio);
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(c.exists());
        assertEquals(List.of("c.mp4"), names(studio));
        assertFalse(studio.selectMode);
        assertEquals(View.GONE, studio.selectView.getVisibility());
        assertEquals(studio.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());

        // After select mode is entered and the one remaining video is marked, the first back only
        // leaves select mode: marks and count are cleared and the title comes back. Only the
        // second back finishes, and it starts nothing.
        studio.deleteButton.performClick();
        studio.checkAllButton.performClick();
        studio.onBackPressed();
        assertFalse(studio.selectMode);
        assertEquals(0, studio.selectedCount);
        assertFalse(((VideoItem) studio.videoList.get(0)).selected);
        assertEquals(View.VISIBLE, studio.deleteButton.getVisibility());
        assertEquals("the title it had before", studio.getString(R.string.st_studio), studio.toolbar.getTitle().toString());
        assertFalse(studio.isFinishing());
        studio.onBackPressed();
        assertTrue(studio.isFinishing());
        assertNull(shadowOf(studio).getNextStartedActivity());
    }

    @Test
    public void backReturnsHomeWhenOpenedFromAMadeVideo() throws Exception {
        StudioActivity studio = open(new Intent().putExtra("EXTRA_FROM_VIDEO", true));
        // The toolbar's navigation button has no id, so it is found as the ImageButton among the
        // toolbar's children.
        for (int i = 0; i < studio.toolbar.getChildCount(); i++) {
            if (studio.toolbar.getChildAt(i) instanceof ImageButton) studio.toolbar.getChildAt(i).performClick();
        }
        assertTrue(studio.isFinishing());
        Intent home = shadowOf(studio).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Opened from a made video, the up button returns to Home with CLEAR_TOP instead of just
        // finishing.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void updateDeleteBroadcastReloadsTheList() throws Exception {
        StudioActivity studio = open(new Intent());
        // b is removed from disk first, so the reload triggered by the broadcast must drop it.
        b.delete();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("update_delete"));
        // The reload runs in the background, so the test waits on the list size rather than
        // checking at once.
        TestSupport.idleUntil(() -> studio.videoList.size() == 2, 10000);
        assertEquals(List.of("a.mp4", "c.mp4"), names(studio));
    }
}
