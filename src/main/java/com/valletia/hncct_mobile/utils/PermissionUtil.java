package com.valletia.hncct_mobile.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class PermissionUtil {

    /**
     * Runtime permissions are only checked on Android 6.0 (API 23, M) and above. On older versions
     * this returns false.
     */
    public static boolean shouldAskPermission() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    /**
     * True only on API 23 or higher when the permission is not yet granted. On older versions this
     * always returns false, so checkPermission goes straight to onPermissionGranted.
     */
    private static boolean shouldAskPermission(Context context, String permission) {
        if (shouldAskPermission()) {
            int permissionResult = ActivityCompat.checkSelfPermission(context, permission);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls exactly one listener method. The caller decides isDenied, and that value takes
     * priority over the first-time flag kept by Utils.
     */
    public static void checkPermission(Context context, String permission, PermissionAskListener listener, boolean isDenied) {
        /*
        If permission is not granted
         */
        if (shouldAskPermission(context, permission)) {
            /*
            If permission denied previously
             */
            if (isDenied) {
                // The first-time flag is left unchanged on this path.
                listener.onPermissionPreviouslyDenied();
            } else {
                /*
                Permission denied or first time requested
             */
                if (Utils.isFirstTimeAskingPermission(context, permission)) {
                    // The flag is cleared before asking. A later call with isDenied false and the
                    // permission still missing then reports onPermissionDisabled.
                    Utils.firstTimeAskingPermission(context, permission, false);
                    listener.onPermissionAsk();
                } else {
                    /*
                    permission disabled, go to settings
                     */
                    listener.onPermissionDisabled();
                }
            }
        } else {
            /*
            Permission granted
             */
            listener.onPermissionGranted();
        }
    }

    /**
     * Exactly one of these callbacks is invoked for each checkPermission call.
     */
    public interface PermissionAskListener {
        /*
        Callback to ask permission
         */
        void onPermissionAsk();

        /*
        Callback on permission denied
         */
        void onPermissionPreviouslyDenied();

        /*
        Callback on permission "Never show again" checked and denied
         */
        void onPermissionDisabled();

        /*
        Callback on permission granted
         */
        void onPermissionGranted();
    }
}
