/*
 * Gives each log call a numeric level (verbose 1, warn 2, debug 3, info 4) and passes tag, message
 * and level to logWithLevel, which builds an RTCLog- tag prefix.
 */
package app.util3;

public class RtcLog {

    public static void logInfo(String tag, String msg) {
        logWithLevel(tag, msg, 4);
    }
    public static void logVerbose(String tag, String msg) {
        logWithLevel(tag, msg, 1);
    }
    public static void logDebug(String tag, String msg) {
        logWithLevel(tag, msg, 3);
    }
    public static void logWarn(String tag, String msg) {
        logWithLevel(tag, msg, 2);
    }
    @Deprecated
    public static void logInfoLegacy(String tag, String msg) {
        logInfo(tag, msg);
    }
    public static void logWithLevel(String tag, String msg, int level) {
        new StringBuilder().append("RTCLog-").append(tag);
    }
}
