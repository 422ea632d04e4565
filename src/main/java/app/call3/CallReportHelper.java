/*
 * Writes report lines to EventReporter with priority -2 and type 2. Every line has four extra
 * fields appended: the current time, operator name, network type name and current user id. Their
 * key names are added to the pipe-separated description to match.
 */
package app.call3;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.util.Arrays;

import app.im.ImManager;
import app.util3.NetworkUtils;
import stat.EventReporter;

public class CallReportHelper {
    private static final String REPORT_KEYS = "time|cr|net|uid";

    /**
     * Null until init runs; every report passes it to NetworkUtils.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }

    public static void logCallDetail(String tag, int callState, long duration, int networkType, int networkSub, String callId, String conversationId) {
        // A null conversation id is reported as an empty string so that the field count still
        // matches the keys.
        logReport(tag, "cod|dur|mtp|ctp|cid|ccid", callState, duration, networkType, networkSub,
                callId, conversationId != null ? conversationId : "");
    }

    public static void logCallSummary(String tag, int callState, int networkType, int networkSub, String callId, String conversationId) {
        logReport(tag, "cod|mtp|ctp|cid|ccid", callState, networkType, networkSub,
                callId, conversationId != null ? conversationId : "");
    }

    public static void logRaw(int priority, int logLevel, String tag, String desc, Object... args) {
        EventReporter.write(priority, logLevel, tag, desc, args);
    }

    public static void logReport(String tag, String desc, Object... args) {
        Pair<String, Object[]> elements = buildLogParams(desc, args);
        logRaw(-2, 2, tag, elements.first, elements.second);
    }

    public static Pair<String, Object[]> buildLogParams(String desc, Object... args) {
        // Example: "cod|dur" becomes "cod|dur|time|cr|net|uid", and a desc already ending in "|"
        // gets no second separator.
        String reportDesc = TextUtils.isEmpty(desc) ? desc + REPORT_KEYS : desc + (desc.endsWith("|") ? "" : "|") + REPORT_KEYS;
        Object[] params;
        int size;
        if (args == null) {
            size = 0;
            params = new Object[4];
        } else {
            size = args.length;
            //补充规定的上报字段
            params = Arrays.copyOf(args, size + 4);
        }
        // With two caller args the array has length 6, and these four writes fill indexes 2 to 5.
        params[size] = System.currentTimeMillis();
        params[size + 1] = NetworkUtils.getOperatorName(appContext);
        params[size + 2] = NetworkUtils.getNetworkTypeName(appContext);
        params[size + 3] = ImManager.getInstance().getCurrentUserId5();
        return Pair.create(reportDesc, params);
    }

}
