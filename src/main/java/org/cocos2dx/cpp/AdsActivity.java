/*
 * Connects the game's ad calls to ironSource and AdMob. onCreate registers the reward and
 * offerwall callbacks and then starts ironSource; a reward goes to videoPocketComplete and an
 * offerwall credit goes to Game.NinetyGameCottonCoins. Every show method checks availability
 * first, so a call made with nothing loaded does nothing. The AdMob tap ad is held in the tapAd
 * field: loadAdmobAds fills it and OperatingTapAd empties it.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * The ad layer: ironSource's interstitial, rewarded video and offerwall, and AdMob's interstitial
 * as the tap ad. The interstitial and the tap ad show once each load, which message 201 asks for,
 * and are skipped while ads are removed.
 */
public class AdsActivity extends TTAdActivity {
	/**
	 * Null until a load succeeds and null again after each show, so each successful load gives at
	 * most one tap ad.
	 */
	private InterstitialAd tapAd = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IronSource.setRewardedVideoListener(new RewardedVideoListener() {
			@Override
			public void onRewardedVideoAdRewarded() {
				videoPocketComplete();
			}
		});
		IronSource.setOfferwallListener(new OfferwallListener() {
			@Override
			public boolean onOfferwallAdCredit(int credits, int totalCredits, boolean totalCreditsFlag) {
				Game.NinetyGameCottonCoins(credits);
				return true;
			}
		});
		IronSource.init(this, grab_mum.gr_IronSourceAppKey);
	}

	public boolean isRainfallScissorsReady() {
		return IronSource.isRewardedVideoAvailable();
	}

	public boolean isOfferwallAppend() {
		return IronSource.isOfferwallAvailable();
	}

	public void showBetterGatekeeperPalette() {
		if (IronSource.isRewardedVideoAvailable()) {
			IronSource.showRewardedVideo();
		}
	}

	public void showBetterAppearance() {
		if (IronSource.isOfferwallAvailable()) {
			IronSource.showOfferwall();
		}
	}

	public void MacroBetterInterstitialBeeper() {
		// BillingActivity sets grab_mum.gr_BooleanNoEbco after a consumed purchase. It holds back
		// this interstitial and the tap ad, but not rewarded video or the offerwall.
		if (grab_mum.gr_BooleanNoEbco) {
			return;
		}
		if (IronSource.isInterstitialReady()) {
			IronSource.showInterstitial();
		}
	}

	public void OperatingTapAd() {
		if (grab_mum.gr_BooleanNoEbco) {
			return;
		}
		if (tapAd != null) {
			tapAd.show(this);
			tapAd = null;
		}
	}

	public void loadAdmobAds() {
		// Only onAdLoaded is overridden, so a failed load leaves tapAd as it was.
		InterstitialAd.load(this, grab_mum.gr_TapAdUnitId, new AdRequest.Builder().build(),
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						tapAd = interstitialAd;
					}
				});
	}
}
