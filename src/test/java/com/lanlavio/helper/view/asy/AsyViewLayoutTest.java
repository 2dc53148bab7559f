/*
 * Drives AsyViewLayout's pages through the static hooks called around a post: start, success,
 * fail, plus nothing and refresh. Each test names a layout class in the application's meta-data.
 * AsyViewLayout.create builds that class for the activity and an owner whose field holds the post.
 * The hooks are then called with that post. The helper page reads which tagged page covers the
 * untagged content view.
 */
package com.lanlavio.helper.view.asy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.AsyPost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The states of the async container, driven through the hooks AsyPost calls around a request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyViewLayoutTest {

    /**
     * A container whose pages are tagged with their name.
     */
    public static class PageLayout extends AsyViewDefault {
        public PageLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Each page is an empty FrameLayout whose tag is its name, so page() can tell it apart
         * from the untagged content.
         */
        @Override
        protected ViewGroup onCreateRefresh(LayoutInflater inflater, AsyList asyList) {
            return page("refresh");
        }

        @Override
        protected ViewGroup onCreateUpload(LayoutInflater inflater, AsyList asyList) {
            return page("upload");
        }

        @Override
        protected ViewGroup onCreateNothing(LayoutInflater inflater, AsyList asyList) {
            // The list's toString goes into the tag, so the test can see which AsyList reached
            // this page.
            return page("nothing " + asyList.list);
        }

        private ViewGroup page(String name) {
            FrameLayout page = new FrameLayout(getContext());
            page.setTag(name);
            return page;
        }
    }

    /**
     * With upload turned off, starting a post shows no page; the failed-load test relies on this.
     */
    @AsyView(upload = false)
    public static class NoUploadLayout extends PageLayout {
        public NoUploadLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /**
     * Stands for a post; execute only counts, as the request itself is not under test.
     */
    static class ListPost extends AsyPost<Object> {
        /**
         * Counts calls so the refresh test can prove the post ran again without sending a request.
         */
        int executed;

        ListPost() {
            super(new AsyCallBack<Object>());
        }

        @Override
        public void execute() {
            executed++;
        }
    }

    /**
     * The owner of the page (a screen), holding its post in a field.
     */
    static class Screen {
        private final ListPost listPost = new ListPost();
    }

    private Activity activity;
    private Screen screen;
    private View content;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new Screen();
    }

    private AsyViewLayout container(Class<? extends AsyViewLayout> layoutClass) {
        // Puts the layout's class name under the test key in the package's mutable meta-data,
        // where create looks it up; a new Bundle drops anything set by an earlier test.
        ApplicationInfo info = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo;
        info.metaData = new Bundle();
        info.metaData.putString("test.asy", layoutClass.getName());
        AsyViewLayout layout = AsyViewLayout.create(activity, "test.asy", screen);
        // Confirms create built the class named in meta-data rather than some default.
        assertEquals(layoutClass, layout.getClass());
        // The content is added after create, so it is the layout's one child without a tag.
        content = new View(activity);
        layout.addView(content);
        return layout;
    }

    /**
     * The tag of the page shown over the content, null when the content shows.
     */
    private String page(AsyViewLayout layout) {
        // Any tagged child counts as the shown page, and the content must then be hidden; with no
        // tagged child the content must be visible.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getTag() != null) {
                assertEquals(View.INVISIBLE, content.getVisibility());
                return (String) layout.getChildAt(i).getTag();
            }
        }
        assertEquals(View.VISIBLE, content.getVisibility());
        return null;
    }

    @Test
    public void pageLoadShowsUploadUntilItSucceeds() {
        AsyViewLayout layout = container(PageLayout.class);

        AsyViewLayout.onPostStart(screen.listPost);
        assertEquals("upload", page(layout));

        AsyViewLayout.onPostSuccess(screen.listPost);
        assertNull(page(layout));
    }

    @Test
    public void failedPageLoadShowsRefreshWhichExecutesThePostAgain() {
        AsyViewLayout layout = container(NoUploadLayout.class);

        AsyViewLayout.onPostStart(screen.listPost);
        assertNull(page(layout));

        AsyViewLayout.onPostFail(screen.listPost);
        assertEquals("refresh", page(layout));

        // Refresh must execute the post once and remove the refresh page. ListPost.execute calls
        // no hook, so no upload page follows.
        layout.refresh();
        assertEquals(1, screen.listPost.executed);
        assertNull(page(layout));
    }

    @Test
    public void nothingShowsTheEmptyPageOverItsOwnRequestsSuccess() {
        AsyViewLayout layout = container(PageLayout.class);
        AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
        asyList.list.add(7);
        asyList.list.add(8);

        AsyViewLayout.onPostStart(screen.listPost);
        // Called between start and success, this is what turns the success into the nothing page
        // carrying 7 and 8.
        AsyViewLayout.nothing(activity, ListPost.class, asyList);
        AsyViewLayout.onPostSuccess(screen.listPost);

        assertEquals("nothing [7, 8]", page(layout));
    }

    @Test
    public void settledPageIgnoresLaterRequests() {
        AsyViewLayout layout = container(PageLayout.class);
        // Letting the looper run after creation settles the layout, so the start and fail hooks
        // below leave the content showing.
        shadowOf(Looper.getMainLooper()).idle();

        AsyViewLayout.onPostStart(screen.listPost);
        assertNull(page(layout));
        AsyViewLayout.onPostFail(screen.listPost);
        assertNull(page(layout));
    }
}
