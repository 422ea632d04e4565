/*
 * Writes call statistics records tagged with points such as "Call-accept-S" and appends four
 * shared fields to each one: the time in milliseconds, the carrier names, the network state and
 * the current IM user id. upload_duration and upload_point fix the key list and go through
 * upload_commonParams, which uses addCommonParams to extend both the keys and the values. The
 * carrier and network lookups read the context stored by setContext.
 */
package cn.rongcloud.calllib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.rtc.utils.NetUtils;

import io.rong.common.fwlog.FwLog;

import java.util.Arrays;

public class CallStatisticsUtils {
    private static final int LEVEL = -2;
    private static final int TYPE = 2;
    public static final String START = "Call-start-S";
    public static final String ACCEPT = "Call-accept-S";
    public static final String HANGUP = "Call-hangup-S";
    public static final String CALLER_FIRST_FRAME = "Call-callerFirstFrame-S";
    public static final String CALLEE_FIRST_FRAME = "Call-calleeFirstFrame-S";
    public static final String INTERRUPT = "Call-interrupt-S";
    public static final String RECEIVE = "Call-recv-S";
    private static Context context;

    // region params
    public static Pair<String, Object[]> addCommonParams(String where, Object... params) {
        int index = 0;
        // An empty key list gets the names with no leading '|', and a list ending in '|' gets none
        // added, so "cod" and "cod|" both become "cod|time|cr|net|uid".
        if (TextUtils.isEmpty(where)) {
            where += "time|cr|net|uid";
        } else {
            if (where.endsWith("|")) {
                where += "time|cr|net|uid";
            } else {
                where += "|time|cr|net|uid";
            }
        }
        // The copy is four slots longer, and index marks the first new slot: with five values,
        // time goes to slot 5 and the user id to slot 8.
        if (params == null) {
            params = new Object[4];
        } else {
            index = params.length;
            params = Arrays.copyOf(params, params.length + 4);
        }
        long now = System.currentTimeMillis();
        params[index] = now;
        index++;
        String operatorNames = NetUtils.getOperatorNames(context);
        params[index] = operatorNames;
        index++;
        String networkStrState = NetUtils.getNetworkStrState(context);
        params[index] = networkStrState;
        index++;
        // The order of these four values must match "time|cr|net|uid".
        params[index] = IMManager.getInstance().getCurrentUserId();
        return Pair.create(where, params);
    }
    // endregion

    // region write
    public static void write(int level, int type, String tag, String key, Object... args) {
        FwLog.write(level, type, tag, key, args);
    }
    // endregion

    // region upload
    public static void upload_commonParams(String where, String keys, Object... params) {
        Pair<String, Object[]> pair = addCommonParams(keys, params);
        write(LEVEL, TYPE, where, pair.first, pair.second);
    }

    public static void setContext(Context context) {
        CallStatisticsUtils.context = context;
    }

    public static void upload_duration(String where, int cod, long dur, int mtp, int ctp,
                                       String cid, String ccid) {
        // A null or empty ccid is sent as "".
        upload_commonParams(where, "cod|dur|mtp|ctp|cid|ccid", cod, dur, mtp, ctp, cid,
                TextUtils.isEmpty(ccid) ? "" : ccid);
    }

    public static void upload_point(String where, int cod, int mtp, int ctp, String cid,
                                    String ccid) {
        upload_commonParams(where, "cod|mtp|ctp|cid|ccid", cod, mtp, ctp, cid,
                TextUtils.isEmpty(ccid) ? "" : ccid);
    }
    // endregion
}
