package com.ralviria.foldergallery.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.ralviria.foldergallery.MyApplication;
import com.ralviria.foldergallery.data.ImageData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.PrefsManager;
import unnamed.ProgressCallback;
import unnamed.StoragePaths;
import unnamed.TransitionStyle;

/**
 * IntentService that renders the slideshow's frames, which the preview plays and SerVideoCre
 * encodes. Per selected photo k it writes, into the folder frames/k of the work folder, the key
 * frame img00.jpg and, except for the last photo, the 21 transition frames img01..img21.jpg
 * towards photo k + 1, each MyApplication.videoWidth x videoHeight, and appends each path to
 * app.videoImages as soon as the file is written: (N - 1) * 22 + 1 frames for N photos.
 * It stops on MyApplication.stopCreating, on the STOP preference and when a newer start replaces
 * the run; imagesReady is set when the last run ends, whether it finished or stopped.
 */
public class SerCreatorIma extends IntentService {
    /**
     * True once the frames of the latest start are written (or that run stopped); SerVideoCre
     * waits for it.
     */
    public static volatile boolean imagesReady = false;

    /**
     * Frames per photo: the key frame and the 21 transition frames after it.
     */
    private static final int FRAMES_PER_IMAGE = 22;
    private static final String EXTRA_GENERATION = "generation";
    private static final AtomicInteger generation = new AtomicInteger();
    /**
     * Size of the frames of the latest run.
     */
    private static volatile int frameWidth, frameHeight;

    public SerCreatorIma() {
        super(SerCreatorIma.class.getName());
    }

    /**
     * Renders the frames anew (the app's transition style): the running render stops at once, the
     * frames at hand are dropped and a new start is queued.
     */
    public static void restart(Context context) {
        generation.incrementAndGet();
        imagesReady = false;
        MyApplication.instance.videoImages.clear();
        context.startService(new Intent(context, SerCreatorIma.class)
                .putExtra("selected_theme", MyApplication.instance.getSelectedTheme()));
    }

    /**
     * Renders the frames again if they are not MyApplication.videoWidth x videoHeight (the size
     * chosen at save), so that the encode, which waits for imagesReady, reads frames of that size.
     */
    public static void matchVideoSize(Context context) {
        if (frameWidth != MyApplication.videoWidth || frameHeight != MyApplication.videoHeight) {
            restart(context);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On the main thread, before a save can be tapped. Each start supersedes the runs queued
        // or running before it.
        imagesReady = false;
        if (intent != null) {
            intent.putExtra(EXTRA_GENERATION, generation.incrementAndGet());
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        int run = intent.getIntExtra(EXTRA_GENERATION, generation.get());
        try {
            if (!stopped(run)) {
                render(intent, run);
            }
        } finally {
            // A superseded run leaves this to the run that replaced it.
            if (run == generation.get()) {
                imagesReady = true;
            }
        }
    }

    private boolean stopped(int run) {
        return MyApplication.stopCreating || run != generation.get()
                || PrefsManager.getInstance(getApplicationContext()).isEnabled();
    }

    private void render(Intent intent, int run) {
        MyApplication app = MyApplication.instance;
        TransitionStyle style = (TransitionStyle) intent.getSerializableExtra("selected_theme");
        if (style == null) {
            style = app.transitionStyle;
        }
        int width = MyApplication.videoWidth;
        int height = MyApplication.videoHeight;
        frameWidth = width;
        frameHeight = height;
        List<String> photos = new ArrayList<>();
        for (ImageData image : new ArrayList<>(app.selectedImages)) {
            photos.add(image.imagePath);
        }
        File root = new File(StoragePaths.getWorkDir(getApplicationContext()), "frames");
        deleteTree(root);

        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] blend = new int[width * height];
        int[] current = null;
        try {
            for (int k = 0; k < photos.size(); k++) {
                if (current == null) {
                    current = loadFitted(photos.get(k), width, height);
                }
                File dir = new File(root, String.valueOf(k));
                dir.mkdirs();
                if (!writeFrame(app, frame, current, new File(dir, "img00.jpg"), run)) {
                    return;
                }
                if (k == photos.size() - 1) {
                    break;
                }
                int[] next = loadFitted(photos.get(k + 1), width, height);
                for (int i = 1; i < FRAMES_PER_IMAGE; i++) {
                    drawTransition(style, current, next, i / (float) FRAMES_PER_IMAGE, width, height, blend);
                    File file = new File(dir, String.format(Locale.ROOT, "img%02d.jpg", i));
                    if (!writeFrame(app, frame, blend, file, run)) {
                        return;
                    }
                }
                current = next;
            }
        } finally {
            frame.recycle();
        }
    }

    /**
     * Writes the pixels as a JPEG and appends its path, unless the run has been stopped. False
     * when the run must end.
     */
    private boolean writeFrame(MyApplication app, Bitmap frame, int[] pixels, File file, int run) {
        if (stopped(run)) {
            return false;
        }
        frame.setPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e("SerCreatorIma", "cannot write " + file, e);
            return false;
        }
        synchronized (app.videoImages) {
            if (stopped(run)) {
                return false;
            }
            app.videoImages.add(file.getAbsolutePath());
        }
        // The progress screen shows the frames written of the (N - 1) * 22 + 1 in all.
        ProgressCallback callback = app.progressCallback;
        if (callback != null) {
            callback.onProgress(app.videoImages.size() * 100 / ((app.selectedImages.size() - 1) * FRAMES_PER_IMAGE + 1));
        }
        return true;
    }

