/*
 * Shows a toast from any thread, keeping the last one in a static field so that the next call can
 * cancel it.
 */
package com.lanlavio.helper.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lanlavio.helper.app.AppApplication;

/**
 * Short toasts on the application context; a new one replaces the one still showing.
 */
public class UtilToast {

    private static Toast toast;

    public static void show(final CharSequence msg) {
        // Off the main thread the call reposts itself to the main looper, so the static field is
        // only read and written there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(AppApplication.INSTANCE, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
