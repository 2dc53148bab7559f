package com.lanlavio.helper.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lanlavio.helper.app.AppApplication;

public class UtilPermissionManager {

    /**
     * Opens the system settings page of this application, where its permissions are granted.
     */
    public static void show() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", AppApplication.INSTANCE.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppApplication.INSTANCE.startActivity(intent);
    }
}
