package downloadlog;

import android.util.Log;

/**
 * Log lines of the download package, all prefixed with "Download." in the tag.
 */
public final class Logger {
    private static final String PREFIX = "Download.";

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(PREFIX + tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(PREFIX + tag, msg, t);
    }
}
