/*
 * Java front end to native network probing: starts and stops the media probe and NTP time sync,
 * and reads back the available bandwidth and clock offset. The constructor registers an observer,
 * so each native probe result is written as an event with the current user id, SDK version and
 * time. Both start calls cache their input string in RtcPreferences before calling into native
 * code. reportBitrate stops both probes and then reports the bandwidth estimate, but only when a
 * context, a room and a stream manager are all available.
 */
package cn.rongcloud.rtc.core;

import android.content.Context;

import cn.rongcloud.rtc.api.RCRTCEngine;

import app.room.RoomImpl;
import app.util3.NavConfig;
import app.util3.NetworkUtils;
import util.RTCLOG;
import app.util3.RtcLogger;
import app.util3.RtcPreferences;

import io.rong.imlib.RongCoreClient;

import rtc.engine.api.LocalRoom;
import rtc.engine.api.UserIdentity;

import stat.EventReporter;

public class RTCProbeService {

    private static final String TAG = "ProbeService";
    private static final String TAG_PROBE_SERVICE_INIT_BITRATE = "RTC-initBitrate-S";

    /**
     * Null until initContext is called; while it is null, reportBitrate stops the probes but
     * reports nothing.
     */
    private Context mContext;

    public RTCProbeService() {
        nativeRegisterResultObserver(result -> EventReporter.write(-2, 2, "RTC-netProbeRtc-S", "uid|ver|time|info",
                RongCoreClient.getInstance().getCurrentUserId(), RCRTCEngine.getVersion(), System.currentTimeMillis(), result));
    }

    public int getAvailableBandRate() {
        return nativeGetAvailableBandRate();
    }

    public int getNtpTimeDiff() {
        return nativeGetNtpTimeDiff();
    }


    public native void nativeNetProbeServiceTimeSyncStart(String servers, int mode);

    public native void nativeNetProbeServiceTimeSyncStop();

    public native void nativeNetProbeStart(String str);

    public native void nativeNetProbeStop();

    public native int nativeGetAvailableBandRate();

    public native int nativeGetNtpTimeDiff();

    public native void nativeRegisterResultObserver(NetProbeResultObserver observer);


    public void netProbeStart(String str) {
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.PROBE_START, "msa", str);
        // The probe string is cached under "detector_cache_media" before the native probe starts.
        RtcPreferences.getInstance().putStringValue("detector_cache_media", str);
        nativeNetProbeStart(str);
    }

    public void netProbeStop() {
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.PROBE_STOP, "msa", "");

        nativeNetProbeStop();
    }

    public native void nativeSetQosArgs(String args);

    public void reportBitrate() {
        // Both probes are stopped first, even when one of the checks below returns early.
        timeSyncStop();
        netProbeStop();
        if (mContext == null) {
            return;
        }

        LocalRoom room = RCRTCEngine.getInstance().getRoom();
        if (room == null) {
            return;
        }
        // The room uuid is empty unless the room is a RoomImpl.
        String rtcRoomId = room instanceof RoomImpl ? ((RoomImpl) room).getRoomUuid() : "";

        UserIdentity token = room.getStreamManager();
        if (token == null) {
            return;
        }

        // The bandwidth estimate is read after the probes have stopped, and it is reported
        // together with the carrier name and network type.
        int bitrate = getAvailableBandRate();
        RTCLOG.i(TAG, "nativeGetAvailableBandRate <<< " + bitrate);
        EventReporter.write(-2, 2, TAG_PROBE_SERVICE_INIT_BITRATE,
                "rid|csnid|snid|time|bitrate|cr|net|uid|ver", room.getRoomId(), rtcRoomId,
                room.getSessionId(), System.currentTimeMillis(), bitrate,
                NetworkUtils.getOperatorName(mContext), NetworkUtils.getNetworkTypeName(mContext), token.getUserId(),
                RCRTCEngine.getVersion());
    }

    public void setQosArgs(String args) {
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.SET_QOS_ARGS, "args", args);

        nativeSetQosArgs(args);
        RTCLOG.i(TAG, " nativeSetQosArgs args >>> " + args);
    }

    public native void nativeSetUdpXorArgs(String str, int i);

    public void setUdpXorArgs(String str, int i) {
        nativeSetUdpXorArgs(str, i);
    }

    public void timeSyncStart(String servers) {
        // The probe mode comes from NavConfig and is passed to native code along with the server
        // list, which is cached under "detector_cache_ntp".
        int probeMode = NavConfig.getInstance().getProbeMode();
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.PROBE_TIME_SYNC_START, "probeMode|ntpServers", probeMode, servers);
        RtcPreferences.getInstance().putStringValue("detector_cache_ntp", servers);
        nativeNetProbeServiceTimeSyncStart(servers, probeMode);
    }

    public void timeSyncStop() {
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.PROBE_TIME_SYNC_STOP, "", "");
        nativeNetProbeServiceTimeSyncStop();
    }

    public void initContext(Context context) {
        this.mContext = context;
    }
}
