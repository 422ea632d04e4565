package app.log;

import android.util.Log;

/**
 * The app's plain log calls, by level. Each writes to the system log and returns what
 * android.util.Log returns (the number of bytes written).
 */
public class Logger {

    public static int verbose(String tag, String msg) {
        return Log.v(tag, msg);
    }

    public static int debug(String tag, String msg) {
        return Log.d(tag, msg);
    }

    public static int info(String tag, String msg) {
        return Log.i(tag, msg);
    }

    public static int warn(String tag, String msg) {
        return Log.w(tag, msg);
    }

    public static int error(String tag, String msg, Throwable throwable) {
        return Log.e(tag, msg, throwable);
    }
}
