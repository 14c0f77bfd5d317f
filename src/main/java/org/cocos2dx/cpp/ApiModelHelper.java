/*
 * Wraps platform calls that need newer API levels. These are notification channel creation from
 * API 26, the class-typed getSystemService from API 23, and the display cutout mode from API 28.
 * Callers must check the SDK version before calling them.
 */
package org.cocos2dx.cpp;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.os.Build;
import android.view.WindowManager;

final class ApiModelHelper {
    static void warmUp() {
    }

    @TargetApi(Build.VERSION_CODES.O)
    static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    static Object getSystemService(Game game, Class serviceClass) {
        return game.getSystemService(serviceClass);
    }

    /**
     * 设置刘海
     */
    @TargetApi(Build.VERSION_CODES.P)
    static void setDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {

        // The mode applies only once these layout params are set on a window.
        layoutParams.layoutInDisplayCutoutMode = mode;


    }
}
