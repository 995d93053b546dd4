package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.HashMap;

public final class RequestPermissionsContract extends ResultContract {

    @Override
    public final Intent createIntent(Object obj) {
        String[] strArr = (String[]) obj;
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra(
            "androidx.activity.result.contract.extra.PERMISSIONS", strArr);
    }

    @Override
    public final SynchronousResult checkPermissions(Context context, Object obj) {
        String[] strArr = (String[]) obj;
        if (strArr == null || strArr.length == 0) {
            return new SynchronousResult(Collections.emptyMap());
        }
        BaseArrayMap grantedMap = new CompactArrayMap();
        boolean z = true;
        for (String str : strArr) {
            boolean z2 = PermissionHelper.checkSelfPermission(context, str) == 0;
            grantedMap.put(str, Boolean.valueOf(z2));
            if (!z2) {
                z = false;
            }
        }
        // Only answer without a request when every permission is already granted.
        return z ? new SynchronousResult(grantedMap) : null;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        if (i != -1) {
            return Collections.emptyMap();
        }
        if (intent == null) {
            return Collections.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap();
        for (int i2 = 0; i2 < stringArrayExtra.length; i2++) {
            hashMap.put(stringArrayExtra[i2], Boolean.valueOf(intArrayExtra[i2] == 0));
        }
        return hashMap;
    }
}
