/*
 * Asks for several runtime permissions and reports each one's grant status as a map from name to
 * Boolean. createIntent packs the names into the standard request-permissions intent.
 * getSynchronousResult checks them first so the launch can be skipped. parseResult turns the
 * returned names and grant codes back into the map.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.HashMap;

public final class RequestPermissionsContract extends ActivityResultContract {

    @Override
    public final Intent createIntent(Context context, Object obj) {
        String[] permissions = (String[]) obj;
        return new Intent(RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS).putExtra(
            RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions);
    }

    @Override
    public final SynchronousResult getSynchronousResult(Context context, Object obj) {
        String[] permissions = (String[]) obj;
        // An empty or null list is answered at once with an empty map.
        if (permissions == null || permissions.length == 0) {
            return new SynchronousResult(Collections.emptyMap());
        }
        SimpleArrayMap grantedMap = new ArrayMap();
        boolean allGranted = true;
        // Each permission is checked even after a denial. A null result makes the caller launch
        // the request intent instead.
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            grantedMap.put(permission, Boolean.valueOf(granted));
            if (!granted) {
                allGranted = false;
            }
        }
        // Only answer without a request when every permission is already granted.
        return allGranted ? new SynchronousResult(grantedMap) : null;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // A failed result, a missing intent, or a missing names or codes array all give an empty
        // map rather than null.
        if (resultCode != Activity.RESULT_OK) {
            return Collections.emptyMap();
        }
        if (intent == null) {
            return Collections.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra(
            RequestMultiplePermissions.EXTRA_PERMISSIONS);
        int[] intArrayExtra = intent.getIntArrayExtra(
            RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS);
        if (intArrayExtra == null || stringArrayExtra == null) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap();
        // Names and codes are paired by index, so the codes array must be at least as long as the
        // names. A repeated name keeps its last code.
        for (int i2 = 0; i2 < stringArrayExtra.length; i2++) {
            hashMap.put(stringArrayExtra[i2], Boolean.valueOf(intArrayExtra[i2] == PackageManager.PERMISSION_GRANTED));
        }
        return hashMap;
    }
}
