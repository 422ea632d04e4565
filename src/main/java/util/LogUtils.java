package util;

import android.util.Log;

import io.rong.imlib.model.Message;

/**
 * The app's log calls: level calls under a tag, and message-scoped lines that name the message
 * (uid, id, type) with the class and method that write them.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    /** One line about a message, from method of tag. */
    public static void logMessage(Message message, String tag, String method, String text) {
        Log.i(tag, method + " " + describe(message) + " " + text);
    }

    public static void log(Message message, String tag, String method, String text) {
        logMessage(message, tag, method, text);
    }

    private static String describe(Message message) {
        if (message == null) {
            return "[message=null]";
        }
        return "[uid=" + message.getUId() + ", id=" + message.getMessageId()
                + ", type=" + message.getObjectName() + "]";
    }
}
