package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesGameWhoseTicksHideTheSplashAndReportAdReadiness() {
        Host host = Host.launch();
        ViewGroup content = host.game.get().findViewById(android.R.id.content);
        View splashImage = content.getChildAt(1);
        assertEquals(View.VISIBLE, splashImage.getVisibility());

        Host.run(5000);

        assertEquals(View.GONE, splashImage.getVisibility());
        assertTrue(Host.log(ShadowGame.TAG).contains("sendVideoStatus 1"));
        assertTrue(Host.log(ShadowGame.TAG).contains("sendOfferwallStatus 1"));
    }
}
