package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part, as Android would play it: starts the launcher activity, starts the activity
 * that it asks for, and lets the clock run.
 */
final class Host {
    ActivityController<ebco_boolean> splash;
    ActivityController<Game> game;

    /** Starts the app from its launcher and runs until Game has started. */
    static Host launch() {
        return launch(0);
    }

    /**
     * The same, holding the main thread this many milliseconds of wall-clock time (solve_deaf
     * times the app-open ad by it) after the start, so that the ad the start loads answers late.
     */
    static Host launch(long appOpenAdMillis) {
        Host host = new Host();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), ebco_boolean.class.getName());
        host.splash = Robolectric.buildActivity(ebco_boolean.class, launcher).create().start();
        try {
            Thread.sleep(appOpenAdMillis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        host.splash.postCreate(null).resume().visible().topActivityResumed(true);
        run(200);
        host.game = Robolectric.buildActivity(Game.class, nextStarted()).setup();
        return host;
    }

    /** Lets the clock run this many milliseconds: the handlers' delayed work runs on time. */
    static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Hands Game a command as the native game would, and runs the work it posts. */
    void send(int command) {
        game.get().cppMsgSendToJava(command);
        run(0);
    }

    /** The activity intent that the app started last, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The messages logged under this tag so far. */
    static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
