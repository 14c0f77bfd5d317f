/*
 * Checks the game screen's system side: the daily reminder alarm and its notification, the share,
 * store and exit commands, and public static calls to the native side. The default time zone is
 * shifted so the launch happens at a chosen local time, then restored. Host supplies launches,
 * started intents and the log of native calls.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private static final Uri STORE_PAGE = Uri.parse("market://details?id=bubble.shooter.dog.pop.game");

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the game at half past this local hour and returns the reminder's alarm. */
    private static ShadowAlarmManager.ScheduledAlarm reminderWhenStartedAt(int hour) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Offset is the target local minute of the day minus the current UTC minute of the day,
        // wrapped into 0 to 1439. At 05:00 UTC with hour 7, 450 minus 300 gives 150, which is
        // GMT+02:30, where the time is 07:30.
        int offset = Math.floorMod(hour * 60 + 30 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE), 1440);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", offset / 60, offset % 60)));
        Host.launch();
        return shadowOf(app().getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
    }

    private static int hourOf(long millis) {
        Calendar local = Calendar.getInstance();
        local.setTimeInMillis(millis);
        // The alarm must fall exactly on the hour.
        assertEquals(0, local.get(Calendar.MINUTE) + local.get(Calendar.SECOND));
        return local.get(Calendar.HOUR_OF_DAY);
    }

    @Test
    public void dailyReminderIsSetFor10BeforeEightAnd20AfterAndPostsTheNotification() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // Started at 07:30, the reminder is set for 10:00; started at 22:30, it is set for
            // 20:00.
            ShadowAlarmManager.ScheduledAlarm early = reminderWhenStartedAt(7);
            assertEquals(10, hourOf(early.getTriggerAtMs()));
            ShadowAlarmManager.ScheduledAlarm alarm = reminderWhenStartedAt(22);
            assertEquals(20, hourOf(alarm.getTriggerAtMs()));
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

            // Firing the alarm and running one pass posts the notification that is checked below.
            shadowOf(app().getSystemService(AlarmManager.class)).fireAlarm(alarm);
            Host.run(0);
        } finally {
            // Restoring the zone keeps the shifted clock out of other tests.
            TimeZone.setDefault(zone);
        }
        Notification notification = shadowOf(app().getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        assertEquals("Bubble Game", notification.getChannelId());
        assertEquals("Bubble Game", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A bubble shooter game", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(ebco_boolean.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void commandsShareOpenTheStorePageAndExit() {
        Host host = Host.launch();

        host.send(0);
        Intent chooser = Host.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("A bubble shooter game", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Pop bubbles with me in Bubble Game \n https://play.google.com/store/apps/details?id="
                + "bubble.shooter.dog.pop.game", share.getStringExtra(Intent.EXTRA_TEXT));
        // Commands 1 and 30 both open the store page for this app.
        for (int command : new int[] {1, 30}) {
            host.send(command);
            Intent store = Host.nextStarted();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(STORE_PAGE, store.getData());
        }
        // Commands 6, 10 and the unknown 999 start nothing and leave the game running.
        for (int command : new int[] {6, 10, 999}) {
            host.send(command);
        }
        assertNull(Host.nextStarted());
        assertFalse(host.game.get().isFinishing());

        host.send(2);
        assertTrue(host.game.get().isFinishing());
        host.game.pause().stop().destroy();
        // Once the game is destroyed, 6000 of run time adds no native calls, so its periodic
        // messages stop with it.
        int sent = Host.log(ShadowGame.TAG).size();
        Host.run(6000);
        assertEquals(sent, Host.log(ShadowGame.TAG).size());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void publicCallsReachTheNativeSideAndTheStore() {
        Game game = Host.launch().game.get();

        Game.notifyIdeItem(5);
        game.CakePlayApp("com.example.other");

        assertTrue(Host.log(ShadowGame.TAG).contains("notifyItemBought 5"));
        assertEquals(Uri.parse("market://details?id=com.example.other"), Host.nextStarted().getData());
        // With activity checks on, Robolectric throws when a started intent resolves to no app, so
        // this second call must cope with no store app being present.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        game.CakePlayApp("com.example.other");
        // Under xhdpi (density 2), the expected values equal the input halved and rounded half up:
        // 300 becomes 150, 3 becomes 1.5 and then 2, and 2.9 becomes 1.45 and then 1.
        assertEquals(150, Game.Other(game, 300));
        assertEquals(2, Game.Other(game, 3));
        assertEquals(1, Game.Other(game, 2.9f));
    }
}
