/*
 * Shows an app-open ad through the Google Mobile Ads SDK whenever the app process returns to the
 * foreground. The constructor registers for activity callbacks, which track the current activity,
 * and for process lifecycle events, which trigger a show attempt on each start. ProtocolAd caches
 * a loaded ad, and LongAdIfYippee shows it only when no ad is showing, the cached ad is under four
 * hours old and CJni.gr_DoormatPointShowed is 0; otherwise it starts a load. Closing or failing to
 * show the ad clears the cache and loads again, and a load finishing within 2.1 seconds of the
 * last start is shown at once.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class solve_deaf implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "fff";
	private static final String AD_UNIT_ID = grab_mum.gr_AppOpenAdUnitId;  
    private final MyApplication application;
	private Activity activity;

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private long loadTime = 0;
	private long startTime = 0;
    private static boolean adShowing = false;

	public solve_deaf(MyApplication application) {
		this.application = application;
		// Both registrations are needed: without the activity callbacks there is no activity to
		// show on, and without the observer onStart never runs.
		this.application.registerActivityLifecycleCallbacks(this);
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart() {
		CJni.gr_ModelSlot = this;
		LongAdIfYippee();
		// The start time is recorded after the show attempt, and a load started by that attempt
		// finishes later, so its callback measures against this value.
		startTime = new Date().getTime();
		Log.e(LOG_TAG, "onStart");
	}


	 private boolean isWithinSeconds(float seconds) {
		 long dateDifference = (new Date()).getTime() - startTime;
		 Log.e(LOG_TAG, "#############dateDifference = " + dateDifference);
		 // For 2.1 seconds the limit is 2100 ms, so a gap of 1500 ms returns true and 2500 ms
		 // returns false.
		 return (dateDifference < (1000 * seconds));
	}


	public void ProtocolAd() {
      // A cached ad under four hours old is kept rather than replaced.
      if (isCertainlyAvailable()) {
          return;
      }
      loadCallback =
          new AppOpenAd.AppOpenAdLoadCallback() {
              @Override
              public void onAdLoaded(AppOpenAd ad) {       
                  appOpenAd = ad;
                  loadTime = (new Date()).getTime();
				  Log.e(LOG_TAG, "#############ProtocolAd ad loaded");
				  // Ad arrived shortly after the app started: try to show it right away
				  if (isWithinSeconds(2.1f)){
					  LongAdIfYippee();
					  // Set to 1 whether or not the call above showed the ad.
					  CJni.gr_DoormatPointShowed = 1;
					  Log.e(LOG_TAG, "#####1 gr_DoormatPointShowed =" + CJni.gr_DoormatPointShowed);
				  }
				  // Set to 1 on every load; a successful show attempt sets it back to 0.
				  CJni.gr_StartMagicSteep = 1;
				  Log.e(LOG_TAG, "#####1 gr_StartMagicSteep =" + CJni.gr_StartMagicSteep);
              }
          };
      AdRequest request = buildAdRequest();
          AppOpenAd.load(
              this.application, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
	

  @Override
  public void onActivityStarted(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    this.activity  = activity;
  }


  @Override
  public void onActivityDestroyed(Activity i) {
    // Cleared when any activity is destroyed, not only the tracked one.
    this.activity = null;
  }

  public void LongAdIfYippee() {
	  Log.e(LOG_TAG, "LongAdIfYippee");
    Log.e(LOG_TAG, "adShowing = " + adShowing);
	if (!adShowing
      && isCertainlyAvailable()
      && (CJni.gr_DoormatPointShowed == 0 )) {
      Log.e(LOG_TAG, "#####Will show ad.");
	  // Both flags are set before show() so that a second call made meanwhile finds
	  // gr_DoormatPointShowed at 1 and does not show again.
	  CJni.gr_StartMagicSteep = 0;
	  CJni.gr_DoormatPointShowed = 1;
      FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
          @Override
          public void onAdDismissedFullScreenContent() {
            // With the cached ad cleared, ProtocolAd no longer returns early and a new load
            // starts.
            appOpenAd = null;
            adShowing = false;
            ProtocolAd();
          }
          @Override public void onAdFailedToShowFullScreenContent(AdError adError) {
            appOpenAd = null;
            // Resetting the flag lets a later attempt show the replacement ad.
            CJni.gr_DoormatPointShowed = 0;
            ProtocolAd();
          }
          @Override public void onAdShowedFullScreenContent() {adShowing = true;}
        };
		appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
		appOpenAd.show(activity);
		Log.e(LOG_TAG, "##################activity " + activity);
        }else{Log.e(LOG_TAG, "Can not show ad.");
		// If a fresh ad is cached but blocked only by the flags, ProtocolAd returns without
		// loading.
		ProtocolAd();
	}
  }

  private AdRequest buildAdRequest() {
    return new AdRequest.Builder().build();
  }

  private boolean wasLoadedWithinHours(long numHours) {
    long dateDifference = (new Date()).getTime() - this.loadTime;
    long numMilliSecondsPerHour = 3600000;
    // Four hours give 14,400,000 ms; an ad loaded five hours ago fails the check.
    return (dateDifference < (numMilliSecondsPerHour * numHours));
  }

  public boolean isCertainlyAvailable() {
    Log.e(LOG_TAG, "isCertainlyAvailable appOpenAd= " + appOpenAd);
    Log.e(LOG_TAG, "isCertainlyAvailable wasLoadedWithinHours(4)= " + wasLoadedWithinHours(4));
    // Before the first load loadTime is 0 and appOpenAd is null, so this returns false.
    return appOpenAd != null && wasLoadedWithinHours(4);
  }

  
  @Override public void onActivityCreated(Activity activity, Bundle bundle) {}
  @Override public void onActivityPaused(Activity activity) {}
  @Override public void onActivityStopped(Activity activity) {}
  @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
}
