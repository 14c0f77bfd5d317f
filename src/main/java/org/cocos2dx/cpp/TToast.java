/*
 * Logs toast messages instead of showing them, and keeps one cached Toast built from the
 * application context that can be fetched or cleared.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class TToast {
    private static Toast toast;

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        // The duration argument does not affect the log line.
        Log.e("TToast", "toast msg: " + msg);
    }

    private static Toast obtainToast(Context context) {
        if (context == null) {
            return toast;
        }
        // A non-null context replaces the cached toast, while a null context returns the previous
        // one, which may be null.
        return toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
    }


    public static void reset() {
        toast = null;
    }
}
