/*
 * A static facade over an ILog that LogProvider.createLogProxy supplies when SLogCreator is first
 * loaded. Each level method passes the flag, tag, message and arguments through only when that
 * ILog exists; otherwise the call does nothing.
 */
package com.qualatec.baselib.common.log;

import android.content.Context;

public class UmbrellaLog {

    public static class SLogCreator {

        /**
         * This is fixed at first use; a factory set later is never picked up.
         */
        public static final ILog sInstance = LogProvider.getInstance().createLogProxy();

        private SLogCreator() {

        }
    }

    public static void d(int flag, String tag, String msg, Object... args) {
        if (SLogCreator.sInstance != null) {
            SLogCreator.sInstance.d(flag, tag, msg, args);
        }
    }

    public static void e(int flag, String tag, String msg, Object... args) {
        if (SLogCreator.sInstance != null) {
            SLogCreator.sInstance.e(flag, tag, msg, args);
        }
    }

    public static void i(int flag, String tag, String msg, Object... args) {
        if (SLogCreator.sInstance != null) {
            SLogCreator.sInstance.i(flag, tag, msg, args);
        }
    }

    public static void v(int flag, String tag, String msg, Object... args) {
        if (SLogCreator.sInstance != null) {
            SLogCreator.sInstance.v(flag, tag, msg, args);
        }
    }

    public static void w(int flag, String tag, String msg, Object... args) {
        if (SLogCreator.sInstance != null) {
            SLogCreator.sInstance.w(flag, tag, msg, args);
        }
    }

    public static void init(Context context) {
        // Unlike the level methods, this has no null check, so a factory must be set before this
        // call.
        SLogCreator.sInstance.init(context);
    }
}
