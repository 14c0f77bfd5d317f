/*
 * Builds and posts the reminder notification each time the alarm broadcast arrives, choosing the
 * channel-aware builder on API 26 and above.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import bubble.shooter.dog.pop.game.R;

/**
 * Target of the daily alarm set in Game.onCreate. It posts the reminder on the app_name channel;
 * a tap opens the splash.
 */
public class multi_thread_visitor extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The app name doubles as the channel id and has to match the id registered in
        // Game.createNotificationChannel, because on API 26 and above a notification posted to an
        // unregistered channel is not shown.
        String appName = context.getString(com.bytedance.R.string.app_name);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, ebco_boolean.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, appName) : new Notification.Builder(context);
        // setAutoCancel removes the notification once it is tapped.
        builder.setSmallIcon(R.drawable.bg)
                .setContentTitle(appName)
                .setContentText(context.getString(R.string.subject))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed id of 1 makes each daily alarm replace the previous notification instead of
        // adding another.
        notificationManager.notify(1, builder.build());
    }
}
