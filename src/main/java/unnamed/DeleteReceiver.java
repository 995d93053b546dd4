/*
 * A broadcast receiver bound to one Studio screen. Every broadcast it gets makes the screen reload
 * its videos, whatever the intent carries.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralviria.foldergallery.activity.StudioActivity;

/**
 * Reloads My videos when the video files change ("update_delete").
 */
public class DeleteReceiver extends BroadcastReceiver {
    public final StudioActivity activity;

    public DeleteReceiver(StudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read; the whole list is reloaded instead of being patched.
        activity.loadVideos();
    }
}
