/*
 * Drives the music picker screen under Robolectric against a fake media store. Each test seeds
 * songs through song(), which writes a tone file, inserts its MediaStore row and registers its
 * length with the shadow media player. It then opens the screen with open(), which waits until the
 * activity has read its song list. The helpers tap buttons, read list rows and drag the range
 * bar's thumbs, and each idles the main looper afterwards so posted work has run before any
 * assertion. The tests cover listing and search, the preview controls, songs that fail to open,
 * cutting the chosen range into the work folder's temp1.mp3, and the paths that refuse or cancel.
 */
package com.ralviria.foldergallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.ralviria.foldergallery.activity.MusicActivity;
import com.video.videos.photo.slideshow.R;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import unnamed.MusicTrack;

/** The music screen lists the device's songs, previews a range and hands back its cut. */
@RunWith(RobolectricTestRunner.class)
public class MusicScreenTest {
    /**
     * Fake provider registered anew for each test; tests insert audio rows into it, and one test
     * edits a row in its audio list directly.
     */
    private TestSupport.FakeMediaStore store;
    /**
     * Controller of the screen last opened, kept so a test can take it through pause, stop and
     * destroy.
     */
    private ActivityController<MusicActivity> screen;
    /**
     * Folder under the app cache where song() writes its audio files.
     */
    private File dir;

