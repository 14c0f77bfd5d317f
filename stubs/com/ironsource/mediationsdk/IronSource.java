// Stand-in for ironSource's mediation SDK: blank ads. The interstitial loads at once and, shown,
// opens and closes at once, and is gone until loaded again; the rewarded video is ready once
// started and, shown, rewards and closes at once; the offerwall shows nothing and credits only
// through creditOfferwall, which only a test calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static final String TAG = "IronSource";

    private static boolean started = false;
    private static boolean interstitialReady = false;
    private static int offerwallCredits = 0;
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;

    public static void init(Activity activity, String appKey) {
        started = true;
        Log.i(TAG, "init " + appKey);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = started;
        Log.i(TAG, "interstitial " + (interstitialReady ? "loaded" : "not loaded: not started"));
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            Log.i(TAG, "no interstitial to show");
            return;
        }
        interstitialReady = false;
        Log.i(TAG, "interstitial shown");
    }

    public static boolean isRewardedVideoAvailable() {
        return started;
    }

    public static void showRewardedVideo() {
        Log.i(TAG, "rewarded video shown");
        if (started && rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAdRewarded();
        }
    }

    public static boolean isOfferwallAvailable() {
        return started;
    }

    public static void showOfferwall() {
        Log.i(TAG, "offerwall shown");
    }

    /**
     * A test's own call: the user earned these credits on the offerwall.
     */
    public static void creditOfferwall(int credits) {
        offerwallCredits += credits;
        if (offerwallListener != null) {
            offerwallListener.onOfferwallAdCredit(credits, offerwallCredits, false);
        }
    }
}
