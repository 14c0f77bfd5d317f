/*
 * Sets up the splash activity ebco_boolean under Robolectric and checks its launch counter and
 * start time in the "config" preferences, when it starts Game and when it finishes. Host.run
 * advances the main looper's clock, so each timing is checked as a window between two runs.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @Test
    public void splashCountsLaunchesOpensGameAt200msAndFinishesAt3500ms() {
        // Seeds four earlier launches: setup stores 5, while grab_mum.gr_StartTimes keeps 4, the
        // count before this launch.
        config().edit().putInt("start_times", 4).commit();
        long before = Calendar.getInstance().getTimeInMillis();

        ebco_boolean splash = Robolectric.buildActivity(ebco_boolean.class, new Intent()).setup().get();

        assertEquals(5, config().getInt("start_times", 0));
        assertEquals(4, grab_mum.gr_StartTimes);
        assertTrue(config().getLong("start_time", 0) >= before);
        // The activity's setup itself takes some milliseconds of the clock.
        Host.run(150);
        assertNull(Host.nextStarted());
        // Game starts between 150 and 250 ms after setup.
        Host.run(100);
        assertEquals(Game.class.getName(), Host.nextStarted().getComponent().getClassName());
        // A back press does not finish the splash early: at 3350 ms in total it is still open, and
        // by 3550 ms it is finishing.
        splash.onBackPressed();
        Host.run(3100);
        assertFalse(splash.isFinishing());
        Host.run(200);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashBroughtToFrontFinishesAtOnce() {
        // Brought to front, the splash finishes without starting Game and without counting a
        // launch, so "start_times" stays at its default 0.
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);

        ebco_boolean splash = Robolectric.buildActivity(ebco_boolean.class, intent).setup().get();
        Host.run(500);

        assertTrue(splash.isFinishing());
        assertNull(Host.nextStarted());
        assertEquals(0, config().getInt("start_times", 0));
    }
}
