/*
 * Robolectric tests that drive the deal screens end to end: group-buy lists and details, sign-up,
 * sharing, the find-cheap lead form, the pick-cheap and rob-cheap lists, deal videos, and
 * fragments hosted on their own. Each test starts a screen with start, host or AppDriver, waits
 * with await for the test server's data, then taps by visible text or id and checks what shows,
 * which activity starts or what the server received. Tests that tap more than once call pause
 * between taps so the app's double-tap guard lets the next tap through. Network failure comes from
 * stopping app.server or from pointing the http.server system property at an address where loads
 * fail and restoring it afterwards.
 */
package com.lanlavio.pyf.jobs;

import static com.lanlavio.pyf.AppDriver.await;
import static com.lanlavio.pyf.AppDriver.click;
import static com.lanlavio.pyf.AppDriver.dialog;
import static com.lanlavio.pyf.AppDriver.next;
import static com.lanlavio.pyf.AppDriver.scrollTo;
import static com.lanlavio.pyf.AppDriver.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.lanlavio.pyf.AppDriver;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.ConversationListActivity;
import com.lanlavio.pyf.activity.FindCheapActivity;
import com.lanlavio.pyf.activity.GroupActivity;
import com.lanlavio.pyf.activity.GroupCheapActivity;
import com.lanlavio.pyf.activity.GroupListActivity;
import com.lanlavio.pyf.activity.GroupPersonActivity;
import com.lanlavio.pyf.activity.HouseDetailsActivity;
import com.lanlavio.pyf.activity.LoginActivity;
import com.lanlavio.pyf.activity.MainActivity;
import com.lanlavio.pyf.activity.MyGroupListActivity;
import com.lanlavio.pyf.activity.MyInGroupActivity;
import com.lanlavio.pyf.activity.NewFindCheapActivity;
import com.lanlavio.pyf.activity.PickCheapActivity;
import com.lanlavio.pyf.activity.RobCheapActivity;
import com.lanlavio.pyf.activity.SearchActivity;
import com.lanlavio.pyf.activity.VideoDetailsActivity;
import com.lanlavio.pyf.adapter.NewGrouplistTimeAdapter;
import com.lanlavio.pyf.dialog.FrightDialog;
import com.lanlavio.pyf.dialog.ShareDialog;
import com.lanlavio.pyf.dialog.SubmitSuccessDialog;
import com.lanlavio.pyf.dialog.SuccessDialog;
import com.lanlavio.pyf.fragment.CheapGroupFragment;
import com.lanlavio.pyf.fragment.FindCheapFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Deal jobs: group-buys (J21-J24, J46), find/pick/rob cheap, videos and sharing (J25-J29), and the
 * screens no code opens (U04 find-cheap, U06 group-buy lists and the cheap-group page, U07 joined list).
 */
@RunWith(RobolectricTestRunner.class)
public class DealJobsTest {
    /**
     * The rule supplies app.server, which tests query for received leads and stop so that later
     * requests fail.
     */
    @Rule
    public final AppDriver.Run app = new AppDriver.Run();

    @Before
    public void setUp() throws Exception {
        // Stored before any screen is built, so every activity a test starts reads the agreement
        // as accepted.
        BaseApplication.BasePreferences.saveIsAgreement(true);
    }

    /** A screen showing only this fragment, as a host would. */
    static FragmentActivity host(Fragment fragment) {
        // setup() runs create, start and resume, so the host is resumed before the fragment is
        // added.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment to the content view at once, so its view exists when this
        // returns; work it posts still waits for the idle below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the main looper's pending tasks, such as work the fragment posted while building
        // its view, before callers inspect the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** The last dialog of this kind that was shown. */
    static <T extends Dialog> T shown(Class<T> kind) {
        // Stays null when no dialog of this kind was shown; callers that need one then fail on the
        // null.
        T found = null;
        // The shown dialogs are walked in the order they were shown, so overwriting found on each
        // match keeps the latest one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (kind.isInstance(dialog)) {
                found = kind.cast(dialog);
            }
        }
        return found;
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Lets more than the app's double-tap guard pass, as between two taps of a user. */
    static void pause() {
        // Queued work runs first, then the clock moves one second so the guard timed from the last
        // tap has lapsed.
        AppDriver.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * A null id starts the screen with no "id" extra, for screens that load a list rather than one
     * item.
     */
    static <T extends Activity> T start(Class<T> cls, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, id == null ? intent : intent.putExtra("id", id)).setup().get();
    }

