/*
 * Checks that CountDownService pushes the time left to each AppCountDown bound by tag, once per
 * second, until its countdown ends. The service is obtained through the StartService callback. Two
 * countdowns are registered, a recording view is bound to each tag, and the main looper advances
 * three seconds.
 */
package com.lanlavio.helper.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanlavio.helper.app.AppApplication;
import com.lanlavio.helper.view.AppCountDown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CountDownServiceTest {

    /**
     * Joins each tick as day:hour:minute:sec; the expected lists show days unpadded and the other
     * fields two digits wide.
     */
    private static class Recorder extends AppCountDown {
        final List<String> times = new ArrayList<>();

        Recorder() {
            super(RuntimeEnvironment.getApplication(), null);
        }

        @Override
        public void onTime(String day, String hour, String minute, String sec) {
            times.add(day + ":" + hour + ":" + minute + ":" + sec);
        }
    }

    @Test
    public void boundViewsGetTheTimeLeftEverySecondUntilTheCountdownRunsOut() {
        // A one-element holder, as the lambda may only capture effectively final locals.
        final CountDownService[] started = new CountDownService[1];
        CountDownService.StartService(service -> started[0] = service);
        // Creating the service is what hands it to the callback registered above.
        ServiceController<CountDownService> controller = Robolectric.buildService(CountDownService.class).create();
        assertNotNull(started[0]);

        List<Boolean> states = new ArrayList<>();
        Recorder shortView = new Recorder();
        Recorder longView = new Recorder();
        started[0].countDown("short", 2000, states::add);
        // 86400 + 3600 + 60 + 3 seconds is 1 day, 1 hour, 1 minute and 3 seconds, hence the first
        // tick 1:01:01:03.
        started[0].countDown("long", (86400 + 3600 + 60 + 3) * 1000L, null);
        shortView.setTimerTag("short");
        longView.setTimerTag("long");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Short shows 2, 1 and 0 and then stops, so it has one tick fewer than long over the same
        // three seconds.
        assertEquals(List.of("0:00:00:02", "0:00:00:01", "0:00:00:00"), shortView.times);
        assertEquals(List.of(true, false), states);
        assertEquals(List.of("1:01:01:03", "1:01:01:02", "1:01:01:01", "1:01:01:00"), longView.times);
        controller.destroy();
    }
}
