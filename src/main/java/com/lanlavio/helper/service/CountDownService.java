package com.lanlavio.helper.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.lanlavio.helper.app.AppApplication;
import com.lanlavio.helper.view.AppCountDown;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shared countdowns, each under a tag. Every second, the AppCountDown views bound to a tag (see
 * bindView, which AppCountDown.setTimerTag calls) get the time left of the countdown of that
 * tag. Runs on the main thread.
 */
public class CountDownService extends Service {

    private static CountDownService service;
    private static final List<OnServiceCallBack> WAITING = new ArrayList<>();
    /**
     * Each view with the tag it shows; a view shows one tag at a time.
     */
    private static final Map<AppCountDown, String> VIEWS = new WeakHashMap<>();

    private final Map<String, Timer> timers = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    /**
     * Calls callBack with the running service, starting it first when needed.
     */
    public static void StartService(OnServiceCallBack callBack) {
        if (service != null) {
            callBack.onService(service);
            return;
        }
        WAITING.add(callBack);
        AppApplication.INSTANCE.startService(new Intent(AppApplication.INSTANCE, CountDownService.class));
    }

    /**
     * Shows the countdown of tag on view from now on (and at once when it runs).
     */
    public static void bindView(String tag, AppCountDown view) {
        VIEWS.put(view, tag);
        if (service != null) {
            Timer timer = service.timers.get(tag);
            if (timer != null) {
                show(view, timer.secondsLeft(SystemClock.elapsedRealtime()));
            }
        }
    }

    /**
     * Starts a countdown of millis under tag; a countdown already running under tag keeps its
     * time and reports to callBack from now on. callBack gets true when the countdown starts and
     * false when it has run out.
     */
    public void countDown(String tag, long millis, OnTimerStateCallBack callBack) {
        Timer timer = timers.get(tag);
        if (timer != null) {
            timer.callBack = callBack;
            return;
        }
        timer = new Timer(SystemClock.elapsedRealtime() + millis, callBack);
        timers.put(tag, timer);
        state(callBack, true);
        showTag(tag, timer.secondsLeft(SystemClock.elapsedRealtime()));
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void tick() {
        long now = SystemClock.elapsedRealtime();
        Iterator<Map.Entry<String, Timer>> iterator = timers.entrySet().iterator();
        List<OnTimerStateCallBack> ended = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, Timer> entry = iterator.next();
            long seconds = entry.getValue().secondsLeft(now);
            showTag(entry.getKey(), seconds);
            if (seconds == 0) {
                iterator.remove();
                ended.add(entry.getValue().callBack);
            }
        }
        for (OnTimerStateCallBack callBack : ended) {
            state(callBack, false);
        }
        if (!timers.isEmpty()) {
            handler.postDelayed(tick, 1000);
        }
    }

    private static void showTag(String tag, long seconds) {
        for (Map.Entry<AppCountDown, String> entry : new ArrayList<>(VIEWS.entrySet())) {
            if (tag.equals(entry.getValue())) {
                show(entry.getKey(), seconds);
            }
        }
    }

    /**
     * day unpadded, hour, minute and second with two digits.
     */
    private static void show(AppCountDown view, long seconds) {
        view.onTime(String.valueOf(seconds / 86400),
                String.format(Locale.US, "%02d", seconds % 86400 / 3600),
                String.format(Locale.US, "%02d", seconds % 3600 / 60),
                String.format(Locale.US, "%02d", seconds % 60));
    }

    private static void state(OnTimerStateCallBack callBack, boolean running) {
        if (callBack == null) {
            return;
        }
        try {
            callBack.onTimerState(running);
        } catch (Exception e) {
            Log.e("CountDownService", "onTimerState", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        service = this;
        List<OnServiceCallBack> waiting = new ArrayList<>(WAITING);
        WAITING.clear();
        for (OnServiceCallBack callBack : waiting) {
            callBack.onService(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        if (service == this) {
            service = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static class Timer {
        final long end;
        OnTimerStateCallBack callBack;

        Timer(long end, OnTimerStateCallBack callBack) {
            this.end = end;
            this.callBack = callBack;
        }

        /**
         * Whole seconds left, rounded up; 0 once the end is reached.
         */
        long secondsLeft(long now) {
            return Math.max(0, (end - now + 999) / 1000);
        }
    }

    public interface OnServiceCallBack {
        void onService(CountDownService service);
    }

    public interface OnTimerStateCallBack {
        void onTimerState(boolean running) throws Exception;
    }
}
