package com.ralviria.foldergallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralviria.foldergallery.activity.EditImageActivity;
import com.ralviria.foldergallery.activity.EditVideoActivity;
import com.ralviria.foldergallery.activity.MusicActivity;
import com.ralviria.foldergallery.activity.ProgActivity;
import com.ralviria.foldergallery.data.ImageData;
import com.ralviria.foldergallery.service.SerCreatorIma;
import com.video.videos.photo.slideshow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import unnamed.AudioTrack2;
import unnamed.ForbiddenCharacters;
import unnamed.FrameAdapter;
import unnamed.PrefsManager;
import unnamed.StoragePaths;

/** The slideshow editor: frames, preview, theme, frame, duration, music, save and exit. */
@RunWith(RobolectricTestRunner.class)
public class EditVideoTest {
    MyApplication app;

    @Before
    public void photos() throws Exception {
        app = MyApplication.instance;
        MyApplication.videoWidth = 1280;
        MyApplication.videoHeight = 720;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8072, 0));
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            ImageData photo = new ImageData();
            photo.imagePath = TestSupport.jpeg(new File(app.getCacheDir(), i + ".jpg"), 300 + 100 * i, 300, colors[i]).getPath();
            app.selectedImages.add(photo);
        }
    }

    /** The preview with its default music loaded and playing. */
    EditVideoActivity open() throws Exception {
        EditVideoActivity activity = Robolectric.buildActivity(EditVideoActivity.class).setup().get();
        TestSupport.idleUntil(() -> !activity.playbackController.isPaused, 10000);
        return activity;
    }

    /** Runs the frame service as the last start asked. */
    static SerCreatorIma render() throws Exception {
        Intent start = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) start = i;
        assertEquals(SerCreatorIma.class.getName(), start.getComponent().getClassName());
        SerCreatorIma service = Robolectric.buildService(SerCreatorIma.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        TestSupport.idleUntil(() -> SerCreatorIma.imagesReady, 60000);
        return service;
    }

    static void assertFrames(List<String> frames, int count, int width, int height) {
        assertEquals(count, frames.size());
        for (int i = 0; i < count; i++) {
            assertTrue(frames.get(i), frames.get(i).endsWith(String.format("frames/%d/img%02d.jpg", i / 22, i % 22)));
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(frames.get(i), bounds);
            assertEquals(width + "x" + height, bounds.outWidth + "x" + bounds.outHeight);
        }
    }

    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void ticks(int count) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(count * MyApplication.frameDuration * 1000)));
    }

    @Test
    public void framesOfThreePhotosComeOutInOrderAtTheVideoSize() throws Exception {
        open();
        render();
        assertFrames(app.videoImages, (3 - 1) * 22 + 1, 1280, 720);
        int centre = BitmapFactory.decodeFile(app.videoImages.get(44)).getPixel(640, 360);
        assertTrue(Color.blue(centre) > 200 && Color.red(centre) < 60);
    }

    @Test
    public void frameServiceStopsOnEitherStopFlagAndStillMarksReady() throws Exception {
        open();
        MyApplication.stopCreating = true;
        render();
        assertEquals(0, app.videoImages.size());
        MyApplication.stopCreating = false;
        PrefsManager.getInstance(app).put("STOP", true);
        SerCreatorIma.restart(app);
        render();
        assertEquals(0, app.videoImages.size());
    }

    @Test
    public void previewPlaysPausesAndSeeksOnlyIntoRenderedFrames() throws Exception {
        EditVideoActivity activity = open();
        render();
        ticks(30);
        assertTrue(activity.sbPlayTime.getProgress() > 10);
        assertEquals(View.GONE, activity.flLoader.getVisibility());
        assertTrue(activity.player.isPlaying());
        activity.findViewById(R.id.video_clicker).performClick();
        assertTrue(activity.playbackController.isPaused);
        assertEquals(View.VISIBLE, activity.ivPlayPause.getVisibility());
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
        int rendered = 40 + 1 + MyApplication.frameRepeat;
        assertEquals(rendered, activity.sbPlayTime.getSecondaryProgress());
        activity.onStartTrackingTouch(activity.sbPlayTime);
        activity.sbPlayTime.setProgress(90);
        assertEquals(rendered, activity.sbPlayTime.getProgress());
        activity.sbPlayTime.setProgress(30);
        activity.onStopTrackingTouch(activity.sbPlayTime);
        // tick 30 = key frame 0 held 19 ticks, then transition frame 11 + 1
        assertTrue(activity.currentImagePath.endsWith("frames/0/img12.jpg"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(31 * 50, activity.player.getCurrentPosition());
    }

    @Test
    public void themeTapRendersAgainAndRestartsThePreview() throws Exception {
        EditVideoActivity activity = open();
        render();
        ticks(30);
        activity.findViewById(R.id.img_theme).performClick();
        item(activity.rvThemes, 0).performClick();
        assertEquals(0, app.videoImages.size());
        assertFalse(SerCreatorIma.imagesReady);
        assertEquals(View.VISIBLE, activity.flLoader.getVisibility());
        assertTrue(activity.sbPlayTime.getProgress() <= 1);
        render();
        assertFrames(app.videoImages, 45, 1280, 720);
        ticks(10);
        assertEquals(View.GONE, activity.flLoader.getVisibility());
    }

    @Test
    public void tabsSwitchPanelsAndImagesGoesBackToTheImageEditor() throws Exception {
        EditVideoActivity activity = open();
        int[][] tabs = {{R.id.img_frame, R.id.cardViewFrame}, {R.id.imgEditSetTime, R.id.li_set_time},
                {R.id.img_edit, R.id.li_image_music}, {R.id.imgEditAddImage, R.id.cardEffect}, {R.id.imgEditImage, R.id.li_image_music}};
        int[] panels = {R.id.cardEffect, R.id.li_image_music, R.id.li_set_time, R.id.cardViewFrame};
        for (int[] tab : tabs) {
            activity.findViewById(tab[0]).performClick();
            for (int panel : panels) {
                assertEquals(panel == tab[1], activity.findViewById(panel).getVisibility() == View.VISIBLE);
            }
        }
        assertEquals("( 3 )", ((TextView) activity.findViewById(R.id.txt_image)).getText().toString());
        activity.findViewById(R.id.img_edit_image).performClick();
        assertTrue(MyApplication.stopCreating);
        assertEquals(0, app.videoImages.size());
        assertTrue(activity.isFinishing());
        assertEquals(EditImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void durationAndFrameChoicesLandInTheAppAndTheSeekBar() throws Exception {
        EditVideoActivity activity = open();
        activity.findViewById(R.id.img_time).performClick();
        // seconds, seek bar length (2 * (frameRepeat + 21) + frameRepeat), end time (3 * s - 21 ticks)
        Object[][] cases = {{1, 45, "00:02"}, {8, 459, "00:22"}, {2, 99, "00:04"}};
        for (Object[] c : cases) {
            item(activity.rvDuration, (int) c[0] - 1).performClick();
            assertEquals((int) c[0], app.imageDuration, 0);
            assertEquals(c[1], activity.sbPlayTime.getMax());
            assertEquals(c[2], activity.tvEndTime.getText().toString());
        }

        activity.findViewById(R.id.img_frame).performClick();
        item(activity.rvFrame, 2).performClick();
        assertEquals(FrameAdapter.FRAMES[2], app.frameResId);
        assertEquals(2, app.framePosition);
        TestSupport.idleUntil(() -> activity.ivFrame.getDrawable() != null, 10000);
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
        item(dialog.findViewById(R.id.rcv_music_default), 1).performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(activity.mediaPlayer);
        assertEquals(app.getString(R.string.music_tone_2), app.musicData.name);
        assertTrue(new File(app.musicData.path).length() > 0);
        assertEquals(8072, app.musicData.duration);
        assertEquals(app.musicData.name, activity.tvMusicName.getText().toString());

        activity.findViewById(R.id.img_edit_music).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ca_cut_music).performClick();
        Intent music = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MusicActivity.class.getName(), music.getComponent().getClassName());
        AudioTrack2 cut = new AudioTrack2();
        cut.path = TestSupport.tone(new File(app.getCacheDir(), "cut.mp3"), 3).getPath();
        cut.name = "cut.mp3";
        cut.duration = 3000;
        app.setMusicData(cut);
        shadowOf(activity).receiveResult(music, Activity.RESULT_OK, null);
        assertTrue(app.isCustomMusic);
        assertEquals("cut.mp3", activity.tvMusicName.getText().toString());
    }

    /** Opens the save dialog from the NEXT menu item and returns it. */
    static Dialog save(EditVideoActivity activity) {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.item_save));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void nextChecksTheNameAndKeepsFramesOfTheChosenSize() throws Exception {
        EditVideoActivity activity = open();
        render();
        Dialog alert = save(activity);
        assertTrue(alert.isShowing());
        assertNull(alert.findViewById(R.id.edtRename));
        alert.dismiss();
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);
        new File(StoragePaths.getBaseDir(), "taken.mp4").createNewFile();
        String[] names = {" ", "taken"};
        int[] messages = {R.string.please_input_name_video, R.string.video_name_is_exist};
        for (int i = 0; i < names.length + ForbiddenCharacters.CHARACTERS.length; i++) {
            EditText name = save(activity).findViewById(R.id.edtRename);
            assertTrue(name.getText().toString().matches("Video_\\d{6}_\\d{6}"));
            boolean forbidden = i >= names.length;
            name.setText(forbidden ? "a" + ForbiddenCharacters.CHARACTERS[i - names.length] + "b" : names[i]);
            assertEquals(forbidden, name.getError() != null);
            activity.findViewById(android.R.id.content).getRootView();
            ((View) name.getParent()).findViewById(R.id.tv_next).performClick();
            assertEquals(app.getString(forbidden ? R.string.name_file_can_not_contain_character : messages[i]),
                    ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        EditText name = save(activity).findViewById(R.id.edtRename);
        name.setText("My show");
        ((View) name.getParent()).findViewById(R.id.tv_next).performClick();
        assertEquals("My show.mp4", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        assertNull("frames already 1280x720", shadowOf(activity).getNextStartedService());
    }

    @Test
    public void nextAtAnotherSizeWritesTheOverlayRendersAgainAndOpensProgress() throws Exception {
        app.frameResId = FrameAdapter.FRAMES[1];
        EditVideoActivity activity = open();
        render();
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);
        Dialog dialog = save(activity);
        dialog.findViewById(R.id.view_resolution).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof TextView && ((TextView) menu.getChildAt(i)).getText().toString().equals("480p(SD)")) {
                menu.getChildAt(i).performClick();
            }
        }
        assertEquals("480p(SD)", ((TextView) dialog.findViewById(R.id.tv_show_resolution)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edtRename)).setText("Trip");
        dialog.findViewById(R.id.tv_next).performClick();

        assertEquals(854, MyApplication.videoWidth);
        assertEquals(480, MyApplication.videoHeight);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(StoragePaths.getOverlayFile(app).getPath(), bounds);
        assertEquals("854x480", bounds.outWidth + "x" + bounds.outHeight);
        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals("Trip.mp4", progress.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue((progress.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
        assertFalse("the encode waits", SerCreatorIma.imagesReady);
        render();
        assertFrames(app.videoImages, 45, 854, 480);
    }

    @Test
    public void backAsksFirstAndExitStopsRenderingAndCloses() throws Exception {
        EditVideoActivity activity = open();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(MyApplication.stopCreating);
        assertNull(activity.player);
        assertTrue(activity.isFinishing());
        MyApplication.stopCreating = false;
    }
}
