package com.lanlavio.helper.view.asy;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanlavio.helper.activity.ActivityStack;
import com.lanlavio.helper.http.AsyPost;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：异步容器
 * <p>
 * Holds a screen's page and lays the loading ("upload"), network error ("refresh") and empty
 * ("nothing") pages over it, below its title bar. Requests switch it through the static hooks
 * that AsyPost calls on the main thread: onPostStart when a request starts (synchronously inside
 * execute), then onPostSuccess when it brought a result or onPostFail when it brought none.
 * <p>
 * A post belongs to the container whose owner (the activity or fragment it was created for, see
 * create) holds it in a field; a post that no owner holds belongs to the container of the activity
 * its context is, if any. A container starts unsettled: the posts that start while it is
 * unsettled are its page loads. A page load shows the loading page (unless @AsyView(upload =
 * false)), its success shows the page and settles the container, its failure (unless another
 * page load succeeded first) shows the error page, whose refresh() shows the page again and
 * executes the failed posts again. A container whose setup started no page load settles on its
 * own once the main thread is done with the setup. Once settled, requests no longer switch it;
 * nothing() always shows the empty page, and the empty page unsettles it again.
 */
public abstract class AsyViewLayout extends RelativeLayout {

    /**
     * What the empty page shows: list holds resource ids (an image, then texts).
     */
    public static class AsyList {
        public String comeType;
        public List<Integer> list = new ArrayList<>();
    }

    private static final int INIT = 0;
    private static final int CONTENT = 1;
    private static final int UPLOAD = 2;
    private static final int REFRESH = 3;
    private static final int NOTHING = 4;

    /**
     * Containers with an owner, oldest first.
     */
    private static final List<WeakReference<AsyViewLayout>> LAYOUTS = new ArrayList<>();

    private Object owner;
    private int state = INIT;
    private ViewGroup page;
    /**
     * The page's views hidden under a state page, with the visibility they had.
     */
    private final Map<View, Integer> covered = new HashMap<>();
    /**
     * Page loads in flight, each with the nothingCount at its start.
     */
    private final Map<Object, Integer> loads = new IdentityHashMap<>();
    private final List<Object> failed = new ArrayList<>();
    private int nothingCount;

    public AsyViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract ViewGroup onCreateRefresh(LayoutInflater inflater, AsyList asyList);

    protected abstract ViewGroup onCreateUpload(LayoutInflater inflater, AsyList asyList);

    protected abstract ViewGroup onCreateNothing(LayoutInflater inflater, AsyList asyList);

