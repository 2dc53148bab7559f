/*
 * Sends a form POST whose URL comes from the subclass's @HttpServer and @HttpInlet, with
 * parameters read by reflection from its non-null public fields. execute builds the request on the
 * calling thread. On the main thread it then notifies AsyViewLayout and may show a loading dialog
 * from Http's dialog factory, and it enqueues the call on Http's shared client. The answer is
 * parsed on OkHttp's thread. end, posted to the main thread, dismisses the dialog, drops the
 * answer when the owning activity is gone, and runs the callbacks. TOAST is shared between parser,
 * which writes it, and deliver, which reads it.
 */
package com.lanlavio.helper.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanlavio.helper.activity.ActivityStack;
import com.lanlavio.helper.app.AppApplication;
import com.lanlavio.helper.http.note.HttpFinish;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.helper.http.note.HttpServer;
import com.lanlavio.helper.view.asy.AsyViewLayout;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * A POST to @HttpServer + @HttpInlet. The public fields of the subclass are the parameters
 * (null ones are left out), sent as an application/x-www-form-urlencoded body. The answer is read
 * off the main thread: parserHeaders, then parser with the JSON body; the callbacks then run on
 * the main thread.
 */
public class AsyPost<T> {

    private static final String TAG = "AsyPost";
    private static final String FAIL = "请检查网络连接";
    /**
     * Handler on the main looper; dialog work and every callback go through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The message handed to the callbacks; parser sets it.
     */
    public String TOAST = "";
    /**
     * The Context given to execute, or the application.
     */
    public Context context;

    private final AsyCallBack<T> callBack;
    /**
     * Keys are case-insensitive, so header("token", a) followed by header("Token", b) leaves one
     * entry with value b. Guarded by its own lock in header and in request.
     */
    private final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public AsyPost(AsyCallBack<T> callBack) {
        this.callBack = callBack;
    }

    protected void header(String name, String value) {
        synchronized (headers) {
            headers.put(name, value);
        }
    }

    /**
     * Called on OkHttp's thread, before parser, and only for a 2xx response.
     */
    protected void parserHeaders(Headers headers) {
    }

    /**
     * Runs on OkHttp's thread. Returning null counts as failure and leads to onFail with TOAST as
     * set here; a thrown exception also leads to onFail, but with the fixed FAIL message.
     */
    protected T parser(JSONObject jsonObject) throws Exception {
        return null;
    }

    /**
     * The overloads fill in defaults: no context (the top activity for the dialog), showLoading
     * true, type 0 and extra null.
     */
    public void execute() {
        execute(null, true, 0, null);
    }

    public void execute(boolean showLoading) {
        execute(null, showLoading, 0, null);
    }

    public void execute(int type) {
        execute(null, true, type, null);
    }

    public void execute(Object extra) {
        execute(null, true, 0, extra);
    }

    public void execute(boolean showLoading, int type) {
        execute(null, showLoading, type, null);
    }

    public void execute(int type, Object extra) {
        execute(null, true, type, extra);
    }

    public void execute(Context context, boolean showLoading) {
        execute(context, showLoading, 0, null);
    }

    public void execute(Context context, boolean showLoading, int type) {
        execute(context, showLoading, type, null);
    }

