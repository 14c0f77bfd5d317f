/*
 * Drives the game with numbered commands through Host and checks ad behaviour by counting lines in
 * Host's per-tag logs. The cases cover one show per loaded interstitial and tap ad, a hold on a
 * second ad soon after the first, and the no-ads flag. They also cover rewards reaching the native
 * side and when the app-open ad appears.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The expected lines embed the ad unit ids from grab_mum, so changing an id changes these
     * messages too.
     */
    private static final String TAP_AD_SHOWN = "interstitial shown " + grab_mum.gr_TapAdUnitId;
    private static final String APP_OPEN_LOADED = "app-open ad loaded " + grab_mum.gr_AppOpenAdUnitId;
    private static final String APP_OPEN_SHOWN = "app-open ad shown " + grab_mum.gr_AppOpenAdUnitId;

    /**
     * Counts exact matches only, so a line with extra text is not counted.
     */
    private static int count(String tag, String message) {
        return Collections.frequency(Host.log(tag), message);
    }

    @Test
    public void loadedInterstitialAndTapAdShowOnce() {
        Host host = Host.launch();

        host.send(201);
        assertTrue(Host.log("fff").contains("#############################loadCompiler#######################"));
        assertTrue(Host.log("IronSource").contains("interstitial loaded"));
        assertTrue(Host.log("AdMob").contains("interstitial loaded " + grab_mum.gr_TapAdUnitId));
        host.send(3);
        host.send(9);
        // The second 9 finds tapAd already null after OperatingTapAd's first show, so AdMob shows
        // the ad once.
        host.send(9);

        assertEquals(1, count("IronSource", "interstitial shown"));
        assertEquals(1, count("AdMob", TAP_AD_SHOWN));
    }

    @Test
    public void secondAdWithinTwentyTicksIsHeld() {
        Host host = Host.launch();
        host.send(201);
        Host.run(1000);
        host.send(3);

        // The interstitial went out 1000 after the load. A tap ad asked for 20000 later is still
        // held, and one asked for 1000 after that is shown.
        Host.run(20000);
        host.send(9);
        assertEquals(0, count("AdMob", TAP_AD_SHOWN));

        Host.run(1000);
        host.send(9);
        assertEquals(1, count("AdMob", TAP_AD_SHOWN));
    }

    @Test
    public void adsRemovedHoldInterstitialsButNotVideos() {
        Host host = Host.launch();
        host.send(201);
        // The static flag is set directly after the loads, as a consumed purchase would set it.
        grab_mum.gr_BooleanNoEbco = true;

        host.send(3);
        host.send(9);
        host.send(8);
        Host.run(1000);

        assertFalse(Host.log("IronSource").contains("interstitial shown"));
        assertEquals(0, count("AdMob", TAP_AD_SHOWN));
        assertTrue(Host.log("IronSource").contains("rewarded video shown"));
    }

    @Test
    public void videoShowsOnTheNextTickAndItsRewardReachesTheNativeSide() {
        Host host = Host.launch();

        host.send(8);
        assertFalse(Host.log("IronSource").contains("rewarded video shown"));
        // Command 8 shows nothing at once; the video appears only once time is run on.
        Host.run(1000);

        assertTrue(Host.log("IronSource").contains("rewarded video shown"));
        assertTrue(Host.log(ShadowGame.TAG).contains("sendVideoWatched \"\""));
    }

    @Test
    public void offerwallCreditsReachTheNativeSide() {
        Host host = Host.launch();

        host.send(7);
        // The credit goes through onOfferwallAdCredit into Game.NinetyGameCottonCoins and shows up
        // in the native log as notifyOfferwallCoinsGot.
        IronSource.creditOfferwall(40);

        assertTrue(Host.log("IronSource").contains("offerwall shown"));
        assertTrue(Host.log(ShadowGame.TAG).contains("notifyOfferwallCoinsGot 40"));
    }

    @Test
    public void appOpenAdThatLoadsWithinTwoSecondsOfTheStartShowsAtOnce() {
        Host.launch();
        assertNotNull(CJni.gr_ModelSlot);
        assertEquals(1, count("AdMob", APP_OPEN_SHOWN));
        assertEquals(1, CJni.gr_DoormatPointShowed);
        // Two loads happen: the first ad is shown at start and a second one is loaded after it.
        assertEquals(2, count("AdMob", APP_OPEN_LOADED));
    }

    @Test
    public void appOpenAdThatLoadsLaterWaitsForTheNextStart() {
        Host host = Host.launch(2200);
        assertEquals(1, count("AdMob", APP_OPEN_LOADED));
        assertEquals(1, CJni.gr_StartMagicSteep);
        assertEquals(0, count("AdMob", APP_OPEN_SHOWN));

        Host.run(4000);
        host.splash.pause().stop().destroy();
        host.game.pause().stop();
        Host.run(1000);
        // Stopping and restarting the game brings the app to the front again, which is when the
        // held ad shows.
        host.game.restart().resume();

        assertEquals(1, count("AdMob", APP_OPEN_SHOWN));
        assertEquals(1, CJni.gr_DoormatPointShowed);
    }

    @Test
    public void appOpenAdThatLoadsLaterWaitsForCommand35() {
        Host host = Host.launch(2200);
        assertEquals(0, CJni.gr_DoormatPointShowed);

        host.send(35);
        assertEquals(1, count("AdMob", APP_OPEN_SHOWN));
        assertEquals(1, CJni.gr_DoormatPointShowed);
        assertEquals(2, count("AdMob", APP_OPEN_LOADED));

        // A second 35 shows nothing more, even though a fresh ad has been loaded.
        host.send(35);
        assertEquals(1, count("AdMob", APP_OPEN_SHOWN));
    }
}
