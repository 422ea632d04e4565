// Stands in for the WebRTC layer bundled in the RongCloud RTC SDK (native media engine; cannot run here).
// A plain stand-in: only the members the project calls, no media.
package cn.rongcloud.rtc.core;

import java.util.EnumSet;

/** The engine's own log: nothing is produced without the engine. */
public class Logging {

    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    public enum TraceLevel { TRACE_NONE, TRACE_DEFAULT, TRACE_ALL }

    public static void enableLogToDebugOutput(Severity severity) {
    }

    public static void enableTracing(String path, EnumSet<TraceLevel> levels) {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
