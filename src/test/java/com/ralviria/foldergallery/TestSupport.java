package com.ralviria.foldergallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared helpers of the Robolectric tests: the device's media index, media files, waiting. */
final class TestSupport {
    private TestSupport() {}

    /** Makes context's ActivityManager report OpenGL ES 2.0, as GPUImage's constructor demands. */
    static void reportGles2(Context context) {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(info);
    }

    /**
     * The device's MediaStore ("media" authority) with the rows a test adds: one table per
     * media kind (the path segment "images", "audio" or "video" of the URI). Queries return the
     * asked columns of the rows, in insertion order, filtered by a "column=?" selection if given.
     */
    static final class FakeMediaStore extends ContentProvider {
        final List<ContentValues> images = new ArrayList<>(), audio = new ArrayList<>(), video = new ArrayList<>();

        static FakeMediaStore register() {
            ProviderInfo info = new ProviderInfo();
            info.authority = "media";
            return Robolectric.buildContentProvider(FakeMediaStore.class).create(info).get();
        }

        List<ContentValues> table(Uri uri) {
            List<String> segments = uri.getPathSegments();
            return segments.contains("images") ? images : segments.contains("audio") ? audio : video;
        }

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            List<ContentValues> rows = table(uri);
            String[] columns = projection != null ? projection
                    : rows.isEmpty() ? new String[0] : rows.get(0).keySet().toArray(new String[0]);
            MatrixCursor cursor = new MatrixCursor(columns);
            for (ContentValues row : rows) {
                if (selection != null && selection.trim().endsWith("=?") && args != null
                        && !String.valueOf(row.get(selection.trim().replace("=?", "").trim())).equals(args[0])) {
                    continue;
                }
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) values[i] = row.get(columns[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            List<ContentValues> rows = table(uri);
            values = new ContentValues(values);
            values.put("_id", (long) rows.size() + 1);
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    /** A JPEG of one colour, w x h. */
    static File jpeg(File file, int width, int height, int color) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Runs Debian's ffmpeg with args (after -y -loglevel error) and fails the test if it fails. */
    static void ffmpeg(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error"));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(output, 0, process.waitFor());
    }

    /** A sine tone of the given length (mp3 or other, by the file's extension). */
    static File tone(File file, double seconds) throws Exception {
        file.getParentFile().mkdirs();
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, file.getAbsolutePath());
        return file;
    }

    /** A small h264 mp4 of the given length. */
    static File clip(File file, double seconds) throws Exception {
        file.getParentFile().mkdirs();
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x90:rate=15:duration=" + seconds,
                "-pix_fmt", "yuv420p", "-c:v", "libx264", "-preset", "ultrafast", file.getAbsolutePath());
        return file;
    }

    /** Length of a media file in seconds, read by ffprobe. */
    static double probeSeconds(File file) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=nw=1:nk=1", file.getAbsolutePath()).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        process.waitFor();
        return Double.parseDouble(out);
    }

    /** Runs the main looper (and lets worker threads run) until done is true, or fails after timeoutMs. */
    static void idleUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