    @Before
    public void setUp() {
        // Registered before any screen opens, so the activity's MediaStore query sees the rows the
        // test inserts.
        store = TestSupport.FakeMediaStore.register();
        dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "songs");
    }

    /** A song on the device: the audio file, its MediaStore row, and its length for MediaPlayer. */
    private File song(String title, String fileName, int seconds) throws Exception {
        // Writes an audio file lasting the given number of seconds at the named path under dir.
        File file = TestSupport.tone(new File(dir, fileName), seconds);
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("title", title);
        // MediaStore durations are in milliseconds: a 4-second song is stored as 4000, which the
        // range bar's maximum later shows.
        row.put("duration", seconds * 1000);
        row.put("is_music", 1);
        store.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        // Robolectric's shadow player accepts only data sources it holds media info for; this
        // gives it the row's length in ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return file;
    }

    private MusicActivity open() throws InterruptedException {
        screen = Robolectric.buildActivity(MusicActivity.class).setup();
        MusicActivity activity = screen.get();
        // Waits up to 5000 ms until the activity has set songs, so each test starts with the list
        // already read.
        TestSupport.idleUntil(() -> activity.songs != null, 5000);
        return activity;
    }

    private static void tap(MusicActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper so that work posted by the click has run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowName(MusicActivity activity, int row) {
        // row is a child position in the list as shown, so after a search filter it counts only
        // the matching rows.
        return ((TextView) activity.songList.getChildAt(row).findViewById(R.id.tv_song_name)).getText().toString();
    }

    /** Drags the thumb at fraction from of the range to fraction to (thumbs sit 8dp + half a thumb in). */
    private static void drag(RangeSeekBar<?> bar, double from, double to) {
        // The bar lays out its thumbs when drawn, as a device does before any touch.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        // At the range ends a thumb's centre sits 8 dp plus half the thumb bitmap's width in from
        // the bar's edge; at density 2 with a 30 px thumb, pad is 16 + 15 = 31 px.
        float pad = 8 * bar.getResources().getDisplayMetrics().density + BitmapFactory.decodeResource(
                bar.getResources(), org.florescu.android.rangeseekbar.R.drawable.seek_thumb_normal).getWidth() / 2f;
        // span is the track between the two extreme thumb centres, so fraction f of the range is
        // at x = pad + f * span; y is the bar's vertical middle.
        float span = bar.getWidth() - 2 * pad, y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down at from picks the thumb sitting there, the move drags it to to, and up releases it;
        // all three events share one timestamp.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (float) (pad + from * span), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, (float) (pad + to * span), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, (float) (pad + to * span), y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File cut() {
        // The file the screen writes its cut to, under the app files folder; tests check its
        // length or that it is absent.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "work/temp1.mp3");
    }

    @Test
    public void listsDeviceSongsSearchFiltersAndTapPlaysTheSong() throws Exception {
        song("Rain", "rain.mp3", 4);
        song("Sunset", "sunset.wav", 3);
        song("Brain", "brain.flac", 3);
        // A row whose _data names a file that is never written, to check that the list leaves it
        // out.
        ContentValues gone = new ContentValues();
        gone.put("_data", new File(dir, "gone.mp3").getAbsolutePath());
        gone.put("title", "Gone");
        gone.put("duration", 5000);
        gone.put("is_music", 1);
        store.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, gone);

        MusicActivity activity = open();
        assertEquals("a row whose file is missing is not listed", 3, activity.songList.getChildCount());
        // Rows are listed in the order inserted, so Sunset is second.
        assertEquals("Sunset", rowName(activity, 1));
        assertEquals("the first song is loaded and plays", "Rain", activity.songNameView.getText().toString());
        assertTrue(activity.mediaPlayer.isPlaying());

        SearchView search = (SearchView) activity.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // The filter matches a substring regardless of case: "RAIN" keeps Rain and Brain and drops
        // Sunset; false only fills the query without submitting it.
        search.setQuery("RAIN", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.songList.getChildCount());
        assertEquals("Rain", rowName(activity, 0));
        assertEquals("Brain", rowName(activity, 1));

        activity.songList.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Brain is row 1 of the filtered list, yet currentIndex is 2, its place in the full list.
        assertEquals("the index is that of the whole list", 2, activity.currentIndex);
        assertEquals("Brain", activity.songNameView.getText().toString());
        // The range resets to the whole chosen song: 0 to 3000 ms for a 3-second file.
        assertEquals(0, (int) activity.rangeSeekBar.getSelectedMinValue());
        assertEquals(3000, (int) activity.rangeSeekBar.getSelectedMaxValue());
        assertTrue(activity.mediaPlayer.isPlaying());

        search.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.songList.getChildCount());
    }

    @Test
    public void playPauseNextPreviousAndTheRangeBarDriveThePreview() throws Exception {
        song("Rain", "rain.mp3", 4);
        song("Sunset", "sunset.mp3", 3);
        MusicActivity activity = open();

        // The first song is already playing when the screen opens, so the first tap pauses and the
        // second resumes.
        tap(activity, R.id.iv_play);
        assertFalse(activity.isPlaying);
        assertFalse(activity.mediaPlayer.isPlaying());
        tap(activity, R.id.iv_play);
        assertTrue(activity.mediaPlayer.isPlaying());

        tap(activity, R.id.iv_next);
        assertEquals("Sunset", activity.songNameView.getText().toString());
        tap(activity, R.id.iv_next);
        // Next at the last song does not wrap around to the first.
        assertEquals("next stays on the last song", 1, activity.currentIndex);
        tap(activity, R.id.iv_previous);
        tap(activity, R.id.iv_previous);
        assertEquals(0, activity.currentIndex);
        // Back on Rain, the range bar again spans its 4000 ms.
        assertEquals(4000, (int) activity.rangeSeekBar.getSelectedMaxValue());

        RangeSeekBar<Integer> bar = activity.rangeSeekBar;
        // Dragging the min thumb to the middle gives 0.5 × 4000 = 2000 ms, and the max thumb to
        // three quarters gives 3000 ms; 150 ms of tolerance absorbs pixel rounding.
        drag(bar, 0, 0.5);
        drag(bar, 1, 0.75);
        int min = bar.getSelectedMinValue(), max = bar.getSelectedMaxValue();
        assertEquals(2000, min, 150);
        assertEquals(3000, max, 150);
        assertEquals("the preview restarts at the new start", min, activity.mediaPlayer.getCurrentPosition(), 100);

        // Advances the looper clock 100 ms at a time, at most 30 steps (3 s), until the screen
        // clears isPlaying; the range lasts about 1 s.
        for (int i = 0; i < 30 && activity.isPlaying; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertFalse("the preview stops at the end of the range", activity.mediaPlayer.isPlaying());
        // Once stopped, the player is back at the range start, ready for the next preview.
        assertEquals(min, activity.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void aSongThatCannotBeOpenedDoesNotPlayAndClosingLetsThePlayerGo() throws Exception {
        song("Rain", "rain.mp3", 4);
        File gone = song("Sunset", "sunset.mp3", 3);
        // Deleted after the list was read: opening it fails as it does on a device.
        ShadowMediaPlayer.addException(DataSource.toDataSource(gone.getAbsolutePath()), new IOException("gone"));
        MusicActivity activity = open();

        // Next moves to Sunset, whose open fails, and play then retries it; each attempt leaves no
        // player, isPlaying false and the play icon showing.
        for (int button : new int[]{R.id.iv_next, R.id.iv_play}) {
            tap(activity, button);
            assertFalse(activity.isPlaying);
            assertNull(activity.mediaPlayer);
            assertEquals(R.drawable.ic_baseline_play_arrow_24, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());
        }
        // Previous returns to Rain, which opens and plays in a new player.
        tap(activity, R.id.iv_previous);
        MediaPlayer player = activity.mediaPlayer;
        assertTrue(player.isPlaying());
        screen.pause().stop().destroy();
        // Destroying the screen released the player, which the shadow records as the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void addCutsTheChosenRangeIntoTemp1AndHandsItBack() throws Exception {
        song("Rain", "rain.mp3", 4);
        MusicActivity activity = open();
        // A range of 1000 to 3500 ms, 2500 ms long.
        activity.rangeSeekBar.setSelectedMinValue(1000);
        activity.rangeSeekBar.setSelectedMaxValue(3500);

        tap(activity, R.id.tv_add_music);
        // Cutting the file can take a while; waits up to 15 s for the screen to finish.
        TestSupport.idleUntil(activity::isFinishing, 15000);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MusicTrack music = MyApplication.instance.musicData;
        assertEquals(cut().getAbsolutePath(), music.path);
        assertEquals("Rain", music.name);
        // 3500 − 1000 = 2500 ms, kept in whole seconds, gives 2000 ms; the written file also
        // probes at 2.0 s.
        assertEquals("whole seconds of the range, in ms", 2000, music.duration);
        assertEquals(2.0, TestSupport.probeSeconds(cut()), 0.1);
        assertNull("the preview player is released", activity.mediaPlayer);
    }

    @Test
    public void anMp3ThatCannotBeStreamCopiedIsReencoded() throws Exception {
        File wavData = new File(dir, "voice.mp3");
        // The WAV data is renamed to .mp3, so its extension says MP3 but its content is not. Media
        // info is keyed by path, so it is registered again under the new name.
        song("Voice", "voice.wav", 3).renameTo(wavData);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wavData.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Points the first stored row at the renamed file before the screen reads the store.
        store.audio.get(0).put("_data", wavData.getAbsolutePath());
        MusicActivity activity = open();

        tap(activity, R.id.tv_add_music);
        TestSupport.idleUntil(activity::isFinishing, 15000);

        // The screen fell back to re-encoding, and the whole 3-second song was still cut.
        assertTrue(activity.forceReencode);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(3.0, TestSupport.probeSeconds(cut()), 0.1);
    }

    @Test
    public void flacAndRangesUnderASecondAreRefusedAndBackChangesNothing() throws Exception {
        song("Rain", "rain.mp3", 4);
        song("Brain", "brain.flac", 3);
        MusicActivity activity = open();

        // Next moves to the FLAC song, which Add refuses with a toast while the screen stays open.
        tap(activity, R.id.iv_next);
        tap(activity, R.id.tv_add_music);
        assertEquals("not_support_this_file", ShadowToast.getTextOfLatestToast());

        tap(activity, R.id.iv_previous);
        // 1200 to 2100 ms spans 900 ms, under one second: Add reports failure, writes no cut and
        // leaves the screen open.
        activity.rangeSeekBar.setSelectedMinValue(1200);
        activity.rangeSeekBar.setSelectedMaxValue(2100);
        tap(activity, R.id.tv_add_music);
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
        assertFalse(cut().exists());
        assertFalse(activity.isFinishing());

        // Back finishes with RESULT_CANCELED and sets no music on the application.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(MyApplication.instance.musicData);
    }

    @Test
    public void withNoSongsAddOnlyClosesTheScreen() throws Exception {
        // With an empty store, play creates no player and Add only finishes the screen, handing
        // back no music.
        MusicActivity activity = open();
        tap(activity, R.id.iv_play);
        assertNull(activity.mediaPlayer);
        tap(activity, R.id.tv_add_music);
        assertTrue(activity.isFinishing());
        assertNull(MyApplication.instance.musicData);
    }
}
