/*
 * Static wrappers that forward directly to Context.getSystemService and to AppOpsManager's
 * proxy-op and permission-to-op calls, adding no logic of their own.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsCompat {
    public static Object getSystemService(Context context, Class cls) {
        return context.getSystemService(cls);
    }

    public static int noteProxyOp(AppOpsManager ops, String op, String packageName) {
        return ops.noteProxyOp(op, packageName);
    }

    /**
     * Unlike noteProxyOp, this reports a denied operation through the returned mode instead of
     * throwing.
     */
    public static int noteProxyOpNoThrow(AppOpsManager ops, String op, String packageName) {
        return ops.noteProxyOpNoThrow(op, packageName);
    }

    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }
}
