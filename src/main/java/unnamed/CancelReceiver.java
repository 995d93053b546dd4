package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralviria.foldergallery.service.SerVideoCre;

/**
 * "cancel_video": the user cancelled on the progress screen; the service deletes any output and
 * stops.
 */
public class CancelReceiver extends BroadcastReceiver {
    public final SerVideoCre service;

    public CancelReceiver(SerVideoCre service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.cancelCreation();
    }
}
