/*
 * Reads version code and name from the package manager's entry for the running application's own
 * package, reached through AppApplication.INSTANCE.
 */
package com.lanlavio.helper.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanlavio.helper.app.AppApplication;

/**
 * Version of the installed application.
 */
public class UtilApp {

    public static int versionCode() {
        return packageInfo().versionCode;
    }

    public static String versionName() {
        return packageInfo().versionName;
    }

    private static PackageInfo packageInfo() {
        try {
            return AppApplication.INSTANCE.getPackageManager().getPackageInfo(AppApplication.INSTANCE.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrows the checked lookup failure unchecked, so callers of both getters declare
            // nothing.
            throw new IllegalStateException(e);
        }
    }
}
