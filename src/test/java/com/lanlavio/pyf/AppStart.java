package com.lanlavio.pyf;

import static com.lanlavio.pyf.AppDriver.await;
import static com.lanlavio.pyf.AppDriver.click;
import static com.lanlavio.pyf.AppDriver.dialog;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlavio.pyf.activity.MainActivity;
import com.lanlavio.pyf.dialog.AgreementDialog;
import com.lanlavio.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: `mvn -B test -Dtest=AppStart` builds the app, starts the stand-in server on
 * 127.0.0.1, points the app at it, launches the app by its launcher intent (BaseApplication, then
 * WelcomeActivity), lets the splash run to its end, agrees to the first-run agreement and reaches
 * MainActivity with the home feed. A screenshot of each screen goes to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = AppDriver.startServer();
        System.out.println("stand-in server: " + server.baseUrl());
        MainActivity main = launch(true);
        main.finish();
        server.stop();
    }

    /** Launches the app up to the main screen, agreeing on first run; screenshots if asked. */
    static MainActivity launch(boolean screenshots) throws Exception {
        Activity welcome = splash();
        await("the splash countdown", () -> ((TextView) welcome.findViewById(R.id.welcome_tv)).getText().toString().matches("[1-4]"));
        if (screenshots) {
            shot(welcome, "1-splash");
        }
        await("the agreement dialog", () -> dialog() instanceof AgreementDialog && dialog().isShowing());
        if (screenshots) {
            shot(dialog().getWindow().getDecorView(), "2-agreement");
        }
        click(dialog().getWindow().getDecorView(), "同意");
        MainActivity main = AppDriver.next(MainActivity.class);
        RecyclerView feed = main.findViewById(R.id.home_recycler_view);
        await("the home feed", () -> feed.getAdapter().getItemCount() > 0);
        if (screenshots) {
            shot(main, "3-main");
        }
        return main;
    }

    /**
     * Starts the launcher activity and answers the system's permission request by granting it.
     */
    static Activity splash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        if (request != null) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            controller.pause().resume();
        }
        return controller.get();
    }

    private static void shot(Activity activity, String name) throws Exception {
        shot(activity.getWindow().getDecorView(), name);
    }

    private static void shot(android.view.View view, String name) throws Exception {
        System.out.println("screenshot: " + AppDriver.screenshot(view, name).getAbsolutePath());
    }
}
