/*
 * Drives the account flows end to end under Robolectric by tapping real views: code, password and
 * WeChat login, registration with interest labels, profile completion, password reset, logout,
 * account switching and deletion, and phone and password changes. It also covers a few screens
 * that are launched directly. The test server behind app.server sends SMS codes and answers
 * requests, and AppDriver's next returns the screen the app started. The private helpers handle
 * the waiting the screens need: tap idles the main looper after a click, awaitNextScreen waits for
 * starts made off the main thread, and later advances the clock past click guards. Results are
 * checked through the stored token, member id and phone, the accounts saved in dbManager, the
 * RongIM connection and toasts.
 */
package com.lanlavio.pyf.jobs;

import static com.lanlavio.pyf.AppDriver.await;
import static com.lanlavio.pyf.AppDriver.click;
import static com.lanlavio.pyf.AppDriver.next;
import static com.lanlavio.pyf.AppDriver.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlavio.pyf.AppDriver;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.BindWechatActivity;
import com.lanlavio.pyf.activity.Cancel1Activity;
import com.lanlavio.pyf.activity.CancelPhoneActivity;
import com.lanlavio.pyf.activity.ChangePhoneNewActivity;
import com.lanlavio.pyf.activity.ChangePhoneOldActivity;
import com.lanlavio.pyf.activity.ChangePswActivity;
import com.lanlavio.pyf.activity.ChangeUserActivity;
import com.lanlavio.pyf.activity.FindPswActivity;
import com.lanlavio.pyf.activity.ForgetPswOneActivity;
import com.lanlavio.pyf.activity.ForgetPswTwoActivity;
import com.lanlavio.pyf.activity.LoginActivity;
import com.lanlavio.pyf.activity.LoginCompleteActivity;
import com.lanlavio.pyf.activity.MainActivity;
import com.lanlavio.pyf.activity.PersionalInfoActivity;
import com.lanlavio.pyf.activity.RegisterActivity;
import com.lanlavio.pyf.activity.RegisterTypeListActivity;
import com.lanlavio.pyf.activity.SearchActivity;
import com.lanlavio.pyf.activity.SettingActivity;
import com.lanlavio.pyf.activity.VerLoginActivity;
import com.lanlavio.pyf.activity.WechatLoginActivity;
import com.lanlavio.pyf.db.UserInfo;
import com.lanlavio.pyf.utils.WxShareAndLoginUtils;
import com.lanlavio.pyf.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The account the server already holds; loggedIn and several tests log in as this number.
     */
    private static final String SEEDED = "13800138000";
    @Rule
    public final AppDriver.Run app = new AppDriver.Run();

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String token() {
        return BaseApplication.BasePreferences.getToken();
    }

    private static void awaitToast(String text) {
        // Polls the latest toast, because toasts that come with a server answer are not there
        // right after the tap.
        await("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the view and lets the tap's work run (ButterKnife takes the next tap only after that). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app starts a screen (some answers start one from the request's thread). */
    private static void awaitNextScreen() {
        // peek leaves the start queued, so the following next call can still take the screen.
        await("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** Lets time pass, so that a button guarded against fast clicks takes the next tap. */
    private static void later() {
        // Advances the main looper's clock by one second; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<String> savedPhones() {
        List<String> phones = new ArrayList<>();
        // Phones are returned in queryUsers order.
        for (UserInfo info : BaseApplication.dbManager.queryUsers()) {
            phones.add(info.phone);
        }
        return phones;
    }

    /** The login screen that the My tab of the main screen opens for a guest. */
    private static LoginActivity loginScreen(MainActivity main) {
        tap(main.findViewById(R.id.navigation3));
        return next(LoginActivity.class);
    }

    /** Opens the My tab of the main screen (logged in) and waits for the profile. */
    private static View myTab(MainActivity main) {
        tap(main.findViewById(R.id.navigation3));
        // The settings entry appears only once the My tab shows the logged-in profile.
        await("the My tab", () -> shows(decor(main), "设置"));
        return decor(main);
    }

    /** Types the phone, asks for a code, waits for the countdown and types the code the server sent. */
    private void enterCode(Activity screen, int phone, int getCode, int code, String number) {
        type(screen, phone, number);
        tap(screen.findViewById(getCode));
        // The code button is disabled once its countdown starts, which is taken as the point at
        // which the server holds a code for the number.
        await("the SMS code", () -> !screen.findViewById(getCode).isEnabled());
        // The code is read from the server's record for this number, so no message text is parsed.
        type(screen, code, app.server.lastSmsCode(number));
    }

    /** The completion screen that the first code login of a number (an account without a nickname) opens. */
    private LoginCompleteActivity completion(LoginActivity login, String number) {
        enterCode(login, R.id.login_phone, R.id.login_getver, R.id.login_yzm, number);
        tap(login.findViewById(R.id.login_login));
        // The completion screen may be started from the request's thread, so its start is awaited
        // before next takes it.
        awaitNextScreen();
        return next(LoginCompleteActivity.class);
    }

    /** The seeded account logged in as the login screen leaves it: token, ids, phone, the saved account. */
    private static void loggedIn() {
        // AppDriver.login stores the token and member id; the phone and a saved-account row with
        // that member id are added here.
        AppDriver.login();
        BaseApplication.BasePreferences.savePhone(SEEDED);
        UserInfo info = new UserInfo();
        info.member_id = BaseApplication.BasePreferences.getMemberId();
        info.phone = SEEDED;
        BaseApplication.dbManager.insertOrReplace(info);
    }

    /** WeChat's answer to the login request, sent to WXEntryActivity through the SDK's own channel. */
    private static WXEntryActivity wechatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // Answers with the app's own LOGIN_STATE as the request state.
        resp.state = WxShareAndLoginUtils.LOGIN_STATE;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The token key and value mark the bundle as a message from the WeChat SDK, and
        // MMessageActV2.send delivers it to this package's WXEntryActivity.
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=" + BaseApplication.WEIXIN_APP_ID;
        args.bundle = extras;
        // The assertion makes a refused delivery fail here instead of at next.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        return next(WXEntryActivity.class);
    }

    @Test
    public void j04CodeLoginFromTheMyTabKeepsTheAccountAndOpensTheTab() {
        MainActivity main = AppDriver.main();
        LoginActivity login = loginScreen(main);
        enterCode(login, R.id.login_phone, R.id.login_getver, R.id.login_yzm, SEEDED);
        tap(login.findViewById(R.id.login_login));
        await("the login", login::isFinishing);
        // Tokens the server issues start with "tk-".
        assertTrue(token().startsWith("tk-"));
        assertEquals(SEEDED, BaseApplication.BasePreferences.getPhone());
        assertTrue(savedPhones().contains(SEEDED));
        // The chat connection uses the stored member id as its user id.
        assertEquals(BaseApplication.BasePreferences.getMemberId(), RongIMClient.getInstance().getCurrentUserId());
        // The seeded account's nickname appears on the My tab once the login has finished.
        await("the My tab", () -> shows(decor(main), "演示用户"));
    }

    @Test
    public void j04LoginRefusesEmptyFieldsAndShowsTheServersAnswer() {
        LoginActivity login = loginScreen(AppDriver.main());
        View go = login.findViewById(R.id.login_login);
        // The checks are reached in order: empty phone, then a phone with no code requested, then
        // an empty code after requesting one, then a wrong code. The first three toasts are raised
        // locally and read at once; the last comes from the server and is awaited.
        tap(go);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone, SEEDED);
        tap(go);
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        enterCode(login, R.id.login_phone, R.id.login_getver, R.id.login_yzm, SEEDED);
        type(login, R.id.login_yzm, "");
        tap(go);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_yzm, "0");
        tap(go);
        awaitToast("验证码错误或已过期");
        // Switches to password login; the phone field keeps the seeded number.
        click(decor(login), "密码登录");
        type(login, R.id.login_psw, "abc999");
        tap(go);
        awaitToast("密码错误");
        assertFalse(login.isFinishing());
        // No failed attempt finished the screen or stored a token.
        assertEquals("", token());
    }

    @Test
    public void j05AnUnknownTokenIsClearedAndTheLoginScreenOpens() {
        // A token the server does not know, stored together with a member id.
        BaseApplication.BasePreferences.saveToken("tk-unknown");
        BaseApplication.BasePreferences.saveMemberId("10001");
        MainActivity main = AppDriver.main();
        tap(main.findViewById(R.id.navigation3)); // my/index (BaseAsyPost)
        awaitNextScreen();
        assertEquals("", token());
        // The token is cleared and the login screen is opened with status 1.
        assertEquals(1, next(LoginActivity.class).getIntent().getIntExtra("status", 0));
        // The first path cleared the token, so it is stored again to reach the second path, a
        // password change.
        BaseApplication.BasePreferences.saveToken("tk-unknown");
        ChangePswActivity psw = Robolectric.buildActivity(ChangePswActivity.class).setup().get();
        // Both fields hold the same text, so the screen's own match check passes and the request
        // reaches the server.
        type(psw, R.id.psw_old, "abc123x");
        type(psw, R.id.psw_new, "abc123x");
        click(decor(psw), "保存");
        awaitNextScreen();
        assertEquals("", token());
        assertEquals(1, next(LoginActivity.class).getIntent().getIntExtra("status", 0));
    }

    @Test
    public void j06RegisterWithInterestLabels() {
        LoginActivity login = loginScreen(AppDriver.main());
        click(decor(login), "密码登录");
        tap(login.findViewById(R.id.login_register));
        RegisterActivity register = next(RegisterActivity.class);
        type(register, R.id.register_nickname, "新用户");
        tap(register.findViewById(R.id.register_women));
        // enterCode fills the register screen's own phone, code button and code fields.
        enterCode(register, R.id.register_phone, R.id.register_getver, R.id.register_yzm, "13900001111");
        type(register, R.id.register_password, "abc1234");
        tap(register.findViewById(R.id.register_register));
        // The labels screen may be started from the request's thread.
        awaitNextScreen();
        RegisterTypeListActivity labels = next(RegisterTypeListActivity.class);
        // The labels come from the server, so one of them is awaited before tapping.
        await("the labels", () -> shows(decor(labels), "学区房"));
        TextView chip = AppDriver.text(decor(labels), "学区房");
        tap(chip);
        // A tapped label turns its text blue.
        assertEquals(labels.getResources().getColor(R.color.blue), chip.getCurrentTextColor());
        tap(labels.findViewById(R.id.type_next));
        await("the registration", labels::isFinishing);
        // next fails unless the registration started the main screen.
        next(MainActivity.class);
        assertTrue(token().startsWith("tk-"));
        assertTrue(savedPhones().contains("13900001111"));
        assertEquals(BaseApplication.BasePreferences.getMemberId(), RongIMClient.getInstance().getCurrentUserId());
    }

    @Test
    public void j07AFirstCodeLoginCompletesTheProfile() {
        MainActivity main = AppDriver.main();
        LoginActivity login = loginScreen(main);
        // A number the server has not seen has no nickname, so its first code login opens the
        // completion screen.
        LoginCompleteActivity complete = completion(login, "13900002222");
        tap(complete.findViewById(R.id.complete_login));
        // With an empty nickname the toast equals the field's hint, so the check compares against
        // the hint instead of fixed text.
        assertEquals(((EditText) complete.findViewById(R.id.complete_nickname)).getHint().toString(), ShadowToast.getTextOfLatestToast());
        type(complete, R.id.complete_nickname, "小王");
        // complete_login was just tapped, so the clock is moved on before the second tap gets past
        // its click guard.
        later();
        tap(complete.findViewById(R.id.complete_login));
        await("the completed login", complete::isFinishing);
        // Finishing the completion also finishes the login screen behind it.
        assertTrue(login.isFinishing());
        assertTrue(savedPhones().contains("13900002222"));
        await("the My tab", () -> shows(decor(main), "小王"));
    }

    @Test
    public void j07BackingOutOfTheProfileCompletionLeavesTheUserLoggedOut() {
        MainActivity main = AppDriver.main();
        LoginActivity login = loginScreen(main);
        tap(completion(login, "13900002222").findViewById(R.id.title_bar_back));
        tap(login.findViewById(R.id.title_bar_back));
        // Abandoning the completion leaves no token stored.
        assertEquals("", token());
        // For a guest, the second tab opens the login screen too, and the My tab still does
        // afterwards.
        tap(main.findViewById(R.id.navigation2));
        next(LoginActivity.class);
        loginScreen(main);
    }

    @Test
    public void j08WechatLoginBindsAPhoneThenLogsInDirectlyAndJ44ShowsTheBinding() {
        MainActivity main = AppDriver.main();
        LoginActivity login = loginScreen(main);
        tap(login.findViewById(R.id.login_wechat));
        // Robolectric has no WeChat client installed, so the button only toasts; the test then
        // delivers WeChat's answer itself.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Registers a code on the server for a WeChat user with this nickname.
        String code = app.server.wechatCode("微信小明");
        WXEntryActivity entry = wechatAnswers(BaseResp.ErrCode.ERR_OK, code);
        await("the binding screen", entry::isFinishing);
        WechatLoginActivity bind = next(WechatLoginActivity.class);
        // The union id handed to the binding screen is "u-" followed by the code; for example,
        // code X gives u-X.
        assertEquals("u-" + code, bind.getIntent().getStringExtra("unionId"));
        type(bind, R.id.wep_nickname, "小明");
        enterCode(bind, R.id.wep_phone, R.id.wep_getver, R.id.wep_yzm, "13900003333");
        tap(bind.findViewById(R.id.wep_register));
        await("the binding", bind::isFinishing);
        assertTrue(login.isFinishing());
        assertTrue(savedPhones().contains("13900003333"));
        String memberId = BaseApplication.BasePreferences.getMemberId();

        // Tapping the nickname on the My tab opens the profile.
        click(myTab(main), "小明"); // J44: My tab → profile → WeChat row
        PersionalInfoActivity info = next(PersionalInfoActivity.class);
        // The profile masks the middle four digits, so 13900003333 shows as 139****3333.
        await("the profile", () -> shows(decor(info), "139****3333"));
        tap(info.findViewById(R.id.info_wechat));
        assertTrue(shows(decor(next(BindWechatActivity.class)), "微信小明"));

        // Clears the login so that the second WeChat answer arrives from a logged-out state.
        BaseApplication.BasePreferences.saveToken("");
        BaseApplication.BasePreferences.saveMemberId("");
        WXEntryActivity again = wechatAnswers(BaseResp.ErrCode.ERR_OK, code);
        await("the WeChat login", again::isFinishing);
        // The same code now maps to the bound account, which logs in with the earlier member id.
        assertEquals(memberId, BaseApplication.BasePreferences.getMemberId());
        assertTrue(token().startsWith("tk-"));
        // The direct login opens no binding screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void j08AnUnknownOrCancelledWechatAnswerLogsNobodyIn() {
        // The server does not know this code.
        WXEntryActivity unknown = wechatAnswers(BaseResp.ErrCode.ERR_OK, "not-a-code");
        await("the refusal", unknown::isFinishing);
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
        WXEntryActivity cancelled = wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        // A cancelled answer finishes the entry screen at once, with no request, so nothing is
        // awaited.
        assertTrue(cancelled.isFinishing());
        assertEquals("已取消微信登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Screens whose first request failed: their rows that need its answer take no tap. */
    @Test
    public void tapsOnScreensWhoseDataNeverArrivedOpenNothing() throws Exception {
        AppDriver.login();
        // With the server stopped, the first request of each screen fails.
        app.server.stop();
        PersionalInfoActivity info = Robolectric.buildActivity(PersionalInfoActivity.class).setup().get();
        RegisterTypeListActivity labels = Robolectric.buildActivity(RegisterTypeListActivity.class).setup().get();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Half a second of real time lets the failing requests end off the main thread; later then
        // runs one simulated second on the main looper.
        Thread.sleep(500);
        later();
        tap(info.findViewById(R.id.info_nickname));
        tap(info.findViewById(R.id.info_wechat));
        for (int id : new int[]{R.id.search_gzjc, R.id.search_xszt, R.id.search_hx, R.id.search_floor}) {
            tap(search.findViewById(id));
        }
        // None of the taps above started a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Tapped after the check, so this tap only has to run without throwing.
        tap(labels.findViewById(R.id.type_next));
    }

    @Test
    public void j09ResetAForgottenPasswordThenLogInWithIt() {
        LoginActivity login = loginScreen(AppDriver.main());
        click(decor(login), "忘记密码");
        ForgetPswOneActivity one = next(ForgetPswOneActivity.class);
        enterCode(one, R.id.for1_phone, R.id.for1_getver, R.id.for1_yzm, SEEDED);
        tap(one.findViewById(R.id.for1_login));
        await("the code check", one::isFinishing);
        ForgetPswTwoActivity two = next(ForgetPswTwoActivity.class);
        EditText first = two.findViewById(R.id.for2_pswf);
        // Puts the cursor after "new12", so the key events that follow append.
        first.setText("new12");
        first.setSelection(5);
        // Sends space, '!' and '3' as virtual-keyboard key events, so "new12" can only become
        // "new123" if the first two are dropped.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(" !3".toCharArray())) {
            first.dispatchKeyEvent(key);
        }
        assertEquals("new123", first.getText().toString()); // the field takes letters and digits alone
        type(two, R.id.for2_psws, "new124");
        tap(two.findViewById(R.id.for2_confirm));
        // The mismatch is caught locally, so the toast is read at once.
        assertEquals("两次密码输入不符", ShadowToast.getTextOfLatestToast());
        type(two, R.id.for2_psws, "new123");
        tap(two.findViewById(R.id.for2_confirm));
        await("the reset", two::isFinishing);
        // The login screen stayed open behind the reset screens and is used again.
        click(decor(login), "密码登录");
        type(login, R.id.login_phone, SEEDED);
        type(login, R.id.login_psw, "new123");
        tap(login.findViewById(R.id.login_login));
        await("the password login", login::isFinishing);
        assertTrue(token().startsWith("tk-"));
        assertTrue(savedPhones().contains(SEEDED));
    }

    @Test
    public void j10LogOutClearsTheLoginAndTheChat() {
        // The login is stored before the main screen starts, so the main screen opens logged in.
        loggedIn();
        MainActivity main = AppDriver.main();
        click(myTab(main), "设置");
        SettingActivity setting = next(SettingActivity.class);
        // The chat is connected before logout, which the later check shows closed.
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, RongIM.getInstance().getCurrentConnectionStatus());
        click(decor(setting), "退出登录");
        assertEquals("", token());
        assertEquals("", BaseApplication.BasePreferences.getMemberId());
        assertEquals("", BaseApplication.BasePreferences.getRongToken());
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED, RongIM.getInstance().getCurrentConnectionStatus());
        assertTrue(setting.isFinishing());
        // The main screen is back on its first tab.
        assertEquals(0, main.navigationHelper.position);
        loginScreen(main);
    }

    /** A second account on the server, made by a code login as the login screen makes one. */
    private void account(String phone) throws Exception {
        // Sends the code request and then the code login straight to the server; the saved row
        // holds only the phone.
        AppDriver.callServer(app.server, "/v1/sms/send", "phone", phone, "type", "9");
        AppDriver.callServer(app.server, "/v1/login/index", "phone", phone, "code", app.server.lastSmsCode(phone));
        UserInfo info = new UserInfo();
        info.phone = phone;
        BaseApplication.dbManager.insertOrReplace(info);
    }

    @Test
    public void j11SwitchToASavedAccount() throws Exception {
        // The second account is made before loggedIn, so the seeded login is the current one and
        // tokenBefore is its token.
        account("13900004444");
        loggedIn();
        String tokenBefore = token();
        MainActivity main = AppDriver.main();
        click(myTab(main), "设置");
        SettingActivity setting = next(SettingActivity.class);
        click(decor(setting), "切换账号");
        ChangeUserActivity change = next(ChangeUserActivity.class);
        // The parent of the phone's text view is its row; only the current account's row shows the
        // check mark.
        View seeded = (View) AppDriver.text(decor(change), SEEDED).getParent();
        View other = (View) AppDriver.text(decor(change), "13900004444").getParent();
        assertEquals(View.VISIBLE, seeded.findViewById(R.id.change_user_choose).getVisibility());
        assertEquals(View.INVISIBLE, other.findViewById(R.id.change_user_choose).getVisibility());
        // Tapping the other row logs in as that account.
        tap(other);
        await("the switch", change::isFinishing);
        assertEquals("13900004444", BaseApplication.BasePreferences.getPhone());
        assertNotEquals(tokenBefore, token());
        assertEquals(BaseApplication.BasePreferences.getMemberId(), RongIMClient.getInstance().getCurrentUserId());
        assertTrue(setting.isFinishing());
        assertEquals(0, main.navigationHelper.position);
    }

    @Test
    public void j11LoggingInAnotherAccountLogsOutFirst() {
        loggedIn();
        ChangeUserActivity change = Robolectric.buildActivity(ChangeUserActivity.class).setup().get();
        // The login screen opens only after the current login has been cleared.
        click(decor(change), "登录其他账号");
        assertEquals("", token());
        assertEquals("", BaseApplication.BasePreferences.getMemberId());
        next(LoginActivity.class);
    }

    @Test
    public void j12DeleteTheAccountThenALoginMakesANewUser() {
        loggedIn();
        String oldId = BaseApplication.BasePreferences.getMemberId();
        MainActivity main = AppDriver.main();
        click(myTab(main), "设置");
        // Deletion runs through settings, the first cancel screen's next button and then a
        // phone-code check.
        tap(next(SettingActivity.class).findViewById(R.id.setting_deleteuser));
        tap(next(Cancel1Activity.class).findViewById(R.id.cancel_next));
        CancelPhoneActivity cancel = next(CancelPhoneActivity.class);
        enterCode(cancel, R.id.cancel_phone_phone, R.id.cancel_phone_getver, R.id.cancel_phone_ver, SEEDED);
        tap(cancel.findViewById(R.id.cancel_phone_yz));
        // Waits on the token clearing, which marks the deletion answer.
        await("the deletion", () -> token().isEmpty());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertTrue(cancel.isFinishing());

        LoginActivity login = loginScreen(main);
        // A code login with the same number afterwards makes a new user, whose member id on the
        // completion screen differs from the old one.
        assertNotEquals(oldId, completion(login, SEEDED).getIntent().getStringExtra("member_id"));
    }

    @Test
    public void j42ChangeTheBoundPhone() {
        loggedIn();
        click(myTab(AppDriver.main()), "演示用户");
        PersionalInfoActivity info = next(PersionalInfoActivity.class);
        tap(info.findViewById(R.id.info_phone));
        ChangePhoneOldActivity change = next(ChangePhoneOldActivity.class);
        assertTrue(shows(decor(change), "请输入新绑定的手机号"));
        // Entering the current phone as the new one is refused when the code is requested.
        type(change, R.id.change1_phone, SEEDED);
        tap(change.findViewById(R.id.change1_getver));
        awaitToast("新手机号不能与原手机号相同");
        // Advances the main looper's clock by 61 seconds before the same code button is used
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        enterCode(change, R.id.change1_phone, R.id.change1_getver, R.id.change1_yzm, "13900005555");
        tap(change.findViewById(R.id.change1_next));
        awaitToast("手机号修改成功");
        assertEquals("13900005555", BaseApplication.BasePreferences.getPhone());
        assertTrue(savedPhones().contains("13900005555"));
        // The saved account's phone was replaced, not added beside the old one.
        assertFalse(savedPhones().contains(SEEDED));
        await("the new phone on the profile", () -> shows(decor(info), "139****5555"));
    }

    @Test
    public void j43SetAPassword() {
        loggedIn();
        click(myTab(AppDriver.main()), "演示用户");
        tap(next(PersionalInfoActivity.class).findViewById(R.id.info_setpsw));
        ChangePswActivity psw = next(ChangePswActivity.class);
        // The second field must repeat the first, so different text is refused locally.
        type(psw, R.id.psw_old, "xyz789");
        type(psw, R.id.psw_new, "xyz788");
        click(decor(psw), "保存");
        assertEquals("两次密码输入不符", ShadowToast.getTextOfLatestToast());
        type(psw, R.id.psw_new, "xyz789");
        click(decor(psw), "保存");
        await("the new password", psw::isFinishing);
        // The success toast is read after the screen has finished.
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screensNothingOpensDoWhatTheirCodeDoes() {
        VerLoginActivity ver = Robolectric.buildActivity(VerLoginActivity.class).setup().get();
        assertTrue(shows(decor(ver), "登录"));
        // The right title action opens registration, and verphone_user finishes the screen.
        tap(ver.findViewById(R.id.title_name_right));
        next(RegisterActivity.class);
        tap(ver.findViewById(R.id.verphone_user));
        assertTrue(ver.isFinishing());

        FindPswActivity find = Robolectric.buildActivity(FindPswActivity.class).setup().get();
        type(find, R.id.findpsw_phone, SEEDED);
        // Registering without a requested code is refused locally.
        tap(find.findViewById(R.id.findpsw_register));
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        EditText password = find.findViewById(R.id.findpsw_password);
        // The visibility toggle removes the password transformation from the field.
        tap(find.findViewById(R.id.findpsw_visible));
        assertFalse(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);

        ChangePhoneOldActivity old = Robolectric.buildActivity(ChangePhoneOldActivity.class).setup().get();
        ChangePhoneNewActivity newPhone = Robolectric.buildActivity(ChangePhoneNewActivity.class).setup().get();
        // Confirming on the new-phone screen finishes both it and the old-phone screen launched
        // before it.
        tap(newPhone.findViewById(R.id.change2_confirm));
        assertTrue(old.isFinishing() && newPhone.isFinishing());
    }
}
