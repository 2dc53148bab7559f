/*
 * Robolectric tests of the consultation chats, the Messages tab, the message centre, notices, push
 * notifications and message settings. Tests log in through AppDriver and open screens either by
 * tapping MainActivity's bottom tabs or by building them directly. They then wait with await,
 * because chat and list data arrive asynchronously. agentSays posts to the rule's server at
 * /im/send to play the consultant's side of a chat, while the RongIM and RongIMClient calls act as
 * the user's client. Each check reads state shared within one test: the logged-in member id, the
 * server's consultations and Robolectric's queue of started activities, which started peeks and
 * next takes. The private helpers find views by class, read the chat's last row, locate list rows
 * and wait for toasts.
 */
package com.lanlavio.pyf.jobs;

import static com.lanlavio.pyf.AppDriver.await;
import static com.lanlavio.pyf.AppDriver.click;
import static com.lanlavio.pyf.AppDriver.next;
import static com.lanlavio.pyf.AppDriver.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.pyf.AppDriver;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.ConversationListActivity;
import com.lanlavio.pyf.activity.HouseDetailsActivity;
import com.lanlavio.pyf.activity.LoginActivity;
import com.lanlavio.pyf.activity.MainActivity;
import com.lanlavio.pyf.activity.MessageActivity;
import com.lanlavio.pyf.activity.MessageSettingActivity;
import com.lanlavio.pyf.conn.DeleteAllFriendPost;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.view.ButtonVisibleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * The rule's server field is where agentSays sends the consultant's messages.
     */
    @Rule
    public final AppDriver.Run app = new AppDriver.Run();

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Lets time pass, so that a button guarded against fast taps takes the next one. */
    private static void later() {
        // Moves the main looper's clock forward one second and runs every task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Intent started() {
        // Peeks without removing, so next() can still take the same intent. It is null until
        // something has been started, which lets tests await a screen that opens after an
        // asynchronous step.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Logs in, opens the Messages tab of a fresh main screen and waits for the consult list. */
    private static MainActivity messagesTab() {
        AppDriver.login();
        MainActivity main = AppDriver.main();
        main.findViewById(R.id.navigation2).performClick();
        // Both the pinned service row and a consultant row must show, so the list has rows at
        // positions 0 and 1 before the tests index them.
        await("the consult list", () -> shows(decor(main), "官方客服") && shows(decor(main), "李顾问"));
        return main;
    }

    /** The first view of this class under root. */
    private static <T extends View> T find(View root, Class<T> type) {
        // The search is depth-first and checks the root itself first, so the outermost match in
        // child order wins. It returns null when nothing under root is of the type.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The chat's last row as the list draws it (the list keeps its end in view); the empty list while it has none. */
    private static View lastRow(Activity chat) {
        ListView list = find(decor(chat), ListView.class);
        // getView with a null convertView builds the row straight from the adapter data, whether
        // or not the list has laid that row out.
        return list.getCount() == 0 ? list : list.getAdapter().getView(list.getCount() - 1, null, list);
    }

    private static void awaitToast(String text) {
        // Only the latest toast is compared, so a later toast with other text hides an earlier
        // match.
        await("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The agent answers the logged-in user through the chat service, as the agent's own client would. */
    private void agentSays(String custServId, String text) throws Exception {
        // The message goes to the logged-in member's id, so a test must log in first. custServId
        // is the consultant's id: in these tests "4" answers as 刘经理 and "3" as the other
        // consultant.
        AppDriver.callServer(app.server, "/im/send", "from", custServId, "to", BaseApplication.BasePreferences.getMemberId(), "text", text);
    }

    /** Leaves the chat by its back button, as a user does: the chat pauses and ends. */
    private static void leave(Activity chat) {
        chat.findViewById(R.id.title_bar_back).performClick();
        // Pause and destroy are driven by hand after the back tap, so the chat's pause and destroy
        // code runs before the test goes on. j33 depends on this for the red dot to clear.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(chat);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(chat);
        // Runs the tasks that leaving posted.
        AppDriver.idle();
    }

    /** Clears the user's consultations on the server (the app is not told). */
    private static void clearConsultations() {
        // A one-element array lets the anonymous callback set a flag that the await lambda can
        // read. A failed request never sets it, so the wait is never satisfied.
        boolean[] cleared = new boolean[1];
        new DeleteAllFriendPost(new AsyCallBack<CheckVerBean>() {
            @Override
            public void onSuccess(String toast, int type, CheckVerBean bean) {
                cleared[0] = true;
            }
        }).execute(false);
        await("the consultations cleared on the server", () -> cleared[0]);
    }

    /** The first chat of the message centre: its title line and its latest message. */
    private static String firstChat(MessageActivity centre) {
        View row = find(centre.findViewById(R.id.container), ListView.class).getChildAt(0);
        // Returns "" until the first row is laid out, so endsWith checks keep waiting. The title
        // line carries an unread count when there is one, giving strings such as "…(1) / 可以，周六上午".
        return row == null ? "" : ((TextView) row.findViewById(android.R.id.text1)).getText() + " / "
                + ((TextView) row.findViewById(android.R.id.text2)).getText();
    }

    /** The row of the list that holds the view showing this text. */
    private static View row(RecyclerView list, String text) {
        View view = AppDriver.text(list, text);
        // Climbs from the text's view to the list's direct child, which is the whole item row.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void j20ConsultingAboutAHouseSendsItsCardIntoTheServiceChat() {
        AppDriver.login();
        MainActivity main = AppDriver.main();
        // Scrolls the home list until 云玺府 is on screen so that it can be clicked.
        AppDriver.scrollTo(decor(main), main.findViewById(R.id.home_recycler_view), "云玺府");
        click(decor(main), "云玺府");
        HouseDetailsActivity house = next(HouseDetailsActivity.class);
        await("the house details", () -> shows(decor(house), "46500元/㎡"));
        later();
        click(decor(house), "在线咨询");
        // The chat opens only after an asynchronous step, so the test waits until some activity
        // has been started.
        await("the chat", () -> started() != null);
        ConversationListActivity chat = next(ConversationListActivity.class);
        assertEquals("刘经理", ((TextView) chat.findViewById(R.id.title_name)).getText().toString());
        ListView messages = find(decor(chat), ListView.class);
        // Consulting puts the house card into the chat as its only message.
        await("the card", () -> messages.getCount() == 1);
        View card = lastRow(chat);
        assertTrue(shows(card, "云玺府") && shows(card, "46500元/㎡"));
        // Clicking the card opens the details of house "1".
        messages.performItemClick(card, messages.getCount() - 1, 0);
        assertEquals("1", next(HouseDetailsActivity.class).getIntent().getStringExtra("id"));
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // A message centre built fresh lists this chat, with the house name as its latest message.
        await("the chat in the message centre", () -> firstChat(centre).endsWith(" / 云玺府"));
    }

    @Test
    public void j32TheConsultListShowsTheServicePinnedFindsBySearchAndOpensTheChat() {
        MainActivity main = messagesTab();
        // With notifications allowed, the banner asking to enable them stays hidden (see j38).
        assertEquals(View.GONE, main.findViewById(R.id.mymessage_noti).getVisibility());
        RecyclerView list = main.findViewById(R.id.mymessage_recycler_view);
        // Row 0 is the pinned service, showing its latest text, and row 1 is 李顾问.
        assertEquals("您好，华润名城还有几套特价房，需要帮您预约看房吗？", ((TextView) list.getChildAt(0).findViewById(R.id.friend_first_compa_content)).getText().toString());
        assertEquals("李顾问", ((TextView) list.getChildAt(1).findViewById(R.id.friend_list_name)).getText().toString());
        ((EditText) main.findViewById(R.id.mymessage_search)).setText("刘");
        // Searching "刘" leaves two rows: the service, which stays pinned, and 刘经理.
        await("the search result", () -> list.getAdapter().getItemCount() == 2 && shows(decor(main), "刘经理"));
        TextView unread = (TextView) list.getChildAt(1).findViewById(R.id.friend_list_content);
        // A consultation with unread content shows it in red.
        assertEquals(main.getResources().getColor(R.color.red), unread.getCurrentTextColor());
        click(decor(main), "刘经理");
        await("the chat", () -> started() != null);
        ConversationListActivity chat = next(ConversationListActivity.class);
        assertEquals("刘经理", ((TextView) chat.findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void j33TheServiceGetsAHouseChatAndItsAnswerArrivesLightsTheRedDotAndStaysUnreadUntilRead() throws Exception {
        AppDriver.login();
        // Clears this user's consultations on the server first, so the chat counts below start
        // from nothing.
        clearConsultations();
        MainActivity main = AppDriver.main();
        View dot = main.findViewById(R.id.main_red);
        assertEquals(View.GONE, dot.getVisibility());
        HouseDetailsActivity house = Robolectric.buildActivity(HouseDetailsActivity.class, new Intent().putExtra("id", "1")).setup().get();
        await("the house details", () -> shows(decor(house), "云玺府"));
        later();
        click(decor(house), "在线咨询");
        await("the chat", () -> started() != null);
        ConversationListActivity chat = next(ConversationListActivity.class);
        for (String text : new String[]{"请问还有两室吗", "周末能看房吗"}) {
            find(decor(chat), EditText.class).setText(text);
            click(decor(chat), "发送");
            // Each sent text must become the chat's last row before the next one is typed.
            await("the sent " + text, () -> shows(lastRow(chat), text));
        }
        assertTrue(shows(lastRow(chat), "演示用户"));
        // Three messages: the house card followed by the two sent texts.
        assertEquals(3, find(decor(chat), ListView.class).getCount());
        agentSays("4", "有的，周六上午可以看");
        await("the answer in the open chat", () -> shows(lastRow(chat), "有的，周六上午可以看"));
        // The main screen's red dot lights while the chat is still open.
        await("the red dot", () -> dot.getVisibility() == View.VISIBLE);
        leave(chat);

        main.findViewById(R.id.navigation2).performClick();
        // The consult list shows the answer as the consultation's latest message.
        await("the consultation with its answer", () -> shows(decor(main), "有的，周六上午可以看"));
        RecyclerView list = main.findViewById(R.id.mymessage_recycler_view);
        TextView answer = AppDriver.text(row(list, "刘经理"), "有的，周六上午可以看");
        assertEquals(main.getResources().getColor(R.color.red), answer.getCurrentTextColor());
        click(list, "刘经理");
        await("the chat", () -> started() != null);
        ConversationListActivity read = next(ConversationListActivity.class);
        // Reopening loads the whole chat: the card, two questions and the answer.
        await("the whole chat", () -> find(decor(read), ListView.class).getCount() == 4);
        leave(read);
        // After the read chat is left, the dot hides and the answer changes from red to the
        // message_welcome colour.
        await("the red dot gone", () -> dot.getVisibility() == View.GONE);
        await("the consultation read", () -> AppDriver.text(row(list, "刘经理"), "有的，周六上午可以看").getCurrentTextColor()
                == main.getResources().getColor(R.color.message_welcome));
    }

    @Test
    public void j34LongPressDeletesOneConsultationOrAllButNotTheFirstTwoRows() {
        MainActivity main = messagesTab();
        RecyclerView list = main.findViewById(R.id.mymessage_recycler_view);
        Dialog before = AppDriver.dialog();
        list.getChildAt(1).performLongClick();
        // A long press on row 1 opens no new dialog: the latest dialog is still the one from
        // before.
        assertSame(before, AppDriver.dialog());
        View zhang = list.getChildAt(2);
        // A real down and up, one second apart at the same point, makes a long press by timing
        // rather than through performLongClick. That is why no chat is started afterwards.
        zhang.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        zhang.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        AppDriver.idle();
        assertNull(started());
        View menu = AppDriver.dialog().getWindow().getDecorView();
        assertTrue(shows(menu, "删 除 聊 天"));
        click(menu, "删除此条");
        awaitToast("删除成功");
        await("the list without 张顾问", () -> !shows(list, "张顾问") && shows(list, "刘经理"));
        // Row 2 is now the row that followed 张顾问. Deleting all from it leaves only the service
        // row.
        list.getChildAt(2).performLongClick();
        click(AppDriver.dialog().getWindow().getDecorView(), "全部删除");
        awaitToast("已清空全部会话");
        await("the list with the service alone", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(shows(list, "官方客服"));
    }

    @Test
    public void j35TheMessageCentreListsTheChatsWithUnreadCountsAndKeepsThemOverARestart() throws Exception {
        AppDriver.login();
        MainActivity main = AppDriver.main();
        // Waits until the IM client has connected and knows the current user.
        await("the chat connection", () -> RongIMClient.getInstance().getCurrentUserId() != null);
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "3",
                new ConversationFragment.TextContent("周末可以看房吗"), null, null, null);
        // History for target "3" holds one message once the question is stored.
        await("the question sent", () -> RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "3").size() == 1);
        agentSays("3", "可以，周六上午");
        main.findViewById(R.id.navigation3).performClick();
        await("the profile", () -> shows(decor(main), "演示用户"));
        // Opens the message centre from the profile tab's settings entry.
        main.findViewById(R.id.my_setting).performClick();
        MessageActivity centre = next(MessageActivity.class);
        assertTrue(shows(decor(centre), "消息") && shows(decor(centre), "通知"));
        // The answer is unread, so the title line carries "(1)". The next line checks that the
        // title is the other party's name, not the user's.
        await("the unread answer", () -> firstChat(centre).endsWith("(1) / 可以，周六上午"));
        assertFalse(firstChat(centre).startsWith("演示用户"));
        ListView chats = find(centre.findViewById(R.id.container), ListView.class);
        chats.performItemClick(chats.getChildAt(0), 0, 0);
        ConversationListActivity chat = next(ConversationListActivity.class);
        // The chat is addressed by the targetId query parameter of its data URI.
        assertEquals("3", chat.getIntent().getData().getQueryParameter("targetId"));
        assertTrue(shows(lastRow(chat), "可以，周六上午"));
        leave(chat);

        RongIM.getInstance().logout(); // the app's next start: the chat comes from the server, read
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // After logout, a new centre lists the chat again from the server.
        await("the chats from the server", () -> firstChat(again).endsWith(" / 可以，周六上午"));
        // No "(" appears, so the chat came back with no unread count, and the history holds both
        // the question and the answer.
        assertFalse(firstChat(again).contains("("));
        assertEquals(2, RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "3").size());
    }

    @Test
    public void j36TheNoticesListAndExpandsANoticeOnTap() {
        MainActivity main = messagesTab();
        click(decor(main), "通知");
        RecyclerView notices = main.findViewById(R.id.notica_list);
        await("the notices", () -> shows(notices, "系统升级通知（第8期）"));
        View row = row(notices, "系统升级通知（第8期）");
        assertEquals(View.VISIBLE, row.findViewById(R.id.notifa_item_tv1).getVisibility());
        // A collapsed notice shows its short text and hides its full text.
        assertEquals(View.GONE, row.findViewById(R.id.notifa_item_tv2).getVisibility());
        later();
        row.performClick();
        // The row is looked up again by its title for each check, so the view read is the one
        // shown after the tap.
        await("the expanded notice", () -> row(notices, "系统升级通知（第8期）").findViewById(R.id.notifa_item_tv2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(notices, "系统升级通知（第8期）").findViewById(R.id.notifa_item_tv1).getVisibility());
    }

    @Test
    public void j37LongPressDeletesOneNoticeOrAllUntilTheListIsEmpty() {
        MainActivity main = messagesTab();
        click(decor(main), "通知");
        RecyclerView notices = main.findViewById(R.id.notica_list);
        await("the notices", () -> shows(notices, "系统升级通知（第8期）"));
        row(notices, "系统升级通知（第8期）").performLongClick();
        View menu = AppDriver.dialog().getWindow().getDecorView();
        assertTrue(shows(menu, "删 除 通 知"));
        click(menu, "删除此条");
        awaitToast("删除成功");
        // Only that notice goes, and others remain for the delete-all step.
        await("the notices without it", () -> !shows(notices, "系统升级通知（第8期）") && notices.getAdapter().getItemCount() > 0);
        notices.getChildAt(0).performLongClick();
        click(AppDriver.dialog().getWindow().getDecorView(), "全部删除");
        awaitToast("已清空全部通知");
        // Once every notice is gone, the empty-data text shows.
        await("the empty notices", () -> shows(decor(main), "暂无数据"));
    }

    @Test
    public void j38TheBannerOpensTheSystemNotificationSettingsWhileNotificationsAreOff() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the post-notification app op to ignored for this app before the tab loads, which is
        // how this test turns notifications off.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OP_POST_NOTIFICATION, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        MainActivity main = messagesTab();
        View banner = main.findViewById(R.id.mymessage_noti);
        assertEquals(View.VISIBLE, banner.getVisibility());
        click(decor(main), "去开启");
        // Unlike started(), this removes the intent from the queue.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // × hides the banner without changing the setting.
        click(decor(main), "×");
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void j39APushShowsANotificationThatOpensTheChat() throws Exception {
        AppDriver.login();
        AppDriver.main();
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is limited to this app's package and carries the target id, the sender's
        // name and the text of the push.
        AppDriver.broadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE_ARRIVED).setPackage(app.getPackageName())
                .putExtra(PushNotificationMessage.EXTRA_TARGET_ID, "4")
                .putExtra(PushNotificationMessage.EXTRA_TARGET_USER_NAME, "刘经理")
                .putExtra(PushNotificationMessage.EXTRA_PUSH_CONTENT, "收到一条信息"));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification is posted, titled with the sender's name and showing the pushed
        // text.
        assertEquals(1, shown.size());
        assertEquals("刘经理", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("收到一条信息", shadowOf(shown.get(0)).getContentText().toString());
        // The saved intent is sent as a broadcast, as the notification's PendingIntent holds one.
        AppDriver.broadcast(shadowOf(shown.get(0).contentIntent).getSavedIntent()); // the user taps it
        ConversationListActivity chat = next(ConversationListActivity.class);
        assertEquals("刘经理", ((TextView) chat.findViewById(R.id.title_name)).getText().toString());
    }

    @Test
    public void aGuestTappingTheMessagesTabIsSentToLogIn() {
        // No login here: a guest tapping the Messages tab is sent to the login screen, and the
        // consult list never shows.
        MainActivity main = AppDriver.main();
        main.findViewById(R.id.navigation2).performClick();
        next(LoginActivity.class);
        assertFalse(shows(decor(main), "咨询"));
    }

    @Test
    public void aSearchThatFindsNoneLeavesTheServiceAloneAndClearingItBringsAllBack() {
        MainActivity main = messagesTab();
        RecyclerView list = main.findViewById(R.id.mymessage_recycler_view);
        // Records the full row count so that clearing the search can be checked against it.
        int all = list.getAdapter().getItemCount();
        EditText search = main.findViewById(R.id.mymessage_search);
        search.setText("不存在的顾问");
        // A search with no match still leaves one row: the pinned service.
        await("the empty result", () -> list.getAdapter().getItemCount() == 1 && !shows(list, "李顾问"));
        assertTrue(shows(list, "官方客服"));
        search.setText("");
        await("the whole list", () -> list.getAdapter().getItemCount() == all && shows(list, "李顾问"));
    }

    @Test
    public void anUnknownImTokenIsFetchedAgainFromTheServerAndTheChatOpens() {
        AppDriver.login();
        // Stores a token before consulting. The check below expects it to be replaced with one
        // from the server.
        BaseApplication.BasePreferences.saveRongToken("expired-token");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        HouseDetailsActivity house = Robolectric.buildActivity(HouseDetailsActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        await("the house details", () -> shows(decor(house), "云玺府"));
        later();
        click(decor(house), "在线咨询");
        await("the chat", () -> started() != null);
        next(ConversationListActivity.class);
        // A new token begins with "im-", the member id and a dash: for a member id of 7, "im-7-".
        assertTrue(BaseApplication.BasePreferences.getRongToken().startsWith("im-" + BaseApplication.BasePreferences.getMemberId() + "-"));
    }

    @Test
    public void messageSettingsStartedDirectlyShowsItsThreeSwitchesThatToggle() {
        MessageSettingActivity settings = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        assertTrue(shows(decor(settings), "消息设置") && shows(decor(settings), "声音") && shows(decor(settings), "振动"));
        ButtonVisibleView message = settings.findViewById(R.id.new_message);
        message.performClick();
        // One click turns the new-message switch on, so it starts off.
        assertTrue(message.isCheck());
    }
}
