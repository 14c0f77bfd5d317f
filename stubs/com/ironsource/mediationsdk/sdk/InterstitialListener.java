// Stand-in for ironSource's interstitial listener.
package com.ironsource.mediationsdk.sdk;

public interface InterstitialListener {
    void onInterstitialAdClosed();
}
