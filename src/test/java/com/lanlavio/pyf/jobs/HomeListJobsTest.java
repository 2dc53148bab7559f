/*
 * Robolectric tests that drive the app's house search, favourites, footprints, find-house and
 * filtered-search screens, plus three list screens that are only opened directly. Each test either
 * builds a screen on its own with start or reaches it by taps from the home screen, acting on
 * views through AppDriver and the static helpers shared with HomeJobsTest. Screens fill their
 * lists from asynchronous answers, so list blocks on await until the adapter has items before any
 * count or text is checked. results and next always take the screen that the previous tap started,
 * so each must follow the tap that opens it. The picker helpers pickArea and confirmPicker act on
 * whichever dialog is showing at that moment.
 */
package com.lanlavio.pyf.jobs;

import static com.lanlavio.pyf.AppDriver.await;
import static com.lanlavio.pyf.AppDriver.click;
import static com.lanlavio.pyf.AppDriver.next;
import static com.lanlavio.pyf.AppDriver.shows;
import static com.lanlavio.pyf.jobs.HomeJobsTest.decor;
import static com.lanlavio.pyf.jobs.HomeJobsTest.pull;
import static com.lanlavio.pyf.jobs.HomeJobsTest.tap;
import static com.lanlavio.pyf.jobs.HomeJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlavio.pyf.AppDriver;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.AttenActivity;
import com.lanlavio.pyf.activity.CardListActivity;
import com.lanlavio.pyf.activity.CheapHouseActivity;
import com.lanlavio.pyf.activity.FindHouseActivity;
import com.lanlavio.pyf.activity.FootprintListActivity;
import com.lanlavio.pyf.activity.HouseDetailsActivity;
import com.lanlavio.pyf.activity.MainActivity;
import com.lanlavio.pyf.activity.MyCollectActivity;
import com.lanlavio.pyf.activity.MyFootActivity;
import com.lanlavio.pyf.activity.NewSearchActivity;
import com.lanlavio.pyf.activity.SchemeRecommendActivity;
import com.lanlavio.pyf.activity.SearchActivity;
import com.lanlavio.pyf.activity.SignUpListActivity;
import com.lanlavio.pyf.dialog.FrightDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Search, my favourites and footprints, and the house screens nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeListJobsTest {
    /**
     * A fresh AppDriver.Run rule wraps every test, so no screen or list state carries over from
     * one test to the next.
     */
    @Rule
    public final AppDriver.Run app = new AppDriver.Run();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from the state AppDriver.agreed leaves
        // behind.
        AppDriver.agreed();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        // setup() takes the activity through create, start and resume, so it is on screen when
        // returned. It is built without an intent from another screen, so it carries no extras.
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** The list of a screen once its first answer has arrived. */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // The condition calls getAdapter() on every check, so the screen must have set its adapter
        // before data arrives. An empty answer never meets the condition and keeps the wait going.
        await("the list of " + activity.getClass().getSimpleName(), () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static CheapHouseActivity results() {
        // Takes the results screen that the preceding search tap started.
        return next(CheapHouseActivity.class);
    }

    @Test
    public void keywordSearchFromTheHomeBarListsTheMatchingHouses() throws Exception {
        MainActivity main = HomeJobsTest.home();
        tap(HomeJobsTest.advert().findViewById(R.id.homeadv_close));
        tap(main.findViewById(R.id.home_search));
        NewSearchActivity search = next(NewSearchActivity.class);
        ((TextView) search.findViewById(R.id.search_edit)).setText("云玺");
        tap(search.findViewById(R.id.search_search));
        CheapHouseActivity results = results();
        RecyclerView list = list(results, R.id.cheaphouse_recycler_view);
        // The keyword matches six houses. The next lines check that every one of them is listed
        // and that a house without the keyword is not.
        assertEquals(6, list.getAdapter().getItemCount());
        AppDriver.screenshot(decor(results), "search-results");
        assertTrue(texts(decor(results), list).containsAll(java.util.List.of("云玺府", "云玺湾", "云玺花园", "云玺名城", "云玺公馆", "云玺国际")));
        assertFalse(texts(decor(results), list).contains("华润名城"));
    }

    @Test
    public void hotTagSearchPagesTheTaggedHouses() throws Exception {
        NewSearchActivity search = start(NewSearchActivity.class);
        await("the hot tags", () -> shows(decor(search), "学区房"));
        click(decor(search), "学区房");
        CheapHouseActivity results = results();
        RecyclerView list = list(results, R.id.cheaphouse_recycler_view);
        // The first page holds 10 houses. Pulling up with true asks for the next page, and 13 in
        // all means that page added 3, including 云玺国际.
        assertEquals(10, list.getAdapter().getItemCount());
        pull(results.findViewById(R.id.cheaphouse_refreshLayout), true);
        await("the second page", () -> list.getAdapter().getItemCount() == 13);
        assertTrue(texts(decor(results), list).contains("云玺国际"));
    }

    @Test
    public void emptyKeywordListsEveryHouseAndAKeywordWithoutMatchShowsNoData() throws Exception {
        NewSearchActivity search = start(NewSearchActivity.class);
        // An empty keyword still searches and lists the first page of every house: 10 rows.
        tap(search.findViewById(R.id.search_search));
        assertEquals(10, list(results(), R.id.cheaphouse_recycler_view).getAdapter().getItemCount());
        ((TextView) search.findViewById(R.id.search_edit)).setText("不存在的楼盘");
        tap(search.findViewById(R.id.search_search));
        CheapHouseActivity none = results();
        // A keyword with no match opens a new results screen that shows the empty-data text
        // instead of rows.
        await("the empty result", () -> shows(decor(none), "暂无数据"));
        View back = none.findViewById(R.id.title_bar_back);
        int[] arrow = new int[2];
        int[] empty = new int[2];
        back.getLocationOnScreen(arrow);
        AppDriver.text(decor(none), "暂无数据").getLocationOnScreen(empty);
        // Index 1 of each location is the y coordinate on screen. For an arrow at y 50 with height
        // 48, its bottom at 98 must lie at or above the top of the empty text, so the text sits
        // below the title bar and does not cover it.
        assertTrue(back.isShown() && arrow[1] + back.getHeight() <= empty[1]);
        tap(back);
        assertTrue(none.isFinishing());
    }

    @Test
    public void myFavouritesAndFootprintsLoadTheirSecondPageAndOpenTheHouse() throws Exception {
        // The favourites and footprints screens need a logged-in user.
        AppDriver.login();
        MyCollectActivity collect = start(MyCollectActivity.class);
        RecyclerView favourites = list(collect, R.id.mycollect_recycler_view);
        assertEquals(10, favourites.getAdapter().getItemCount());
        pull(collect.findViewById(R.id.mycollect_refreshLayout), true);
        // Loading the second page takes the favourites from 10 to 13.
        await("the second page", () -> favourites.getAdapter().getItemCount() == 13);
        // Scrolls back to the top so that the first "查看详情" found belongs to the top row.
        favourites.scrollToPosition(0);
        click(decor(collect), "查看详情");
        HouseDetailsActivity newest = next(HouseDetailsActivity.class);
        // With both pages loaded, the top row opens the house with id "13".
        assertEquals("13", newest.getIntent().getStringExtra("id"));
        MyFootActivity foot = start(MyFootActivity.class);
        RecyclerView footprints = list(foot, R.id.myfoot_recycler_view);
        assertEquals(10, footprints.getAdapter().getItemCount());
        pull(foot.findViewById(R.id.myfoot_refreshLayout), true);
        // The footprints go from 10 to 15 rows once their second page loads.
        await("the second page", () -> footprints.getAdapter().getItemCount() == 15);
    }

    @Test
    public void favouritesWithTabsSwitchIntoManageModeAndAskForASelection() throws Exception {
        AttenActivity atten = start(AttenActivity.class);
        View root = decor(atten);
        RecyclerView houses = atten.findViewById(R.id.collect_good_recycler_view);
        // The house tab holds 7 items once loaded.
        await("the house tab", () -> houses.getAdapter().getItemCount() == 7);
        // Manage mode relabels the button to 完成 and shows the select-all bar.
        click(root, "管理");
        assertTrue(shows(root, "完成"));
        assertEquals(View.VISIBLE, atten.findViewById(R.id.collect_good_all_bar).getVisibility());
        AppDriver.screenshot(root, "atten-manage");
        click(root, atten.getString(R.string.cancel_focus));
        // Cancelling focus with nothing selected only shows a toast asking for a selection.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        click(root, "团购");
        // The list is looked up again under root on every check, so the condition reads whichever
        // view holds that id after the tab switch. The group tab holds 15 items.
        await("the group tab", () -> ((RecyclerView) HomeJobsTest.find(root, R.id.collect_good_recycler_view)).getAdapter().getItemCount() == 15);
        // After the tab switch the button reads 管理 again, so manage mode does not carry over.
        assertTrue(shows(root, "管理"));
    }

    /** Picks province, city and district in the area dialog. */
    private static void pickArea(String... names) {
        FrightDialog areas = null;
        // Checks every dialog shown so far and keeps the last FrightDialog that is still showing.
        // If none is showing, areas stays null and the next line fails.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof FrightDialog && d.isShowing()) {
                areas = (FrightDialog) d;
            }
        }
        View root = areas.getWindow().getDecorView();
        for (String name : names) {
            // Each level's names appear only after the previous level is picked, so every name is
            // awaited before it is clicked.
            await(name, () -> shows(root, name));
            click(root, name);
        }
        // Picking the last level, the district, closes the dialog.
        await("the area dialog to close", () -> !root.isShown());
    }

    /** Confirms the picker showing, on the option it opened with. */
    private static void confirmPicker() {
        // Presses finish on the latest dialog without moving the wheel.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tx_finish));
    }

    @Test
    public void findHouseByBudgetTypeAreaAndTagShowsRankedSchemes() throws Exception {
        FindHouseActivity find = start(FindHouseActivity.class);
        await("the criteria", () -> shows(decor(find), "学区房"));
        tap(find.findViewById(R.id.find_house_money));
        // Both pickers are confirmed on their first option, which gives a budget of 0 to 100 and
        // the type 一室 in the checked extras.
        confirmPicker();
        tap(find.findViewById(R.id.find_house_type));
        confirmPicker();
        tap(find.findViewById(R.id.find_house_area));
        pickArea("广东省", "广州市", "天河区");
        click(decor(find), "学区房");
        tap(find.findViewById(R.id.find_house_find));
        SchemeRecommendActivity schemes = next(SchemeRecommendActivity.class);
        Intent sent = schemes.getIntent();
        // Joins five extras into one string so that a single assertion covers them: the area code
        // of the picked district, the budget bounds, the house type and the tag id of 学区房.
        assertEquals("440106|0|100|一室|4", sent.getStringExtra("area") + "|" + sent.getStringExtra("price_min") + "|"
                + sent.getStringExtra("price_max") + "|" + sent.getStringExtra("house_type") + "|" + sent.getStringExtra("inter_tag_id"));
        RecyclerView list = list(schemes, R.id.recommend_recycler_view);
        await("the schemes", () -> shows(decor(schemes), "星河壹号"));
        assertTrue(shows(decor(schemes), "75%"));
        AppDriver.screenshot(decor(schemes), "schemes");
        // The scheme list must hold more than three schemes.
        assertTrue(list.getAdapter().getItemCount() > 3);
    }

    @Test
    public void filteredSearchSendsEveryChoiceAndListsTheMatchingHouse() throws Exception {
        SearchActivity search = start(SearchActivity.class);
        tap(search.findViewById(R.id.search_qy));
        pickArea("广东省", "广州市", "天河区");
        // Each of the five filters is opened and confirmed on its first option, so the search
        // carries a value for every filter.
        for (int id : new int[]{R.id.search_gzjc, R.id.search_xszt, R.id.search_area, R.id.search_hx, R.id.search_floor}) {
            tap(search.findViewById(id));
            confirmPicker();
        }
        tap(search.findViewById(R.id.search_search));
        CheapHouseActivity results = results();
        RecyclerView list = list(results, R.id.cheaphouse_recycler_view);
        // Together with the picked district, these defaults leave exactly one matching house.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(shows(decor(results), "星河壹号"));
    }

    @Test
    public void cardFootprintAndSignUpListsOpenWithTheirTitle() throws Exception {
        // Each screen is started directly and only its title is checked.
        assertTrue(shows(decor(start(CardListActivity.class)), "卡包"));
        assertTrue(shows(decor(start(FootprintListActivity.class)), "足迹"));
        assertTrue(shows(decor(start(SignUpListActivity.class)), "我的报名"));
    }
}