    /**
     * @param context     the Context of the loading dialog; null: the top activity
     * @param showLoading whether the loading dialog is shown while the request runs
     * @param type        handed back to the callbacks
     * @param extra       handed back to the callbacks
     */
    public void execute(Context context, boolean showLoading, final int type, final Object extra) {
        // this.context falls back to the application. The dialog context falls back to the top
        // activity, which is null when no screen is open, and then no dialog is shown.
        this.context = context != null ? context : AppApplication.INSTANCE;
        // activityOf gives null for a context that is not an activity, such as a service, so such
        // a post has no activity to check for finishing.
        final Activity activity = context != null ? ActivityStack.activityOf(context) : ActivityStack.getTopActivity();
        final Context dialogContext = context != null ? context : activity;
        HttpFinish httpFinish = getClass().getAnnotation(HttpFinish.class);
        // Only the activity the request was started with drops its answer when destroyed; a post
        // executed without a context belongs to whoever created it, not to the top activity.
        final boolean finishWithActivity = httpFinish != null && httpFinish.value() && context != null;

        final Request request;
        try {
            // Fails when an annotation is missing or a field cannot be read; the caller then gets
            // onFail and onEnd with FAIL, and no network call is made.
            request = request();
        } catch (Exception e) {
            Log.e(TAG, "request", e);
            onMain(new Runnable() {
                @Override
                public void run() {
                    end(null, FAIL, type, extra, null, activity, finishWithActivity);
                }
            });
            return;
        }
        // A one-slot array lets the later deliver closure read the dialog made on the main thread.
        // That runnable is run or posted before the call is enqueued, so it runs ahead of end on
        // the main queue and the slot is filled by then.
        final Object[] dialog = new Object[1];
        onMain(new Runnable() {
            @Override
            public void run() {
                AsyViewLayout.onPostStart(AsyPost.this);
                // Skipped when the owning activity is already finishing, so no dialog is opened
                // over a screen that is closing.
                if (showLoading && dialogContext != null && (activity == null || !activity.isFinishing())) {
                    dialog[0] = showDialog(dialogContext);
                }
            }
        });
        Http.getInstance().client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, request.url().toString(), e);
                deliver(null, FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Read before the status check so the body can be logged for failed answers
                    // too.
                    String body = response.body().string();
                    if (AppApplication.isLog()) {
                        Log.d(TAG, request.url() + " " + response.code() + " " + body);
                    }
                    // Any status outside 2xx is a failure, and neither parserHeaders nor parser is
                    // called.
                    if (!response.isSuccessful()) {
                        deliver(null, FAIL);
                        return;
                    }
                    parserHeaders(response.headers());
                    T t = parser(new JSONObject(body));
                    // TOAST is read here on OkHttp's thread, right after parser sets it, and is
                    // captured by value in the posted runnable.
                    deliver(t, TOAST);
                } catch (Exception e) {
                    Log.e(TAG, request.url().toString(), e);
                    deliver(null, FAIL);
                } finally {
                    // Closes the response on every path, parse failures included.
                    response.close();
                }
            }

            private void deliver(final T t, final String toast) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        end(t, toast, type, extra, dialog[0], activity, finishWithActivity);
                    }
                });
            }
        });
    }

    private void end(T t, String toast, int type, Object extra, Object dialog, Activity activity, boolean finishWithActivity) {
        // The dialog is dismissed before the destroyed-activity check, so it does not outlive a
        // dropped answer.
        if (dialog != null) {
            try {
                dialogs().dismiss(dialog);
            } catch (Exception e) {
                Log.e(TAG, "dismiss", e);
            }
        }
        // With @HttpFinish(true) and the started-with activity already destroyed, no callback
        // runs, not even onEnd.
        if (finishWithActivity && activity != null && activity.isDestroyed()) {
            return;
        }
        // An exception thrown by onSuccess or onFail is logged and does not stop onEnd from
        // running.
        try {
            if (t != null) {
                AsyViewLayout.onPostSuccess(this);
                callBack.onSuccess(toast, type, extra, t);
            } else {
                AsyViewLayout.onPostFail(this);
                callBack.onFail(toast, type, extra);
            }
        } catch (Exception e) {
            Log.e(TAG, getClass().getName(), e);
        }
        try {
            callBack.onEnd(toast, type, extra);
        } catch (Exception e) {
            Log.e(TAG, getClass().getName(), e);
        }
    }

    /**
     * Returns null when Http has no dialog factory or when creating or showing the dialog throws;
     * end then has nothing to dismiss.
     */
    private Object showDialog(Context context) {
        Http.OnStartEndCreateDialog<Object> dialogs = dialogs();
        if (dialogs == null) {
            return null;
        }
        try {
            Object dialog = dialogs.create(context);
            dialogs.show(dialog);
            return dialog;
        } catch (Exception e) {
            Log.e(TAG, "dialog", e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static Http.OnStartEndCreateDialog<Object> dialogs() {
        // The factory's dialog type is taken as Object, since AsyPost only hands back to it the
        // dialog that create returned.
        return (Http.OnStartEndCreateDialog<Object>) Http.getInstance().getOnStartEndCreateDialog();
    }

    Request request() throws Exception {
        Headers.Builder headerBuilder = new Headers.Builder();
        synchronized (headers) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // A header set to null is left out rather than sent empty.
                if (entry.getValue() != null) {
                    headerBuilder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return new Request.Builder().url(url()).headers(headerBuilder.build()).post(body()).build();
    }

    String url() {
        // The base from Http.server for the @HttpServer value, directly followed by the @HttpInlet
        // path with nothing added between them.
        return Http.server(getClass().getAnnotation(HttpServer.class).value()) + getClass().getAnnotation(HttpInlet.class).value();
    }

    RequestBody body() throws Exception {
        FormBody.Builder builder = new FormBody.Builder();
        for (Field field : params()) {
            // Values go through String.valueOf, so an int field holding 3 is sent as "3" and an
            // object as its toString(); FormBody URL-encodes both names and values.
            builder.add(field.getName(), String.valueOf(field.get(this)));
        }
        return builder.build();
    }

    /**
     * The public instance fields of the subclasses that are not null; TOAST and context are not
     * parameters.
     */
    List<Field> params() throws IllegalAccessException {
        List<Field> list = new ArrayList<>();
        for (Field field : getClass().getFields()) {
            // getFields returns public fields, inherited ones included; isAssignableFrom is true
            // for AsyPost and its superclasses, so only fields declared by subclasses pass.
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                    || field.getDeclaringClass().isAssignableFrom(AsyPost.class)) {
                continue;
            }
            // Values are read when the request is built, so a field set after construction but
            // before execute is sent.
            if (field.get(this) != null) {
                list.add(field);
            }
        }
        return list;
    }

    private static void onMain(Runnable runnable) {
        // On the main thread it runs at once, so the dialog is up before execute returns; from any
        // other thread it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
