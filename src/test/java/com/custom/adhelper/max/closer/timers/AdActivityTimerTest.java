package com.custom.adhelper.max.closer.timers;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTimerTest {
    private int elapsedCalls;

    private final AdActivityTimer<Object, Object> timer = new AdActivityTimer<Object, Object>(null, null, 5000, null) {
        @Override
        protected void OnTimerElapsed() {
            elapsedCalls++;
        }
    };

    private static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void elapsesOnceWhenTheGivenTimeIsUsedUp() {
        timer.SetActivity(Robolectric.buildActivity(Activity.class).setup().get());
        timer.SetAdDisplayInfo(() -> "TestNetwork");

        timer.ResumeTimer();
        pass(Duration.ofSeconds(2));
        timer.PauseTimer();
        pass(Duration.ofSeconds(10));
        assertEquals(3000, timer.GetRemainingTimeMillis());
        assertEquals(3.0f, timer.GetRemainingTimeSeconds(), 0);
        assertTrue(ShadowLog.getLogsForTag("AdCloser").get(0).msg
                .startsWith("Timer resumed. Remaining time: 5.00, Network: TestNetwork, Activity: "));

        timer.ResumeTimer();
        pass(Duration.ofMillis(2999));
        assertEquals(0, elapsedCalls);
        assertFalse(timer.GetIsTimerElapsed());
        pass(Duration.ofMillis(1));
        assertEquals(1, elapsedCalls);
        assertTrue(timer.GetIsTimerElapsed());
        assertEquals(0, timer.GetRemainingTimeMillis());

        timer.ResumeTimer();
        pass(Duration.ofSeconds(10));
        assertEquals(1, elapsedCalls);
        assertEquals(0, timer.GetRemainingTimeMillis());
    }

    @Test
    public void doesNotRunBeforeAnActivityIsSet() {
        timer.ResumeTimer();
        pass(Duration.ofSeconds(10));
        timer.PauseTimer();
        assertEquals(0, elapsedCalls);
        assertEquals(5000, timer.GetRemainingTimeMillis());
    }
}
