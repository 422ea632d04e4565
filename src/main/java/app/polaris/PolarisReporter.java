/*
 * Wraps a PolarisQualityReporter client and checks inputs before each R1, R2 and R3R4 report.
 * Every refused report becomes an onError call on the given callback, so the caller's completion
 * path still runs. start builds the client from the log server and config source held by
 * NavConfig, and reset drops it again. setPlugin must come before start for the plugin to reach
 * the client. PolarisManager calls setPlugin and start in init, the report methods from its worker
 * thread, and reset in unInit.
 */
package app.polaris;

import android.text.TextUtils;

import app.net.HttpClient2;
import app.util3.CpuUsageMonitor;
import app.util3.NavConfig;
import app.util3.RtcLogger;
import app.util3.RtcLogger.RtcLogTag;
import cn.rongcloud.rtc.api.report.StatusReport;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import cn.rongcloud.rtc.plugin.quic.AbstractQuic;

import java.util.Collection;
import java.util.List;

public final class PolarisReporter {
    public AbstractQuic mPlugin = null;
    public String mReportSource = "";
    public long mStartTimeMs = 0;
    /**
     * Passed to the client's setLogEnabled in start and checked by RtcStatManager before verbose
     * logging; reset sets it back to false.
     */
    public boolean mEnabled = false;
    /**
     * Null until start succeeds and again after reset; while it is null, each report method
     * answers through callback.onError.
     */
    public PolarisQualityReporter mPolarisReporterClient;

    public PolarisReporter() {
    }

    public static class InstanceHolder {
        public static PolarisReporter sReporter = new PolarisReporter();

        public static PolarisReporter getInstance() {
            return sReporter;
        }
    }

    public static PolarisReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    public void start() {
        // A missing plugin is only logged; the client is still built with a null plugin.
        if (mPlugin == null) {
            RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "desc", "createPolarisQualityReport.plugin cannot be found");
        }
        String reportUrl = NavConfig.getInstance().getLogServer();
        String reportSource = NavConfig.getInstance().getConfigSource();

        // Both values must be non-empty. Otherwise they are only logged and the client is left as
        // it was.
        if (!TextUtils.isEmpty(reportUrl) && !TextUtils.isEmpty(reportSource)) {
            mPolarisReporterClient = new PolarisQualityReporter(mPlugin, reportUrl, reportSource, "");
            mPolarisReporterClient.setLogEnabled(mEnabled);
        } else {
            RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "logServer|signalDataCenter", reportUrl, reportSource);
        }
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void reset() {
        mPolarisReporterClient = null;
        mEnabled = false;
    }

    public void reportR1(String roomId, int realRoomType, int userRole, long joinTime, long roomCreateTime,
                         String joinRoomSuccessSessionId, long receiveTimeMs, HttpClient2.HttpResponseCallback callback) {
        // The error code goes to callback.onError, whose handler in PolarisManager logs the TCP
        // fallback and completes the work.
        if (mPolarisReporterClient == null) {
            if (callback != null) {
                callback.onError(RTCErrorCode.RongRTCCodeParameterError.getValue());
            }
            return;
        }
        // The app key comes from the engine; an empty key refuses the report the same way a
        // missing client does.
        String appKey = RtcEngineImpl.getInstance().getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "desc", "reportR1.appKey is empty");
            if (callback != null) {
                callback.onError(RTCErrorCode.RongRTCCodeParameterError.getValue());
            }
            return;
        }
        mPolarisReporterClient.reportR1(appKey, roomId, realRoomType, userRole, joinTime, roomCreateTime,
                joinRoomSuccessSessionId, receiveTimeMs, callback);
    }

    public void reportR2(boolean isSubscribe, boolean isBegin, List<String> trackIds, String sessionId,
                         long receiveTimeMs, HttpClient2.HttpResponseCallback callback) {
        // Empty or null trackIds are checked first. A null client here reports UnknownError,
        // unlike the parameter error used everywhere else.
        if (!(trackIds == null || trackIds.isEmpty())) {
            if (mPolarisReporterClient == null) {
                if (callback != null) {
                    callback.onError(RTCErrorCode.UnknownError.getValue());
                }
                return;
            }
            mPolarisReporterClient.reportR2(isSubscribe, isBegin, trackIds, sessionId, receiveTimeMs, callback);
            return;
        }
        RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "desc", "reportR2.trackIds is empty");
        if (callback != null) {
            callback.onError(RTCErrorCode.RongRTCCodeParameterError.getValue());
        }
    }

    public void reportR4(StatusReport statsData, Collection<ReportForm> publishForms, Collection<ReportForm> receiveForms,
                         long reportTime, CpuUsageMonitor monitoring, int iceState, int xorMode,
                         int startAudioDeviceCount, int iceDecoupleMode, boolean force,
                         HttpClient2.HttpResponseCallback callback) {
        // Only statsData and monitoring are checked here; the form collections go to the client
        // unchecked.
        if (statsData == null || monitoring == null) {
            RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "desc", "reportR4.StatusReport is empty");
            if (callback != null) {
                callback.onError(RTCErrorCode.RongRTCCodeParameterError.getValue());
            }
        } else if (mPolarisReporterClient == null) {
            if (callback != null) {
                callback.onError(RTCErrorCode.RongRTCCodeParameterError.getValue());
            }
        } else {
            mPolarisReporterClient.reportR3R4(statsData, publishForms, receiveForms, reportTime, monitoring, iceState,
                    xorMode, startAudioDeviceCount, iceDecoupleMode, force, callback);
        }
    }

    public void setPlugin(AbstractQuic plugin) {
        mPlugin = plugin;
    }
}
