// Stand-in (stubs/): the RongCloud IM SDK's log splitter (io.rong.common.fwlog.LogSplitUtil, not served),
// which cuts a long log line into pieces before FwLog writes them. Here the line goes to FwLog whole.
package io.rong.common.fwlog;

public final class LogSplitUtil {
    private LogSplitUtil() {
    }

    public static void write(int level, String tag, String keys, Object... values) {
        FwLog.write(level, 1, tag, keys, values);
    }
}
