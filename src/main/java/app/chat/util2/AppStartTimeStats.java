/*
 * Times three app-start phases (IM connection, session info sync and message loading) and reports
 * each as an analytics event, all through static state. A start method stamps
 * SystemClock.elapsedRealtime into its start field only while that field is 0. The matching report
 * computes the elapsed time, sends it and sets the field to -1, so these methods time each phase
 * at most once. A successful recordImConnectEnd starts message-load timing, and reportMessageLoad
 * subtracts the session sync time, clears the counters and turns enabled off, closing the run.
 * Every method returns at once while enabled is false.
 */
package app.chat.util2;

import android.os.SystemClock;
import android.util.ArrayMap;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;

import app.analytics.AnalyticsTracker;
import app.util5.AppInfo;
import logging.LogTags;

/**
 * 使用场景：App启动时长统计
 */
public class AppStartTimeStats {
    public static volatile boolean enabled = false;// 是否允许上报

    public static long connectStartTime;// im开始连接的时间戳

    public static long sessionSyncStartTime;// 同步session的时间戳

    public static long messageLoadStartTime;// 开始加载会话消息的时间戳

    public static long sessionInfoDuration;// 同步session的时间


    public static boolean sessionInfoFetched = false;// 是否拉取到session信息

    public static volatile int offlineMessageCount = 0;// 离线消息数量

    public static void recordImConnectEnd(boolean success, String failReason) {
        if (!enabled) return;

        if (connectStartTime == -1) return;
        //上报im连接耗时
        long endTime = SystemClock.elapsedRealtime();
        long realDuration = endTime - connectStartTime;
        // Connections lasting 30 seconds or more also log an error with wall-clock times, where
        // the start is estimated as now minus the duration: a 45,000 ms connect ending at 10:15
        // logs a start of 10:14.
        if (realDuration >= 30_000) {
            long now = System.currentTimeMillis();
            UmbrellaLog.e(1, LogTags.appStart, "ver|duration|desc",
                    AppInfo.getAppVersionName(),
                    realDuration,
                    "IM Connect duration too long, endTime = "
                            + TimeFormatUtils.formatDate(now, "yyyy-MM-dd HH:mm") +
                            " , startTime = "
                            + TimeFormatUtils.formatDate(now - realDuration, "yyyy-MM-dd HH:mm"));
        }
        ArrayMap<String, Object> keyValueMap = new ArrayMap<>();
        keyValueMap.put("is_success", success);
        if (!success) {
            keyValueMap.put("fail_reason", failReason);
        } else {
            // Only a successful connect begins message-load timing; a failed one only records the
            // reason.
            startMessageLoad();
        }
        keyValueMap.put("event_duration", realDuration);
        AnalyticsTracker.getInstance().getReporter().report("appStartConnectionToIMDuration", keyValueMap);
        Logger.get().d("AppStartTimeStatisticsUtils", "--- endRecordIMConnectTime = " + realDuration);
        connectStartTime = -1;

    }

    public static void reportMessageLoad() {
        if (!enabled) return;

        if (messageLoadStartTime == -1) return;

        ArrayMap<String, Object> keyValueMap = new ArrayMap<>();
        long endTime = SystemClock.elapsedRealtime();
        long realDuration = endTime - messageLoadStartTime;

        Logger.get().d("AppStartTimeStatisticsUtils", "--- startLoadMessageTimeStamp = " + realDuration);

        Logger.get().d("AppStartTimeStatisticsUtils", "--- startLoadMessageTimeStamp loadMessageTimeInterval = " + (realDuration - sessionInfoDuration));

        Logger.get().d("AppStartTimeStatisticsUtils", "--- startLoadMessageTimeStamp loadOfflineMessageNumber = " + offlineMessageCount);

        // Reports load time minus session sync time: loading started at 1,000 ms and reported at
        // 4,000 ms, with a 1,200 ms sync, gives 1,800 ms. If reportSessionInfo has stored no
        // duration, the field's current value (0 at first) is subtracted.
        keyValueMap.put("event_duration", realDuration - sessionInfoDuration);

        keyValueMap.put("messages_num", offlineMessageCount);

        AnalyticsTracker.getInstance().getReporter().report("appStartLoadingMessagesDuration", keyValueMap);

        sessionInfoDuration = -1;
        messageLoadStartTime = -1;
        sessionInfoFetched = false;
        offlineMessageCount = 0;
        // Turning enabled off makes every later call a no-op until enabled is set true again.
        enabled = false;

    }

    public static void reportSessionInfo() {

        if (!enabled) return;
        // Session timing is reported only after setSessionInfoFetched(true); the stored duration
        // is later used by reportMessageLoad.
        if (!sessionInfoFetched) return;
        if (sessionSyncStartTime == -1) return;

        ArrayMap<String, Object> keyValueMap = new ArrayMap<>();
        long endTime = SystemClock.elapsedRealtime();
        long realDuration = endTime - sessionSyncStartTime;
        keyValueMap.put("event_duration", realDuration);
        AnalyticsTracker.getInstance().getReporter().report("appStartGetSessionInfoDuration", keyValueMap);
        Logger.get().d("AppStartTimeStatisticsUtils", "--- endRecordSyncSessionNameTime = " + realDuration);

        sessionInfoDuration = realDuration;

        sessionSyncStartTime = -1;
        sessionInfoFetched = false;
    }

    public static void setSessionInfoFetched(boolean sessionInfoFetched) {
        if (!enabled) return;
        AppStartTimeStats.sessionInfoFetched = sessionInfoFetched;
    }

    /**
     * Synchronized because += on the volatile field is a read followed by a write, and concurrent
     * increments could otherwise be lost.
     */
    public synchronized static void increaseOfflineMessageCount() {
        if (!enabled) return;

        offlineMessageCount += 1;
    }


    public static void startImConnect() {
        if (!enabled) return;
        if (connectStartTime == 0) {
            connectStartTime = SystemClock.elapsedRealtime();
        }
    }


    public static void startMessageLoad() {
        if (!enabled) return;

        if (messageLoadStartTime == 0) {

            messageLoadStartTime = SystemClock.elapsedRealtime();

        }

    }

    public static void startSessionSync() {
        if (!enabled) return;

        if (sessionSyncStartTime == 0) {

            sessionSyncStartTime = SystemClock.elapsedRealtime();

            Logger.get().d("AppStartTimeStatisticsUtils", "--- startRecordSyncSessionNameTime = " + sessionSyncStartTime);


        }

    }
}
