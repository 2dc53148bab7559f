package com.lanlavio.helper.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts on construction: doHandler runs on a worker thread, then doComplete gets its result on
 * the main thread. When doHandler throws, doComplete is not called.
 */
public abstract class UtilAsyHandler<T> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public UtilAsyHandler() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final T result;
                try {
                    result = doHandler();
                } catch (Exception e) {
                    Log.e("UtilAsyHandler", "doHandler", e);
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        doComplete(result);
                    }
                });
            }
        });
    }

    protected abstract T doHandler() throws Exception;

    protected void doComplete(T result) {
    }
}
