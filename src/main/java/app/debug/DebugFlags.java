package app.debug;

import android.util.Log;

/**
 * Switches for the network layer's diagnostic output (HTTP DNS, request retries). Both are off,
 * as in a release build; while off, log and logWithTag write nothing.
 */
public final class DebugFlags {
    private static final String TAG = "DebugFlags";

    /** Prints caught exceptions' stack traces. */
    public static boolean debug = false;

    /** Writes the log lines and prints caught exceptions' stack traces. */
    public static boolean enabled = false;

    private DebugFlags() {
    }

    public static void log(String msg) {
        if (enabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void logWithTag(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
