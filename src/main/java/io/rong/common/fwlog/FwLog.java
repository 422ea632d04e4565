package io.rong.common.fwlog;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The IM SDK's event log: a record is a level, a type, a tag naming the event and "a|b|c" keys
 * with one value each. Records go to the Android log as "tag key=value ...".
 */
public final class FwLog {
    public static final int NONE = 0;
    public static final int FATAL = 1;
    public static final int ERROR = 2;
    public static final int WARN = 3;
    public static final int INFO = 4;
    public static final int DEBUG = 5;
    public static final int VERBOSE = 6;

    /** Event tags as the records name them. */
    public enum LogTag {
        L_INTERCEPT_MSG_S("L-intercept_msg-S"),
        L_MEDIA_S("L-media-S"),
        L_MEDIA_STATISTICS_S("L-media_statistics-S"),
        L_MEDIA_UPLOAD_R("L-media_upload-R"),
        L_MEDIA_UPLOAD_T("L-media_upload-T"),
        L_MEDIA_URL_R("L-media_url-R"),
        L_PUSH_CONFIG_R("L-push_config-R"),
        L_PUSH_CONFIG_REGISTER_T("L-push_config_register-T"),
        L_PUSH_CONFIG_S("L-push_config-S");

        private final String tag;

        LogTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    private FwLog() {
    }

    public static void write(int level, int type, String tag, String keys, Object... values) {
        Log.println(priorityOf(level), "FwLog", format(tag, keys, values));
    }

    /** Like write, for records that only go to the console. */
    public static void printLog(int level, int type, String tag, String keys, Object... values) {
        write(level, type, tag, keys, values);
    }

    public static String stackToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    static String format(String tag, String keys, Object... values) {
        StringBuilder builder = new StringBuilder(String.valueOf(tag));
        String[] names = keys == null || keys.isEmpty() ? new String[0] : keys.split("\\|");
        for (int i = 0; i < names.length; i++) {
            builder.append(' ').append(names[i]).append('=');
            builder.append(values != null && i < values.length ? values[i] : "");
        }
        return builder.toString();
    }

    private static int priorityOf(int level) {
        switch (level) {
            case FATAL:
            case ERROR:
                return Log.ERROR;
            case WARN:
                return Log.WARN;
            case INFO:
                return Log.INFO;
            case VERBOSE:
                return Log.VERBOSE;
            default:
                return Log.DEBUG;
        }
    }
}
