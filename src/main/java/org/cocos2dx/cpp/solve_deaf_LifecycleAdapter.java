package org.cocos2dx.cpp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Passes process lifecycle events to a solve_deaf instance: only an ON_START event leads to a
 * call, to onStart, and when a logger is given, it must approve the call first.
 */
public class solve_deaf_LifecycleAdapter implements GeneratedAdapter {
    final solve_deaf mReceiver;

    solve_deaf_LifecycleAdapter(solve_deaf receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for any event are ignored; only specific events are handled.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
        }
    }
}
