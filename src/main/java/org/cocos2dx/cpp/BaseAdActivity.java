/*
 * Sits at the root of the activity chain under Cocos2dxActivity and gives each ad hook a fixed
 * default. Every try and readiness check returns false whatever the state, and the lifecycle
 * overrides only call through to the engine activity. TTAdActivity, AdsActivity and
 * BillingActivity build on it in that order.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Default ad hooks. Every readiness and try check reports false, and videoPocketComplete only
 * logs.
 */
public class BaseAdActivity extends Cocos2dxActivity {

    private final String TAG = "BaseAdActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public boolean tryPolicemanIterationRewardVideo() {
        return false;
    }

    public boolean BeeTeacherVideoReady() {

        return false;
    }


    /**
     * Game overrides this and calls it first.
     */
    public void videoPocketComplete() {
        // Logs at error level with an empty tag. An override reaches this line only through super.
        Log.e("", "videoPocketComplete");
    }

    public boolean isNoneVideoCareReady() {
        return false;
    }


    public boolean tryPolicemanIterationRewardVideoMid() {
        return false;
    }

    public boolean tryPolicemanIterationRewardVideoLow() {
        return false;
    }

    public boolean tryEnclosingMexicoAd() {
        return false;
    }

    public boolean tryEnclosingMexicoAdLow() {
        return false;
    }

    public boolean tryEnclosingMexicoAdMid() {
        return false;
    }

    public boolean SilentlyFacebookVideoUnqualifiedReady() {
        return false;
    }
}
