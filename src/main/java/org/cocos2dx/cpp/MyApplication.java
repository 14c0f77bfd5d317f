package org.cocos2dx.cpp;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers itself for activity and app start events, which keep it alive.
        new solve_deaf(this);
    }
}
