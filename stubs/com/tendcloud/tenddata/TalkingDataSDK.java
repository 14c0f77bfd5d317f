// Stand-in for TalkingData's analytics SDK: it logs the events and sends nothing.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TalkingDataSDK {
    private static final String TAG = "TalkingData";

    /**
     * This stand-in reads no device id: the OAID is empty.
     */
    public static String getOAID(Context context) {
        Log.i(TAG, "getOAID");
        return "";
    }

    public static void onPay(String profileId, String orderId, int amount, String currencyType,
            String paymentType, String itemId, int itemCount) {
        Log.i(TAG, "onPay " + orderId + " " + amount + " " + currencyType + " " + itemId + " x" + itemCount);
    }
}
