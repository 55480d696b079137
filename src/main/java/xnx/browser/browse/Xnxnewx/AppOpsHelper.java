/*
 * Exposes Android's AppOpsManager through static calls, so callers can fetch a typed system
 * service, map a permission to its app-op name, and note a proxy op for a package. Each method
 * passes its arguments straight to the platform call and returns that call's result unchanged.
 */
package xnx.browser.browse.Xnxnewx;

import android.app.AppOpsManager;
import android.content.Context;

public abstract class AppOpsHelper {
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static int noteProxyOp(AppOpsManager appOps, String op, String packageName) {
        return appOps.noteProxyOp(op, packageName);
    }

    /**
     * Does the same as noteProxyOp, but reports a denied op through the returned mode instead of
     * throwing.
     */
    public static int noteProxyOpNoThrow(AppOpsManager appOps, String op, String packageName) {
        return appOps.noteProxyOpNoThrow(op, packageName);
    }
}
