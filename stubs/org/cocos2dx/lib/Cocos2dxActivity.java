// Stand-in for the Cocos2d-x engine's activity: init() puts the game's view beneath the content
// already shown. It loads no engine and renders nothing.
package org.cocos2dx.lib;

import android.app.Activity;
import android.view.ViewGroup;

public class Cocos2dxActivity extends Activity {

    public void init() {
        ViewGroup content = findViewById(android.R.id.content);
        content.addView(onCreateView(), 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
