package app.verify;

import app.log.Logger;

/**
 * Static log calls by level, in the short (v/d/i/w/e), long (debug/info/warn/error) and
 * log/logError/logException forms that their callers use. All of them write through app.log.Logger.
 */
public class Logger2 {

    public static int v(String tag, String msg) {
        return Logger.verbose(tag, msg);
    }

    public static int d(String tag, String msg) {
        return Logger.debug(tag, msg);
    }

    public static int i(String tag, String msg) {
        return Logger.info(tag, msg);
    }

    public static int w(String tag, String msg) {
        return Logger.warn(tag, msg);
    }

    public static int e(String tag, String msg) {
        return Logger.error(tag, msg, null);
    }

    public static int debug(String tag, String msg) {
        return Logger.debug(tag, msg);
    }

    public static int info(String tag, String msg) {
        return Logger.info(tag, msg);
    }

    public static int warn(String tag, String msg) {
        return Logger.warn(tag, msg);
    }

    public static int error(String tag, String msg) {
        return Logger.error(tag, msg, null);
    }

    public static int error(String tag, String msg, Throwable throwable) {
        return Logger.error(tag, msg, throwable);
    }

    /** A plain line at info level. */
    public static int log(String tag, String msg) {
        return Logger.info(tag, msg);
    }

    /** An error line without a throwable. */
    public static int logError(String tag, String msg) {
        return Logger.error(tag, msg, null);
    }

    /** An error line with the throwable's stack trace. */
    public static int logException(String tag, String msg, Throwable throwable) {
        return Logger.error(tag, msg, throwable);
    }
}
