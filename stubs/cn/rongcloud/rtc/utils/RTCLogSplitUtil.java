// Stand-in (stubs/): the RongCloud RTC SDK's log splitter (cn.rongcloud.rtc.utils.RTCLogSplitUtil, not
// served), which cuts a long log line into pieces before FwLog writes them. Here the line goes to FwLog whole.
package cn.rongcloud.rtc.utils;

import io.rong.common.fwlog.FwLog;

public final class RTCLogSplitUtil {
    private RTCLogSplitUtil() {
    }

    public static void write(int level, String tag, String keys, Object... values) {
        FwLog.write(level, 2, tag, keys, values);
    }
}
