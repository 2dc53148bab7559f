package com.lanlavio.pyf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.pyf.activity.MainActivity;
import com.lanlavio.pyf.conn.GetVerPost;
import com.lanlavio.pyf.conn.LoginCompletePost;
import com.lanlavio.pyf.conn.LoginPost;
import com.lanlavio.pyf.conn.PswLoginPost;
import com.lanlavio.pyf.db.DBManager;
import com.lanlavio.pyf.entity.GetVerBean;
import com.lanlavio.pyf.entity.LoginBean;
import com.lanlavio.pyf.utils.RongUtils;
import com.lanlavio.pyf.utils.Utils;
import com.lanlavio.stubserver.StubServer;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import butterknife.internal.DebouncingOnClickListener;

import io.rong.imkit.RongIM;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the app's screens under Robolectric against the stand-in server: starts the server on
 * 127.0.0.1 and points the app at it through the http.server setting, creates the activities the
 * app starts, waits for answers, finds views by text and saves screenshots.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * One test's run of the app, as a JUnit rule: a fresh stand-in server before the test
     * (startServer), the app's process ended after it (finish).
     */
    public static class Run extends ExternalResource {
        public StubServer server;

        @Override
        protected void before() throws Exception {
            server = startServer();
        }

        @Override
        protected void after() {
            try {
                finish(server);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The services the app started in this test, created as Android would. */
    private static final List<ServiceController<? extends Service>> SERVICES = new ArrayList<>();

    /**
     * A fresh stand-in server; the app's posts go to it from now on, WeChat's sign-in calls to its
     * stand-in of them, and the chat's calls to its chat service. As in a newly started app process,
     * the tap guards of the app and of ButterKnife start over and the chat stand-in is logged out
     * (it forgets the messages it fetched and the users it knew): Robolectric restarts the clock
     * and drops the main looper's queue for each test but keeps static fields.
     */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("http.server", server.baseUrl());
        System.setProperty("wechat.api", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("rong.im", "http://127.0.0.1:" + server.port() + "/im/");
        Field lastClick = Utils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        RongIM.getInstance().logout();
        Field users = RongIM.class.getDeclaredField("userInfoCache");
        users.setAccessible(true);
        ((Map<?, ?>) users.get(RongIM.getInstance())).clear();
        return server;
    }

    /**
     * Ends the test's app process: destroys the services and then the screens it left open (they
     * would stay on EventBus and send requests into the next test; a service's end runs the main
     * looper's queue, which must find the screens alive), then, as Android does, detaches every
     * window left (the screens', their dialogs' and pop-ups'), so that their views stop: banners,
     * animations and the layout of a destroyed screen would otherwise go on in the next test. Drops
     * the process's database handle and stops the server.
     */
    public static void finish(StubServer server) throws Exception {
        for (ServiceController<? extends Service> service : SERVICES) {
            service.destroy();
        }
        SERVICES.clear();
        for (Stage stage : new Stage[]{Stage.RESUMED, Stage.PAUSED, Stage.STOPPED, Stage.STARTED, Stage.CREATED}) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
            }
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String window : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(window), true);
        }
        Field db = DBManager.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        server.stop();
    }

    /**
     * Logs the seeded account (13800138000 / abc123) in by the app's password-login post and keeps
     * what the login screen keeps: the token (from the answer's header), member id and IM token,
     * and connects the chat as it does.
     */
    public static void login() {
        PswLoginPost post = new PswLoginPost(new AsyCallBack<LoginBean>() {
            @Override
            public void onSuccess(String toast, int type, LoginBean bean) {
                BaseApplication.BasePreferences.saveMemberId(bean.getData().getMember_id() + "");
                BaseApplication.BasePreferences.saveRongToken(bean.getData().runtoken);
                RongUtils.resume(bean.getData().runtoken, bean.getData().getNickname(), bean.getData().getAvatar());
            }
        });
        post.phone = "13800138000";
        post.password = "abc123";
        post.execute(false);
        await("the login", () -> !BaseApplication.BasePreferences.getMemberId().isEmpty());
    }

    /**
     * Logs a new number in by the app's posts as the login screens do: a code login (the server
     * opens an account, which has no nickname yet), then the profile completion, whose answer
     * brings the token; keeps member id and IM token.
     */
    public static void loginNew(StubServer server, String phone) {
        GetVerPost code = new GetVerPost(new AsyCallBack<GetVerBean>());
        code.phone = phone;
        code.type = "9";
        code.execute(false);
        await("the SMS code", () -> server.lastSmsCode(phone) != null);
        LoginCompletePost complete = new LoginCompletePost(new AsyCallBack<LoginBean>() {
            @Override
            public void onSuccess(String toast, int type, LoginBean bean) {
                BaseApplication.BasePreferences.saveMemberId(bean.getData().getMember_id());
                BaseApplication.BasePreferences.saveRongToken(bean.getData().runtoken);
            }
        });
        complete.phone = phone;
        complete.nickname = "新用户";
        complete.sex = "1";
        LoginPost login = new LoginPost(new AsyCallBack<LoginBean>() {
            @Override
            public void onSuccess(String toast, int type, LoginBean bean) {
                complete.member_id = bean.getData().getMember_id();
                complete.execute(false);
            }
        });
        login.phone = phone;
        login.code = server.lastSmsCode(phone);
        login.execute(false);
        await("the login", () -> !BaseApplication.BasePreferences.getMemberId().isEmpty());
    }

    /**
     * POSTs the form (name, value, …) to the stand-in server at path ("/v1/sms/send", "/im/send",
     * "/admin/broker", …) as a caller outside the app would (the back office, an agent's client),
     * and returns its answer.
     */
    public static String callServer(StubServer server, String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        try (Response answer = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + path).post(body.build()).build()).execute()) {
            return answer.body().string();
        }
    }

    /**
     * Starts the main screen as on a later start of the app (agreement given, the location and
     * phone-state permissions it asks for granted) and waits for the home feed.
     */
    public static MainActivity main() {
        agreed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.home_recycler_view);
        await("the home feed", () -> feed.getAdapter().getItemCount() > 0);
        return main;
    }

    /** The app as after an earlier run: agreement given, the map screens' permissions granted. */
    public static void agreed() {
        BaseApplication.BasePreferences.saveIsAgreement(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Runs what is due on the main looper, and creates the services the app started (once each;
     * a started service takes further starts), as Android would.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            ServiceController<? extends Service> running = null;
            for (ServiceController<? extends Service> service : SERVICES) {
                if (service.get().getClass().getName().equals(started.getComponent().getClassName())) {
                    running = service;
                }
            }
            if (running == null) {
                try {
                    running = Robolectric.buildService(Class.forName(started.getComponent().getClassName())
                            .asSubclass(Service.class), started).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
                SERVICES.add(running);
            }
            running.startCommand(0, 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Creates, starts and resumes the activity that the app started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent != null && intent.getComponent() == null) { // implicit: the activity whose intent filter takes it
            intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        }
        if (intent == null || intent.getComponent() == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, was " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Delivers a broadcast as the system does to the receivers the manifest declares for it
     * (Robolectric itself delivers only to receivers registered in code).
     */
    public static void broadcast(Intent intent) throws Exception {
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(intent, 0)) {
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance();
            receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
        }
        idle();
    }

    /** The dialog shown last. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first view under root showing exactly this text. */
    public static TextView text(View root, String text) {
        TextView found = find(root, text);
        if (found == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        return found;
    }

    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Scrolls the list down, as a user does, until a view under root shows the text (waiting for
     * pages still loading).
     */
    public static void scrollTo(View root, RecyclerView list, String text) {
        await("\"" + text + "\" in the list", () -> {
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
            }
            return shows(root, text);
        });
    }

    /** Taps the view showing this text: the tap goes to it or to the nearest clickable view holding it. */
    public static void click(View root, String text) {
        View view = text(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Scrolls the list in the pull-to-refresh layout to its end and drags it further up, as a user does to load more. */
    public static void pullUp(ViewGroup refreshLayout, RecyclerView list) {
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
        }
        float y = refreshLayout.getHeight() * 3 / 4f;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        for (int i = 1; i <= 10; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y - i * y / 15, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, y - y * 10 / 15, 0));
        idle();
    }

    /** Drags the picker wheel, as a finger does, until the item at index sits in its centre. */
    public static void turn(WheelView wheel, int index) {
        float y = 0;
        float step = index < wheel.getCurrentItem() ? 4 : -4;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        while (wheel.getCurrentItem() != index && Math.abs(y) < 100000) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y += step, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, y, 0));
        idle();
    }

    /** Draws the window's views into target/screens/name.png and returns the file. */
    public static File screenshot(View decor, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
