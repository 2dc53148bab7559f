/*
 * Drives the app's startup under Robolectric. A full launch must end on the main screen with the
 * agreement stored and the home feed filled. Declining the agreement dialog and then its reminder
 * must finish the welcome screen, store no agreement and start no other screen. Leaving the splash
 * during its countdown must leave no delayed screen start behind. Each test runs under the
 * AppDriver.Run rule and uses the AppStart and AppDriver helpers to open screens, wait for state
 * and click labelled views.
 */
package com.lanlavio.pyf;

import static com.lanlavio.pyf.AppDriver.await;
import static com.lanlavio.pyf.AppDriver.click;
import static com.lanlavio.pyf.AppDriver.dialog;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lanlavio.pyf.activity.MainActivity;
import com.lanlavio.pyf.dialog.AgreementDialog;
import com.lanlavio.pyf.dialog.AgreementRemindDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final AppDriver.Run app = new AppDriver.Run();

    @Test
    public void launchShowsTheSplashAdThenAgreementThenTheHomeFeed() throws Exception {
        // The main screen comes back from AppStart.launch only after the splash and agreement
        // steps, so the flag read next shows that the agreement step stored acceptance.
        MainActivity main = AppStart.launch(false);
        assertTrue(BaseApplication.BasePreferences.readIsAgreement());
        RecyclerView feed = main.findViewById(R.id.home_recycler_view);
        // Scrolls the home feed to an item showing this house name, which can only be found once
        // the feed has loaded the server's list.
        AppDriver.scrollTo(main.getWindow().getDecorView(), feed, "云玺府");
    }

    @Test
    public void disagreeingTwiceClosesTheApp() {
        Activity welcome = AppStart.splash();
        // The dialog appears after the splash has started, so the test waits on both its type and
        // isShowing before it clicks.
        await("the agreement dialog", () -> dialog() instanceof AgreementDialog && dialog().isShowing());
        click(dialog().getWindow().getDecorView(), "不同意");
        // The first refusal swaps in the reminder dialog instead of closing anything; only the
        // reminder's exit button finishes the welcome screen.
        assertTrue(dialog() instanceof AgreementRemindDialog);
        click(dialog().getWindow().getDecorView(), "不同意并退出");
        assertTrue(welcome.isFinishing());
        assertFalse(BaseApplication.BasePreferences.readIsAgreement());
        // Null means the refusal started no next screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void leavingTheSplashDuringItsCountdownOpensNothingLater() throws Exception {
        AppDriver.agreed();
        Activity welcome = AppStart.splash();
        // Waits until the countdown shows a digit from 2 to 4, so the back press lands while the
        // countdown is running, not before it starts or as it ends.
        await("the splash countdown", () -> ((TextView) welcome.findViewById(R.id.welcome_tv)).getText().toString().matches("[2-4]"));
        welcome.onBackPressed();
        // A back press alone only marks the screen as finishing under Robolectric, so onDestroy is
        // called here to run the screen's teardown too.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(welcome);
        Application app = RuntimeEnvironment.getApplication();
        // Drops screens started before the back press, so the final check sees only starts made
        // afterwards.
        shadowOf(app).clearNextStartedActivities();
        // Six seconds of real time, idling the main looper every 50 ms, give delayed or
        // cross-thread work queued by the splash the chance to run and start a screen.
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end) {
            AppDriver.idle();
            Thread.sleep(50);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
