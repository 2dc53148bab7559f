/*
 * Robolectric tests of the home feed and house details: the advert dialog, banner, tiles, ticker
 * and paged houses, promoted content, photos, favourites, dialling and links shared through the
 * clipboard. The home and details helpers build a screen, wait for the test server's data and then
 * forget the activities started meanwhile, so started() and next() see only what a test's own taps
 * start. tap climbs to a clickable ancestor and moves the clock a second after each tap to pass
 * the double-tap guard; find and collect walk only visible views. Failures come from stopping
 * app.server.
 */
package com.lanlavio.pyf.jobs;

import static com.lanlavio.pyf.AppDriver.await;
import static com.lanlavio.pyf.AppDriver.click;
import static com.lanlavio.pyf.AppDriver.next;
import static com.lanlavio.pyf.AppDriver.scrollTo;
import static com.lanlavio.pyf.AppDriver.shows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.maps.MapView;
import com.lanlavio.pyf.AppDriver;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.CardListActivity;
import com.lanlavio.pyf.activity.GroupActivity;
import com.lanlavio.pyf.activity.GroupCheapActivity;
import com.lanlavio.pyf.activity.HouseDetailsActivity;
import com.lanlavio.pyf.activity.LoginActivity;
import com.lanlavio.pyf.activity.MainActivity;
import com.lanlavio.pyf.activity.MyCollectActivity;
import com.lanlavio.pyf.activity.MyFootActivity;
import com.lanlavio.pyf.activity.NewFindCheapActivity;
import com.lanlavio.pyf.activity.PicLookActivity;
import com.lanlavio.pyf.activity.PickCheapActivity;
import com.lanlavio.pyf.activity.RobCheapActivity;
import com.lanlavio.pyf.activity.VideoDetailsActivity;
import com.lanlavio.pyf.activity.WebActivity2;
import com.lanlavio.pyf.dialog.HomeAdvDialog;
import com.lanlavio.pyf.entity.VideoList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Home and house jobs: feed, promoted content, details, photos, favourites, dialling, shared links. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Supplies app.server, which tests stop, ask for counted advert clicks and fetch share pages
     * from.
     */
    @Rule
    public final AppDriver.Run app = new AppDriver.Run();

    @Before
    public void setUp() throws Exception {
        // Runs before any test builds a screen.
        AppDriver.agreed();
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Taps the view (the tap goes to it or to the nearest clickable view holding it), lets the app
     * handle it, and waits longer than the app's double-tap guard, as a user does between taps.
     */
    static void tap(View view) {
        // Climbs while the view isn't clickable and its parent is a View; at the root it stops and
        // clicks whatever it reached.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // One second is more than the app's double-tap guard, so the next tap is not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The first shown view under root with this id. */
    static View find(View root, int id) {
        // A hidden view hides its whole subtree, so a match that is hidden or under a hidden
        // parent is skipped.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child order, so the first match in layout order wins; null when none
            // is found.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The banner page on screen. */
    static View page(View banner) {
        ViewPager2 pager = ((Banner<?, ?>) banner).getViewPager2();
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // A holder exists only for a page that is laid out; if the current page is not, this
        // throws.
        return pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Forgets the screens started so far (the system's permission requests among them). */
    static void forgetStarted() {
        // Clears the queue of started intents, so started() returns null until a new screen
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static <T extends Activity> T awaitNext(Class<T> cls) {
        // peekNextStartedActivity leaves the intent queued, so next can still take it.
        await(cls.getSimpleName() + " to be started", () -> started() != null);
        return next(cls);
    }

    /** Every text the list shows from its top to its end, as a user sees them scrolling down. */
    static Set<String> texts(View root, RecyclerView list) {
        // Starts from the top whatever the list's scroll, and idle lets the rows bind.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        Set<String> seen = new HashSet<>();
        while (true) {
            collect(root, seen);
            // Stops once the list can't scroll further down, so a short list returns after one
            // pass.
            if (!list.canScrollVertically(1)) {
                return seen;
            }
            // Half-screen steps overlap, so every row is seen whole at least once; the set drops
            // texts seen twice.
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void collect(View view, Set<String> seen) {
        // Skips hidden views and everything under them, as find does.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            seen.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), seen);
            }
        }
    }

    /** Pulls the list down to refresh (up = false) or up to load more. */
    static void pull(SmartRefreshLayout layout, boolean up) {
        if (up) {
            // The auto methods start the pull from code; the two seconds after let the load it
            // triggers run, and callers still await its result.
            layout.autoLoadMore();
        } else {
            layout.autoRefresh();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static Dialog advert() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only a HomeAdvDialog still showing counts, so null means the advert is closed or
            // never came.
            if (d instanceof HomeAdvDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** The main screen with the home feed loaded and the advert dialog shown. */
    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.home_recycler_view);
        // The advert dialog must be up and the feed must hold more than three items.
        await("the home feed", () -> advert() != null && feed.getAdapter().getItemCount() > 3);
        // Drops whatever start-up started, so a test's first started() sees only its own tap.
        forgetStarted();
        return main;
    }

    /** House details as a house row opens them. */
    static HouseDetailsActivity details(String id, String name) {
        // The intent carries the house id as a row tap does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetailsActivity.class).putExtra("id", id);
        HouseDetailsActivity details = Robolectric.buildActivity(HouseDetailsActivity.class, intent).setup().get();
        // The house name showing is the sign that its details arrived.
        await("the house details", () -> shows(decor(details), name));
        forgetStarted();
        return details;
    }

    @Test
    public void homeFeedShowsAdvertBannerTilesTickerTabsAndPagedHouses() throws Exception {
        MainActivity main = home();
        View root = decor(main);
        AppDriver.screenshot(advert().getWindow().getDecorView(), "home-advert");
        tap(advert().findViewById(R.id.homeadv_close));
        // advert() skips dialogs no longer showing, so null proves the close worked.
        assertNull(advert());
        RecyclerView feed = main.findViewById(R.id.home_recycler_view);
        assertTrue(shows(root, "王女士成功参团") && shows(root, "全部") && shows(root, "新盘推荐"));
        Class<?>[] tiles = {GroupCheapActivity.class, NewFindCheapActivity.class, PickCheapActivity.class, RobCheapActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(AppDriver.text(root, new String[]{"团便宜", "找便宜", "捡便宜", "抢便宜"}[i]));
            // getNextStartedActivity takes the intent off the queue, so each tile is checked
            // against its own start.
            assertEquals(tiles[i].getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
        AppDriver.screenshot(root, "home-feed");
        // Ticker rows before loading more, compared after the second page arrives.
        int news = ((ViewGroup) find(root, R.id.home_tab_up)).getChildCount();
        int firstPage = feed.getAdapter().getItemCount();
        pull(main.findViewById(R.id.home_refreshLayout), true);
        // Ten more items: the second page is appended.
        await("the second page", () -> feed.getAdapter().getItemCount() == firstPage + 10);
        assertEquals(news, ((ViewGroup) find(root, R.id.home_tab_up)).getChildCount()); // the ticker rebound, not doubled
        pull(main.findViewById(R.id.home_refreshLayout), false);
        // Pulling down reloads page one, so the count falls back to the first page's.
        await("page 1 again", () -> feed.getAdapter().getItemCount() == firstPage);
        assertTrue(texts(root, feed).contains("云玺府"));
        feed.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        click(root, "热门楼盘");
        // texts scrolls the whole list, so the tab switch is checked over every row, not just
        // those on screen.
        await("the tab's houses", () -> !texts(root, feed).contains("云玺府") && texts(root, feed).contains("华润名城"));
    }

    @Test
    public void promotedContentIsReportedThenOpensTheHouseTheGroupBuyOrTheWebPage() {
        MainActivity main = home();
        // The advert's banner page opens house 3.
        tap(page(find(advert().getWindow().getDecorView(), R.id.homeadv_banner)));
        HouseDetailsActivity advertised = awaitNext(HouseDetailsActivity.class);
        assertEquals("3", advertised.getIntent().getStringExtra("id"));
        tap(advert().findViewById(R.id.homeadv_close));
        // The home banner's picture opens the advertised house.
        tap(find(page(find(decor(main), R.id.home_banner_banner)), R.id.homebanner_type_pic));
        HouseDetailsActivity house = awaitNext(HouseDetailsActivity.class);
        await("the advertised house", () -> shows(decor(house), "云玺湾"));
        tap(main.findViewById(R.id.home_tx));
        assertEquals("3", awaitNext(GroupActivity.class).getIntent().getStringExtra("id"));
        tap(main.findViewById(R.id.home_tab_pic));
        assertEquals("7", awaitNext(WebActivity2.class).getIntent().getStringExtra("id"));
        // Finds the ticker row titled 王女士成功参团 and taps its text.
        ViewGroup ticker = (ViewGroup) find(decor(main), R.id.home_tab_up);
        for (int i = 0; i < ticker.getChildCount(); i++) {
            if ("王女士成功参团".equals(((TextView) ticker.getChildAt(i).findViewById(R.id.title_tv1)).getText().toString())) {
                tap(ticker.getChildAt(i).findViewById(R.id.tv1));
            }
        }
        assertEquals("1", awaitNext(GroupActivity.class).getIntent().getStringExtra("id"));
        // The server counted exactly one click report for promoted item 8.
        assertEquals(1, app.server.advClicks(8));
    }

    @Test
    public void promotedContentOpensNothingWhenTheClickReportFails() throws Exception {
        MainActivity main = home();
        tap(advert().findViewById(R.id.homeadv_close));
        // Stopped before the tap, so the click report fails.
        app.server.stop();
        tap(main.findViewById(R.id.home_tx));
        // A real second passes for the failing request, then idle runs what it posted to the main
        // looper.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // No screen opens when the report fails.
        assertNull(started());
    }

    @Test
    public void pullingTheFeedWhileTheServerIsDownStopsTheSpinner() {
        MainActivity main = home();
        tap(advert().findViewById(R.id.homeadv_close));
        app.server.stop();
        SmartRefreshLayout layout = main.findViewById(R.id.home_refreshLayout);
        assertTrue(layout.autoRefresh());
        await("the failed refresh", () -> "请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        // A second autoRefresh returns true only once the failed refresh has ended; a layout left
        // refreshing refuses it.
        assertTrue(layout.autoRefresh());
    }

    @Test
    public void tapsOnAHouseWhoseDetailsNeverArrivedOpenNothing() throws Exception {
        // Stopped before the screen starts, so the details never load.
        app.server.stop();
        HouseDetailsActivity details = Robolectric.buildActivity(HouseDetailsActivity.class, new Intent().putExtra("id", "1")).setup().get();
        // Half a second for the failed load, then idle for its callback.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        tap(details.findViewById(R.id.house_detail_consult));
        // The consult button starts nothing while the details are missing.
        assertNull(started());
    }

    @Test
    public void houseRowOpensDetailsWithEverySectionTheMapAndAFootprint() throws Exception {
        // Logged in, so the visit is recorded as a footprint.
        AppDriver.login();
        MainActivity main = home();
        tap(advert().findViewById(R.id.homeadv_close));
        RecyclerView feed = main.findViewById(R.id.home_recycler_view);
        scrollTo(decor(main), feed, "云玺府");
        click(decor(main), "云玺府");
        HouseDetailsActivity details = awaitNext(HouseDetailsActivity.class);
        View root = decor(details);
        RecyclerView list = details.findViewById(R.id.house_detail_recycler_view);
        await("the house details", () -> shows(root, "广州市天河区沙河路32号"));
        AppDriver.screenshot(root, "house-details");
        // Scrolls section by section down to the advisers.
        scrollTo(root, list, "开发商: 越秀地产");
        scrollTo(root, list, "周边配套");
        click(root, "周边配套");
        assertTrue(shows(root, "周边配套：大型商场、三甲医院、九年一贯制学校、城市公园，步行可达生活超市。"));
        scrollTo(root, list, "赵经理");
        // The map view is the first child of the map container.
        MapView map = (MapView) ((ViewGroup) find(root, R.id.house_detail_map)).getChildAt(0);
        // The map centres on the house's latitude, checked to six decimals.
        assertEquals(23.137639, map.getMap().getCameraPosition().target.latitude, 1e-6);
        // Built after the visit, the footprint screen lists the house.
        MyFootActivity foot = Robolectric.buildActivity(MyFootActivity.class).setup().get();
        RecyclerView feet = foot.findViewById(R.id.myfoot_recycler_view);
        await("my footprints", () -> feet.getAdapter().getItemCount() > 0);
        assertTrue(shows(decor(foot), "云玺府"));
    }

    @Test
    public void mapAndAdvisersAreReachedAgainAfterScrollingBackToTheTop() {
        HouseDetailsActivity details = details("3", "招商雅苑");
        View root = decor(details);
        RecyclerView list = details.findViewById(R.id.house_detail_recycler_view);
        scrollTo(root, list, "吴经理");
        // Back to the top in half-screen steps, so rows leave the screen and are bound again
        // later.
        while (list.canScrollVertically(-1)) {
            list.scrollBy(0, -list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        scrollTo(root, list, "吴经理");
        // After rebinding, the map container still holds the MapView.
        assertTrue(((ViewGroup) find(root, R.id.house_detail_map)).getChildAt(0) instanceof MapView);
    }

    /** The photo dots as drawn, left to right: "*" for the lit dot, "o" for each other. */
    private static String dots(View indicator) {
        // Draws the indicator offscreen at its laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        String dots = "";
        int peak = 0;
        // Reads the middle row; x == width yields a sentinel alpha of 0, so a dot touching the
        // right edge still closes.
        for (int x = 0; x <= bitmap.getWidth(); x++) {
            int alpha = x < bitmap.getWidth() ? Color.alpha(bitmap.getPixel(x, bitmap.getHeight() / 2)) : 0;
            // A run of non-transparent pixels ending marks one dot, lit only if its peak alpha
            // reached 255.
            if (alpha == 0 && peak > 0) {
                dots += peak == 255 ? "*" : "o";
            }
            // Example: alphas 0, 128, 128, 0, 255, 0 give "o" when the first run closes at x = 3,
            // then "*" at x = 5.
            peak = alpha == 0 ? 0 : Math.max(peak, alpha);
        }
        return dots;
    }

    @Test
    public void photoDotsCountTheBannersPhotosAndLightTheOneShown() {
        HouseDetailsActivity details = details("3", "招商雅苑");
        View indicator = find(decor(details), R.id.indicator_line);
        // Three photos, the first lit.
        assertEquals("*oo", dots(indicator));
        ((Banner<?, ?>) find(decor(details), R.id.house_detail_banner_banner)).setCurrentItem(3, false);
        // After the banner moves to item 3, the last dot is lit.
        assertEquals("oo*", dots(indicator));
    }

    @Test
    public void photoTapShowsThePhotosFullScreen() {
        HouseDetailsActivity details = details("1", "云玺府");
        tap(page(find(decor(details), R.id.house_detail_banner_banner)));
        PicLookActivity look = awaitNext(PicLookActivity.class);
        TextView page = look.findViewById(R.id.tv_page);
        // The counter is 1-based over three photos; moving to index 2 shows 3/3.
        assertEquals("1/3", page.getText().toString());
        ViewPager pager = look.findViewById(R.id.mediophoto_vp_vp);
        pager.setCurrentItem(2);
        assertEquals("3/3", page.getText().toString());
    }

    @Test
    public void joinGroupOpensTheHousesGroupBuyOrElseTheGroupBuyList() {
        HouseDetailsActivity details = details("1", "云玺府");
        RecyclerView list = details.findViewById(R.id.house_detail_recycler_view);
        scrollTo(decor(details), list, "去参团");
        tap(AppDriver.text(decor(details), "去参团"));
        // House 1 has a group-buy; house 23's button leads to the group-buy list instead.
        assertEquals("1", next(GroupActivity.class).getIntent().getStringExtra("id"));
        HouseDetailsActivity ended = details("23", "万科名城");
        scrollTo(decor(ended), ended.findViewById(R.id.house_detail_recycler_view), "去参团");
        tap(AppDriver.text(decor(ended), "去参团"));
        next(GroupCheapActivity.class);
    }

    private static int heart(HouseDetailsActivity details) {
        ImageView heart = (ImageView) ((ViewGroup) details.findViewById(R.id.house_detail_collect)).getChildAt(0);
        // The shadow records which resource the drawable came from, so the heart's state is read
        // as a resource id.
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteShowsOnTheScreenAndInMyFavourites() {
        AppDriver.login();
        HouseDetailsActivity details = details("20", "御景国际");
        assertEquals(R.mipmap.house_nocollect, heart(details));
        tap(details.findViewById(R.id.house_detail_collect));
        await("the favourite", () -> heart(details) == R.mipmap.house_collect);
        // Built after the favourite, so it lists the house.
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        await("my favourites", () -> shows(decor(collect), "御景国际"));
        tap(details.findViewById(R.id.house_detail_collect));
        await("the un-favourite", () -> heart(details) == R.mipmap.house_nocollect);
        // The favourites screen reloads once the house is unfavourited.
        await("my favourites reloaded", () -> !shows(decor(collect), "御景国际"));
    }

    @Test
    public void favouriteWhileLoggedOutLogsInFirstThenFavouritesAndUnfavouritesWithTheNewLogin() {
        HouseDetailsActivity details = details("36", "天悦名城"); // a house with no advisers
        // Logged out, the tap goes to the login screen first.
        tap(details.findViewById(R.id.house_detail_collect));
        LoginActivity login = next(LoginActivity.class);
        tap(login.findViewById(R.id.login_type2));
        ((TextView) login.findViewById(R.id.login_phone)).setText("13800138000");
        ((TextView) login.findViewById(R.id.login_psw)).setText("abc123");
        tap(login.findViewById(R.id.login_login));
        // After login the pending favourite is carried out with no further tap.
        await("the favourite", () -> heart(details) == R.mipmap.house_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        tap(details.findViewById(R.id.house_detail_collect));
        await("the un-favourite", () -> heart(details) == R.mipmap.house_nocollect);
        tap(details.findViewById(R.id.house_detail_collect));
        await("the favourite again", () -> heart(details) == R.mipmap.house_collect);
        // No further screen started after the login.
        assertNull(started());
    }

    @Test
    public void phoneDialsTheSalesLineOrTheAdviserOnceCallingIsAllowed() {
        HouseDetailsActivity details = details("1", "云玺府");
        tap(details.findViewById(R.id.house_detail_phone));
        // The tap first asks for CALL_PHONE.
        ShadowActivity.PermissionsRequest ask = shadowOf(details).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, ask.requestedPermissions);
        // Forgets the permission request's start, so the next started intent is the dial.
        forgetStarted();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Hands the grant to the screen as the system would.
        details.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        scrollTo(decor(details), details.findViewById(R.id.house_detail_recycler_view), "刘经理");
        tap(find(decor(details), R.id.house_decus_phone));
        // The adviser's row dials the adviser's own number.
        assertEquals("tel:13900000004", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** Copies the code that the share page (as the app's share links name it) shows, as its reader does. */
    private void copyShared(String query) throws Exception {
        String page;
        // try-with-resources closes the response once its body has been read.
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(app.server.baseUrl() + "share/to_invite_web?" + query).build()).execute()) {
            page = answer.body().string();
        }
        // The share page carries a code with this prefix, which is copied whole.
        Matcher code = Pattern.compile("cheaphouse:[A-Za-z0-9+/=]+").matcher(page);
        // find must succeed before group() can return the match.
        assertTrue(code.find());
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", code.group()));
    }

    @Test
    public void sharedGroupBuyOrVideoOnTheClipboardOpensOnReturningToTheApp() throws Exception {
        copyShared("type=group&house_group_id=3");
        // Any screen of the app coming to the front reads the clipboard.
        Robolectric.buildActivity(CardListActivity.class).setup();
        // The group-buy named in the code opens with its id.
        GroupActivity group = next(GroupActivity.class);
        assertEquals("3", group.getIntent().getStringExtra("id"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is emptied so the code is not opened again.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Forgets the group-buy start before the video case.
        forgetStarted();
        copyShared("type=group&video_manag_id=4");
        Robolectric.buildActivity(CardListActivity.class).setup();
        await("the video", () -> started() != null);
        // The video opens with its record passed as the serializable "bean" extra.
        VideoList.DataBeanX.DataBean video = (VideoList.DataBeanX.DataBean) started().getSerializableExtra("bean");
        assertEquals("云玺湾样板间参观", video.getVideo_manag_title());
        next(VideoDetailsActivity.class);
    }
}
