package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stands in for the native game: Game's native methods log what Java sends it under the tag
 * "native", where tests and the start read it.
 */
@Implements(Game.class)
public class ShadowGame extends ShadowActivity {
    static final String TAG = "native";

    @Implementation
    protected static void notifyShowOurBigAd(int value) {
        Log.i(TAG, "notifyShowOurBigAd " + value);
    }

    @Implementation
    protected static void notifyOfferwallCoinsGot(int coins) {
        Log.i(TAG, "notifyOfferwallCoinsGot " + coins);
    }

    @Implementation
    protected static void notifyItemBought(int itemId) {
        Log.i(TAG, "notifyItemBought " + itemId);
    }

    @Implementation
    protected static void sendVideoStatus(int status) {
        Log.i(TAG, "sendVideoStatus " + status);
    }

    @Implementation
    protected static void sendOfferwallStatus(int status) {
        Log.i(TAG, "sendOfferwallStatus " + status);
    }

    @Implementation
    protected static void sendVideoWatched(String message) {
        Log.i(TAG, "sendVideoWatched \"" + message + "\"");
    }
}
