package com.qualatec.im.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Context;

import com.qualatec.im.proxy.InstrumentationProxy;


import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The harness begins behind the start class's construction-time check: it replaces only BeemApp's
 * constructor (field initialisers as the class declares them); Robolectric then runs attachBaseContext
 * and onCreate of the real class. Between the two it does what the host's startup provider does for the
 * work-runtime library (the manifest's androidx.startup entry, which Robolectric doesn't run).
 * Give it through @Config(shadows = ShadowBeemApp.class).
 */
@Implements(className = "com.qualatec.im.BeemApp", isInAndroidSdk = false)
public class ShadowBeemApp extends ShadowApplication {
    @RealObject
    private Object realApp;

    @Implementation
    protected void __constructor__() {
        ReflectionHelpers.setField(realApp, "logTag", "BeemApp");
        ReflectionHelpers.setField(realApp, "screenWidth", -1);
        ReflectionHelpers.setField(realApp, "screenHeight", -1);
        // The host's current ActivityThread, which the app's start hooks read (Robolectric keeps it elsewhere).
        ReflectionHelpers.setStaticField(ActivityThread.class, "sCurrentActivityThread", RuntimeEnvironment.getActivityThread());
    }

    @Implementation
    protected void onCreate() {
        AppInitializer.getInstance((Context) realApp).initializeComponent(WorkManagerInitializer.class);
        reflector(BeemAppReflector.class, realApp).onCreate();
        // onCreate puts its Instrumentation proxy (InstrumentationHooker) in place of the host's. Under
        // Robolectric activities are not created through it (buildActivity; started intents are only
        // recorded), and the host calls its own instrumentation's finish at the end: the host's goes back.
        Object thread = RuntimeEnvironment.getActivityThread();
        Instrumentation current = ReflectionHelpers.getField(thread, "mInstrumentation");
        if (current instanceof InstrumentationProxy) {
            ReflectionHelpers.setField(thread, "mInstrumentation", ((InstrumentationProxy) current).base);
        }
    }

    @ForType(className = "com.qualatec.im.BeemApp")
    interface BeemAppReflector {
        @Direct
        void onCreate();
    }
}
