package com.lanlavio.helper.http;

/**
 * Callbacks of a post, all on the main thread: onSuccess when the parser returned an object,
 * otherwise onFail, then always onEnd. toast is the post's TOAST, type the int given to execute
 * and extra the object given to execute (null when none).
 */
public class AsyCallBack<T> {

    public void onSuccess(String toast, int type, T t) throws Exception {
    }

    public void onSuccess(String toast, int type, Object extra, T t) throws Exception {
        onSuccess(toast, type, t);
    }

    public void onFail(String toast, int type) throws Exception {
    }

    public void onFail(String toast, int type, Object extra) throws Exception {
        onFail(toast, type);
    }

    public void onEnd(String toast, int type) throws Exception {
    }

    public void onEnd(String toast, int type, Object extra) throws Exception {
        onEnd(toast, type);
    }
}
