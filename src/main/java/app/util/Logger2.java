/*
 * Forwards each log level to app.log.Logger with the same tag, message and throwable. It returns
 * that logger's int result unchanged.
 */
package app.util;

import app.log.Logger;

/**
 * wrapper class for log
 * <p>
 */
public class Logger2 {

    public static int verbose(String key, String msg) {
        return Logger.verbose(key, msg);
    }

    public static int info(String key, String msg) {
        return Logger.info(key, msg);
    }

    public static int debug(String key, String msg) {
        return Logger.debug(key, msg);
    }

    public static int error(String key, String msg, Throwable throwable) {
        return Logger.error(key, msg, throwable);
    }

    public static int warn(String key, String msg) {
        return Logger.warn(key, msg);
    }

}
