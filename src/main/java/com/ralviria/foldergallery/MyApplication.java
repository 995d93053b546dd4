package com.ralviria.foldergallery;

import android.app.Application;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ralviria.foldergallery.data.ImageData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.MusicTrack;
import unnamed.MediaProbe;
import unnamed.ProgressCallback;
import unnamed.TransitionStyle;

/**
 * App-wide state of the slideshow being made: the scanned albums, the ordered selection, the
 * chosen transition, frame overlay, music and timing, and the frames rendered for preview and export.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    /**
     * Id of the screen on top: 1 Home, 2 Selection, 5 EditVideo, 6 Music, 7 Prog, 8 Studio.
     */
    public static int currentScreen = 0;
    /**
     * Preview ticks a key frame is held; each of the 21 transition frames shows for one tick.
     */
    public static int frameRepeat;
    /**
     * Seconds per transition frame (one preview tick).
     */
    public static float frameDuration;
    /**
     * Seconds a key frame is held: frameRepeat * frameDuration.
     */
    public static float keyFrameDuration;
    public static int videoWidth = 1280;
    public static int videoHeight = 720;
    public static volatile boolean stopCreating = false;
    public static boolean isFromPhotoSelect = false;
    /**
     * Index in selectedImages of the photo open in the photo editor.
     */
    public static int editedImagePosition = -1;

    /**
     * Album keys (bucket ids), newest album first. Never reassigned.
     */
    public final ArrayList<String> folderList = new ArrayList<>();
    public HashMap<String, ArrayList<ImageData>> imageMap = new HashMap<>();
    public ArrayList<ImageData> imageList = new ArrayList<>();
    public final ArrayList<ImageData> mediaItems = new ArrayList<>();
    public int selectedIndex = -1;
    public final ArrayList<ImageData> selectedImages = new ArrayList<>();
    public final ArrayList<ImageData> selectionCache = new ArrayList<>();

    /**
     * Paths of the rendered frames, appended by the frame service while the preview reads them.
     */
    public final List<String> videoImages = Collections.synchronizedList(new ArrayList<>());

    public TransitionStyle transitionStyle = TransitionStyle.Shine;
    /**
     * Seconds each photo shows, transition included.
     */
    public float imageDuration = 2.0f;
    public int frameResId = -1;
    public int framePosition = 0;
    public MusicTrack musicData;
    public MusicTrack chosenMusic;
    public boolean isCustomMusic = false;
    public boolean useDefaults = true;
    public ProgressCallback progressCallback;
    public boolean creationDone = false;
    public boolean videoCancelled = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        setDuration(2.0f);
    }

    /**
     * Sets the seconds per photo (1 to 8) and keeps the timing statics consistent with it:
     * imageDuration = (frameRepeat + 21) * frameDuration and keyFrameDuration = frameRepeat * frameDuration.
     */
    public void setDuration(float seconds) {
        imageDuration = seconds;
        frameRepeat = Math.max(1, Math.round(seconds / 0.05f) - 21);
        frameDuration = seconds / (21 + frameRepeat);
        keyFrameDuration = frameRepeat * frameDuration;
    }

    /**
     * Sets the slideshow's music; null means none, so none from the music screen either (the next
     * preview loads its default music). A track without a duration gets the probed one.
     */
    public void setMusicData(MusicTrack track) {
        if (track != null && track.duration <= 0 && track.path != null) {
            track.duration = MediaProbe.getDuration(track.path);
        }
        musicData = track;
        isCustomMusic &= track != null;
    }

    public void setCallback(ProgressCallback callback) {
        progressCallback = callback;
    }

    public TransitionStyle getSelectedTheme() {
        return transitionStyle;
    }

    public void clearAllSelection() {
        selectedImages.clear();
    }

    public void removeSelectedImage(int index) {
        selectedImages.remove(index);
    }

    /**
     * Starts a new project once a video is made: no selection and no rendered frames.
     */
    public void reset() {
        clearAllSelection();
        selectionCache.clear();
        videoImages.clear();
    }

    /**
     * Rebuilds the album index from MediaStore, newest first: folderList (album keys), imageMap
     * (album key to its images), mediaItems (all images) and imageList (the images of the album
     * shown, which stays the same album when it still exists). Images whose file is gone are left
     * out. The selection is not touched. No MediaStore (a null cursor) gives empty lists.
     */
    public void refreshMedia() {
        int shown = selectedIndex >= 0 && selectedIndex < folderList.size() ? selectedIndex : -1;
        String shownAlbum = shown >= 0 ? folderList.get(shown) : null;
        folderList.clear();
        mediaItems.clear();
        HashMap<String, ArrayList<ImageData>> albums = new HashMap<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(pathColumn);
                    if (path == null || !new File(path).exists()) {
                        continue;
                    }
                    ImageData image = new ImageData();
                    image.imagePath = path;
                    image.folderName = cursor.getString(nameColumn);
                    String album = cursor.getString(albumColumn);
                    ArrayList<ImageData> images = albums.get(album);
                    if (images == null) {
                        images = new ArrayList<>();
                        albums.put(album, images);
                        folderList.add(album);
                    }
                    images.add(image);
                    mediaItems.add(image);
                }
            } finally {
                cursor.close();
            }
        }
        imageMap = albums;
        selectedIndex = shown >= 0 ? Math.max(0, folderList.indexOf(shownAlbum)) : 0;
        imageList = folderList.isEmpty() ? new ArrayList<>() : imageMap.get(folderList.get(selectedIndex));
    }
}
