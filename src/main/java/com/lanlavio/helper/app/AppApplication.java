/*
 * Publishes the application as INSTANCE in onCreate and applies the @AppInit settings found on the
 * running subclass: the log flag read by isLog, the screen-scale factor and an optional crash
 * writer. initAppRoot gates start-up on dangerous permissions in three stages, with rootRequested
 * and rootDialog carrying state across calls: pass when nothing is missing, request once, then
 * show a prompt. retainActivity and appExit only delegate to ActivityStack.
 */
package com.lanlavio.helper.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanlavio.helper.activity.ActivityStack;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Base application: INSTANCE, the {@link AppInit} settings of the subclass, the start-up
 * permission gate and finishing screens (through {@link ActivityStack}).
 */
public class AppApplication extends Application {

    /**
     * Set in onCreate and null before it, so AppPreferences and AsyPost, which read it, need the
     * application to be created first.
     */
    public static AppApplication INSTANCE;

    private static boolean log;

    /**
     * Once true it stays true for the life of this application object, so the system request is
     * made at most once; later calls with permissions still missing go to the prompt.
     */
    private boolean rootRequested;
    /**
     * The prompt last shown, kept so that a call made while it is still showing does not open a
     * second one.
     */
    private AlertDialog rootDialog;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        // AppInit is @Inherited and kept at run time, so this finds it on the concrete subclass or
        // any superclass of it; when it is null, logging stays off, the scale factory is not
        // initialised and no crash writer is installed.
        AppInit appInit = getClass().getAnnotation(AppInit.class);
        if (appInit != null) {
            log = appInit.log();
            ScaleScreenHelperFactory.init(appInit.scale());
            if (appInit.crash()) {
                // With name "demo", a crash is written to files/demo/crash/ as a file named by its
                // time, such as 20240101_120000.txt.
                crashReport(new File(getFilesDir(), appInit.name() + "/crash"));
            }
        }
    }

    public static boolean isLog() {
        return log;
    }

    /**
     * Calls callBack.onSuccess when the application holds every dangerous permission its manifest
     * asks for. Otherwise the missing ones are requested once (requestCode); when some are still
     * missing after that, a prompt asks to open them, its buttons labelled and handled by
     * authority.
     */
    public void initAppRoot(Activity activity, final OnAppRootCallBack callBack, final AppAuthority authority, int requestCode) {
        // Recomputed on every call, so a permission granted in between drops out; with CAMERA
        // granted and ACCESS_FINE_LOCATION denied, the list holds only ACCESS_FINE_LOCATION.
        List<String> denied = deniedPermissions(activity);
        if (denied.isEmpty()) {
            callBack.onSuccess();
            return;
        }
        if (!rootRequested) {
            rootRequested = true;
            // The answer arrives in the activity's onRequestPermissionsResult under requestCode;
            // nothing here waits for it, so onSuccess is not called on this path.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
            return;
        }
        if (rootDialog != null && rootDialog.isShowing()) {
            return;
        }
        // Not cancelable, so the prompt closes only through one of authority's two buttons; the
        // message is a fixed string and the button labels come from setConfirmText and
        // setCancelText.
        rootDialog = new AlertDialog.Builder(activity)
                .setMessage("部分权限未开启，可能影响应用的使用")
                .setCancelable(false)
                .setPositiveButton(authority.setConfirmText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        authority.confirm();
                    }
                })
                .setNegativeButton(authority.setCancelText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        authority.cancel();
                    }
                })
                .show();
    }

    /**
     * Only manifest-declared permissions of dangerous protection level count; normal and signature
     * ones are skipped. An empty list comes back when the package info cannot be read, which
     * initAppRoot treats as all granted.
     */
    private List<String> deniedPermissions(Activity activity) {
        List<String> denied = new ArrayList<>();
        try {
            PackageManager pm = getPackageManager();
            PackageInfo info = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null) {
                return denied;
            }
            for (String permission : info.requestedPermissions) {
                try {
                    PermissionInfo permissionInfo = pm.getPermissionInfo(permission, 0);
                    // Masking with PROTECTION_MASK_BASE strips flag bits, so a dangerous
                    // permission that also carries extra flags still matches.
                    if ((permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) != PermissionInfo.PROTECTION_DANGEROUS) {
                        continue;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // not a permission of this platform
                    continue;
                }
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppApplication", "permissions", e);
        }
        return denied;
    }

    /**
     * Finishes every screen except those of class keep.
     */
    public void retainActivity(Class<?> keep) {
        ActivityStack.retainActivity(keep);
    }

    /**
     * Finishes every screen.
     */
    public void appExit() {
        ActivityStack.finishAllActivity();
    }

    private void crashReport(final File dir) {
        // Taken before replacing it, so the previous default handler still runs after the report
        // is written.
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    dir.mkdirs();
                    String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                    // One file per crash, named to the second; two crashes in the same second use
                    // the same name, and the later one overwrites the earlier.
                    PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, time + ".txt")));
                    writer.println(thread.getName());
                    throwable.printStackTrace(writer);
                    writer.close();
                } catch (Exception e) {
                    // A failure while writing the report is only logged, so the crash still
                    // reaches the previous handler.
                    Log.e("AppApplication", "crash report", e);
                }
                if (next != null) {
                    next.uncaughtException(thread, throwable);
                }
            }
        });
    }

    public interface OnAppRootCallBack {
        void onSuccess();
    }
}
