package org.cocos2dx.cpp;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.android.billingclient.api.TestStore;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.Robolectric;

/**
 * The host's part of the app's start, which Robolectric runs in MyApplication's place: a new
 * process's state, then the manifest's lifecycle provider, created before the app as the system
 * would.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        newProcess();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "bubble.shooter.dog.pop.game.lifecycle-process");
        super.onCreate();
    }

    /** Tests share one JVM: what a new process would start without is cleared here. */
    private static void newProcess() {
        CJni.gr_Belgium = null;
        CJni.gr_ModelSlot = null;
        CJni.gr_DoormatPointShowed = 0;
        CJni.gr_StartMagicSteep = 0;
        grab_mum.gr_BooleanNoEbco = false;
        TestStore.reset();
        try {
            Class<?> dispatcher = Class.forName("androidx.lifecycle.LifecycleDispatcher");
            ((AtomicBoolean) field(dispatcher, "sInitialized").get(null)).set(false);
            Object owner = ProcessLifecycleOwner.get();
            field(ProcessLifecycleOwner.class, "mStartedCounter").set(owner, 0);
            field(ProcessLifecycleOwner.class, "mResumedCounter").set(owner, 0);
            field(ProcessLifecycleOwner.class, "mPauseSent").set(owner, true);
            field(ProcessLifecycleOwner.class, "mStopSent").set(owner, true);
            field(ProcessLifecycleOwner.class, "mRegistry").set(owner,
                    new LifecycleRegistry(ProcessLifecycleOwner.get()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
