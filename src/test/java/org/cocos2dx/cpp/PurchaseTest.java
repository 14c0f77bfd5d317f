/*
 * Runs the app through Host under Robolectric and drives Game's purchases with the billing stub's
 * TestStore, as native commands or direct buyItem calls. Each test reads its results from the log
 * tags (ShadowGame's "native", "Billing", "TalkingData", "IronSource"), from the "no_ads" int in
 * the "config" preferences and from grab_mum.gr_BooleanNoEbco. Store setup must come before or
 * after launch as each test shows: an owned purchase is put before launch so the billing
 * connection finds it, and a paid flow is armed after launch, just before the command.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * Reads the stored ad removal as the app keeps it, 0 when the key was never written.
     */
    private static int noAds() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getInt("no_ads", 0);
    }

    @Test
    public void paidCommandBuysTheItemConsumesItAndRemovesAdsForGood() {
        Host host = Host.launch();
        // Arms the store so the flow that the next command starts ends PURCHASED; without it the
        // stub's flow ends unpaid, as in unpaidFlowBuysNothing.
        TestStore.payNextFlow(Purchase.PurchaseState.PURCHASED);

        // As the assertions below show, command 53 buys item 3, whose product id is cn3.
        host.send(53);

        assertTrue(Host.log(ShadowGame.TAG).contains("notifyItemBought 3"));
        assertTrue(Host.log("Billing").contains("consumed [cn3]"));
        assertTrue(Host.log("TalkingData").contains("onPay order3 1 USD coin3 x1"));
        // A paid purchase stores 10000 under "no_ads".
        assertEquals(10000, noAds());
        // With ads removed, commands 201 and 3 still show no IronSource interstitial.
        host.send(201);
        host.send(3);
        assertFalse(Host.log("IronSource").contains("interstitial shown"));

        // The flag is cleared by hand so that only a fresh splash start, reading what was stored,
        // can set it again.
        grab_mum.gr_BooleanNoEbco = false;
        Robolectric.buildActivity(ebco_boolean.class, new Intent()).setup();
        assertTrue(grab_mum.gr_BooleanNoEbco);
    }

    @Test
    public void unpaidFlowBuysNothing() {
        Host host = Host.launch();

        host.send(51);

        // No flow was armed, so the stub ends the flow for command 51 unpaid and nothing is
        // granted.
        assertTrue(Host.log("Billing").contains("billing flow ended unpaid"));
        assertFalse(Host.log(ShadowGame.TAG).contains("notifyItemBought 1"));
        assertEquals(0, noAds());
        assertFalse(grab_mum.gr_BooleanNoEbco);
    }

    @Test
    public void unconsumedPurchaseIsHandledWhenBillingConnects() {
        // Left with the store before launch, so the billing connection made during launch finds it
        // with no command sent.
        TestStore.putPurchase("cn42", Purchase.PurchaseState.PURCHASED);

        Host.launch();

        assertTrue(Host.log(ShadowGame.TAG).contains("notifyItemBought 42"));
        assertTrue(Host.log("Billing").contains("consumed [cn42]"));
        assertEquals(10000, noAds());
    }

    @Test
    public void pendingPurchaseIsNeitherGrantedNorConsumed() {
        // Both the owned purchase and the new flow are PENDING; the stub consumes only PURCHASED
        // ones, and the app must grant neither.
        TestStore.putPurchase("cn4", Purchase.PurchaseState.PENDING);
        Host host = Host.launch();
        TestStore.payNextFlow(Purchase.PurchaseState.PENDING);

        host.send(54);

        assertTrue(Host.log("Billing").contains("billing flow paid cn4"));
        assertTrue(Host.log(ShadowGame.TAG).stream().noneMatch(message -> message.startsWith("notifyItemBought")));
        assertTrue(Host.log("Billing").stream().noneMatch(message -> message.startsWith("consumed")));
        assertFalse(grab_mum.gr_BooleanNoEbco);
    }

    @Test
    public void itemsOutsideOneToFiftyNineLaunchNothing() {
        Host host = Host.launch();

        // Both ends, 0 and 60, fall outside the range, and not even a "billing flow for" line may
        // be logged.
        host.game.get().buyItem(0);
        host.game.get().buyItem(60);

        assertTrue(Host.log("Billing").isEmpty());
    }
}
