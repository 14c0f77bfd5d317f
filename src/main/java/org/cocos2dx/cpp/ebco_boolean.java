/*
 * Splash activity, and also the target of a reminder notification tap. It reads the config
 * preferences into grab_mum, starts Game after 200 ms, and finishes itself after 3500 ms. It then
 * records the start time and bumps the launch counter. The two delayed messages run on separate
 * handlers, so the splash stays behind Game until its own timer ends.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import bubble.shooter.dog.pop.game.R;

import java.util.Calendar;

public class ebco_boolean extends Activity {
    LaunchHandler launchHandler;
    FinishHandler finishHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // stop launches when brought back to front
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setContentView(R.layout.splash);

        if (!isGooglePlayServicesAvailable(this)) {
            new AlertDialog.Builder(this).setTitle("Alert").setMessage("You need to install Google Play service")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();

        } else {

            SharedPreferences prf = getSharedPreferences(
                    "config", MODE_PRIVATE);
            // Only the exact value 10000 sets the flag. Any other value leaves gr_BooleanNoEbco as
            // it was.
            if (prf.getInt("no_ads", 0) == 10000) {
                grab_mum.gr_BooleanNoEbco = true;
            }
            // Read before the increment below, so gr_StartTimes holds the number of earlier
            // launches: 0 on the first launch, which is then saved as 1.
            grab_mum.gr_StartTimes = prf.getInt("start_times", 0);

            Message msg = new Message();
            msg.what = 0;
            launchHandler = new LaunchHandler();
            launchHandler.sendMessageDelayed(msg, 200);

            Message msg2 = new Message();
            msg2.what = 0;
            finishHandler = new FinishHandler();
            finishHandler.sendMessageDelayed(msg2, 3500);

            Calendar c = Calendar.getInstance();
            long currentTime = c.getTimeInMillis();
            // Each editor is committed synchronously before the next one starts, so both keys are
            // on disk when onCreate returns.
            SharedPreferences.Editor edit1 = prf.edit();
            edit1.putLong("start_time", currentTime);
            edit1.commit();

            SharedPreferences.Editor edit2 = prf.edit();
            edit2.putInt("start_times", grab_mum.gr_StartTimes + 1);
            edit2.commit();


        }

    }


    public static boolean isGooglePlayServicesAvailable(Context context) {

        return true;
    }


    /**
     * An empty body means the back button does nothing while the splash is showing.
     */
    @Override
    public void onBackPressed() {

    }


    class LaunchHandler extends Handler {
        public LaunchHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Intent intent = new Intent(ebco_boolean.this, Game.class);
            ebco_boolean.this.startActivity(intent);
            // Called right after startActivity so the fade animation applies to this transition.
            overridePendingTransition(R.anim.animation_fade, R.anim.animation_fade);
        }
    }

    class FinishHandler extends Handler {
        public FinishHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finish();
        }
    }


}
