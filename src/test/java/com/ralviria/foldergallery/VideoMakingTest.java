/*
 * Robolectric tests that drive video creation from end to end against the host's ffmpeg and
 * ffprobe binaries. save() fills the app's selected images with three generated JPEGs, opens
 * ProgActivity, takes the SerVideoCre start intent that the activity leaves behind, and runs
 * SerCreatorIma to render the frames. encode() then runs SerVideoCre's worker on the test thread
 * and destroys the service. Each test waits on app.creationDone, a toast or a file, then checks
 * the written video with ffprobe and checks the broadcasts that the shadow application recorded.
 * setUp and tearDown reset the MyApplication and PrefsManager statics, because they carry over
 * between tests in one run.
 */
package com.ralviria.foldergallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.ralviria.foldergallery.activity.ProgActivity;
import com.ralviria.foldergallery.activity.StudioActivity;
import com.ralviria.foldergallery.data.ImageData;
import com.ralviria.foldergallery.service.SerCreatorIma;
import com.ralviria.foldergallery.service.SerVideoCre;
import com.video.videos.photo.slideshow.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.MusicTrack;
import unnamed.PrefsManager;
import unnamed.StoragePaths;

/** Making the video: progress screen, frames, FFmpeg encode, finish, cancel, failure. */
@RunWith(RobolectricTestRunner.class)
public class VideoMakingTest {
    private MyApplication app;
    private ActivityController<ProgActivity> prog;

    @Before
    public void setUp() throws Exception {
        // Clearing the singleton makes PrefsManager.getInstance build a fresh one, so no earlier
        // test's preferences leak into this one.
        PrefsManager.instance = null;
        app = MyApplication.instance;
        MyApplication.videoWidth = 320;
        MyApplication.videoHeight = 180;
        // As the editor does before it starts the frames service (statics outlive a test).
        MyApplication.stopCreating = false;
        app.setDuration(2f);
    }

    @After
    public void tearDown() {
        // The next test's app must not see this one's settings or log listener.
        PrefsManager.instance = null;
        Config.enableLogCallback(null);
        // Puts back the 1280x720 size that setUp shrank to 320x180 for these encodes.
        MyApplication.videoWidth = 1280;
        MyApplication.videoHeight = 720;
    }

