package com.lanlavio.helper.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The live AppActivity screens, oldest first. AppActivity adds itself in onCreate and removes
 * itself in onDestroy; AppApplication's retainActivity and appExit finish screens through it.
 * Used on the main thread only.
 */
public class ActivityStack {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    static void add(Activity activity) {
        ACTIVITIES.add(activity);
    }

    static void remove(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    static boolean contains(Class<? extends Activity> c) {
        for (Activity activity : ACTIVITIES) {
            if (activity.getClass() == c && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The newest screen that is not finishing, or null when there is none.
     */
    public static Activity getTopActivity() {
        for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
            if (!ACTIVITIES.get(i).isFinishing()) {
                return ACTIVITIES.get(i);
            }
        }
        return null;
    }

    /**
     * Finishes every live screen of class c.
     */
    public static void finishActivity(Class<? extends Activity> c) {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (activity.getClass() == c) {
                finishActivity(activity);
            }
        }
    }

    public static void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Finishes every screen except those of class keep.
     */
    public static void retainActivity(Class<?> keep) {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            if (activity.getClass() != keep) {
                finishActivity(activity);
            }
        }
    }

    public static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            finishActivity(activity);
        }
    }

    /**
     * The activity a context belongs to, or null (the application, a service).
     */
    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
