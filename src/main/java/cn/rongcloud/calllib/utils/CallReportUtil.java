/*
 * Builds report tags by joining a source prefix (A- for the app, L- for the library), an event
 * name and a kind suffix, then writes a key and its values through the Rong logging utilities.
 * Each public helper fixes a prefix and a suffix and calls one of the report variants. The variant
 * picks a numeric level and a private writer, and the writer decides whether output goes through
 * LogSplitUtil, RTCLogSplitUtil or FwLog directly. The key is a '|'-separated list of field names
 * that the values match in order.
 */
package cn.rongcloud.calllib.utils;

import cn.rongcloud.rtc.utils.RTCLogSplitUtil;

import io.rong.common.fwlog.FwLog;
import io.rong.common.fwlog.LogSplitUtil;

public class CallReportUtil {

    public static final int CODE_SUCCESS = 0;
    public static final String KEY_ROOMID = "roomId";
    public static final String KEY_CODE = "code";
    /**
     * The '|' is a char, but concatenating it with a String still gives "roomId|code". The two
     * names match the room id and the code passed after this key.
     */
    public static final String KEY_ROOMIDCODE = KEY_ROOMID + '|' + KEY_CODE;
    public static final String PREFIX_APP = "A-";
    public static final String PREFIX_LIB = "L-";
    public static final String SUFFIX_ERROR = "-E";
    public static final String SUFFIX_RESULT = "-R";
    public static final String SUFFIX_OPERATE = "-O";
    public static final String SUFFIX_STATUS = "-S";
    public static final String SUFFIX_TASK = "-T";
    public static final String SUFFIX_WARN = "-W";

    // region A-xxxx-O 【代表 App】 操作
    public static void appOperate(String name, String key, Object... args) {
        report(PREFIX_APP, name, SUFFIX_OPERATE, key, args);
    }
    // endregion

    // region A-xxxx-R 【代表 App】 结果
    // code = 0
    public static void appRes(String name, String roomId) {
        // A call with exactly two Strings resolves here rather than to the varargs overload, so
        // the second String is read as a room id. For example, appRes("acceptCall", "r1") writes
        // the tag "A-acceptCall-R" at level 3 with the key "roomId|code" and the values "r1" and
        // 0.
        appRes(name, KEY_ROOMIDCODE, roomId, CODE_SUCCESS);
    }

    public static void appRes(String name, String key, Object... args) {
        report(PREFIX_APP, name, SUFFIX_RESULT, key, args);
    }
    // endregion

    // region A-xxxx-S 【代表 App】 状态
    public static void appStatus(String name, String key, Object... args) {
        report(PREFIX_APP, name, SUFFIX_STATUS, key, args);
    }
    // endregion

    // region A-xxxx-E 【代表 App】 错误
    public static void appError(String name, int isCheckCode, String key, Object... args) {
        // The int goes straight to the writer as the log level and skips report's choice based on
        // the suffix.
        report(PREFIX_APP, name, SUFFIX_ERROR, isCheckCode, key, args);
    }

    // isCheckCode=1
    public static void appError(String name, String key, Object... args) {
        report(PREFIX_APP, name, SUFFIX_ERROR, 1, key, args);
    }
    // endregion

    // region A-xxxx-T 【代表 App】 主动任务
    public static void appTask(String name, String key, Object... args) {
        report(PREFIX_APP, name, SUFFIX_TASK, key, args);
    }

    public static void appTaskNotSplit(String name, String key, Object... args) {
        reportNotSplit(PREFIX_APP, name, SUFFIX_TASK, key, args);
    }
    // endregion

    // region L-xxxx-R 【代表 Lib】 结果
    // code = 0
    public static void libRes(String name) {
        // The fourth argument is a String, so this picks the suffix-based report and writes the
        // single value 0 under the key "code" at level 3.
        report(PREFIX_LIB, name, SUFFIX_RESULT, KEY_CODE, CODE_SUCCESS);
    }

    // code = 0
    public static void libRes(String name, String roomId) {
        libRes(name, KEY_ROOMIDCODE, roomId, CODE_SUCCESS);
    }

    public static void libRes(String name, String key, Object... args) {
        report(PREFIX_LIB, name, SUFFIX_RESULT, key, args);
    }

    /**
     * 不做分片处理
     */
    public static void libResNotSplit(String name, String key, Object... args) {
        reportNotSplit(PREFIX_LIB, name, SUFFIX_RESULT, key, args);
    }
    // endregion

