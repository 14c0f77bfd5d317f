/*
 * Main game activity. It shows a splash image, records the start time, sets a daily reminder alarm
 * and registers the notification channel. It also starts a one-second tick loop on a main-thread
 * handler. Native game code posts integer commands through cppMsgSendToJava, and the handler maps
 * them to ads, sharing, store pages, exit and item purchases. The tick loop staggers startup work,
 * reports video and offerwall readiness to native code, and shows a video ad once a command asks
 * for one. The ticks and the commands share count, lastShowAd and showVideo, and onDestroy empties
 * the queue.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import bubble.shooter.dog.pop.game.R;

import com.ironsource.mediationsdk.IronSource;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class Game extends BillingActivity {
    /**
     * Created in onCreate on the main thread, so the no-argument Handler binds to the main looper
     * and every tick and command runs there. It stays null until onCreate reaches that point.
     */
    MessageHandler messageHandler;
    private ImageView splashView = null;
    /**
     * Number of 20000 ticks handled so far, about one per second. It also serves as the clock for
     * ad rate limiting.
     */
    int count = 0;
    /**
     * Value of count when the last interstitial or tap ad was requested, where 0 means none yet.
     * Messages 3 and 9 share it, so either one holds off the other.
     */
    int lastShowAd = 0;
    /**
     * Set by message 8 and consumed on the next tick. A video request therefore waits up to one
     * second, and repeated requests before that tick collapse into one showing.
     */
    boolean showVideo = false;

    public static void sendStatistics(String name) {
        Log.e("fff", "sendStatistics" + name);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The splash is added before super.onCreate runs, and the tick loop hides it again on
        // ticks 4 and 5.
        showSplashImage();
        super.onCreate(savedInstanceState);
        messageHandler = new MessageHandler();
        Message msg = new Message();
        msg.what = 20000;
        // First tick after 1000 ms. Each tick schedules the next one, until onDestroy.
        messageHandler.sendMessageDelayed(msg, 1000);
        // Stored before any tick fires, because tick 3 passes this reference to
        // Cocos2dxHelper.init.
        CJni.gr_Belgium = this;
        init();
        createNotificationChannel();

        // The same instant is saved as start_time and used as the base for the alarm time below.
        // ebco_boolean writes the same key in the same config file.
        Calendar c = Calendar.getInstance();
        long currentTime = c.getTimeInMillis();
        SharedPreferences prf1 = getSharedPreferences("config", MODE_PRIVATE);
        SharedPreferences.Editor edit1 = prf1.edit();
        edit1.putLong("start_time", currentTime);
        edit1.commit();

        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);

        // Before 08:00 the target becomes 10:00:00 today, otherwise 20:00:00 today, or tomorrow
        // when 20:00 has already passed. For example, 07:30 gives 10:00 and 21:15 gives 20:00 the
        // next day. Milliseconds keep their current value.
        if (hourOfDay < 8) {
            c.set(Calendar.HOUR_OF_DAY, 10);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
        } else {
            c.set(Calendar.HOUR_OF_DAY, 20);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
        }
        if (c.getTimeInMillis() <= currentTime) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }


        Intent intent = new Intent(getApplicationContext(), multi_thread_visitor.class);
        // With the default prefix of "63" the action is "63_NOTIFICATION_MESSAGE".
        intent.setAction(grab_mum.gr_NotificationActionPrefix + "_NOTIFICATION_MESSAGE");
        // The same request code and action on every launch replace the earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP uses wall-clock time and wakes the device. The alarm then repeats every
        // INTERVAL_DAY after the first trigger.
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                pendingIntent);
    }

    /**
     * Adds a full-screen image stretched with FIT_XY over the content. It stays until
     * hideDeclarative sets it to GONE.
     */
    private void showSplashImage() {
        splashView = new ImageView(this);

        splashView.setImageResource(R.drawable.bg);
        splashView.setScaleType(ImageView.ScaleType.FIT_XY);
        WindowManager.LayoutParams layoutParams =
                new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);


        addContentView(splashView, layoutParams);
    }

    /**
     * Acts only if the splash was created. Calling it again on tick 5 changes nothing further.
     */
    public void hideDeclarative() {
        if (splashView != null) {
            splashView.setVisibility(View.GONE);
        }
    }


    private void createNotificationChannel() {
// Create the NotificationChannel, but only on API 26+ because
// the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The app_name string serves as the channel id, name and description.
            // multi_thread_visitor posts to a channel with this same id, so both must keep using
            // the same string.
            CharSequence name = getString(com.bytedance.R.string.app_name);
            String description = getString(com.bytedance.R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            ApiModelHelper.warmUp();

            NotificationChannel channel = ApiModelHelper.createChannel(getString(com.bytedance.R.string.app_name), name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) ApiModelHelper.getSystemService(this, NotificationManager.class);

            notificationManager.createNotificationChannel(channel);
        }
    }


    @Override
    public void videoPocketComplete() {
        super.videoPocketComplete();
        Log.e("videoPocketComplete", "videoPocketComplete");
        sendVideoWatched("");
    }

    /**
     * Opens the store page for the given package through the market scheme. If no app handles that
     * link, the exception is caught and nothing happens.
     */
    public void CakePlayApp(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB565 color without alpha, 16-bit depth and 8-bit stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    /**
     * These are implemented in native code. The Java side uses them to hand ad, offerwall and
     * purchase results back to the game.
     */
    public static native void notifyShowOurBigAd(int value);

    public static native void notifyOfferwallCoinsGot(int coins);

    public static native void notifyItemBought(int itemId);

    public static native void sendVideoStatus(int status);

    public static native void sendOfferwallStatus(int status);

    public static native void sendVideoWatched(String message);

    public static void notifyIdeItem(int itemId) {
        Log.e("fff", "#####notifyIdeItem = " + itemId);
        // Forwards the item id unchanged after logging it.
        notifyItemBought(itemId);
    }

    public void cppMsgSendToJava(int msgType) {//msgType 是C++传递过来的
        Message msg = new Message();//在与Android主线程交互的时候，都是用Message来对象来封装的。
        msg.what = msgType;
        // Posting instead of acting directly moves the work onto the handler's main thread,
        // whatever thread the caller is on. This needs messageHandler to exist, so it works only
        // after onCreate.
        messageHandler.sendMessage(msg);
    }

    /**
     * Divides a pixel value by the screen density and adds 0.5 before the int cast truncates,
     * which rounds non-negative results to the nearest whole number. With density 2.0, an input of
     * 75 gives 37.5 + 0.5 = 38.
     */
    public static int Other(Context ctx, float f) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (f / scale + 0.5f);

    }

    public void winLevel(int level) {

    }

    public void hideNativeReach() {
        Log.e("fff", "#############" + " hideNative ");

    }

    public static void NinetyGameCottonCoins(int coins) {
        Log.e("fff", "#####NinetyGameCottonCoins = " + coins);
        // Passes the coin count unchanged to native code.
        notifyOfferwallCoinsGot(coins);


    }

    /**
     * Requests three ad loads from the superclass. It runs on tick 5 and again for message 201.
     */
    public void loadCompiler() {
        Log.e("fff", "#############################loadCompiler#######################");
        loadTTFullScreenCtsPleased();
        loadTTRewardLight();
        loadTTExpressClasdsroom();

    }


    /**
     * Handles the self-rescheduling tick (what 20000) and the one-shot commands from
     * cppMsgSendToJava.
     */
    class MessageHandler extends Handler {
        public MessageHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The outer catch drops any exception thrown by a step below, so one failing command
            // does not crash the activity.
            try {
                if (msg.what == 20000) {


                    // A worked schedule: tick 3 initializes the engine helper and requests the
                    // OAID, ticks 4 and 5 hide the splash, and tick 5 loads ads.
                    count++;
                    if (count > 3 && count <= 5) {
                        hideDeclarative();
                    }
                    if (count == 3) {
                        // Errors from either call are ignored, so the tick still goes on to
                        // reschedule.
                        try {
                            Cocos2dxHelper.init(CJni.gr_Belgium);
                            TalkingDataSDK.getOAID(Game.this);
                        } catch (Exception e) {
                        }
                    }

                    if (count == 5) {//加載廣告
                        loadCompiler();
                    }
                    // count % 3 == 2 together with count >= 5 selects ticks 5, 8, 11 and so on. On
                    // each of them native code receives 1 or 0 for video readiness and for
                    // offerwall readiness.
                    if (count % 3 == 2 && count >= 5) {//每3次檢測視頻籌碼
                        if (isRainfallScissorsReady()) {
                            sendVideoStatus(1);
                        } else {
                            sendVideoStatus(0);
                        }
                        if (isOfferwallAppend()) {
                            sendOfferwallStatus(1);
                        } else {
                            sendOfferwallStatus(0);
                        }
                    }
                    if (showVideo) {
                        // The flag is cleared before showing, so a throw from the show call does
                        // not make every later tick retry.
                        showVideo = false;
                        showBetterGatekeeperPalette();
                    }

                    // Re-posting is the last step of a tick. If a step above throws, control jumps
                    // to the outer catch and no further tick is scheduled.
                    Message msgx = new Message();
                    msgx.what = 20000;
                    messageHandler.sendMessageDelayed(msgx, 1000);
                } else {

                    switch (msg.what) {
                        case 7:
                            // show more
                            Log.e("fff", "##### show more");

                            showBetterAppearance();

                            break;
                        case 8:
                            // show video ad
                            Log.e("fff", "##### show video ad");
                            // Only sets the flag, and the next tick shows the ad.
                            showVideo = true;

                            break;
                        case 9:
                            // show tap ad, at most once every 20 ticks
                            if (((count - lastShowAd) <= 20) && (lastShowAd != 0)) {
                                return;
                            }
                            Game.this.OperatingTapAd();

                            lastShowAd = count;
                            break;
                        case 10:
                            Log.e("fff", "#####  ANDROID_MSG_SHOW_OFFWALL");

                            break;

                        case 6://評價
                            Log.e("fff", "##### show rate");

                            break;
                        case 0:
                            // share
                            try {
                                // A failure while building or launching the share chooser is
                                // dropped here, and the break still runs.
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_SUBJECT,
                                        getResources().getString(R.string.subject));
                                // The text is the content string, the app name, and a store link
                                // built from this package name.
                                intent.putExtra(Intent.EXTRA_TEXT,
                                        getResources().getString(R.string.content)
                                                + " "
                                                + getResources().getString(com.bytedance.R.string.app_name)
                                                + " \n https://play.google.com/store/apps/details?id="
                                                + getPackageName());

                                startActivity(Intent.createChooser(intent, getResources()
                                        .getString(R.string.title)));
                            } catch (Exception e) {

                            }
                            break;
                        case 1:
                            Log.e("fff", "##### show good");
                            String packageName = getPackageName();
                            // There is no local catch here. If no app handles the market link, the
                            // outer catch drops the exception.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                                    + packageName));
                            startActivity(intent);
                            break;
                        case 2:
                            //  exit game
                            finish();
                            break;
                        case 30:
                            //  open store page
                            String packageName1 = getPackageName();
                            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                                    + packageName1));
                            startActivity(intent1);
                            break;
                        case 201:
                            //  load ads
                            loadCompiler();
                            Log.e("fff", "#####  ANDROID_MSG_LOAD_ADS?????????????");
                            // A load is requested only when no interstitial is ready, so an ad
                            // that is already loaded is kept.
                            if (!IronSource.isInterstitialReady()) {//ironSource
                                IronSource.loadInterstitial();
                            }

                            loadAdmobAds();
                            break;
                        case 35:
                            // show start ad
                            Log.e("fff", "##### ANDROID_MSG_SHOW_START_AD");
                            // Skipped while CJni.gr_ModelSlot is null.
                            if (CJni.gr_ModelSlot != null) {
                                CJni.gr_ModelSlot.LongAdIfYippee();
                            }

                            break;
                        case 3:
                            // show interstial
                            Log.e("fff", "##### show ad");

                            // Same gap rule as message 9. With lastShowAd at 30, requests at
                            // counts 31 to 50 return early and 51 is the first one accepted.
                            if (((count - lastShowAd) <= 20) && (lastShowAd != 0)) {//ironSource
                                return;
                            }
                            Game.this.MacroBetterInterstitialBeeper();

                            // Recording the count only after the request makes the next accepted
                            // ad come at least 21 ticks later.
                            lastShowAd = count;

                            break;
                        case 51:
                            // Codes 51 to 109 each buy item code minus 50, so 51 buys item 1 and
                            // 89 buys item 39.
                            Game.this.buyItem(1);
                            break;
                        case 52:
                            Game.this.buyItem(2);
                            break;
                        case 53:
                            Game.this.buyItem(3);
                            break;
                        case 54:
                            Game.this.buyItem(4);
                            break;
                        case 55:
                            Game.this.buyItem(5);
                            break;
                        case 56:
                            Game.this.buyItem(6);
                            break;
                        case 57:
                            Game.this.buyItem(7);
                            break;
                        case 58:
                            Game.this.buyItem(8);
                            break;
                        case 59:
                            Game.this.buyItem(9);
                            break;
                        case 60:
                            Game.this.buyItem(10);
                            break;
                        case 61:
                            Game.this.buyItem(11);
                            break;
                        case 62:
                            Game.this.buyItem(12);
                            break;

                        case 63: {
                            Game.this.buyItem(13);
                        }
                        break;
                        case 64: {
                            Game.this.buyItem(14);
                        }
                        break;
                        case 65: {
                            Game.this.buyItem(15);
                        }
                        break;
                        case 66: {
                            Game.this.buyItem(16);
                        }
                        break;
                        case 67: {
                            Game.this.buyItem(17);
                        }
                        break;
                        case 68: {
                            Game.this.buyItem(18);
                        }
                        break;
                        case 69: {
                            Game.this.buyItem(19);
                        }
                        break;
                        case 70: {
                            Game.this.buyItem(20);
                        }
                        break;
                        case 71: {
                            Game.this.buyItem(21);
                        }
                        break;
                        case 72: {
                            Game.this.buyItem(22);
                        }
                        break;
                        case 73: {
                            Game.this.buyItem(23);
                        }
                        break;
                        case 74: {
                            Game.this.buyItem(24);
                        }
                        break;
                        case 75: {
                            Game.this.buyItem(25);
                        }
                        break;
                        case 76: {
                            Game.this.buyItem(26);
                        }
                        break;
                        case 77: {
                            Game.this.buyItem(27);
                        }
                        break;
                        case 78: {
                            Game.this.buyItem(28);
                        }
                        break;
                        case 79: {
                            Game.this.buyItem(29);
                        }
                        break;

                        case 80: {
                            Game.this.buyItem(30);
                        }
                        break;
                        case 81: {
                            Game.this.buyItem(31);
                        }
                        break;
                        case 82: {
                            Game.this.buyItem(32);
                        }
                        break;
                        case 83: {
                            Game.this.buyItem(33);
                        }
                        break;
                        case 84: {
                            Game.this.buyItem(34);
                        }
                        break;
                        case 85: {
                            Game.this.buyItem(35);
                        }
                        break;
                        case 86: {
                            Game.this.buyItem(36);
                        }
                        break;
                        case 87: {
                            Game.this.buyItem(37);
                        }
                        break;
                        case 88: {
                            Game.this.buyItem(38);
                        }
                        break;
                        case 89: {
                            Game.this.buyItem(39);
                        }
                        break;
                        case 90:
                        case 91:
                        case 92:
                        case 93:
                        case 94:
                        case 95:
                        case 96:
                        case 97:
                        case 98:
                        case 99:
                        case 100:
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 108:
                        case 109:
                            // The same rule is computed here: 90 buys item 40 and 109 buys item
                            // 59.
                            Game.this.buyItem(msg.what - 50);
                            break;
                        default:
                            // Unknown codes are ignored.
                            break;
                    }
                }
            } catch (Exception e) {

            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every callback and message with a null token stops the tick chain and drops
        // queued commands, so no handler code runs against the destroyed activity.
        messageHandler.removeCallbacksAndMessages(null);
    }


    public void MetaprogrammingNativeAdUndersea() {

    }

    public void GhostNativeMid() {

    }


}
