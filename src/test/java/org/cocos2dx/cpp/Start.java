package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (see README): runs the app from its launcher under Robolectric, lets its tick run for
 * six seconds, then hands Game each command number of the "commands" property, as the native game
 * would. Prints the app's log and the activities it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        System.out.println("== launch");
        Host host = Host.launch();
        System.out.println("started activity: " + host.game.get().getIntent());
        System.out.println("== six seconds of ticks");
        Host.run(6000);
        System.out.println("splash finished: " + host.splash.get().isFinishing());
        printStarted();
        for (String command : System.getProperty("commands", "").trim().split("[\\s,]+")) {
            if (command.isEmpty()) {
                continue;
            }
            System.out.println("== command " + command);
            host.send(Integer.parseInt(command));
            Host.run(1000);
            printStarted();
            if (host.game.get().isFinishing()) {
                System.out.println("== Game has finished");
            }
        }
    }

    private static void printStarted() {
        for (Intent intent = Host.nextStarted(); intent != null; intent = Host.nextStarted()) {
            System.out.println("started activity: " + describe(intent, "\n    "));
        }
    }

    /** The intent with its extras, and those of an intent that it carries. */
    private static String describe(Intent intent, String indent) {
        StringBuilder text = new StringBuilder(intent.toString());
        if (intent.getData() != null) {
            text.append(indent).append("data = ").append(intent.getData());
        }
        Bundle extras = intent.getExtras();
        for (String key : extras == null ? Collections.<String>emptySet() : extras.keySet()) {
            Object value = extras.get(key);
            text.append(indent).append(key).append(" = ").append(value instanceof Intent
                    ? describe((Intent) value, indent + "    ") : value);
        }
        return text.toString();
    }
}
