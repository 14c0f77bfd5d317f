/*
 * Hosts a Cocos2d-x game in an Android activity and relays its requests to the Android side.
 * onCreate puts up a splash image, stores this activity in CJni.eq_Nobody, schedules a daily
 * repeating reminder alarm and sets up TalkingData analytics. It also starts a one-second tick on
 * CheckJniHandler that hides the splash, initialises Cocos2dxHelper, loads ads and reports ad
 * readiness to native code. Native code sends integer commands through cppMsgSendToJava, and the
 * same handler runs them on its own thread, so the tick counter, the ad throttle and the video
 * flag are only touched there. Results go back to native code through the static native methods.
 */
package bubble.pop.shooter.dog.game;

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
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import bubble.shooter.dog.pop.game.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Extends transactional_acti, which supplies the ad, purchase and leaderboard calls used below
 * (buyItem, showStartInterstitialInto, loadTTFullMechanicalVideoFather and others).
 */
public class Game extends transactional_acti {

    /**
     * Full-screen image added in onCreate and hidden by the tick, so it stays on screen for
     * roughly the first four seconds.
     */
    private ImageView splashBackground=null;

    /**
     * Only writes the event name to the log; nothing is sent anywhere.
     */
    public static void sendStatistics(String eventName){
        Log.e("fff", "sendStatistics"+eventName);
    }
    /**
     * Number of one-second ticks handled since onCreate; it also serves as the clock for the ad
     * throttle in commands 3 and 9.
     */
    int count=0;
    /**
     * Tick count at the last interstitial or lifetime ad; 0 means none has been shown yet, which
     * lets the first one through at once.
     */
    int lastShowAd=0;
    /**
     * Set by command 8 and cleared by the next tick, which then shows the video ad, so the video
     * starts up to about a second after the request.
     */
    boolean showVideo=false;
    /**
     * Builds the activity, starts the tick loop, records the start time, schedules the daily
     * reminder and registers the analytics account.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        addSplashBackground();
        super.onCreate(savedInstanceState);
        // The handler is created here on the UI thread, so both ticks and commands run on that
        // thread; cppMsgSendToJava must not be called before this line.
        checkHandler=new CheckJniHandler();
        Message message=new Message();
        message.what=20000;
        checkHandler.sendMessageDelayed(message,1000);
        // This reference is what Cocos2dxHelper.init receives at tick 2, so it has to be set
        // before that first tick fires.
        CJni.eq_Nobody=this;

        // Runs the base class's setup, and only then is the notification channel created.
        init();
        createNotificationChannel();
        Calendar calendar= Calendar.getInstance();
        long ftime=calendar.getTimeInMillis();
        {
            // commit writes the launch time to the "config" preferences at once, before the method
            // goes on.
            SharedPreferences shared=getSharedPreferences("config",MODE_PRIVATE);
            SharedPreferences.Editor edit=shared.edit();
            edit.putLong("start_time",ftime);
            edit.commit();
        }
        int hour=calendar.get(Calendar.HOUR_OF_DAY);
        // Before 08:00 the alarm is set for 10:00 today; otherwise for 20:00 today, or for 20:00
        // tomorrow once that time has passed. It then repeats daily.
        if(hour<8){
            calendar.set(Calendar.HOUR_OF_DAY,10);
            calendar.set(Calendar.MINUTE,00);
            calendar.set(Calendar.SECOND,00);

        }else{
            calendar.set(Calendar.HOUR_OF_DAY,20);
            calendar.set(Calendar.MINUTE,00);
            calendar.set(Calendar.SECOND,00);

        }
        // Worked cases: at 07:15 the 10:00 target is still ahead, so it stays today. At 20:00:30
        // the 20:00:00 target is already past, so it moves to tomorrow. Milliseconds keep the
        // current value, because only the hour, minute and second are set.
        if(calendar.getTimeInMillis()<=ftime){
            calendar.add(Calendar.DAY_OF_MONTH,1);
        }
        // pseudo_recei receives the alarm, and the action string built from equal_ad.eq_Parallel
        // is how that broadcast is told apart.
        Intent alarmIntent=new Intent(getApplicationContext(),pseudo_recei.class);
        alarmIntent.setAction(equal_ad.eq_Parallel+"_NOTIFICATION_MESSAGE");
        // A fixed request code of 100 with FLAG_UPDATE_CURRENT gives the same PendingIntent on
        // every launch, so setRepeating replaces the earlier alarm rather than adding a second
        // one.
        PendingIntent pendingIntent= PendingIntent.getBroadcast(getApplicationContext(),
                100,alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager= (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires at wall-clock time even while the device sleeps, and INTERVAL_DAY
        // repeats it every 24 hours from the first trigger.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY,pendingIntent);

        //talkingdata
        TalkingDataGA.init( this,
                equal_ad.eq_June,
                "play.google.com");
        // The account id is the analytics device id and the type is set to anonymous, so no user
        // identity is attached.
        TDGAAccount account= TDGAAccount.setAccount(TalkingDataGA.getDeviceId(this));
        account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
    }

    /**
     * Adds the image on top of any existing content, stretched with FIT_XY to fill the window.
     * onCreate calls this before super.onCreate.
     */
    private void addSplashBackground() {

        splashBackground = new ImageView(this);
        splashBackground.setImageResource(R.drawable.bg);
        splashBackground.setScaleType(ImageView.ScaleType.FIT_XY);

        addContentView(splashBackground,new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT));

    }
    /**
     * Checks for null and only changes visibility, so calling it more than once, as ticks 4 and 5
     * do, is harmless.
     */
    public void  hideAnnotation(){
        if (splashBackground != null) {
            splashBackground.setVisibility(View.GONE);
        }
    }
    /**
     * Notification channels exist only from API 26, so older devices skip this. The app_name
     * string serves as channel id, name and description, so notifications meant for this channel
     * must use that same id.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Runs the base class's completion handling first, then tells native code that a rewarded
     * video was watched.
     */
    @Override
    public void videoMumComplete() {
        super.videoMumComplete();
        Log.e("videoMumComplete","videoMumComplete");
        sendVideoWatched("");
    }

    /**
     * Opens the store page for the given package. If no app can handle the market URI, the
     * ActivityNotFoundException is caught and nothing happens.
     */
    public void openPlayCd(String pname){

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + pname));
        // The same pattern as command 0, except that only ActivityNotFoundException is caught
        // here.
        try {
            startActivity(intent);
        }catch (ActivityNotFoundException ex){

        }
    }
    /**
     * Implemented in native game code. The tick passes 1 to the two status methods when the ad is
     * ready and 0 otherwise.
     */
    public static native void sendOfferwallStatus(int status);
    public static native void sendVideoStatus(int status);
    public static native void sendVideoWatched(String placementId);

    /**
     * The Java wrappers notifyGameIlCould and TemplateBuyItem forward to these, passing the coin
     * count and the product id through unchanged.
     */
    public static native void notifyOfferwallCoinsGot(int coins);

    public static native void notifyItemBought(int productId);

    public static native void notifyShowOurBigAd(int productId);
    /**
     * Supplies the GL surface that Cocos2d-x renders into.
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {

        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // 5，6，5分别就是红绿蓝范围了 不要改
        int stencil = 8;
        // The arguments are red, green, blue, alpha, depth and stencil sizes: 16-bit RGB565 colour
        // with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, stencil);

        return glSurfaceView;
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
        // Removes the pending tick along with any queued commands, which stops the loop and keeps
        // commands from running against a destroyed activity.
        checkHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Polls on the thread that created it, which is the UI thread in onCreate. Message 20000 is a
     * one-second tick that re-posts itself until onDestroy; every other what value is a one-shot
     * command from cppMsgSendToJava.
     */
    class CheckJniHandler extends Handler{
        /**
         * Ticks and commands share one try block. Any exception is caught and dropped, and a tick
         * that throws before its re-post ends the loop.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what==20000) {
                    // The first tick, one second after onCreate, makes count 1; tick n runs about
                    // n seconds after launch.
                    count++;

                    // True only at ticks 4 and 5, so the splash goes away about four seconds in,
                    // with a second try one tick later.
                    if (count > 3&&count<=5) {

                        hideAnnotation();
                    }
                    // Cocos2dxHelper is initialised at the second tick, with the activity stored
                    // in onCreate. A failure here is dropped, and the tick carries on.
                    if (count==2){
                        try {
                            Cocos2dxHelper.init(CJni.eq_Nobody);
                        }catch (Exception ex){

                        }
                    }
                    // Tick 5 loads the ads once. Command 201 can run the same load again later.
                    if(count==5){
                        loadYoung();
                    }
                    // Runs at ticks 2, 5, 8 and every third tick after, so native code gets ad
                    // readiness about every three seconds. At tick 2 this comes after the
                    // Cocos2dxHelper init above.
                    if (count%3==2){
                        if (PlaceholderUnderseaAdReady()){
                            sendVideoStatus(1);
                        }else{
                            sendVideoStatus(0);
                        }
                        if (isOfferwallMatching()){
                            sendOfferwallStatus(1);
                        }else{
                            sendOfferwallStatus(0);
                        }
                    }
                    // The flag is cleared before the ad is shown, so several command 8 requests
                    // within one tick lead to a single showing.
                    if (showVideo){
                        showVideo=false;
                        MoistPassportVideoAd();
                    }

                    // The tick re-posts itself as its last step. That keeps the loop going until
                    // onDestroy removes the pending message.
                    Message message=new Message();
                    message.what=20000;
                    checkHandler.sendMessageDelayed(message,1000);
                } else {
                    // Command numbers come from native code through cppMsgSendToJava. Unknown
                    // numbers fall to default and do nothing.
                    switch (msg.what) {
                        // Opens this app's own store page; any failure to start the activity is
                        // ignored.
                        case 0:
                            try {
                                Log.e("fff", "##### show good");
                                String appPackageName = getPackageName();//包名
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));//跳转到应用市场
                                startActivity(intent);
                            }catch (Exception ex){

                            }

                            break;
                        // Offers a text share through the system chooser. The text is the content
                        // string, the app name and a store link built from the package name.
                        case 1:
                            Intent share = new Intent();
                            share.setAction(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            // Add data to the intent, the receiving app will decide what to do with it.
                            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subject));
                            share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.content)+ " " + getResources().getString(R.string.app_name) + " \n https://play.google.com/store/apps/details?id=" + getPackageName());
                            startActivity(Intent.createChooser(share, getResources().getString(R.string.title)));
                            break;
                        // Closes the activity; onDestroy then stops the tick.
                        case 2:
                            finish();
                            break;
                        case 3:
                            Log.e("fff", "##### show ad");
                            // Throttle shared with command 9. Example: after an ad at tick 10, the
                            // next is allowed from tick 61, about 51 seconds later.
                            if (count-lastShowAd>50||lastShowAd==0) {
                                showStartInterstitialInto();
                                lastShowAd=count;
                            }
                            break;
                        // Commands 6 and 10 are only logged; the in-app review runs on command 30.
                        case 6:
                            Log.e("fff", "##### show rate");
                            break;
                        case 7:
                            Log.e("fff", "##### show more");
                            showBetterQuickly();
                            break;
                        // Only sets the flag; the next tick shows the video, which keeps the ad
                        // call inside the tick loop.
                        case 8:
                            Log.e("fff", "##### show video ad");
                            showVideo=true;
                            break;
                        // Uses the same lastShowAd counter as command 3, so an ad from either
                        // command holds back both for the next 50 ticks.
                        case 9:
                            if (count-lastShowAd>50||lastShowAd==0) {
                                showLifetimeAd();
                                lastShowAd=count;
                            }
                            break;
                        case 10:
                            Log.e("fff", "#####  ANDROID_MSG_SHOW_OFFWALL");
                            break;
                        // Asks Play for a review token on the spot. The listener runs later, after
                        // this case has returned.
                        case 30:
                            Log.e("fff", "##### show rate");


                            ReviewManager manager = ReviewManagerFactory.create(Game.this);
                            Task<ReviewInfo> request = manager.requestReviewFlow();
                            // This callback runs after the handler has returned, outside its try
                            // block, so startActivity below has a try block of its own.
                            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                                @Override
                                public void onComplete(Task<ReviewInfo> task) {
                                    // If the review flow launches, its completion is ignored,
                                    // since it shows neither a rating nor whether a dialog
                                    // appeared.
                                    if (task.isSuccessful()) {
                                            Log.e("fff", "##### show rate isSuccessful");
                                        // We got the ReviewInfo object
                                        ReviewInfo reviewInfo = task.getResult();
                                        Task<Void> flow = manager.launchReviewFlow(Game.this, reviewInfo);
                                        flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(Task<Void> task) {
                                                // The flow has finished. The API does not indicate whether the user
                                                // reviewed or not, or even whether the review dialog was shown. Thus, no
                                                // matter the result, we continue our app flow.
                                            }
                                        });
                                    } else {
                                        // On a failed request, the store page opens instead, the
                                        // same way command 0 does.
                                        Log.e("fff", "##### show rate isFailed");
                                        // There was some problem, open the store page instead.
                                        String appPackageName = getPackageName();//包名
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));//跳转到应用市场
                                        try {
                                            startActivity(intent);
                                        }catch (ActivityNotFoundException ex){

                                        }


                                    }
                                }
                            });

                            break;
                        case 35:
                            Log.e("fff", "##### ANDROID_MSG_SHOW_START_AD");
                            // The null check makes the command do nothing until
                            // CJni.eq_PizzaEighteenth has been set.
                            if (CJni.eq_PizzaEighteenth != null) {
                                CJni.eq_PizzaEighteenth.showAdExampleIncrement();
                            }
                            break;
                        // Commands 51 to 89 buy items 1 to 39, where the item number is the
                        // command minus 50. The analytics order id msg.what - 51 + 1 gives the
                        // same number, so command 53 buys item 3 and records "3".
                        case 51:
                            buyItem(1);
                            // Each analytics call records the item number as a string, a label, a
                            // price in USD and a virtual currency amount; for example, 1.99 USD
                            // and 150.0 here.
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 1.99f, "USD", 1.0 * 150, "google play");
                            break;
                        case 52:
                            buyItem(2);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 5.99f, "USD", 5.0 * 100, "google play");
                            break;
                        case 53:
                            buyItem(3);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 9.99f, "USD", 1.0 * 100, "google play");
                            break;
                        case 54:
                            buyItem(4);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 22.99f, "USD", 25.0 * 100, "google play");
                            break;
                        case 55:
                            buyItem(5);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 39.99f, "USD", 50.0 * 100, "google play");
                            break;
                        case 56:
                            buyItem(6);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 79.99f, "USD", 100.0 * 100, "google play");
                            break;
                        case 57:
                            buyItem(7);
                            // From this item on, some prices are passed as double literals, not
                            // float ones. The call accepts both, and the amounts recorded are the
                            // ones written.
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins & booster", 2.0, "USD", 200.0, "google play");
                            break;
                        case 58:
                            buyItem(8);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins & booster", 7.0, "USD", 600.0, "google play");
                            break;
                        case 59:
                            buyItem(9);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins & booster", 16.0, "USD", 1000.0, "google play");
                            break;
                        case 60:
                            buyItem(10);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins & booster", 33.0, "USD", 2500.0, "google play");
                            break;
                        case 61:
                            buyItem(11);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins & booster", 60.0, "USD", 5000.0, "google play");
                            break;
                        case 62:
                            buyItem(12);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "start pack", 2.0, "USD", 100.0, "google play");
                            break;
                        case 63:
                            buyItem(13);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "start pack", 0.99f, "USD", 150.0, "google play");
                            break;
                        case 64:
                            buyItem(14);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "piggy", 2.99f, "USD", 300.0, "google play");
                            break;
                        case 65:
                            buyItem(15);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "sweet gift", 4.99f, "USD", 2 * 1.0, "google play");
                            break;
                        case 66:
                            buyItem(16);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "6 unlimtied lives", 2.0, "USD", 1 * 1.0, "google play");
                            break;
                        case 67:
                            buyItem(17);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 1.0, "USD", 100.0, "google play");

                            break;
                        case 68:
                            buyItem(18);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 2.0, "USD", 100 * 1.0, "google play");
                            break;
                        case 69:
                            buyItem(19);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 1.0, "USD", 100 * 1.0, "google play");
                            break;
                        case 70:
                            buyItem(20);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 2.0, "USD", 100 * 1.0, "google play");
                            break;
                        case 71:
                            buyItem(21);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 5.0, "USD", 100.0, "google play");
                            break;
                        case 72:
                            buyItem(22);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 8.99f, "USD", 5 * 100.0, "google play");
                            break;
                        case 73:
                            buyItem(23);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 4.99f, "USD", 5 * 100.0, "google play");
                            break;
                        case 74:
                            buyItem(24);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 9.99f, "USD", 8 * 100.0, "google play");
                            break;
                        case 75:
                            buyItem(25);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 22.99f, "USD", 13 * 100.0, "google play");
                            break;
                        case 76:
                            buyItem(26);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins & booster", 5.0, "USD", 150.0, "google play");
                            break;
                        case 77:
                            buyItem(27);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 16.99, "USD", 500 * 1.0, "google play");
                            break;
                        case 78:
                            buyItem(28);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 5.0, "USD", 50 * 100.0, "google play");
                            break;
                        case 79:
                            buyItem(29);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 7.99, "USD", 1.0 * 100, "google play");
                            break;
                        case 80:
                            buyItem(30);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 20.0, "USD", 1.0 * 100, "google play");
                            break;
                        case 81:
                            buyItem(31);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 87.0, "USD", 1.0 * 100, "google play");
                            break;
                        case 82:
                            buyItem(32);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 57.0, "USD", 1.0 * 100, "google play");
                            break;
                        case 83:
                            buyItem(33);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "coins", 119.99, "USD", 1.0 * 100, "google play");
                            break;
                        case 84:
                            buyItem(34);
                            TDGAVirtualCurrency.onChargeRequest("" + (msg.what - 51 + 1), "small start pack", 2.0, "USD", 1.0 * 100, "google play");
                            break;
                        // Items 35 to 39 are bought without any analytics record.
                        case 85:
                            buyItem(35);
                            break;
                        case 86:
                            buyItem(36);
                            break;
                        case 87:
                            buyItem(37);
                            break;
                        case 88:
                            buyItem(38);
                            break;
                        case 89:
                            buyItem(39);
                            break;
                        // Command 101 forwards to the base class's leaderboard request.
                        case 101:
                            HmnThrillerLeaderboardsRequested();
                            break;
                        // Runs the same three ad loads as tick 5, so native code can reload ads at
                        // any time.
                        case 201:
                            loadYoung();
                            break;
                        default:
                            break;
                    }
                }
            }catch (Exception ex){

            }
        }
    }
    /**
     * Assigned in onCreate and used by onDestroy, cppMsgSendToJava and the tick's re-post; it is
     * null until onCreate runs.
     */
    CheckJniHandler checkHandler;
    /**
     * Can be called from any thread. The command is queued, and it runs later on the thread that
     * owns the handler, in the order it was sent.
     */
    public void cppMsgSendToJava(int msg){
        Message message=new Message();
        message.what=msg;
        checkHandler.sendMessage(message);
    }

    /**
     * Passes the value to the base class's leaderboard score submission.
     */
    public void winLevel(int i){
        SeaScoreUriLeaderboards(i);
    }
    // Converts a pixel value to dp.
    public static int Thread(Context context, float dp) {
        // Divides by display density and rounds half up. Example: with density 3.0, 1080 gives
        // 1080 / 3 + 0.5 = 360.5, which truncates to 360.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp / scale + 0.5f);
    }
    /**
     * Stays null until loadTwoPenMid runs, and the show and hide methods check for that.
     */
    NativeExpressAdView nativeAdView=null;
    /**
     * Builds a native express ad as wide as the screen and 132 dp tall, anchors it to the bottom
     * centre, starts the load and hides it at once.
     */
    public void loadTwoPenMid(){
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        // The display width in pixels becomes dp here, because AdSize takes dp. A 1080-pixel
        // screen at density 3.0 gives 360.
        int  wdp = Thread(this,wm.getDefaultDisplay().getWidth());
        Log.e("fff","############# wdp "+wdp);
        nativeAdView=new NativeExpressAdView(this);
        nativeAdView.setAdUnitId("");

        nativeAdView.setAdSize(new AdSize(wdp, 132));
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        // Gravity.CENTER combined with BOTTOM centres the view on both axes, and BOTTOM then pins
        // it to the lower edge.
        params.gravity=Gravity.BOTTOM|Gravity.CENTER;

        addContentView(nativeAdView,params);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        nativeAdView.loadAd(adRequest);
        nativeAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(){
                super.onAdLoaded();

            }
        });
        // The view is hidden as soon as it is added, and it stays hidden until HairstyleNativeMid
        // makes it visible.
        nativeAdView.setVisibility(View.GONE);


    }
    /**
     * Shows the ad only if equal_ad.eq_WindowsElectronicAds is false, equal_ad.eq_JudgeTrigger is
     * true, the view exists and equal_ad.eq_LeafletOptimizer is true; otherwise it does nothing.
     */
    public void HairstyleNativeMid(){
        Log.e("fff","############# showNative ");
        if (equal_ad.eq_WindowsElectronicAds){
            return;
        }
        if (!equal_ad.eq_JudgeTrigger){
            return;
        }
        if (nativeAdView!=null&&equal_ad.eq_LeafletOptimizer){
            nativeAdView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Can be called before loadTwoPenMid, because a null view is skipped.
     */
    public void hideNativePronoun(){
        Log.e("fff","############# hideNative ");
        if(nativeAdView!=null){
            nativeAdView.setVisibility(View.GONE);
        }

    }
    /**
     * Static, so it needs no activity instance. It logs the id, then reports the purchase to
     * native code.
     */
    public static void TemplateBuyItem(int id){
        Log.e("fff","#####TemplateBuyItem = "+id);
        notifyItemBought(id);
    }

    /**
     * Logs the amount, then forwards it unchanged to native code as offerwall coins.
     */
    public static void notifyGameIlCould(int gold){

        Log.e("fff","#####notifyGameIlCould = "+gold);
        notifyOfferwallCoinsGot(gold);

    }
    /**
     * Calls the base class's three ad loads in order: full-screen video, rewarded, then express.
     * The first call comes at tick 5, and command 201 can repeat it.
     */
    public void loadYoung(){
        Log.e("fff","#############################loadYoung#######################");
        loadTTFullMechanicalVideoFather();
        DevelopTTRewardAd();
        BoardTTExpressAd();


    }
}
