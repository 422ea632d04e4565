package com.qualatec.im.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.ActivityThread;
import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The harness begins behind the start class's construction-time check: replaces only BeemApp's
 * constructor (field initialisers as the class declares them); Robolectric then runs
 * attachBaseContext and onCreate of the real class. Give it through @Config(shadows = ShadowBeemApp.class).
 * (Login helper's copy; the harness helper's version replaces it.)
 */
@Implements(className = "com.qualatec.im.BeemApp", isInAndroidSdk = false)
public class ShadowBeemApp extends ShadowApplication {
    @RealObject
    private Application realApp;

    @Implementation
    protected void __constructor__() {
        ReflectionHelpers.setField(realApp, "logTag", "BeemApp");
        ReflectionHelpers.setField(realApp, "screenWidth", -1);
        ReflectionHelpers.setField(realApp, "screenHeight", -1);
    }

    /**
     * As the host: the main thread's ActivityThread in place; and, as on a phone work-runtime's androidx.startup provider initialises WorkManager between
     * attachBaseContext and onCreate; Robolectric installs no manifest providers, so it is done here.
     */
    @Implementation
    public void onCreate() {
        // A phone's main thread has its ActivityThread in sCurrentActivityThread; Robolectric leaves it null.
        ReflectionHelpers.setStaticField(ActivityThread.class, "sCurrentActivityThread", RuntimeEnvironment.getActivityThread());
        // Static state outlives a test in Robolectric's sandbox: the next test's app finds it set.
        if (WorkManagerImpl.getInstance() == null) {
            WorkManager.initialize(realApp, new Configuration.Builder().build());
        }
        reflector(BeemAppReflector.class, realApp).onCreate();
    }

    @ForType(className = "com.qualatec.im.BeemApp")
    interface BeemAppReflector {
        @Direct
        void onCreate();
    }
}
