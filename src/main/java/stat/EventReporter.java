package stat;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The app's structured event log. A line has a level (1 error, 2 warn, 3 info, 4 debug), a type
 * flag, an event tag, and keys joined by '|' whose values follow in the same order; it is written
 * to the system log under the tag as one JSON object.
 */
public class EventReporter {

    public static final int LEVEL_ERROR = 1;
    public static final int LEVEL_WARN = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_DEBUG = 4;

    public static void write(int level, int type, String tag, String keys, Object... values) {
        Log.println(priorityOf(level), tag == null ? "EventReporter" : tag, format(type, keys, values));
    }

    /**
     * Pairs the '|'-separated keys with the values in order. Values without a key are dropped;
     * keys without a value are left out.
     */
    static String format(int type, String keys, Object... values) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            if (keys != null && !keys.isEmpty() && values != null) {
                String[] names = keys.split("\\|");
                for (int i = 0; i < names.length && i < values.length; i++) {
                    json.put(names[i], values[i] == null ? JSONObject.NULL : String.valueOf(values[i]));
                }
            }
        } catch (JSONException ignored) {
            // put only throws for a null name, and split gives none
        }
        return json.toString();
    }

    private static int priorityOf(int level) {
        switch (level) {
            case LEVEL_ERROR:
                return Log.ERROR;
            case LEVEL_WARN:
                return Log.WARN;
            case LEVEL_INFO:
                return Log.INFO;
            default:
                return Log.DEBUG;
        }
    }

    /**
     * The whole stack trace of a throwable as text; empty for null.
     */
    public static String getStackString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

    /**
     * Event tags; the text written is the constant's name with its middle part in lower case.
     */
    public enum AnalyticsEvent {
        A_JOIN_CHATROOM_R("A-join_chatroom-R"),
        A_JOIN_CHATROOM_T("A-join_chatroom-T"),
        A_QUIT_CHATROOM_R("A-quit_chatroom-R"),
        A_QUIT_CHATROOM_T("A-quit_chatroom-T"),
        A_REJOIN_CHATROOM_R("A-rejoin_chatroom-R"),
        A_REJOIN_CHATROOM_S("A-rejoin_chatroom-S"),
        A_REJOIN_CHATROOM_T("A-rejoin_chatroom-T"),
        L_CONNECT_S("L-connect-S"),
        L_CONNECT_T("L-connect-T"),
        L_E2EE_DECRYPT_S("L-e2ee_decrypt-S"),
        L_E2EE_ENCRYPT_S("L-e2ee_encrypt-S"),
        L_INTERCEPT_MSG_S("L-intercept_msg-S"),
        L_MEDIA_AUTH_R("L-media_auth-R"),
        L_MEDIA_AUTH_T("L-media_auth-T"),
        L_MEDIA_S("L-media-S"),
        L_MEDIA_STATISTICS_S("L-media_statistics-S"),
        L_MEDIA_UPLOAD_R("L-media_upload-R"),
        L_MEDIA_UPLOAD_T("L-media_upload-T"),
        L_MEDIA_URL_R("L-media_url-R"),
        L_MEDIA_URL_T("L-media_url-T"),
        L_NETWORK_CHANGED_S("L-network_changed-S"),
        L_RESEND_MESSAGE_S("L-resend_message-S"),
        L_SEND_MEDIA_MESSAGE_R("L-send_media_message-R"),
        L_SEND_MEDIA_MESSAGE_T("L-send_media_message-T");

        private final String tag;

        AnalyticsEvent(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }
}
