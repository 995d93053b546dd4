package unnamed;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import com.ralviria.foldergallery.activity.StudioActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lists the made videos (mp4 files of the videos folder) in StudioActivity.sortOrder: 0 name A to
 * Z, 1 name Z to A, 2 oldest first, 3 newest first. Then fills the activity's list.
 */
public class LoadVideosTask extends AsyncTask<Void, Void, ArrayList<VideoItem>> {
    /**
     * Loads run side by side (after each delete, each sort change): only the last one started
     * fills the list, so an earlier one that read the folder before a delete cannot win.
     */
    private static int started;
    private final int number = ++started;
    public final StudioActivity activity;

    public LoadVideosTask(StudioActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<VideoItem> doInBackground(Void... voids) {
        ArrayList<VideoItem> items = new ArrayList<>();
        File[] files = new File(StoragePaths.getBaseDir()).listFiles();
        if (files == null) {
            return items;
        }
        for (File file : files) {
            if (!file.isFile() || !file.getName().toLowerCase().endsWith(".mp4")) {
                continue;
            }
            VideoItem item = new VideoItem();
            item.path = file.getAbsolutePath();
            item.name = file.getName();
            item.date = file.lastModified();
            item.size = file.length();
            item.duration = MediaProbe.getDuration(item.path);
            item.id = findMediaId(item.path);
            items.add(item);
        }
        Comparator<VideoItem> order;
        switch (StudioActivity.sortOrder) {
            case 0:
                order = (a, b) -> a.name.compareToIgnoreCase(b.name);
                break;
            case 1:
                order = (a, b) -> b.name.compareToIgnoreCase(a.name);
                break;
            case 2:
                order = (a, b) -> Long.compare(a.date, b.date);
                break;
            default:
                order = (a, b) -> Long.compare(b.date, a.date);
                break;
        }
        Collections.sort(items, order);
        return items;
    }

    /**
     * The MediaStore _id of the file (needed to ask the system to delete it), -1 when not listed.
     */
    private long findMediaId(String path) {
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID}, MediaStore.Video.Media.DATA + "=?",
                new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }

    @Override
    protected void onPostExecute(ArrayList<VideoItem> items) {
        if (number != started) {
            return;
        }
        activity.videoList.clear();
        activity.videoList.addAll(items);
        activity.adapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
        activity.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
