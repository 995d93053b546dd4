/*
 * Dialog button listener that closes the low-storage alert and opens the system's internal storage
 * settings.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.ralviria.foldergallery.activity.EditVideoActivity;

/**
 * The low-storage alert's Settings button: opens the storage settings.
 */
public class StorageSettingsListener implements DialogInterface.OnClickListener {
    public final EditVideoActivity activity;

    public StorageSettingsListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first so it does not stay open behind the settings screen.
        dialog.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
    }
}
