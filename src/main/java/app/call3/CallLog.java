/*
 * Forwards log lines to EventReporter.write under a composed tag of prefix plus caller tag plus a
 * level key. The A- methods and the L- "Local" methods differ only in that prefix. Error keys get
 * priority 1, warnings 2 and everything else 3. Plain lines are written with type 1, while the
 * Detailed and Raw variants use type 2. Null argument arrays are replaced by a single empty
 * string, except on the raw path.
 */
package app.call3;

import stat.EventReporter;

public class CallLog {
    private static final String KEY_SUCCESS = "-S";
    private static final String KEY_ERROR = "-E";
    private static final String KEY_REPORT = "-R";
    private static final String KEY_WARNING = "-W";

    /**
     * Exactly one of these two prefixes starts every composed tag: A- for logSuccess, logReport,
     * logTrace, logTraceDetailed and logError, and L- for the logLocal methods.
     */
    private static final String KEY_SVR_PREFIX = "A-";
    private static final String KEY_LOCAL_PREFIX = "L-";

    private static final String KEY_TRACE = "-T";

    public static void logSuccess(String tag, String desc, Object... args) {
        logTag(KEY_SVR_PREFIX, tag, KEY_SUCCESS, desc, args);
    }

    public static void logReport(String tag, String desc, Object... args) {
        logTag(KEY_SVR_PREFIX, tag, KEY_REPORT, desc, args);
    }

    public static void logTrace(String tag, String desc, Object... args) {
        logTag(KEY_SVR_PREFIX, tag, KEY_TRACE, desc, args);
    }

    public static void logTraceDetailed(String tag, String desc, Object... args) {
        logTagDetailed(KEY_SVR_PREFIX, tag, KEY_TRACE, desc, args);
    }

    /**
     * Passes level 1 explicitly, which is the same priority logTag would pick for KEY_ERROR.
     */
    public static void logError(String tag, String format, Object... args) {
        logWithLevel(KEY_SVR_PREFIX, tag, KEY_ERROR, 1, format, args);
    }

    public static void logLocalError(String tag, String format, Object... args) {
        logTag(KEY_LOCAL_PREFIX, tag, KEY_ERROR, format, args);
    }

    public static void logLocalErrorDetailed(String tag, String format, Object... args) {
        logTagDetailed(KEY_LOCAL_PREFIX, tag, KEY_ERROR, format, args);
    }

    public static void logLocalSuccess(String tag, String desc, Object... args) {
        logTag(KEY_LOCAL_PREFIX, tag, KEY_SUCCESS, desc, args);
    }

    public static void logLocalSuccessDetailed(String tag, String desc, Object... args) {
        logTagDetailed(KEY_LOCAL_PREFIX, tag, KEY_SUCCESS, desc, args);
    }

    public static void logLocalSuccessRaw(String tag, String desc, Object... args) {
        logTagRaw(KEY_LOCAL_PREFIX, tag, KEY_SUCCESS, desc, args);
    }

    public static void logLocalTrace(String tag, String desc, Object... args) {
        logTag(KEY_LOCAL_PREFIX, tag, KEY_TRACE, desc, args);
    }

    public static void logLocalReport(String tag, String desc, Object... args) {
        logTag(KEY_LOCAL_PREFIX, tag, KEY_REPORT, desc, args);
    }

    public static void logLocalReportDetailed(String tag, String desc, Object... args) {
        logTagDetailed(KEY_LOCAL_PREFIX, tag, KEY_REPORT, desc, args);
    }

    /**
     * Only a local form of warning exists; logTagWarning fixes its priority at 2 whatever key is
     * passed.
     */
    public static void logLocalWarning(String tag, String desc, Object... args) {
        logTagWarning(KEY_LOCAL_PREFIX, tag, KEY_WARNING, desc, args);
    }

    // error keys log at level 1, everything else at level 3
    private static void logTag(String prefix, String tag, String key, String desc, Object... args) {
        // Example: logLocalSuccess("CallDuration", d) writes priority 3 under the tag
        // L-CallDuration-S.
        printLog(KEY_ERROR.equals(key) ? 1 : 3, prefix + tag + key, desc, args);
    }

    private static void logTagDetailed(String prefix, String tag, String key, String desc, Object... args) {
        printLogDetailed(KEY_ERROR.equals(key) ? 1 : 3, prefix + tag + key, desc, args);
    }

    private static void logTagRaw(String prefix, String tag, String key, String desc, Object... args) {
        printLogRaw(KEY_ERROR.equals(key) ? 1 : 3, prefix + tag + key, desc, args);
    }

    private static void logTagWarning(String prefix, String tag, String key, String desc, Object... args) {
        printLog(2, prefix + tag + key, desc, args);
    }

    private static void printLog(int priority, String tag, String desc, Object... args) {
        // args is null only when a caller passes an explicit null array; a single empty string is
        // sent in its place.
        if (args == null) {
            EventReporter.write(priority, 1, tag, desc, "");
        } else {
            EventReporter.write(priority, 1, tag, desc, args);
        }
    }

    private static void printLogDetailed(int priority, String tag, String desc, Object... args) {
        // Detailed lines are written with type 2, plain ones (printLog) with type 1.
        if (args == null) {
            EventReporter.write(priority, 2, tag, desc, "");
        } else {
            EventReporter.write(priority, 2, tag, desc, args);
        }
    }

    private static void printLogRaw(int priority, String tag, String desc, Object... args) {
        // Unlike the other paths, args is passed through unchanged, including when it is null.
        EventReporter.write(priority, 2, tag, desc, args);
    }

    private static void logWithLevel(String prefix, String tag, String key, int logLevel, String desc, Object... args) {
        printLog(logLevel, prefix + tag + key, desc, args);
    }
}