    /** The editor's Save: three photos selected, the progress screen opens and starts SerVideoCre. */
    private Intent save(String name) throws Exception {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            ImageData image = new ImageData();
            // Each photo gets its own file (p0, p1, p2) in the cache dir, filled with one colour,
            // so the three frames differ.
            image.imagePath = TestSupport.jpeg(new File(app.getCacheDir(), "p" + i + ".jpg"), 400, 300, colors[i]).getPath();
            app.selectedImages.add(image);
        }
        // Resetting creationDone matters in the music test's loop: the first pass leaves it true,
        // and without this the second idleUntil would return at once.
        app.videoImages.clear();
        app.creationDone = false;
        prog = Robolectric.buildActivity(ProgActivity.class,
                new Intent(app, ProgActivity.class).putExtra(Intent.EXTRA_TEXT, name)).setup();
        // Robolectric only records startService calls, so the test takes the intent here and
        // builds SerVideoCre itself in encode().
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(SerVideoCre.class.getName(), start.getComponent().getClassName());
        // SerCreatorIma renders the frames that SerVideoCre's worker waits for; startId 1 is its
        // first start command.
        Robolectric.buildService(SerCreatorIma.class, new Intent(app, SerCreatorIma.class)).create().startCommand(0, 1);
        return start;
    }

    /** SerVideoCre's worker: merges any music, waits for the frames, writes the lists, queues the encode; then it is destroyed. */
    private SerVideoCre encode(Intent start) {
        ServiceController<SerVideoCre> controller = Robolectric.buildService(SerVideoCre.class, start).create();
        // onHandleIntent is called directly, so the worker runs to completion on this thread
        // before destroy(), instead of on a service worker thread.
        controller.get().onHandleIntent(start);
        assertFalse("any music is merged before the encode is queued", controller.get().audioMerging);
        controller.destroy();
        return controller.get();
    }

    private List<Intent> broadcasts(String action) {
        List<Intent> found = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) found.add(intent);
        }
        return found;
    }

    private static String streams(File file) throws Exception {
        return streams(file, "stream=codec_name,channels,avg_frame_rate");
    }

    private static String streams(File file, String entries) throws Exception {
        // Without -select_streams ffprobe prints every stream, one line each, in file order;
        // csv=p=0 drops the section name, so a silent video gives "h264,30/1" and one with music
        // adds "aac,2,0/0" on a second line.
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                entries, "-of", "csv=p=0", file.getPath()).start();
        return new String(process.getInputStream().readAllBytes()).trim();
    }

    @Test
    public void threePhotosMakeAVideoThatTheScreenAnnouncesThenOpensStudio() throws Exception {
        Intent start = save("Trip.mp4");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        ProgActivity screen = prog.get();
        // The screen registered itself as the progress callback; the wrapper below still forwards
        // each value to it.
        assertSame(screen, app.progressCallback);
        // The screen's own callback, watched: each percent, and the channel of notification 1001 then.
        app.progressCallback = p -> {
            Notification shown = shadowOf(notifications).getNotification(1001);
            // The entry is the percent followed by the channel id, or by nothing while
            // notification 1001 is absent. The exact entry "100" therefore means the frames
            // finished before any notification was posted, and a last entry ending in
            // "making_video" means the encode reported progress with that channel shown.
            seen.add(p + (shown != null ? shown.getChannelId() : ""));
            screen.onProgress(p);
        };
        SerVideoCre service = encode(start);
        assertTrue("the frames' progress", seen.contains("100"));
        screen.onBackPressed();
        TestSupport.idleUntil(() -> app.creationDone, 60000);

        File video = new File(StoragePaths.getBaseDir(), "Trip.mp4");
        assertTrue("the encode's progress", seen.get(seen.size() - 1).endsWith("making_video"));
        // Evaluates to 6 - 1.05 = 4.95 s, the length that the music test's list of 3 s copies is
        // sized for.
        assertEquals(3 * 2 - 21 * 0.05, service.videoDuration, 1e-4);
        assertEquals(service.videoDuration, TestSupport.probeSeconds(video), 0.1);
        assertEquals("h264,30/1", streams(video));
        TestSupport.ffmpeg("-i", video.getPath(), "-f", "null", "-");
        assertEquals(Uri.fromFile(video), broadcasts("android.intent.action.MEDIA_SCANNER_SCAN_FILE").get(0).getData());
        assertEquals(video.getPath(), broadcasts("Finish_create").get(0).getStringExtra("File_path"));
        // The notification is gone once creation is done.
        assertNull(shadowOf(notifications).getNotification(1001));
        assertTrue(app.selectedImages.isEmpty() && app.videoImages.isEmpty());

        assertEquals(100, screen.progressBar.getProgress());
        // Back was pressed during the encode, yet the screen is still open.
        assertFalse("Back is ignored", screen.isFinishing());
        // StudioActivity is started only after 1.5 s of main-looper time has passed, and the
        // screen finishes with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StudioActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXTRA_FROM_VIDEO", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void musicIsLoopedUnderTheVideoWithAndWithoutAFrameOverlay() throws Exception {
        File tone = TestSupport.tone(new File(app.getCacheDir(), "tone.mp3"), 3);
        // Two passes: frameResId -1 gives the expected streams without an overlay, and
        // R.drawable.frame_red gives the one with the overlay, whose expected video rate is 15/1
        // instead of 30/1.
        for (int frame : new int[]{-1, R.drawable.frame_red}) {
            MusicTrack track = new MusicTrack();
            track.path = tone.getPath();
            track.duration = 3000;
            app.setMusicData(track);
            app.frameResId = frame;
            SerVideoCre service = encode(save("Song" + frame + ".mp4"));
            TestSupport.idleUntil(() -> app.creationDone, 60000);

            // 4.95 s of video need two 3 s copies; the list gets one more.
            assertEquals(3, Files.readAllLines(service.audioListFile.toPath()).size());
            File video = new File(StoragePaths.getBaseDir(), "Song" + frame + ".mp4");
            assertEquals(service.videoDuration, TestSupport.probeSeconds(video), 0.1);
            assertEquals(frame == -1 ? "h264,30/1\naac,2,0/0" : "h264,15/1\naac,2,0/0", streams(video));
            // The last photo is held to the end: the video lasts as long as the music, give or take
            // the frame that the list's repeated last entry adds.
            String[] lengths = streams(video, "stream=duration").split("\n");
            // lengths[0] is the video stream's duration and lengths[1] the audio's, in ffprobe's
            // stream order.
            assertEquals(Double.parseDouble(lengths[1]), Double.parseDouble(lengths[0]), 0.1);
            // The shadow application's broadcast list is never cleared between passes, so the
            // second pass's Finish_create is at index 1.
            assertEquals(video.getPath(), broadcasts("Finish_create").get(frame == -1 ? 0 : 1).getStringExtra("File_path"));
        }
        assertTrue(StoragePaths.getOverlayFile(app).exists());
    }

    @Test
    public void cancelDuringTheEncodeLeavesNoVideo() throws Exception {
        SerVideoCre service = encode(save("Gone.mp4"));
        prog.get().findViewById(R.id.iv_cancel).performClick();
        assertTrue(PrefsManager.getInstance(app).isEnabled());
        assertEquals(1, broadcasts("cancel_video").size());
        assertTrue(prog.get().isFinishing());
        TestSupport.idleUntil(() -> app.creationDone, 60000);
        // After a cancel the partly written output must be removed, and no Finish_create is sent.
        assertFalse(new File(service.outputPath).exists());
        assertTrue(broadcasts("Finish_create").isEmpty());
    }

    @Test
    public void aFailedEncodeDeletesTheOutputAndSaysSo() throws Exception {
        Intent start = save("Broken.mp4");
        // The frames must exist before one of them can be swapped for a pipe.
        TestSupport.idleUntil(() -> SerCreatorIma.imagesReady, 60000);
        // A frame that never arrives (a pipe nobody writes), and ffmpeg dies half-way (killed: 137).
        File frame = new File(app.videoImages.get(22));
        assertTrue(frame.delete());
        new ProcessBuilder("mkfifo", frame.getPath()).start().waitFor();
        SerVideoCre service = encode(start);
        File output = new File(service.outputPath);
        // The output file appearing shows that ffmpeg has started encoding and is now blocked on
        // the pipe.
        TestSupport.idleUntil(output::exists, 60000);
        // Of this JVM's child processes, only the encode has the output path among its arguments;
        // the assertion below checks that there is exactly one.
        List<ProcessHandle> ffmpeg = ProcessHandle.current().descendants()
                .filter(h -> h.info().arguments().map(a -> List.of(a).contains(output.getPath())).orElse(false))
                .collect(Collectors.toList());
        assertEquals(1, ffmpeg.size());
        ffmpeg.get(0).destroyForcibly();
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null, 60000);
        assertEquals(app.getString(R.string.create_video_faild), ShadowToast.getTextOfLatestToast());
        assertFalse(output.exists());
        assertTrue(broadcasts("Finish_create").isEmpty());
        // creationDone stays false on failure, unlike the success and cancel paths.
        assertFalse(app.creationDone);
    }

    @Test
    public void executionsRunAndReportInTheOrderSubmitted() throws Exception {
        // As the audio merge and then the encode that reads its output.
        File first = new File(app.getCacheDir(), "first.mp3");
        File second = new File(app.getCacheDir(), "second.mp3");
        List<Long> done = new ArrayList<>();
        // A nonzero return code stores the negated id, so a failed run also breaks the equality
        // below.
        long a = FFmpeg.executeAsync(new String[]{"-f", "lavfi", "-i", "sine=duration=3", first.getPath()},
                (id, rc) -> done.add(rc == 0 ? id : -id));
        long b = FFmpeg.executeAsync(new String[]{"-i", first.getPath(), "-c", "copy", second.getPath()},
                (id, rc) -> done.add(rc == 0 ? id : -id));
        TestSupport.idleUntil(() -> done.size() == 2, 60000);
        // The second command reads the first's output, so it can succeed only if the runs are
        // serialized and reported in submission order.
        assertEquals(List.of(a, b), done);
        assertTrue(second.length() > 0);
    }
}
