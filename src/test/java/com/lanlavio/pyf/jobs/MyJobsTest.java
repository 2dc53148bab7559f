/*
 * Robolectric tests that drive the app's My tab and the screens it leads to, logging in, tapping
 * views by their visible text through AppDriver, and awaiting results that arrive asynchronously
 * from the test server held by the rule. Some tests change server state by calling back-office
 * endpoints directly, then reopen screens to check that the change came back. The private steps at
 * the end build activities, walk view trees for pickers and badges, and advance the main looper so
 * that taps are spaced apart. Toasts and the application's queue of started activities are shared
 * across steps, so assertions read them in the order the taps produced them.
 */
package com.lanlavio.pyf.jobs;

import static com.lanlavio.pyf.AppDriver.await;
import static com.lanlavio.pyf.AppDriver.click;
import static com.lanlavio.pyf.AppDriver.dialog;
import static com.lanlavio.pyf.AppDriver.next;
import static com.lanlavio.pyf.AppDriver.shows;
import static com.lanlavio.pyf.AppDriver.text;
import static com.lanlavio.pyf.AppDriver.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.lanlavio.pyf.AppDriver;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.CertifiedBorkerActivity;
import com.lanlavio.pyf.activity.EmptyActivity;
import com.lanlavio.pyf.activity.FQAActivity;
import com.lanlavio.pyf.activity.FeedbackActivity;
import com.lanlavio.pyf.activity.MainActivity;
import com.lanlavio.pyf.activity.MyCollectActivity;
import com.lanlavio.pyf.activity.MyCustomerActivity;
import com.lanlavio.pyf.activity.MyCustomerdetailActivity;
import com.lanlavio.pyf.activity.MyFootActivity;
import com.lanlavio.pyf.activity.MyGroupListActivity;
import com.lanlavio.pyf.activity.NickNameActivity;
import com.lanlavio.pyf.activity.PersionalInfoActivity;
import com.lanlavio.pyf.activity.ReleaseSuccessActivity;
import com.lanlavio.pyf.activity.SellHouseActivity;
import com.lanlavio.pyf.activity.SellHouseManagerActivity;
import com.lanlavio.pyf.activity.SellHouseMessageActivity;
import com.lanlavio.pyf.activity.SettingActivity;
import com.lanlavio.pyf.activity.UploadMessageActivity;
import com.lanlavio.pyf.activity.WebActivity;
import com.lanlavio.pyf.activity.WebActivity2;
import com.lanlavio.pyf.dialog.BorkerSuccessDialog;
import com.lanlavio.pyf.dialog.UploadSuccessDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The My tab: profile, broker certification, customers, settings, help pages, update check, sell-house screens. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {
    /**
     * Each test reaches the test server through this rule's app.server, for a fresh login, SMS
     * codes, back-office decisions and the base URL of web pages.
     */
    @Rule
    public final AppDriver.Run app = new AppDriver.Run();

    // --- J40, J41: profile ---------------------------------------------------------------------------------------

    @Test
    public void myTabShowsTheProfileAndItsRowsOpenTheirScreens() {
        // The logged-in demo user is already a broker, so the broker marker is visible and the
        // certification row is absent.
        AppDriver.login();
        View my = myTab().getWindow().getDecorView();
        assertEquals("演示用户", ((TextView) my.findViewById(R.id.my_nickname)).getText().toString());
        assertEquals("138****8000", ((TextView) my.findViewById(R.id.my_phone)).getText().toString());
        assertEquals(View.VISIBLE, my.findViewById(R.id.my_jjr).getVisibility());
        assertFalse(shows(my, "经纪人认证"));
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i]. The last
        // row is the nickname, which opens the personal info screen.
        String[] rows = {"我的收藏", "我的团购", "我的足迹", "上传客户信息", "我的客户", "设置", "演示用户"};
        Class<?>[] screens = {MyCollectActivity.class, MyGroupListActivity.class, MyFootActivity.class, UploadMessageActivity.class,
                MyCustomerActivity.class, SettingActivity.class, PersionalInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(my, rows[i]);
            // started() pops the next started activity, so each tap must start exactly one
            // activity; a tap that starts none would leave null here and fail on getComponent.
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void editedAvatarNameSexAndBirthdayComeBackFromTheServer() throws Exception {
        AppDriver.login();
        MainActivity main = myTab();
        click(main.getWindow().getDecorView(), "演示用户");
        PersionalInfoActivity info = next(PersionalInfoActivity.class);
        View screen = info.getWindow().getDecorView();
        // The fields are blank until the profile arrives, so later taps and text checks wait for
        // the known birthday.
        await("the profile", () -> shows(screen, "1990-05-20"));

        click(screen, "头像");
        // Choosing the album starts an ACTION_PICK intent for a result, which the activity shadow
        // captures instead of launching.
        click(dialog().getWindow().getDecorView(), "从相册选择");
        ShadowActivity shadow = shadowOf(info);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = redPhoto();
        // Handing back the red photo's file URI as the picked image makes the screen start a crop
        // intent next.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No crop app runs, so the cropped URI named in EXTRA_OUTPUT is backed by the photo's
        // bytes; this must be registered before the crop result below is delivered.
        shadowOf(info.getContentResolver()).registerInputStream(cropped, new FileInputStream(photo));
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        ImageView avatar = main.findViewById(R.id.my_avatar);
        // The avatar is checked on the main screen's My tab. centre returns 0 while no bitmap is
        // set, which never equals Color.RED, so the wait keeps polling until the uploaded image
        // comes back.
        await("the uploaded avatar on the My tab", () -> centre(avatar) == Color.RED);

        click(screen, "演示用户");
        NickNameActivity name = next(NickNameActivity.class);
        ((EditText) name.findViewById(R.id.edit_nickname_name)).setText("小明同学");
        click(name.getWindow().getDecorView(), "保存");
        await("the new name on the My tab", () -> "小明同学".contentEquals(((TextView) main.findViewById(R.id.my_nickname)).getText()));

        click(screen, "性别");
        // The sex picker's first visible wheel is turned one position from its current entry; the
        // check below expects that entry to be 女.
        turn(wheels(screen).get(0), 1);
        click(screen, "确定");
        await("the new sex", () -> shows(screen, "女"));

        // The last tap on 确定 was only moments ago, so the clock is moved on before the next tap is
        // accepted.
        pause();
        click(screen, "生日");
        View picker = dialog().getWindow().getDecorView();
        List<WheelView> date = wheels(picker);
        // The wheels are turned to positions 92, 2 and 14, which the expected 1992-03-15 ties to a
        // year wheel starting at 1900 and zero-based month and day wheels.
        turn(date.get(0), 1992 - 1900);
        turn(date.get(1), 2);
        turn(date.get(2), 14);
        click(picker, "确定");
        await("the new birthday", () -> shows(screen, "1992-03-15"));

        // Reopening the screen from the renamed My tab checks that all three edits were stored on
        // the server, not only shown in the open screen.
        click(main.getWindow().getDecorView(), "小明同学");
        View again = next(PersionalInfoActivity.class).getWindow().getDecorView();
        await("the stored profile", () -> shows(again, "小明同学") && shows(again, "女") && shows(again, "1992-03-15"));
    }

    // --- J48: broker certification -------------------------------------------------------------------------------

    @Test
    public void brokerCertificationWaitsForTheBackOfficeWhichRefusesOrApprovesIt() throws Exception {
        // A newly registered number gives an account that is not yet a broker, so the marker
        // starts out GONE.
        AppDriver.loginNew(app.server, "13900139000");
        MainActivity main = myTab();
        View my = main.getWindow().getDecorView();
        assertEquals(View.GONE, my.findViewById(R.id.my_jjr).getVisibility());
        applyForBroker(my);
        // While an application is pending, the row answers with a toast rather than opening the
        // form again.
        click(my, "经纪人认证");
        await("the review answer", () -> "正在审核中".equals(ShadowToast.getTextOfLatestToast()));
        String member = BaseApplication.BasePreferences.getMemberId();
        backOffice("broker", "member_id", member, "refuse");
        // After the refusal the row opens the form again; the pause keeps this tap apart from the
        // earlier one.
        pause();
        applyForBroker(my);
        backOffice("broker", "member_id", member, "approve");
        // The My tab does not pick up the approval by itself, so a pull-to-refresh reloads the
        // profile.
        my.<SmartRefreshLayout>findViewById(R.id.my_refreshLayout).autoRefresh();
        await("the broker menu", () -> shows(my, "我的客户") && my.findViewById(R.id.my_jjr).getVisibility() == View.VISIBLE);
        assertTrue(shows(my, "上传客户信息"));
        assertFalse(shows(my, "经纪人认证"));
        // my is the main window's decor view, so it also finds text on the messages tab once that
        // tab is shown.
        main.findViewById(R.id.navigation2).performClick();
        await("the messages tab", () -> shows(my, "通知"));
        click(my, "通知");
        await("the notice", () -> shows(my, "经纪人认证通过"));
    }

    /** Taps the certification row (apply or applied again), fills the form, submits it and closes the success dialog. */
    private void applyForBroker(View my) {
        click(my, "经纪人认证");
        // The form opens only after the row's asynchronous check, so the step waits until a
        // started activity is queued.
        await("the certification form", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CertifiedBorkerActivity form = next(CertifiedBorkerActivity.class);
        // This ID number differs from the one refused in
        // anInvalidIdCardNumberStopsTheCertification only in its last character.
        fill(form, "张三", "440106199005201239");
        type(form, R.id.borker_phone, "13900139000");
        View screen = form.getWindow().getDecorView();
        click(screen, "获取验证码");
        // The button label changes once the code has been requested, which signals that the server
        // has issued it.
        await("the SMS code", () -> !shows(screen, "获取验证码"));
        // The code is read back from the test server for the same phone number it was sent to.
        type(form, R.id.borker_yzm, app.server.lastSmsCode("13900139000"));
        click(screen, "提交");
        await("the success dialog", () -> dialog() instanceof BorkerSuccessDialog && dialog().isShowing());
        click(dialog().getWindow().getDecorView(), "确定");
        // Confirming the success dialog must also finish the form.
        assertTrue(form.isFinishing());
    }

    /** The back office's decision on a broker application or a customer lead, by its plain HTTP call. */
    private void backOffice(String what, String key, String id, String decision) throws Exception {
        // key names the id field the endpoint expects, such as member_id or agent_custo_id. The
        // call counts as accepted only when the JSON reply begins with code 0.
        assertTrue(AppDriver.callServer(app.server, "/admin/" + what, key, id, "decision", decision).startsWith("{\"code\":0"));
    }

    @Test
    public void anInvalidIdCardNumberStopsTheCertification() {
        // The form is built directly without logging in; the ID check fails locally with a toast
        // before anything is submitted.
        CertifiedBorkerActivity form = Robolectric.buildActivity(CertifiedBorkerActivity.class).setup().get();
        fill(form, "张三", "440106199005201234");
        click(form.getWindow().getDecorView(), "提交");
        assertEquals("身份证号码错误", ShadowToast.getTextOfLatestToast());
    }

    // --- J49 - J52: customers ------------------------------------------------------------------------------------

    @Test
    public void aSubmittedCustomerLeadIsListedUnderReviewUntilTheBackOfficeDecides() throws Exception {
        AppDriver.login();
        View my = myTab().getWindow().getDecorView();
        click(my, "上传客户信息");
        UploadMessageActivity form = next(UploadMessageActivity.class);
        // The values follow the order of the field ids in customer(): name, phone, address,
        // source, target estate and note.
        customer(form, "欧阳先生", "13700000099", "广州市天河区", "网络", "云玺府", "想看两房");
        click(form.getWindow().getDecorView(), "提交");
        await("the success dialog", () -> dialog() instanceof UploadSuccessDialog && dialog().isShowing());
        click(dialog().getWindow().getDecorView(), "确定");
        assertTrue(form.isFinishing());
        click(my, "我的客户");
        MyCustomerActivity list = next(MyCustomerActivity.class);
        await("the new lead", () -> shows(list.getWindow().getDecorView(), "欧阳先生"));
        assertEquals("审核中", state(list, "欧阳先生"));
        // The detail screen's id extra is the lead's server id, which the back office needs to
        // approve it.
        backOffice("customer", "agent_custo_id", detail(list, "欧阳先生").getIntent().getStringExtra("id"), "approve");
        // A freshly built list is used because the open list does not reload after the decision.
        MyCustomerActivity again = customers();
        await("the decided lead", () -> shows(again.getWindow().getDecorView(), "欧阳先生"));
        assertEquals("已通过审核", state(again, "欧阳先生"));
    }

    @Test
    public void aCustomerLeadWithAnEmptyFieldIsNotSent() {
        AppDriver.login();
        UploadMessageActivity form = Robolectric.buildActivity(UploadMessageActivity.class).setup().get();
        // The third field, the address, is empty, so submitting stops with the address toast.
        customer(form, "欧阳先生", "13700000099", "", "网络", "云玺府", "想看两房");
        click(form.getWindow().getDecorView(), "提交");
        assertEquals("请输入客户地址", ShadowToast.getTextOfLatestToast());
        // A new list confirms that the lead never reached the server.
        assertFalse(shows(customers().getWindow().getDecorView(), "欧阳先生"));
    }

    @Test
    public void myCustomersShowTheirReviewStatusAndDetails() {
        AppDriver.login();
        MyCustomerActivity list = customers();
        // These three seeded customers cover the three review badges.
        assertEquals("审核中", state(list, "王先生"));
        assertEquals("未通过审核", state(list, "孙女士"));
        assertEquals("已通过审核", state(list, "徐先生"));
        RecyclerView rows = list.findViewById(R.id.mycustomer_recycler_view);
        AppDriver.pullUp(list.findViewById(R.id.mycustomer_refreshLayout), rows);
        // Pulling up loads a second page, making 12 rows in total.
        await("the second page", () -> rows.getAdapter().getItemCount() == 12);
        // 李女士 is on the second page and off screen, so the list is scrolled until that row is
        // bound.
        AppDriver.scrollTo(list.getWindow().getDecorView(), rows, "李女士");
        assertEquals("已通过审核", state(list, "李女士"));
        // Scrolling back binds the first row again so that 王先生 can be tapped.
        rows.scrollToPosition(0);
        View detail = detail(list, "王先生").getWindow().getDecorView();
        await("the detail", () -> shows(detail, "广州市海珠区"));
        assertTrue(shows(detail, "13700000012") && shows(detail, "门店到访") && shows(detail, "招商名城")
                && shows(detail, "意向两室，预算约300万") && shows(detail, "审核中"));
    }

    @Test
    public void anEditedCustomerGoesBackUnderReview() {
        AppDriver.login();
        MyCustomerActivity list = customers();
        MyCustomerdetailActivity detail = detail(list, "孙女士");
        await("the detail", () -> shows(detail.getWindow().getDecorView(), "未通过审核"));
        click(detail.getWindow().getDecorView(), "编辑");
        UploadMessageActivity form = next(UploadMessageActivity.class);
        // Editing opens the upload form filled with the customer's stored values.
        assertEquals("星河壹号", ((EditText) form.findViewById(R.id.upload_mblp)).getText().toString());
        type(form, R.id.upload_note, "改看三室");
        click(form.getWindow().getDecorView(), "提交");
        await("the success dialog", () -> dialog() instanceof UploadSuccessDialog && dialog().isShowing());
        // The pause keeps the dialog tap apart from the submit tap.
        pause();
        click(dialog().getWindow().getDecorView(), "确定");
        // Confirming closes the form, the detail screen and the list together.
        assertTrue(form.isFinishing() && detail.isFinishing() && list.isFinishing());
        // A new list and detail are built to read what the server stored; editing returns the lead
        // to 审核中.
        View again = detail(customers(), "孙女士").getWindow().getDecorView();
        await("the edited detail", () -> shows(again, "改看三室"));
        assertTrue(shows(again, "审核中"));
    }

    @Test
    public void aDeletedCustomerLeavesTheList() {
        AppDriver.login();
        MyCustomerActivity list = customers();
        MyCustomerdetailActivity detail = detail(list, "徐先生");
        await("the detail", () -> shows(detail.getWindow().getDecorView(), "天悦壹号"));
        click(detail.getWindow().getDecorView(), "删除");
        // Deleting closes the detail screen, and the still-open list reloads itself without the
        // customer.
        await("the deletion", detail::isFinishing);
        await("the reloaded list", () -> !shows(list.getWindow().getDecorView(), "徐先生"));
        assertTrue(shows(list.getWindow().getDecorView(), "孙女士"));
    }

    // --- J31, J53 - J57: settings, help pages, update ------------------------------------------------------------

    @Test
    public void aboutAndAdvertPagesLoadTheServersHtml() throws Exception {
        // The settings screens are built directly, without logging in.
        View settings = settings().getWindow().getDecorView();
        click(settings, "关于便宜房");
        WebActivity about = next(WebActivity.class);
        assertTrue(shows(about.getWindow().getDecorView(), "关于便宜房"));
        assertTrue(page(about).contains("我们致力于帮助购房者以更低的价格买到好房子"));
        // WebActivity2 is opened with a title and an article id in its extras, as an advert would
        // open it.
        Intent advert = new Intent().putExtra("title", "购房攻略").putExtra("id", "6");
        WebActivity2 ad = Robolectric.buildActivity(WebActivity2.class, advert).setup().get();
        assertTrue(page(ad).contains("首付、贷款、税费一文看懂"));
    }

    @Test
    public void faqListsItsQuestionsAndLinksToFeedback() {
        click(settings().getWindow().getDecorView(), "常见问题");
        View faq = next(FQAActivity.class).getWindow().getDecorView();
        // These two strings are the exact question texts the FAQ screen shows.
        assertTrue(shows(faq, "wwwww") && shows(faq, "98654"));
        click(faq, "意见反馈");
        assertEquals(FeedbackActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void feedbackCountsTheTypedCharactersAndSubmitSendsNothing() {
        click(settings().getWindow().getDecorView(), "意见反馈");
        FeedbackActivity feedback = next(FeedbackActivity.class);
        type(feedback, R.id.feed_ed, "房源很好");
        View screen = feedback.getWindow().getDecorView();
        // Four typed characters show as 4/200.
        assertTrue(shows(screen, "4/200"));
        // Clearing earlier toasts means a null latest toast proves that the submit showed none.
        ShadowToast.reset();
        click(screen, "提交");
        assertNull(ShadowToast.getLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void rateOpensTheAppStorePage() {
        click(settings().getWindow().getDecorView(), "去评分");
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lanlavio.pyf", store.getDataString());
    }

    @Test
    public void clearingTheCacheZeroesItsSize() throws Exception {
        // A 4096-byte file in the cache directory should read as 4KB in the settings row.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache"))) {
            out.write(new byte[4096]);
        }
        View settings = settings().getWindow().getDecorView();
        // The size label is the second child of the clear-cache row.
        TextView size = (TextView) ((ViewGroup) settings.findViewById(R.id.setting_clear)).getChildAt(1);
        assertEquals("4KB", size.getText().toString());
        click(settings, "清除缓存");
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
        // After clearing, the label reads exactly 0K and the file is gone.
        assertEquals("0K", size.getText().toString());
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache").exists());
    }

    @Test
    public void noNewerVersionOffersNoUpdate() {
        // The row labelled with the version number starts the update check.
        click(settings().getWindow().getDecorView(), "1.0");
        await("the version answer", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // When the app is already up to date, no screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // --- screens nothing opens -----------------------------------------------------------------------------------

    @Test
    public void aReleasedSaleClosesTheFormFromTheSuccessScreen() {
        // Nothing in the app opens the manager screen, so it is built directly.
        SellHouseManagerActivity manager = Robolectric.buildActivity(SellHouseManagerActivity.class).setup().get();
        click(manager.getWindow().getDecorView(), "我要卖房");
        SellHouseActivity form = next(SellHouseActivity.class);
        form.findViewById(R.id.sell_housetype).performClick();
        View picker = dialog().getWindow().getDecorView();
        // Turning the house-type wheel to position 3 gives 三室.
        turn(wheels(picker).get(0), 3);
        click(picker, "确定");
        assertEquals("三室", ((TextView) form.findViewById(R.id.sell_housetype)).getText().toString());
        click(form.getWindow().getDecorView(), "发布");
        ReleaseSuccessActivity done = next(ReleaseSuccessActivity.class);
        click(done.getWindow().getDecorView(), "查看我的房源");
        // The success screen's button closes itself and the sale form, while the manager screen
        // stays open.
        assertTrue(done.isFinishing() && form.isFinishing());
        assertFalse(manager.isFinishing());
    }

    @Test
    public void screensWithoutHandlersShowTheirLayouts() {
        assertTrue(shows(Robolectric.buildActivity(SellHouseMessageActivity.class).setup().get().getWindow().getDecorView(), "房源信息"));
        View empty = Robolectric.buildActivity(EmptyActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(shows(empty, "获取验证码"));
    }

    // --- steps ----------------------------------------------------------------------------------------------------

    /** The main screen on its My tab, once the profile has come. */
    private static MainActivity myTab() {
        MainActivity main = AppDriver.main();
        // navigation3 is the My tab's button.
        main.findViewById(R.id.navigation3).performClick();
        // The menu rows can be tapped only once the list has items, which happens after the
        // profile loads.
        await("the My tab", () -> {
            RecyclerView menu = main.findViewById(R.id.my_recycler_view);
            return menu != null && menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0;
        });
        return main;
    }

    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static MyCustomerActivity customers() {
        MyCustomerActivity list = Robolectric.buildActivity(MyCustomerActivity.class).setup().get();
        // The wait is on a seeded row's target estate, so this step needs the seeded customer data
        // to load.
        await("the customers", () -> shows(list.getWindow().getDecorView(), "目标楼盘:招商名城"));
        return list;
    }

    private static MyCustomerdetailActivity detail(MyCustomerActivity list, String name) {
        // The pause keeps this tap apart from whichever tap came just before it.
        pause();
        click(list.getWindow().getDecorView(), name);
        return next(MyCustomerdetailActivity.class);
    }

    /** The review badge of the customer's row. */
    private static String state(MyCustomerActivity list, String name) {
        View row = text(list.getWindow().getDecorView(), name);
        // Walks up from the name's text view to the first ancestor that holds a badge, which is
        // that customer's row; the name must sit inside such a row.
        while (row.findViewById(R.id.my_customer_state) == null) {
            row = (View) row.getParent();
        }
        return ((TextView) row.findViewById(R.id.my_customer_state)).getText().toString();
    }

    private static void fill(CertifiedBorkerActivity form, String name, String idCard) {
        type(form, R.id.borker_name, name);
        type(form, R.id.borker_cid, idCard);
        type(form, R.id.borker_company, "城建房产经纪有限公司");
        type(form, R.id.borker_position, "经纪人");
    }

    private static void customer(UploadMessageActivity form, String... fields) {
        // The fields are typed in this order, so callers pass six values in the same order.
        int[] ids = {R.id.upload_name, R.id.upload_phone, R.id.upload_address, R.id.upload_come, R.id.upload_mblp, R.id.upload_note};
        for (int i = 0; i < ids.length; i++) {
            type(form, ids[i], fields[i]);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A user's pause between taps: the app refuses taps closer than half a second apart. */
    private static void pause() {
        // Moving the main looper's clock on by a full second runs any delayed tasks and leaves
        // more than the half-second gap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<WheelView> wheels(View view) {
        List<WheelView> found = new ArrayList<>();
        // Only visible wheels are collected, depth-first in layout order, so index 0 is the first
        // visible wheel and hidden wheels do not shift the indexes.
        if (view instanceof WheelView && view.getVisibility() == View.VISIBLE) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** A photo in the album: a red PNG file. */
    private static File redPhoto() throws Exception {
        // A 64 by 64 bitmap filled with red gives a photo whose centre pixel is known.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value does not matter for PNG, which is lossless, so the red survives
            // intact.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int centre(ImageView view) {
        // Returning 0 when there is no bitmap lets callers poll until an image is set.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // For the 64-pixel photo this reads pixel (32, 32), away from any edges added by scaling
        // or cropping.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The html the screen's web view loads, fetched from the address it loads. */
    private String page(Activity web) throws Exception {
        // Both WebActivity and WebActivity2 load into a view with this id; the shadow only records
        // the URL, so the page is fetched here.
        String url = shadowOf((WebView) web.findViewById(R.id.helpcenter_list_webview)).getLastLoadedUrl();
        // The URL must point at the test server, so the fetch below reads the server's HTML.
        assertTrue(url, url.startsWith(app.server.baseUrl()));
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