    /**
     * Builds the container class that the application's manifest names in the meta-data metaName
     * (an AsyViewLayout subclass with a (Context, AttributeSet) constructor), or an AsyViewDefault
     * when there is none, for the page of owner (an activity or a fragment).
     */
    public static AsyViewLayout create(Context context, String metaName, Object owner) {
        final AsyViewLayout layout;
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String name = metaData == null ? null : metaData.getString(metaName);
            if (name == null) {
                layout = new AsyViewDefault(context, null);
            } else {
                layout = (AsyViewLayout) Class.forName(name)
                        .getConstructor(Context.class, AttributeSet.class).newInstance(context, null);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot create the container named by " + metaName, e);
        }
        layout.owner = owner;
        LAYOUTS.add(new WeakReference<>(layout));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (layout.state == INIT && layout.loads.isEmpty()) {
                    layout.state = CONTENT;
                }
            }
        });
        return layout;
    }

    public static void onPostStart(Object post) {
        AsyViewLayout layout = layoutOf(post);
        if (layout == null || layout.state == CONTENT) {
            return;
        }
        layout.loads.put(post, layout.nothingCount);
        AsyView asyView = layout.getClass().getAnnotation(AsyView.class);
        if ((asyView == null || asyView.upload()) && layout.state != UPLOAD) {
            layout.show(UPLOAD, layout.onCreateUpload(LayoutInflater.from(layout.getContext()), new AsyList()));
        }
    }

    public static void onPostSuccess(Object post) {
        AsyViewLayout layout = layoutOf(post);
        Integer start = layout == null ? null : layout.loads.remove(post);
        if (start == null) {
            return;
        }
        layout.failed.remove(post);
        // An empty page asked for while this request ran (by its own callback) stays.
        if (start == layout.nothingCount) {
            layout.show(CONTENT, null);
        }
    }

    public static void onPostFail(Object post) {
        AsyViewLayout layout = layoutOf(post);
        if (layout == null || layout.loads.remove(post) == null || layout.state == CONTENT) {
            return;
        }
        if (!layout.failed.contains(post)) {
            layout.failed.add(post);
        }
        if (layout.state != REFRESH) {
            layout.show(REFRESH, layout.onCreateRefresh(LayoutInflater.from(layout.getContext()), new AsyList()));
        }
    }

    /**
     * Shows the empty page built from asyList on the container in context (an activity, or a
     * fragment's context) whose owner holds a post of postClass, else on that activity's own
     * container.
     */
    public static void nothing(Context context, Class<?> postClass, AsyList asyList) {
        Activity activity = ActivityStack.activityOf(context);
        AsyViewLayout target = null;
        AsyViewLayout activityLayout = null;
        for (AsyViewLayout layout : live()) {
            if (layout.getContext() != context && (activity == null || ActivityStack.activityOf(layout.getContext()) != activity)) {
                continue;
            }
            if (layout.holds(null, postClass)) {
                target = layout;
                break;
            }
            if (activityLayout == null && layout.owner == activity) {
                activityLayout = layout;
            }
        }
        if (target == null) {
            target = activityLayout;
        }
        if (target != null) {
            target.nothingCount++;
            target.show(NOTHING, target.onCreateNothing(LayoutInflater.from(target.getContext()), asyList));
        }
    }

    /**
     * Retry from the error page: shows the page again and executes the failed posts again.
     */
    public void refresh() {
        List<Object> retry = new ArrayList<>(failed);
        failed.clear();
        show(INIT, null);
        for (Object post : retry) {
            ((AsyPost<?>) post).execute();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (owner != null && !live().contains(this)) {
            LAYOUTS.add(new WeakReference<>(this));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (int i = LAYOUTS.size() - 1; i >= 0; i--) {
            if (LAYOUTS.get(i).get() == this) {
                LAYOUTS.remove(i);
            }
        }
    }

    /**
     * Shows newPage over the screen's page, or the page again when newPage is null. Where the page
     * opens with a title bar (the view with the id title_bar, a child of the page's root), the
     * title bar stays shown and newPage takes the place of the views after it.
     */
    private void show(int state, ViewGroup newPage) {
        if (page != null) {
            ((ViewGroup) page.getParent()).removeView(page);
            page = null;
        }
        if (newPage == null) {
            for (Map.Entry<View, Integer> entry : covered.entrySet()) {
                entry.getKey().setVisibility(entry.getValue());
            }
            covered.clear();
        } else {
            int titleId = getResources().getIdentifier("title_bar", "id", getContext().getPackageName());
            View title = titleId == 0 ? null : findViewById(titleId);
            ViewGroup host = title != null && title.getParent().getParent() == this ? (ViewGroup) title.getParent() : this;
            if (covered.isEmpty()) {
                for (int i = 0; i < host.getChildCount(); i++) {
                    View child = host.getChildAt(i);
                    if (child != title) {
                        covered.put(child, child.getVisibility());
                        child.setVisibility(host == this ? INVISIBLE : GONE);
                    }
                }
            }
            if (newPage.getLayoutParams() == null) {
                newPage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            host.addView(newPage);
            page = newPage;
        }
        this.state = state;
    }

    /**
     * Live containers with an owner, newest first (a fragment's before its activity's).
     */
    private static List<AsyViewLayout> live() {
        List<AsyViewLayout> live = new ArrayList<>();
        for (int i = LAYOUTS.size() - 1; i >= 0; i--) {
            AsyViewLayout layout = LAYOUTS.get(i).get();
            if (layout == null) {
                LAYOUTS.remove(i);
            } else {
                live.add(layout);
            }
        }
        return live;
    }

    private static AsyViewLayout layoutOf(Object post) {
        List<AsyViewLayout> live = live();
        for (AsyViewLayout layout : live) {
            if (layout.holds(post, null)) {
                return layout;
            }
        }
        Activity activity = ActivityStack.activityOf(contextOf(post));
        for (AsyViewLayout layout : live) {
            if (activity != null && layout.owner == activity) {
                return layout;
            }
        }
        return null;
    }

    /**
     * Whether a field of the owner (declared in the app's or this framework's classes) holds post,
     * or, when post is null, an instance of postClass.
     */
    private boolean holds(Object post, Class<?> postClass) {
        if (owner == null) {
            return false;
        }
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().startsWith("android") || c.getName().startsWith("java")) {
                break;
            }
            for (Field field : c.getDeclaredFields()) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(owner);
                    if (post != null ? value == post : postClass.isInstance(value)) {
                        return true;
                    }
                } catch (Exception e) {
                    // a field that cannot be read holds no post of ours
                }
            }
        }
        return false;
    }

    /**
     * The post's context field (set by execute).
     */
    private static Context contextOf(Object post) {
        for (Class<?> c = post.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("context");
                field.setAccessible(true);
                Object value = field.get(post);
                return value instanceof Context ? (Context) value : null;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
