/*
 * Turns the app's selected images into an MP4 with FFmpeg on the IntentService worker thread.
 * onHandleIntent takes the output name from EXTRA_TEXT and reads images, durations, music and
 * frame overlay from the shared MyApplication instance. If music is set, it loops the track into
 * audio.mp3 through a concat list and runs that pass synchronously. It then waits for
 * SerCreatorIma.imagesReady, writes video.txt with a duration for each frame, and starts an
 * asynchronous libx264 encode; both FFmpeg results go to a VideoCreateCallback. cancelCreation and
 * onDestroy undo the run's effects on the output file and on shared state.
 */
package com.ralviria.foldergallery.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.ralviria.foldergallery.MyApplication;
import com.video.videos.photo.slideshow.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import unnamed.BitmapUtils;
import unnamed.CancelReceiver;
import unnamed.FfmpegLogListener;
import unnamed.PrefsManager;
import unnamed.StoragePaths;
import unnamed.TransitionStyle;
import unnamed.VideoCreateCallback;

public class SerVideoCre extends IntentService {
    /**
     * Notification channel of the progress notification (id 1001).
     */
    private static final String CHANNEL_ID = "making_video";

    public String fileName = null;
    public File audioFile, audioListFile;
    /**
     * Matches log text such as "time=00:01:23.45", two digits per field.
     */
    public String timePattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";

    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;

    /**
     * Set only just before the synchronous audio concat pass starts.
     */
    public boolean audioMerging;
    /**
     * Target length passed to FFmpeg's -t, so read as seconds there; the audio loop compares it
     * against the track length after multiplying by 1000.
     */
    public float videoDuration;
    public int counter = 0;
    public String outputPath = null;
    public MyApplication app;
    /**
     * Registered for the "cancel_video" broadcast at the start of onHandleIntent and unregistered
     * in onDestroy.
     */
    public CancelReceiver cancelReceiver = new CancelReceiver(this);

    public SerVideoCre() {
        super(SerVideoCre.class.getName());
    }

    /**
     * Stops any running FFmpeg job and removes a partly written output, then stops the service.
     */
    public final void cancelCreation() {
        FFmpeg.cancel();
        if (outputPath != null) {
            File outputFile = new File(outputPath);
            if (outputFile.exists()) {
                outputFile.delete();
                // Rescanning the now-deleted path lets the media store drop any entry it had for
                // it.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outputPath}, null, null);
            }
        }
        stopSelf();
    }

