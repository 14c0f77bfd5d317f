// Stand-in for the Cocos2d-x engine's helper: init keeps the activity that the engine works for.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxHelper {
    private static Activity sActivity;

    public static void init(Activity activity) {
        sActivity = activity;
        Log.i("Cocos2dxHelper", "init " + activity.getClass().getSimpleName());
    }

    public static Activity getActivity() {
        return sActivity;
    }
}