    /**
     * The photo fitted whole into width x height, centred on black (black alone if it cannot be
     * read), as ARGB pixels.
     */
    private static int[] loadFitted(String path, int width, int height) {
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, 0xFF000000);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return pixels;
        }
        float fit = Math.min(width / (float) options.outWidth, height / (float) options.outHeight);
        // Halve while the decoded photo stays at least as large as it is drawn.
        options.inSampleSize = 1;
        while (options.inSampleSize * 2 * fit <= 1f) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return pixels;
        }
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int[] sourcePixels = new int[sourceWidth * sourceHeight];
        source.getPixels(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        source.recycle();

        float scale = Math.min(width / (float) sourceWidth, height / (float) sourceHeight);
        int fittedWidth = Math.max(1, Math.min(width, Math.round(sourceWidth * scale)));
        int fittedHeight = Math.max(1, Math.min(height, Math.round(sourceHeight * scale)));
        int left = (width - fittedWidth) / 2;
        int top = (height - fittedHeight) / 2;
        for (int y = 0; y < fittedHeight; y++) {
            int sourceRow = Math.min(sourceHeight - 1, (int) ((y + 0.5f) * sourceHeight / fittedHeight)) * sourceWidth;
            int row = (top + y) * width + left;
            for (int x = 0; x < fittedWidth; x++) {
                int sourceX = Math.min(sourceWidth - 1, (int) ((x + 0.5f) * sourceWidth / fittedWidth));
                pixels[row + x] = sourcePixels[sourceRow + sourceX] | 0xFF000000;
            }
        }
        return pixels;
    }

    /**
     * The frame at t (0 < t < 1) of the transition from one photo to the next.
     */
    private static void drawTransition(TransitionStyle style, int[] from, int[] to, float t, int width, int height, int[] out) {
        switch (style) {
            case Shine:
            default:
                shine(from, to, t, width, height, out);
        }
    }

    /**
     * Cross-fade, with a band of white light sweeping diagonally from the top left to the bottom
     * right, brightest half-way.
     */
    private static void shine(int[] from, int[] to, float t, int width, int height, int[] out) {
        int mix = Math.round(t * 256);
        float halfBand = (width + height) / 10f;
        float centre = -halfBand + t * (width + height + 2 * halfBand);
        float strength = 0.6f * (float) Math.sin(Math.PI * t);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int a = from[i];
                int b = to[i];
                int red = (((a >> 16) & 0xFF) * (256 - mix) + ((b >> 16) & 0xFF) * mix) >> 8;
                int green = (((a >> 8) & 0xFF) * (256 - mix) + ((b >> 8) & 0xFF) * mix) >> 8;
                int blue = ((a & 0xFF) * (256 - mix) + (b & 0xFF) * mix) >> 8;
                float distance = Math.abs(x + y - centre);
                if (distance < halfBand) {
                    int light = (int) (strength * (1f - distance / halfBand) * 256);
                    red += ((255 - red) * light) >> 8;
                    green += ((255 - green) * light) >> 8;
                    blue += ((255 - blue) * light) >> 8;
                }
                out[i] = 0xFF000000 | (red << 16) | (green << 8) | blue;
            }
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