    /** Days, hours, minutes and seconds a GroupDetailTimeView shows. */
    static String time(View view) {
        // The four fields are joined with no separator, so 2 days, 23 hours and 59 minutes give
        // text starting 22359, and an ended countdown gives 00000000.
        int[] ids = {R.id.group_detail_day, R.id.group_detail_hour, R.id.group_detail_min, R.id.group_detail_sec};
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            // If the view lacks any of the four ids, findViewById returns null and this line
            // throws, so callers must pass the countdown view itself.
            shown.append(((TextView) view.findViewById(id)).getText());
        }
        return shown.toString();
    }

    @Test
    public void groupBuysShowTabsAndRowsWithTheirState() {
        MainActivity main = AppDriver.main();
        // Waits out the double-tap guard before the tile tap, as before every tap that opens a
        // screen in these tests.
        pause();
        click(decor(main), "团便宜");
        GroupCheapActivity cheap = next(GroupCheapActivity.class);
        View root = decor(cheap);
        RecyclerView list = cheap.findViewById(R.id.pick_recycler_view);
        await("the group-buys", () -> shows(root, "云玺湾"));
        // The first tab's rows carry their sign-up count, price and state; 后截止 belongs to a
        // countdown that is still running.
        assertTrue(shows(root, "已报名3人") && shows(root, "48000元/㎡") && shows(root, "已开团") && shows(root, "后截止"));
        click(root, "品牌团");
        // The tab switch is proved only once a row of the first tab (云玺府) has gone, not merely
        // once a new row appears.
        await("the tab's group-buys", () -> shows(root, "天悦壹号") && !shows(root, "云玺府"));
        pause();
        click(root, "天悦壹号");
        GroupActivity group = next(GroupActivity.class);
        // GroupActivity is a separate screen; root still belongs to the list, so the scrolling
        // below goes on in the list.
        await("the group-buy", () -> shows(decor(group), "10人已参团"));
        // Rows further down show the other two states: 即将开团 for a group-buy not yet open, 已结束 for
        // one that has ended.
        scrollTo(root, list, "保利湾");
        assertTrue(shows(root, "即将开团"));
        scrollTo(root, list, "万科名城");
        assertTrue(shows(root, "已结束"));
        // The end of the list offers the find-cheap form.
        scrollTo(root, list, "没有找到合适的？让便宜房帮你找");
        pause();
        click(root, "没有找到合适的？让便宜房帮你找");
        next(NewFindCheapActivity.class);
    }

    @Test
    public void aCountdownEndingReloadsTheGroupBuys() {
        // Started directly rather than from the main screen, so no tile tap or guard wait comes
        // first.
        GroupCheapActivity cheap = start(GroupCheapActivity.class, null);
        View root = decor(cheap);
        RecyclerView list = cheap.findViewById(R.id.pick_recycler_view);
        await("the group-buys", () -> shows(root, "云玺府"));
        click(root, "品牌团");
        await("the tab's group-buys", () -> shows(root, "保利湾"));
        // Section 1 of the DelegateAdapter holds the group-buy rows; keeping its first row object
        // lets the reload be seen by identity, since the reload puts new objects in the list.
        NewGrouplistTimeAdapter rows = (NewGrouplistTimeAdapter) ((DelegateAdapter) list.getAdapter()).findAdapterByIndex(1);
        Object first = rows.list.get(0);
        // The first seconds field on screen is read before any time passes.
        String sec = ((TextView) list.findViewById(R.id.home_rush_sec)).getText().toString();
        pause();
        // One second later the field must read differently, which proves the countdowns tick.
        assertFalse(sec.equals(((TextView) list.findViewById(R.id.home_rush_sec)).getText().toString()));
        // 保利湾 opens in 3 hours, the first countdown to run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3).plusSeconds(1));
        // The extra second past three hours carries that countdown past zero; the await holds
        // until the reload has replaced row 0.
        await("the reload", () -> rows.list.get(0) != first);
    }

    @Test
    public void groupBuyDetailsShowTimeParticipantsGiftAndTheFullList() {
        // "1" goes into the intent's id extra and picks the group-buy the test server serves under
        // that id.
        GroupActivity group = start(GroupActivity.class, "1");
        View root = decor(group);
        await("the group-buy", () -> shows(root, "11人已参团"));
        // 剩余22件 is the 30 gifts less the 8 given, and the bar below reads 8 × 100 / 30 = 26.67,
        // which the int progress keeps as 26.
        assertTrue(shows(root, "立即报名") && shows(root, "品牌冰箱") && shows(root, "剩余22件"));
        assertEquals(26, ((ProgressBar) group.findViewById(R.id.group_time_progress_bar)).getProgress()); // 8 of 30 given
        click(root, "更多");
        GroupPersonActivity people = next(GroupPersonActivity.class);
        RecyclerView avatars = people.findViewById(R.id.group_person_recycler_view);
        // Eleven avatars, one for each participant counted in 11人已参团.
        await("the participants", () -> avatars.getAdapter().getItemCount() == 11);
        assertTrue(shows(decor(people), "11人已参团"));
        // pause moves the clock one second, so both countdowns have run down from 3 days before
        // they are compared.
        pause();
        // Both screens show the group's one countdown: 3 days less the seconds gone.
        assertTrue(time(group.findViewById(R.id.group_time_time)).startsWith("22359"));
        // Both countdown views must show the same joined text at the same moment, so the two
        // screens stay in step.
        assertEquals(time(group.findViewById(R.id.group_time_time)), time(people.findViewById(R.id.group_person_time)));
    }

    @Test
    public void signingUpCountsTheUserInAndShowsInMyGroupBuys() {
        // Logged in before the screen starts, so the sign-up goes to the server rather than to the
        // login screen.
        AppDriver.login();
        GroupActivity group = start(GroupActivity.class, "3");
        View root = decor(group);
        await("the group-buy", () -> shows(root, "3人已参团"));
        pause();
        click(root, "立即报名");
        // The sign-up has succeeded once the success dialog is up; the counts change only after
        // the screen reloads.
        await("the sign-up", () -> dialog() instanceof SubmitSuccessDialog && dialog().isShowing());
        // 3人 becomes 4人 once the test user is counted, and the button text turns to 已报名.
        await("the reload", () -> shows(root, "4人已参团") && shows(root, "已报名"));
        // Started after the sign-up, so the list it loads already shows group-buy 3 with 4
        // sign-ups.
        MyGroupListActivity mine = start(MyGroupListActivity.class, null);
        await("my group-buys", () -> shows(decor(mine), "云玺湾限时团购") && shows(decor(mine), "已报名4人"));
    }

    @Test
    public void signingUpWhenLoggedOutAsksForTheLogin() {
        // No login here, unlike the sign-up test above, so the tap must go to the login screen.
        GroupActivity group = start(GroupActivity.class, "3");
        View root = decor(group);
        await("the group-buy", () -> shows(root, "3人已参团"));
        pause();
        click(root, "立即报名");
        next(LoginActivity.class);
        // The group-buy screen still offers sign-up, so nothing was submitted while logged out.
        assertTrue(shows(root, "立即报名"));
    }

    @Test
    public void anEndedGroupBuyOffersNoSignUp() {
        // Group-buy 12 has ended: its countdown shows all zeros and its button reads 待开团.
        GroupActivity group = start(GroupActivity.class, "12");
        View root = decor(group);
        await("the group-buy", () -> shows(root, "4人已参团"));
        assertEquals("00000000", time(group.findViewById(R.id.group_time_time)));
        pause();
        click(root, "待开团");
        // Tapping that button must start no screen and show no success dialog.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(dialog() instanceof SubmitSuccessDialog);
    }

    @Test
    public void sharingAGroupBuyCopiesItsLinkOrSaysWeChatIsMissing() {
        GroupActivity group = start(GroupActivity.class, "1");
        View root = decor(group);
        await("the group-buy", () -> shows(root, "11人已参团"));
        pause();
        // The share button has no text to find it by, so it is clicked by id.
        group.findViewById(R.id.group_time_share).performClick();
        await("the share dialog", () -> dialog() instanceof ShareDialog && dialog().isShowing());
        click(dialog().getWindow().getDecorView(), "微信好友");
        // The emulated device has no such messaging client installed, so choosing it only toasts
        // that it is missing.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // pause before reopening the dialog, since a second tap on the share button would
        // otherwise fall within the guard.
        pause();
        group.findViewById(R.id.group_time_share).performClick();
        await("the share dialog", () -> dialog() instanceof ShareDialog && dialog().isShowing());
        click(dialog().getWindow().getDecorView(), "复制链接");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link names the group-buy by type=group and its house_group_id, here 1.
        assertEquals("http://www.app.example/v1/share/to_invite_web?type=group&house_group_id=1",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void myGroupBuysListOngoingAndEndedOnes() {
        AppDriver.login();
        MyGroupListActivity mine = start(MyGroupListActivity.class, null);
        View root = decor(mine);
        // The pager keeps ongoing group-buys on page 0 and ended ones on page 1.
        ViewPager pages = mine.findViewById(R.id.group_viewpage);
        await("the ongoing group-buys", () -> shows(pages.getChildAt(0), "云玺府限时团购") && shows(pages.getChildAt(0), "招商雅苑限时团购"));
        // An ended group-buy must not be listed among the ongoing ones.
        assertTrue(shows(pages.getChildAt(0), "已报名11人") && !shows(pages.getChildAt(0), "万科名城限时团购"));
        click(root, "已结束");
        // Tapping the tab title moves the pager to page 1.
        assertEquals(1, pages.getCurrentItem());
        await("the ended group-buys", () -> shows(pages.getChildAt(1), "万科名城限时团购") && shows(pages.getChildAt(1), "已结束"));
        pause();
        // The row is searched for only within page 1, so a row of the same name on page 0 cannot
        // catch the tap.
        click(pages.getChildAt(1), "万科湾限时团购");
        GroupActivity group = next(GroupActivity.class);
        await("the group-buy", () -> shows(decor(group), "7人已参团"));
    }

    /** The find-cheap form with its options loaded. */
    private static NewFindCheapActivity findCheap() {
        // Waits for two option labels, since the form's choices come from the server and the tests
        // tap them.
        NewFindCheapActivity find = start(NewFindCheapActivity.class, null);
        await("the options", () -> shows(decor(find), "首套置业") && shows(decor(find), "四房及以上"));
        return find;
    }

    /** Fills in the name, the phone and, through the region dialog, 广东省广州市天河区. */
    private static void fillNamePhoneAndRegion(NewFindCheapActivity find) {
        ((EditText) find.findViewById(R.id.newfind_name)).setText("陈先生");
        ((EditText) find.findViewById(R.id.newfind_phone)).setText("13912345678");
        // The region button opens a dialog, which shown() then finds as the latest FrightDialog.
        find.findViewById(R.id.newfind_province).performClick();
        FrightDialog regions = shown(FrightDialog.class);
        // Each level appears only after the one above it is chosen, so every tap first waits for
        // its label to show.
        for (String place : new String[]{"广东省", "广州市", "天河区"}) {
            await(place, () -> shows(regions.getWindow().getDecorView(), place));
            click(regions.getWindow().getDecorView(), place);
        }
        // Later steps tap the form itself, so the dialog must be closed first.
        await("the region dialog closed", () -> !regions.isShowing());
    }

    @Test
    public void findCheapFormSendsTheLead() {
        NewFindCheapActivity find = findCheap();
        View root = decor(find);
        fillNamePhoneAndRegion(find);
        // The form shows the last level of the region chosen in the dialog.
        await("the region", () -> shows(root, "天河区"));
        // One purchase type, two key points and one room count are chosen; the lead below holds
        // them as the server's option ids.
        click(root, "二套改善");
        click(root, "学区");
        click(root, "交通");
        click(root, "三房");
        pause();
        click(root, "提交");
        await("the confirmation", () -> dialog() instanceof SuccessDialog
                && shows(dialog().getWindow().getDecorView(), "提交成功，客服人员将在48小时内给您回电，请耐心等待。"));
        // leads() gives what the server received as JSON text; the substring fixes the field
        // order, the joined region 广东省广州市天河区 and the two key points joined by a comma.
        String lead = app.server.leads();
        assertTrue(lead, lead.contains("\"name\":\"陈先生\",\"phone\":\"13912345678\",\"region\":\"广东省广州市天河区\",\"type\":\"2\",\"keyno\":\"6,7\",\"dema\":\"11\""));
    }

    @Test
    public void findCheapFormWhoseOptionsNeverArrivedAsksForAType() {
        // The live server address is saved so it can be put back.
        String live = System.getProperty("http.server");
        // Loopback port 1, where the option loads made at start-up fail and the form gets no
        // choices.
        System.setProperty("http.server", "http://127.0.0.1:1/v1/");
        NewFindCheapActivity find = start(NewFindCheapActivity.class, null);
        pause();
        // Restored before the region dialog, whose lists still come from the server.
        System.setProperty("http.server", live);
        fillNamePhoneAndRegion(find);
        pause();
        click(decor(find), "提交");
        // With no options shown no purchase type can be chosen, so once name, phone and region
        // pass, submitting stops at that check.
        assertEquals("请选择置业类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void findCheapFormRefusesAnEmptyNameOrPhone() {
        NewFindCheapActivity find = findCheap();
        pause();
        // With every field empty, the name check comes first.
        click(decor(find), "提交");
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) find.findViewById(R.id.newfind_name)).setText("陈先生");
        pause();
        click(decor(find), "提交");
        // A name alone still stops at the phone check.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Runs anything still queued, so a lead sent late would already be counted below.
        shadowOf(Looper.getMainLooper()).idle();
        // "[]" means the server received no lead from either refused submit.
        assertEquals("[]", app.server.leads());
    }

    @Test
    public void pickCheapShowsBannerTabsAndHouses() {
        PickCheapActivity pick = start(PickCheapActivity.class, null);
        View root = decor(pick);
        // Waits for a house and a tab name, since both come from the server.
        await("the houses", () -> shows(root, "华润名城") && shows(root, "尾房特卖"));
        assertTrue(shows(root, "全部") && shows(root, "低价捡漏"));
        click(root, "尾房特卖");
        // The tab switch counts only once a house from 全部 has gone.
        await("the tab's houses", () -> shows(root, "招商公馆") && !shows(root, "华润名城"));
        pause();
        click(root, "招商公馆");
        HouseDetailsActivity house = next(HouseDetailsActivity.class);
        await("the house", () -> shows(decor(house), "招商公馆"));
    }

    @Test
    public void pickCheapAsksForTheSamePageAgainAfterAFailedLoadMore() {
        PickCheapActivity pick = start(PickCheapActivity.class, null);
        await("the houses", () -> shows(decor(pick), "华润名城"));
        RecyclerView list = pick.findViewById(R.id.pick_recycler_view);
        SmartRefreshLayout layout = pick.findViewById(R.id.pick_refreshLayout);
        // The first page's item count is the base for the page-size check below.
        int firstPage = list.getAdapter().getItemCount();
        String live = System.getProperty("http.server");
        System.setProperty("http.server", "http://127.0.0.1:1/v1/");
        // autoLoadMore returns true only when a load actually starts; this one runs against the
        // failing address.
        assertTrue(layout.autoLoadMore());
        // The failure toast shows that the first load-more ended with an error before the address
        // is restored.
        await("the failed load", () -> "请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("http.server", live);
        // A second load-more must start, so the failed one has let go of the loading state.
        assertTrue(layout.autoLoadMore());
        // The next page adds exactly ten rows to the first page's count.
        await("the second page", () -> list.getAdapter().getItemCount() == firstPage + 10);
    }

    @Test
    public void robCheapShowsVideosAndTheLiveCard() {
        RobCheapActivity rob = start(RobCheapActivity.class, null);
        View root = decor(rob);
        await("the videos", () -> shows(root, "华润名城样板间参观") && shows(root, "周末看房直播：地铁口精装两房"));
        // The grid also shows a view count and the title of the second tab.
        assertTrue(shows(root, "2368") && shows(root, "楼盘实拍"));
        click(root, "周末看房直播：地铁口精装两房");
        // The live card opens nothing here; the app it needs is not on the emulated device, so
        // only a toast shows.
        assertEquals("请下载抖音App", ShadowToast.getTextOfLatestToast());
        click(root, "楼盘实拍");
        await("the tab's videos", () -> shows(root, "招商公馆实拍探盘") && !shows(root, "华润名城样板间参观"));
        pause();
        click(root, "招商公馆实拍探盘");
        VideoDetailsActivity video = next(VideoDetailsActivity.class);
        // The viewer count shown belongs to the video picked from the second tab.
        await("the video", () -> shows(decor(video), "观看人数 1619"));
    }

    /** The first deal video, opened from the rob-cheap grid. */
    private static VideoDetailsActivity video() {
        // The first video of the default tab, whose viewers and comments the tests below check.
        RobCheapActivity rob = start(RobCheapActivity.class, null);
        await("the videos", () -> shows(decor(rob), "华润名城样板间参观"));
        pause();
        click(decor(rob), "华润名城样板间参观");
        return next(VideoDetailsActivity.class);
    }

    @Test
    public void aDealVideoShowsViewersAndRollsItsComments() {
        VideoDetailsActivity video = video();
        View root = decor(video);
        await("the viewers", () -> shows(root, "观看人数 1309"));
        // video_container holds the rolling comment rows, one child for each comment shown.
        LinearLayout comments = video.findViewById(R.id.video_container);
        await("the first comment", () -> shows(comments, "学区是哪个学校"));
        // Right after loading only one comment shows; the rest are added on a timer.
        assertEquals(1, comments.getChildCount());
        // Three seconds add the second comment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(shows(comments, "离地铁多远？"));
        assertEquals(2, comments.getChildCount());
        // Nine more seconds add three more at one every three seconds: 2 + 3 = 5 rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(5, comments.getChildCount());
        // Index 4 is the newest row, with the commenter's masked phone and text.
        assertTrue(shows(comments.getChildAt(4), "132****5848") && shows(comments.getChildAt(4), "周末去看看"));
        Rect drawn = new Rect();
        // Each of the five rows must be drawn at its full size, none cut off by the container.
        for (int i = 0; i < 5; i++) {
            View row = comments.getChildAt(i);
            assertTrue(row.getGlobalVisibleRect(drawn) && drawn.height() == row.getHeight() && drawn.width() == row.getWidth());
        }
        // Three more seconds bring a sixth comment, yet the container keeps five rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(5, comments.getChildCount());
        // The newest is appended at index 4 and the oldest, 学区是哪个学校, is dropped.
        assertTrue(shows(comments.getChildAt(4), "首付多少？") && !shows(comments, "学区是哪个学校"));
    }

    @Test
    public void leavingAVideoByItsCrossStopsItsComments() {
        VideoDetailsActivity video = video();
        await("the first comment", () -> shows(video.findViewById(R.id.video_container), "学区是哪个学校"));
        // The cross closes the screen, which must then be finishing.
        video.findViewById(R.id.video_delete).performClick();
        assertTrue(video.isFinishing());
        // The screen is destroyed, then six seconds, two comment periods, pass; the test fails
        // only if a comment tick throws once the screen is gone.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(video);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    @Test
    public void consultingFromAVideoWhoseCommentsNeverArrivedOpensNothing() {
        RobCheapActivity rob = start(RobCheapActivity.class, null);
        await("the videos", () -> shows(decor(rob), "华润名城样板间参观"));
        pause();
        // The server stops after the grid has loaded and before the video opens, so the video's
        // own loads fail.
        app.server.stop();
        click(decor(rob), "华润名城样板间参观");
        VideoDetailsActivity video = next(VideoDetailsActivity.class);
        pause();
        video.findViewById(R.id.video_say).performClick();
        // Consulting with no data loaded starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void robCheapLoadsTheNextPageAndStopsItsFooter() {
        RobCheapActivity rob = start(RobCheapActivity.class, null);
        await("the videos", () -> shows(decor(rob), "华润名城样板间参观"));
        RecyclerView list = rob.findViewById(R.id.rob_recycler_view);
        // The first page's item count, the base for the check below.
        int firstPage = list.getAdapter().getItemCount();
        SmartRefreshLayout layout = rob.findViewById(R.id.rob_refreshLayout);
        // Starts a load-more from code, as a user pulling up would.
        assertTrue(layout.autoLoadMore());
        // The footer is the layout's last child and shows while the load runs.
        View footer = layout.getChildAt(layout.getChildCount() - 1);
        assertEquals(View.VISIBLE, footer.getVisibility());
        await("the next page", () -> list.getAdapter().getItemCount() > firstPage);
        // Once the next page arrives the footer is hidden rather than left spinning.
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void cheapGroupPageSurvivesItsViewBeingRebuilt() {
        // The same fragment object is kept through the detach and attach below.
        CheapGroupFragment page = new CheapGroupFragment();
        FragmentActivity host = host(page);
        await("the group-buys", () -> shows(decor(host), "云玺府"));
        // Detach destroys the fragment's view and attach builds it again, so the page must load
        // and show its rows a second time.
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        await("the group-buys again", () -> shows(decor(host), "云玺府"));
    }

    @Test
    public void consultingFromAVideoOpensTheChatWithItsAdviser() {
        // Logged in first, since the consult button opens a conversation with the video's adviser.
        AppDriver.login();
        VideoDetailsActivity video = video();
        await("the viewers", () -> shows(decor(video), "观看人数 1309"));
        video.findViewById(R.id.video_say).performClick();
        // The chat opens only after data has arrived, so the test waits for a started activity
        // before taking it.
        await("the chat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ConversationListActivity chat = next(ConversationListActivity.class);
        assertTrue(shows(decor(chat), "张顾问"));
    }

    @Test
    public void sharingAVideoCopiesItsLink() {
        VideoDetailsActivity video = video();
        // Nothing is awaited before the share tap; the link depends only on the video's id.
        video.findViewById(R.id.video_share).performClick();
        await("the share dialog", () -> dialog() instanceof ShareDialog && dialog().isShowing());
        click(dialog().getWindow().getDecorView(), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The video link carries video_manag_id where a group-buy link carries house_group_id.
        assertEquals("http://www.share-host.example/v1/share/to_invite_web?type=group&video_manag_id=1",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void findCheapScreensShowTheirTitleAndSearch() {
        FindCheapActivity find = start(FindCheapActivity.class, null);
        // Waits on the row count, since only that shows the list has loaded.
        await("the houses", () -> ((RecyclerView) find.findViewById(R.id.findcheap_recycler_view)).getAdapter().getItemCount() > 0);
        assertTrue(shows(decor(find), "找便宜"));
        // FindCheapFragment hosted alone shows its own title 便宜房 at once, with no server data
        // awaited.
        FragmentActivity host = host(new FindCheapFragment());
        assertTrue(shows(decor(host), "便宜房"));
        pause();
        // The search button has no text, so it is clicked by id.
        host.findViewById(R.id.findcheap_search).performClick();
        next(SearchActivity.class);
    }

    @Test
    public void groupListsShowOpenAndUpcomingGroupBuys() {
        GroupListActivity lists = start(GroupListActivity.class, null);
        ViewPager pages = lists.findViewById(R.id.group_viewpage);
        // Page 0 lists open group-buys with a sign-up button, and no upcoming one.
        await("the open group-buys", () -> shows(pages.getChildAt(0), "云玺府") && shows(pages.getChildAt(0), "立即报名"));
        assertTrue(shows(pages.getChildAt(0), "23000元参考价") && !shows(pages.getChildAt(0), "保利湾"));
        click(decor(lists), "即将开团");
        // Page 1 lists upcoming group-buys, with 敬请期待 in place of sign-up.
        await("the upcoming group-buys", () -> shows(pages.getChildAt(1), "保利湾") && shows(pages.getChildAt(1), "敬请期待"));
        assertTrue(shows(pages.getChildAt(1), "11人开团") && shows(pages.getChildAt(1), "后开团"));
        pause();
        click(pages.getChildAt(1), "保利湾");
        GroupActivity group = next(GroupActivity.class);
        // An upcoming group-buy's details show 待开团 on the button.
        await("the group-buy", () -> shows(decor(group), "待开团"));
    }

    @Test
    public void cheapGroupPageShowsBannerRowsWithTagsAndLeadsToTheLists() {
        FragmentActivity host = host(new CheapGroupFragment());
        View root = decor(host);
        RecyclerView list = host.findViewById(R.id.cheapgroup_recycler_view);
        // Waits for a row and for the 更多团购 header.
        await("the group-buys", () -> shows(root, "云玺府") && shows(root, "更多团购"));
        assertTrue(shows(root, "地铁房") && shows(root, "学区房"));
        // One second passes before the first row's minute field is read.
        pause();
        assertEquals("59", ((TextView) list.findViewById(R.id.group_cheap_min)).getText().toString());
        click(root, "云玺府");
        GroupActivity group = next(GroupActivity.class);
        await("the group-buy", () -> shows(decor(group), "11人已参团"));
        // The header link reads 更多 > and must start GroupListActivity.
        click(root, "更多 >");
        assertEquals(GroupListActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        scrollTo(root, list, "保利湾");
        // An upcoming row shows 距开抢 before its countdown.
        assertTrue(shows(root, "距开抢"));
    }

    @Test
    public void aCountdownEndingReloadsTheCheapGroupPage() {
        FragmentActivity host = host(new CheapGroupFragment());
        View root = decor(host);
        RecyclerView list = host.findViewById(R.id.cheapgroup_recycler_view);
        await("the group-buys", () -> shows(root, "云玺府"));
        scrollTo(root, list, "保利湾");
        // 保利湾 opens in 3 hours, the first countdown to run out: the page reloads.
        DelegateAdapter sections = (DelegateAdapter) list.getAdapter();
        // Section 2 holds the rows; its adapter object is kept so the reload can be seen replacing
        // it.
        Object rows = sections.findAdapterByIndex(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3).plusSeconds(1));
        // After the reload the page still has three sections, the third a new adapter.
        await("the reload", () -> sections.getAdaptersCount() == 3 && sections.findAdapterByIndex(2) != rows);
    }

    @Test
    public void joinedGroupBuysListEveryGroupTheUserJoined() {
        AppDriver.login();
        // Logged in first, since the joined list belongs to the user.
        MyInGroupActivity mine = start(MyInGroupActivity.class, null);
        View root = decor(mine);
        RecyclerView list = mine.findViewById(R.id.mmygroupin_recycler_view);
        await("the joined group-buys", () -> shows(root, "云玺府限时团购") && shows(root, "进行中"));
        // Rows near the end include an ended group-buy.
        scrollTo(root, list, "万科湾限时团购");
        assertTrue(shows(root, "已结束"));
        click(root, "万科湾限时团购");
        GroupActivity group = next(GroupActivity.class);
        await("the group-buy", () -> shows(decor(group), "7人已参团"));
    }
}
