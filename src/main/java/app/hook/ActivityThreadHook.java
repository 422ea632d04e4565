/*
 * Wraps the main thread's ActivityThread handler so that, in release builds, exceptions thrown
 * while it handles a message are logged instead of crashing. installCallback reads
 * sCurrentActivityThread and its mH handler by reflection. It sets Handler.mCallback to a
 * HandlerCallback only when no callback is set yet. Handler.dispatchMessage consults mCallback
 * before its own handleMessage, and messages carrying a Runnable bypass both, so those messages
 * stay unguarded.
 */
package app.hook;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;

import app.im2.CrashReporter;
import app.util5.AppInfo;
import startup.BuildFlags;

import java.lang.reflect.Field;

public final class ActivityThreadHook {

    public static void installCallback() {
        try {
            // If ActivityThread.mH has no callback yet, install HandlerCallback so that exceptions
            // thrown while handling its messages are caught.
            @SuppressLint("PrivateApi")
            Class<?> activityThreadClz = Class.forName("android.app.ActivityThread");
            Field sCurrentActivityThreadField = activityThreadClz.getDeclaredField("sCurrentActivityThread");
            sCurrentActivityThreadField.setAccessible(true);
            Object activityThread = sCurrentActivityThreadField.get(null);
            Field mHField = activityThreadClz.getDeclaredField("mH");
            mHField.setAccessible(true);
            Handler mH = (Handler) mHField.get(activityThread);

            Field mCallbackField = Handler.class.getDeclaredField("mCallback");
            mCallbackField.setAccessible(true);

            Object mCallbackObj = mCallbackField.get(mH);
            // An existing callback is left in place, and no wrapping happens.
            if (mCallbackObj == null) {
                if (BuildFlags.isDebug()) {
                    new StringBuilder().append("-----mH.mCallback => ------").append(mCallbackObj);
                }
                mCallbackField.set(mH, new HandlerCallback(mH));
            }
        } catch (Exception e) {
            // Any reflection failure, such as a renamed field, leaves mH unchanged.
            e.printStackTrace();
            String stack = Log.getStackTraceString(e);
            new StringBuilder().append("catch exception => ").append(stack);
        }
    }

    public static class HandlerCallback implements Handler.Callback {
        public final Handler target;

        public HandlerCallback(Handler target) {
            this.target = target;
        }

        @Override
        public boolean handleMessage(Message msg) {
            try {
                if (BuildFlags.isDebug()) {
                    new StringBuilder().append("-----handleMessage--------").append(String.valueOf(msg));
                }
                target.handleMessage(msg);
            } catch (Exception e) {
                if (BuildFlags.isDebug()) {
                    // Debug builds rethrow, so the exception propagates as it would without the
                    // hook. Errors are not caught in either build.
                    throw e;
                }
                new StringBuilder().append("-----handleMessage--------").append(String.valueOf(msg));
                CrashReporter.log(String.valueOf(msg));
                String stack = Log.getStackTraceString(e);
                CrashReporter.log(stack);
                UmbrellaLog.d(1, LogTag.BEEM_START_D, "ver|desc|errorMsg",
                        AppInfo.getAppVersionName(), "ActivityThreadHook", stack);
            }
            // Returning true stops dispatchMessage from calling mH.handleMessage a second time,
            // even after a caught exception.
            return true;
        }
    }

}
