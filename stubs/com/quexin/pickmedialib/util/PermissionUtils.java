// Stand-in for pickmedialib's PermissionUtils (not served): asks for permissions, then runs a task.
package com.quexin.pickmedialib.util;

import android.app.Activity;
import android.content.Context;

import com.quexin.pickmedialib.permission.PermissionHelper;

public class PermissionUtils {
    public static void requestPermissions(Context context, String rationale, Runnable onGranted, String... permissions) {
        PermissionHelper.request((Activity) context, rationale, onGranted, permissions);
    }
}
