/*
 * Robolectric tests of EditVideoActivity: frame rendering by SerCreatorIma, preview playback and
 * seeking, theme, duration and frame choices, music, the save dialog and leaving the screen.
 * Before each test the video size is set to 1280x720, every media source reports 8072 ms, and
 * three JPEGs of different widths and colours join the selected images. open builds the activity
 * and waits until playback runs. render runs the frame service on the last start request until it
 * reports the frames ready, polling an optional hook meanwhile.
 */
package com.ralviria.foldergallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.activity.*;
import com.ralviria.foldergallery.data.ImageData;
import com.ralviria.foldergallery.service.SerCreatorIma;
import com.video.videos.photo.slideshow.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

import java.io.File;
import java.time.Duration;
import java.util.List;

import unnamed.*;

/** The slideshow editor: frames, preview, theme, frame, duration, music, save and exit. */
@RunWith(RobolectricTestRunner.class)
public class EditVideoTest {
    MyApplication app;
    ActivityController<EditVideoActivity> screen;

    @Before
    public void photos() throws Exception {
        app = MyApplication.instance;
        MyApplication.videoWidth = 1280;
        MyApplication.videoHeight = 720;
        // Every media source reports a duration of 8072 ms and no preparation delay, which the
        // music test later reads back as the track's duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8072, 0));
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            ImageData photo = new ImageData();
            // Widths 300, 400 and 500 at height 300, in red, green and blue, so the frames can be
            // told apart by colour and each photo has its own aspect ratio.
            photo.imagePath = TestSupport.jpeg(new File(app.getCacheDir(), i + ".jpg"), 300 + 100 * i, 300, colors[i]).getPath();
            app.selectedImages.add(photo);
        }
    }

    /** The app's statics outlive the test's application. */
    @After
    public void forget() {
        // Exit and the images button set stopCreating, so it is cleared here for the next test.
        PrefsManager.instance = null;
        MyApplication.stopCreating = false;
    }

    /** The preview with its default music loaded and playing. */
    EditVideoActivity open() throws Exception {
        screen = Robolectric.buildActivity(EditVideoActivity.class).setup();
        EditVideoActivity activity = screen.get();
        // The screen counts as open only once its playback controller has left the paused state,
        // waiting at most 10000.
        TestSupport.idleUntil(() -> !activity.playbackController.isPaused, 10000);
        return activity;
    }

    static void render() throws Exception {
        render(() -> { });
    }

    /** Runs the frame service as the last start asked until it marks the frames ready. */
    static void render(Runnable meanwhile) throws Exception {
        Intent start = null;
        // Drains every recorded service start and keeps the last, because earlier starts queue up
        // and only the latest request should be rendered.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) start = i;
        assertEquals(SerCreatorIma.class.getName(), start.getComponent().getClassName());
        // Robolectric records startService calls without running them, so the service is built and
        // its onStartCommand called directly.
        Robolectric.buildService(SerCreatorIma.class).create().get().onStartCommand(start, 0, 1);
        // meanwhile runs on every poll, so a test can change flags while frames are still being
        // written; the wait is bounded at 60000.
        TestSupport.idleUntil(() -> { meanwhile.run(); return SerCreatorIma.imagesReady; }, 60000);
    }

    static String size(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the bounds are decoded, so the width and height are read without loading pixels;
        // the result reads like "1280x720".
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        return bounds.outWidth + "x" + bounds.outHeight;
    }

    static void assertFrames(List<String> frames, int count, String size) {
        assertEquals(count, frames.size());
        for (int i = 0; i < count; i++) {
            // Frame i is named frames/<i / 22>/img<i % 22>.jpg: for example index 23 is
            // frames/1/img01.jpg and index 44 is frames/2/img00.jpg.
            assertTrue(frames.get(i), frames.get(i).endsWith(String.format("frames/%d/img%02d.jpg", i / 22, i % 22)));
            assertEquals(size, size(frames.get(i)));
        }
    }

    static View item(RecyclerView list, int position) {
        // Scrolling and idling first lay out the row, since findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void ticks(int count) {
        // One tick is frameDuration seconds; at 0.05 s, 30 ticks move the main looper on by 1500
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(count * MyApplication.frameDuration * 1000)));
    }

    @Test
    public void framesOfThreePhotosComeOutInOrderAtTheVideoSizeAndStopOnEitherFlag() throws Exception {
        open();
        render();
        // (3 - 1) * 22 + 1 = 45: 22 frames for each pair of consecutive photos, plus one final
        // frame.
        assertFrames(app.videoImages, (3 - 1) * 22 + 1, "1280x720");
        // Frame 44 is the last one, the third photo alone, so its centre pixel must be strongly
        // blue with little red.
        int centre = BitmapFactory.decodeFile(app.videoImages.get(44)).getPixel(640, 360);
        assertTrue(Color.blue(centre) > 200 && Color.red(centre) < 60);
        // the preview is left (stopCreating) or the video cancelled (STOP) while rendering
        for (boolean cancel : new boolean[] {false, true}) {
            app.videoImages.clear();
            app.startService(new Intent(app, SerCreatorIma.class));
            render(() -> {
                // After five frames, one pass sets the STOP preference and the other sets
                // stopCreating; either must end the render before ten frames.
                if (app.videoImages.size() >= 5 && cancel) PrefsManager.getInstance(app).put("STOP", true);
                MyApplication.stopCreating |= app.videoImages.size() >= 5 && !cancel;
            });
            assertTrue(app.videoImages.size() < 10);
            // Cleared so the second pass, and later tests, render again.
            MyApplication.stopCreating = false;
        }
    }

    @Test
    public void previewPlaysPausesAndSeeksOnlyIntoRenderedFrames() throws Exception {
        EditVideoActivity activity = open();
        render();
        ticks(30);
        assertTrue(activity.sbPlayTime.getProgress() > 10);
        assertTrue(activity.player.isPlaying());
        activity.findViewById(R.id.video_clicker).performClick();
        assertFalse(activity.player.isPlaying());
        int progress = activity.sbPlayTime.getProgress();
        ticks(20);
        assertEquals(progress, activity.sbPlayTime.getProgress());
        activity.findViewById(R.id.video_clicker).performClick();
        ticks(20);
        assertTrue(activity.sbPlayTime.getProgress() > progress);

        // Only 23 frames rendered so far: key frame 0, its 21 transition frames, key frame 1.
        app.videoImages.subList(23, app.videoImages.size()).clear();
        activity.findViewById(R.id.video_clicker).performClick();
        activity.advanceSlideshow();
        // Key frame 0 held 19 ticks plus 21 transition ticks gives 40 at the 2 s setting; key
        // frame 1 adds 1 + frameRepeat, so 60 ticks can be shown.
        int rendered = 40 + 1 + MyApplication.frameRepeat;
        assertEquals(rendered, activity.sbPlayTime.getSecondaryProgress());
        activity.onStartTrackingTouch(activity.sbPlayTime);
        // While dragging, a progress past the rendered part is held back to it: 90 becomes 60.
        activity.sbPlayTime.setProgress(90);
        assertEquals(rendered, activity.sbPlayTime.getProgress());
        activity.sbPlayTime.setProgress(30);
        activity.onStopTrackingTouch(activity.sbPlayTime);
        // tick 30 = key frame 0 held 19 ticks, then transition frame 11 + 1
        assertTrue(activity.currentImagePath.endsWith("frames/0/img12.jpg"));
        shadowOf(Looper.getMainLooper()).idle();
        // The music is moved to match the released position: 31 ticks of 50 ms, 1550 ms.
        assertEquals(31 * 50, activity.player.getCurrentPosition());
    }

    @Test
    public void themeTapRendersAgainAndRestartsThePreview() throws Exception {
        EditVideoActivity activity = open();
        render();
        ticks(30);
        activity.findViewById(R.id.img_theme).performClick();
        // Theme 0 is the only style, yet tapping it still clears the frames, resets imagesReady,
        // shows the loader and moves progress back to the start.
        item(activity.rvThemes, 0).performClick();
        assertEquals(0, app.videoImages.size());
        assertFalse(SerCreatorIma.imagesReady);
        assertEquals(View.VISIBLE, activity.flLoader.getVisibility());
        assertTrue(activity.sbPlayTime.getProgress() <= 1);
        render();
        // The new render gives the same 45 frames as the first one.
        assertEquals(45, app.videoImages.size());
        ticks(10);
        assertEquals(View.GONE, activity.flLoader.getVisibility());
    }

    @Test
    public void tabsSwitchPanelsAndDurationAndFrameChoicesLandInTheApp() throws Exception {
        EditVideoActivity activity = open();
        // Each tab must show exactly its own panel and hide the other three.
        int[][] tabs = {{R.id.img_edit, R.id.li_image_music}, {R.id.imgEditAddImage, R.id.cardEffect},
                {R.id.imgSetFrame, R.id.cardViewFrame}, {R.id.img_time, R.id.li_set_time}};
        int[] panels = {R.id.cardEffect, R.id.li_image_music, R.id.li_set_time, R.id.cardViewFrame};
        for (int[] tab : tabs) {
            activity.findViewById(tab[0]).performClick();
            for (int panel : panels) {
                assertEquals(panel == tab[1], activity.findViewById(panel).getVisibility() == View.VISIBLE);
            }
        }
        // seconds, seek bar length (2 * (frameRepeat + 21) + frameRepeat), end time (3 * s - 21 ticks)
        Object[][] cases = {{1, 45, "00:02"}, {8, 459, "00:22"}, {2, 99, "00:04"}};
        for (Object[] c : cases) {
            // Row position is the number of seconds minus one.
            item(activity.rvDuration, (int) c[0] - 1).performClick();
            assertEquals((int) c[0], app.imageDuration, 0);
            assertEquals(c[1], activity.sbPlayTime.getMax());
            assertEquals(c[2], activity.tvEndTime.getText().toString());
        }

        activity.findViewById(R.id.img_frame).performClick();
        item(activity.rvFrame, 2).performClick();
        // Frame 2 stores FRAMES[2] and its position; the drawable loads later, hence the wait.
        assertEquals(FrameAdapter.FRAMES[2], app.frameResId);
        assertEquals(2, app.framePosition);
        TestSupport.idleUntil(() -> activity.ivFrame.getDrawable() != null, 10000);
        // Row 0 means no frame: the id becomes -1 and the overlay image is cleared.
        item(activity.rvFrame, 0).performClick();
        assertEquals(-1, app.frameResId);
        assertNull(activity.ivFrame.getDrawable());
    }

    @Test
    public void musicDialogPreviewsATrackOkUsesItAndCutMusicAsksTheMusicScreen() throws Exception {
        EditVideoActivity activity = open();
        activity.findViewById(R.id.img_edit).performClick();
        activity.findViewById(R.id.img_edit_music).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping row 1 plays that track on the activity's preview player.
        item(dialog.findViewById(R.id.rcv_music_default), 1).performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // OK releases the preview player and adopts the track, with the 8072 ms duration reported
        // for every source.
        assertNull(activity.mediaPlayer);
        assertEquals(app.getString(R.string.music_tone_2), app.musicData.name);
        assertEquals(8072, app.musicData.duration);
        assertEquals(app.musicData.name, activity.tvMusicName.getText().toString());

        activity.findViewById(R.id.img_edit_music).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ca_cut_music).performClick();
        Intent music = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MusicActivity.class.getName(), music.getComponent().getClassName());
        MusicTrack cut = new MusicTrack();
        cut.path = TestSupport.tone(new File(app.getCacheDir(), "cut.mp3"), 3).getPath();
        cut.name = "cut.mp3";
        cut.duration = 3000;
        // The result intent is null, so the activity must take the cut track from the app, which
        // is set before the result is delivered.
        app.setMusicData(cut);
        shadowOf(activity).receiveResult(music, Activity.RESULT_OK, null);
        assertTrue(app.isCustomMusic);
        assertEquals("cut.mp3", activity.tvMusicName.getText().toString());

        app.setMusicData(null); // the video is made: the next slideshow starts on the default music
        open();
        // With no music on the app, opening again falls back to the first default tone.
        assertEquals(app.getString(R.string.music_tone_1), app.musicData.name);
    }

    /** The save dialog, opened from the NEXT menu item. */
    static Dialog save(EditVideoActivity activity) {
        // The NEXT item is passed straight to onOptionsItemSelected rather than through a real
        // menu.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.item_save));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void nextChecksTheNameAndKeepsFramesOfTheChosenSize() throws Exception {
        EditVideoActivity activity = open();
        render();
        Dialog alert = save(activity);
        // Without registered StatFs figures the storage check fails and an alert with no rename
        // field appears.
        assertNull("low storage: an alert", alert.findViewById(R.id.edtRename));
        alert.dismiss();
        // 1000 blocks of each kind on the data directory let the storage check pass.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);
        // An existing taken.mp4 in the base folder makes "taken" a duplicate name.
        new File(StoragePaths.getBaseDir(), "taken.mp4").createNewFile();
        String[] names = {" ", "taken"};
        int[] messages = {R.string.please_input_name_video, R.string.video_name_is_exist};
        // Tries a blank name, then "taken", then each forbidden character between "a" and "b";
        // every attempt shows its toast and starts nothing, and the field always opens on a fresh
        // Video_ name.
        for (int i = 0; i < names.length + ForbiddenCharacters.CHARACTERS.length; i++) {
            EditText name = save(activity).findViewById(R.id.edtRename);
            assertTrue(name.getText().toString().matches("Video_\\d{6}_\\d{6}"));
            boolean forbidden = i >= names.length;
            name.setText(forbidden ? "a" + ForbiddenCharacters.CHARACTERS[i - names.length] + "b" : names[i]);
            // Forbidden characters flag the field as soon as they are typed; a blank or duplicate
            // name does not.
            assertEquals(forbidden, name.getError() != null);
            ((View) name.getParent()).findViewById(R.id.tv_next).performClick();
            assertEquals(app.getString(forbidden ? R.string.name_file_can_not_contain_character : messages[i]),
                    ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        EditText name = save(activity).findViewById(R.id.edtRename);
        name.setText("My show");
        ((View) name.getParent()).findViewById(R.id.tv_next).performClick();
        assertEquals("My show.mp4", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        // The frames already match 1280x720, so no render service is started again.
        assertNull("frames already 1280x720", shadowOf(activity).getNextStartedService());
    }

    @Test
    public void nextAtAnotherSizeWritesTheOverlayRendersAgainAndOpensProgress() throws Exception {
        // A frame is chosen before opening, so an overlay file exists to be written at the new
        // size.
        app.frameResId = FrameAdapter.FRAMES[1];
        EditVideoActivity activity = open();
        render();
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);
        Dialog dialog = save(activity);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.view_resolution).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.skydoves.powermenu.R.id.power_menu_listView);
        for (int i = 0; i < menu.getCount(); i++) {
            if (String.valueOf(menu.getItemAtPosition(i)).startsWith("480")) menu.performItemClick(null, i, i);
        }
        assertEquals("480p(SD)", ((TextView) dialog.findViewById(R.id.tv_show_resolution)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edtRename)).setText("Trip");
        dialog.findViewById(R.id.tv_next).performClick();

        // 854x480 is compared as a product of width and height.
        assertEquals(854 * 480, MyApplication.videoWidth * MyApplication.videoHeight);
        assertEquals("854x480", size(StoragePaths.getOverlayFile(app).getPath()));
        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals("Trip.mp4", progress.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue((progress.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
        MediaPlayer music = activity.player;
        // Destroying the screen must release the music player and clear the static instance.
        screen.pause().stop().destroy();
        assertEquals("the music is let go", ShadowMediaPlayer.State.END, shadowOf(music).getState());
        assertNull(EditVideoActivity.instance);
        // imagesReady stays false until the frames are rendered again at 854x480 for the encode.
        assertFalse("the encode waits", SerCreatorIma.imagesReady);
        render();
        assertFrames(app.videoImages, 45, "854x480");
    }

    @Test
    public void backAsksFirstExitStopsRenderingAndImagesGoesBackToTheImageEditor() throws Exception {
        EditVideoActivity activity = open();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        // Cancel closes the dialog and keeps the screen.
        assertFalse(dialog.isShowing() || activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        // Exit stops rendering, releases the player and finishes.
        assertTrue(MyApplication.stopCreating);
        assertNull(activity.player);
        assertTrue(activity.isFinishing());

        EditVideoActivity again = open();
        // Opening the screen again clears stopCreating, and the photo count reads "( 3 )".
        assertFalse(MyApplication.stopCreating);
        assertEquals("( 3 )", ((TextView) again.findViewById(R.id.txt_image)).getText().toString());
        // The images button stops rendering, clears the frames and returns to EditImageActivity.
        again.findViewById(R.id.img_edit_image).performClick();
        assertTrue(MyApplication.stopCreating);
        assertEquals(0, app.videoImages.size());
        assertTrue(again.isFinishing());
        assertEquals(EditImageActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