    @Override
    public final void onDestroy() {
        // Puts the shared transition style and music selection back to their defaults once the
        // service ends, so the next run starts from them.
        app.transitionStyle = TransitionStyle.Shine;
        app.setMusicData(null);
        unregisterReceiver(cancelReceiver);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The superclass call queues the intent for onHandleIntent; the extra read below is
        // discarded.
        super.onStartCommand(intent, flags, startId);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            bundle.getString(Intent.EXTRA_TEXT);
        }
        // START_NOT_STICKY: the system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        registerReceiver(cancelReceiver, new IntentFilter("cancel_video"));
        fileName = intent.getStringExtra(Intent.EXTRA_TEXT);
        // The output sits directly in the base directory; every later step writes to this path and
        // cancelCreation deletes it.
        outputPath = StoragePaths.getBaseDir() + File.separator + fileName;
        app = MyApplication.instance;

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O, so older versions build the
        // notification without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.channel_making_video), NotificationManager.IMPORTANCE_LOW));
        }
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        notificationBuilder.setContentTitle("Creating Video");
        notificationBuilder.setContentText("Making in progress");
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);

        // FFmpeg log lines are forwarded to a listener built with this service.
        Config.enableLogCallback(new FfmpegLogListener(this));
        System.currentTimeMillis();

        // Total length is imageDuration per selected image minus 21 frame durations, e.g. 2 × 10
        // images − 0.05 × 21 = 18.95.
        videoDuration = ((app.imageDuration * app.selectedImages.size()) - (MyApplication.frameDuration * 21.0f));
        audioListFile = new File(StoragePaths.getWorkDir(getApplicationContext()), "audio.txt");
        audioFile = new File(StoragePaths.getWorkDir(getApplicationContext()), "audio.mp3");
        // Both files are appended to or written fresh below, so leftovers from an earlier run are
        // removed first.
        audioFile.delete();
        audioListFile.delete();
        int repetitions;
        if (app.musicData != null) {
            boolean flag = false;
            repetitions = 0;
            // repeat the track in the concat list until it covers the whole video
            do {
                String line = String.format("file '%s'", app.musicData.path);
                String dirPath = StoragePaths.getWorkDir(getApplicationContext());
                if (!new File(dirPath).exists()) {
                    new File(dirPath).mkdirs();
                }
                File file = new File(dirPath, "audio.txt");
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    BufferedWriter buf = new BufferedWriter(new FileWriter(file, true));
                    buf.append(line);
                    buf.newLine();
                    buf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The check runs after the line is written and before repetitions grows, so one
                // line more than the smallest covering count is written. For 18.95 s and an 8000
                // track: checks against 0, 8000, 16000 fail, 24000 passes, leaving four lines (32
                // s of audio).
                if (videoDuration * 1000.0f <= app.musicData.duration * repetitions) {
                    flag = true;
                }
                repetitions += 1;
            } while (!flag);
            // The loop exits only with flag set, so this branch always runs once music is chosen.
            if (flag) {
                String[] cmd = {"-f", "concat", "-safe", "0", "-i", audioListFile.getAbsolutePath(), "-c", "copy", "-preset", "ultrafast", "-ac", "2", audioFile.getAbsolutePath()};

                audioMerging = true;
                // Runs to its end before the frames are listed, so the encode below reads the whole
                // audio.mp3; audioMerging marks that this pass was started.
                new VideoCreateCallback(this, 12).apply(0, FFmpeg.execute(cmd));
            }
        }
        // When the PrefsManager flag is enabled, creation is cancelled before waiting for the
        // images.
        if (PrefsManager.getInstance(getApplicationContext()).isEnabled()) {
            cancelCreation();
            return;
        }
        // Polls every 200 ms until SerCreatorIma marks its images ready; an interrupt is swallowed
        // and the wait goes on.
        while (!SerCreatorIma.imagesReady) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
            }
        }
        // Checked again after the wait, this time also recording the cancellation on the shared
        // app state.
        if (PrefsManager.getInstance(getApplicationContext()).isEnabled()) {
            app.videoCancelled = true;
            cancelCreation();
            return;
        }
        Log.e("createVideo", "video create start");
        // Removed so the append-mode writes below build the frame list from scratch.
        new File(StoragePaths.getWorkDir(getApplicationContext()), "video.txt").delete();
        int num = 0;
        while (num < app.videoImages.size()) {
            // A path equal to the one just before it is skipped, so a run of identical frames
            // yields one entry with one duration.
            if (num > 0 && ((String) app.videoImages.get(num)).equals(app.videoImages.get(num - 1))) {
                num++;
            } else {
                boolean isFirst = false;
                if (num == 0) {
                    isFirst = true;
                }
                boolean isLast = false;
                if (num == app.videoImages.size() - 1) {
                    isLast = true;
                }
                String line = String.format("file '%s'", app.videoImages.get(num));
                String dirPath = StoragePaths.getWorkDir(getApplicationContext());
                if (!new File(dirPath).exists()) {
                    new File(dirPath).mkdirs();
                }
                File file = new File(dirPath, "video.txt");
                Log.d("FFMPEG", "File append " + line);
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    BufferedWriter buf = new BufferedWriter(new FileWriter(file, true));
                    buf.append(line);
                    buf.newLine();
                    // The first, the last and any img00.jpg frame hold for keyFrameDuration, while
                    // all others use the shorter frameDuration.
                    if (isFirst || isLast) {
                        buf.append("duration " + MyApplication.keyFrameDuration);
                    } else if (line.endsWith("img00.jpg'")) {
                        buf.append("duration " + MyApplication.keyFrameDuration);
                    } else {
                        buf.append("duration " + MyApplication.frameDuration);
                    }
                    buf.newLine();
                    // The concat demuxer ignores the duration of the final entry unless the file
                    // is listed again. If the last path equals the one before, it is skipped above
                    // and this repeat is not written.
                    if (isLast) {
                        buf.append(line);
                    }
                    buf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                num++;
            }
        }
        File videoListFile = new File(StoragePaths.getWorkDir(getApplicationContext()), "video.txt");
        String[] cmd;
        if (app.musicData == null) {
            // The frames keep the durations of the list, and the output is
            // resampled to 30 fps.
            cmd = new String[]{
                    "-f",
                    "concat",
                    "-safe",
                    "0",
                    "-i",
                    videoListFile.getAbsolutePath(),
                    "-r",
                    "30",
                    "-c:v",
                    "libx264",
                    "-preset",
                    "ultrafast",
                    "-pix_fmt",
                    "yuv420p",
                    outputPath};
        } else {
            // A frameResId of -1 means no overlay, so only the frame list and the looped audio are
            // inputs.
            if (app.frameResId == -1) {
                // The looped audio is longer than the frames, so -t reads only videoDuration
                // of it; the frames are not cut.
                cmd = new String[]{
                        "-f",
                        "concat",
                        "-safe",
                        "0",
                        "-i",
                        videoListFile.getAbsolutePath(),
                        "-t",
                        new StringBuilder("").append(videoDuration).toString(),
                        "-i",
                        audioFile.getAbsolutePath(),
                        "-strict",
                        "experimental",
                        "-r",
                        "30",
                        "-c:v",
                        "libx264",
                        "-preset",
                        "ultrafast",
                        "-pix_fmt",
                        "yuv420p",
                        "-ac",
                        "2",
                        outputPath
                };
            } else {
                // Ensure overlay file exists (resize drawable if needed)
                if (!StoragePaths.getOverlayFile(getApplicationContext()).exists()) {
                    try {
                        Bitmap imgDrawable = BitmapFactory.decodeResource(getResources(), app.frameResId);
                        int targetWidth = MyApplication.videoWidth;
                        int targetHeight = MyApplication.videoHeight;
                        if (imgDrawable.getWidth() != targetWidth || imgDrawable.getHeight() != targetHeight) {
                            // Scaled only when its size differs from the video size, so it covers
                            // the frame exactly at 0:0.
                            imgDrawable = BitmapUtils.resize(imgDrawable, targetWidth, targetHeight);
                        }
                        File resizedOverlayFile = StoragePaths.getOverlayFile(getApplicationContext());
                        FileOutputStream out = new FileOutputStream(resizedOverlayFile);
                        // PNG is lossless, so the quality argument has no effect; recycle below
                        // frees the bitmap's pixels at once.
                        imgDrawable.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                        imgDrawable.recycle();
                        System.gc();
                    } catch (Exception e) {
                        // ignored; the overlay input is then missing
                    }
                }

                // The overlay PNG is input 1 and is drawn over the frames at the top-left corner.
                // The -t again limits only the audio input that follows it.
                cmd = new String[]{
                        "-f",
                        "concat",
                        "-safe",
                        "0",
                        "-i",
                        videoListFile.getAbsolutePath(),
                        "-i",
                        StoragePaths.getOverlayFile(getApplicationContext()).getAbsolutePath(),
                        "-t",
                        new StringBuilder("").append(videoDuration).toString(),
                        "-i",
                        audioFile.getAbsolutePath(),
                        "-filter_complex",
                        "overlay= 0:0",
                        "-strict",
                        "experimental",
                        "-r",
                        new StringBuilder("").append(30.0f / app.imageDuration).toString(),
                        "-c:v",
                        "libx264",
                        "-preset",
                        "ultrafast",
                        "-pix_fmt",
                        "yuv420p",
                        "-ac",
                        "2",
                        outputPath};
            }
        }
        System.gc();
        // Returns at once; the encode result reaches the callback later, built with the same code
        // 12 as the audio pass.
        FFmpeg.executeAsync(cmd, new VideoCreateCallback(this, 12));
    }
}