    // region L-xxxx-S 【代表 Lib】 状态
    public static void libStatus(String name, String key, Object... args) {
        report(PREFIX_LIB, name, SUFFIX_STATUS, key, args);
    }

    public static void libStatusNotSplit(String name, String key, Object... args) {
        reportNotSplit(PREFIX_LIB, name, SUFFIX_STATUS, key, args);
    }

    public static void libStatusPrint(String name, String key, Object... args) {
        // This goes through FwLog.printLog rather than a split writer, and it passes args on even
        // when they are null.
        reportPrint(PREFIX_LIB, name, SUFFIX_STATUS, key, args);
    }
    // endregion

    // region L-xxxx-W 【代表 Lib】 预警
    public static void libWarn(String name, String key, Object... args) {
        // Warnings use a fixed level 2, which sits between error level 1 and level 3 for every
        // other kind.
        reportWarn(PREFIX_LIB, name, SUFFIX_WARN, key, args);
    }
    // endregion

    // region L-xxxx-E 【代表 Lib】 错误
    public static void libError(String name,  String key, Object... args) {
        report(PREFIX_LIB, name, SUFFIX_ERROR, key, args);
    }

    public static void libError(String name, boolean isCheckCode, String key, Object... args) {
        // Both branches end at level 1: true passes 1 directly, and false reaches report, which
        // maps "-E" to 1.
        if (isCheckCode) {
            report(PREFIX_LIB, name, SUFFIX_ERROR, 1, key, args);
        } else {
            libError(name, key, args);
        }
    }

    public static void libError(String name, int isCheckCode, String key, Object... args) {
        report(PREFIX_LIB, name, SUFFIX_ERROR, isCheckCode, key, args);
    }

    /**
     * 不做分片处理
     */
    public static void libErrorNotSplit(String name,  String key, Object... args) {
        reportNotSplit(PREFIX_LIB, name, SUFFIX_ERROR, key, args);
    }

    // endregion

    // region L-xxxx-T 【代表 Lib】 被动任务
    public static void libTask(String name) {
        report(PREFIX_LIB, name, SUFFIX_TASK, KEY_CODE, CODE_SUCCESS);
    }

    public static void libTask(String name, String key, Object... args) {
        report(PREFIX_LIB, name, SUFFIX_TASK, key, args);
    }
    // endregion

    // 错误后缀以级别 1 上报，其余以级别 3 上报
    public static void report(String tag, String name, String suffix, String key, Object... args) {
        // Only an exact "-E" lowers the level, so any other suffix a caller passes gets 3.
        int level = SUFFIX_ERROR.equals(suffix) ? 1 : 3;
        write(level, tag + name + suffix, key, args);
    }
    public static void reportWarn(String tag, String name, String suffix, String key, Object... args) {
        int level = 2;
        write(level, tag + name + suffix, key, args);
    }
    public static void reportNotSplit(String tag, String name, String suffix, String key, Object... args) {
        int level = SUFFIX_ERROR.equals(suffix) ? 1 : 3;
        writeNotSplit(level, tag + name + suffix, key, args);
    }

    public static void reportPrint(String tag, String name, String suffix, String key, Object... args) {
        int level = SUFFIX_ERROR.equals(suffix) ? 1 : 3;
        writePrint(level, tag + name + suffix, key, args);
    }

    /**
     * This overload is chosen only when the fourth argument is an int, and that int is the level
     * whatever the suffix is.
     */
    public static void report(String tag, String name, String suffix, int isCheckCode, String key,
                               Object... args) {
        write(isCheckCode, tag + name + suffix, key, args);
    }
    private static void write(int level, String tag, String key, Object... args) {
        // args is null when a caller passes a bare null as the varargs. An empty string is written
        // in its place so the key still gets a value.
        if (args == null) {
            LogSplitUtil.write(level, tag, key, "");
        } else {
            LogSplitUtil.write(level, tag, key, args);
        }
    }

    private static void writeNotSplit(int level, String tag, String key, Object... args) {
        // A null array goes to FwLog with type 2. Non-null values go to RTCLogSplitUtil, not to
        // the LogSplitUtil used by write.
        if (args == null) {
            FwLog.write(level, 2, tag,  key, "");
        } else {
            RTCLogSplitUtil.write(level, tag, key, args);
        }
    }
    private static void writePrint(int level, String tag, String key, Object... args) {
        FwLog.printLog(level, 2, tag, key, args);
    }
}
