/*
 * Launches the app and checks the game screen. The engine's GL view sits under an image overlay,
 * and the notification channel exists. The overlay hides after a few thousand of run time, and ad
 * readiness reaches the native side.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesGameWhoseTicksHideTheSplashAndReportAdReadiness() {
        Game game = Host.launch().game.get();
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(content.getChildAt(1) instanceof ImageView);
        NotificationManager notifications = game.getSystemService(NotificationManager.class);
        assertEquals("Bubble Game", notifications.getNotificationChannel("Bubble Game").getName());

        Host.run(3000);
        assertSame(game, Cocos2dxHelper.getActivity());
        // After 3000 the overlay is still up; by 4000 it is gone.
        assertEquals(View.VISIBLE, content.getChildAt(1).getVisibility());
        Host.run(1000);
        assertEquals(View.GONE, content.getChildAt(1).getVisibility());
        Host.run(1000);

        // Both readiness reports arrive as 1 after the extra 1000.
        assertTrue(Host.log(ShadowGame.TAG).contains("sendVideoStatus 1"));
        assertTrue(Host.log(ShadowGame.TAG).contains("sendOfferwallStatus 1"));
    }
}
