package com.lanlavio.helper.http;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Settings shared by all posts: the timeouts of the client and the loading dialog.
 */
public class Http {

    private static Http instance;

    private OkHttpClient client;
    private OnStartEndCreateDialog<?> onStartEndCreateDialog;

    /**
     * The server's base address: the system property http.server when set, else address.
     */
    public static String server(String address) {
        String server = System.getProperty("http.server");
        return server == null || server.isEmpty() ? address : server;
    }

    public static synchronized Http getInstance() {
        if (instance == null) {
            instance = new Http();
        }
        return instance;
    }

    /**
     * Connect, read and write timeout, in seconds.
     */
    public synchronized void allTimeout(int seconds) {
        client = client().newBuilder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS)
                .build();
    }

    public void setOnStartEndCreateDialog(OnStartEndCreateDialog<?> onStartEndCreateDialog) {
        this.onStartEndCreateDialog = onStartEndCreateDialog;
    }

    synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    OnStartEndCreateDialog<?> getOnStartEndCreateDialog() {
        return onStartEndCreateDialog;
    }

    /**
     * Builds the loading dialog of a request run with showLoading, shows it when the request
     * starts and dismisses it when the request ends.
     */
    public interface OnStartEndCreateDialog<D> {
        D create(Context context) throws Exception;

        void show(D dialog);

        void dismiss(D dialog);
    }
}
