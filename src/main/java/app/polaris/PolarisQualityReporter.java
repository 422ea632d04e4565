/*
 * Builds protobuf call-quality reports and posts them as HTTP POST requests through a QUIC client
 * to a log-server endpoint. reportR1 stores room state, which newCombineBuilder then copies into
 * the common header of every later report. reportR2 sends publish/subscribe events. reportR3R4
 * sends periodic statistics assembled from a StatusReport plus per-stream ReportForm entries.
 * Every report goes through updateJwt and then sendReport. R3R4 payloads that fail, or that
 * shouldForceReport diverts, are written to cache files; after each send, uploadCachedReports
 * merges a size-capped batch of those files into one request and deletes or restores them
 * according to the reply, with lock and the uploading flag keeping this serialized.
 */
package app.polaris;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.net.HttpClient2;
import app.net.HttpRequest;

import app.util3.CpuInfo;
import app.util3.CpuUsageMonitor;
import app.util3.NavConfig;
import app.util3.NetworkUtils;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import app.util3.RtcLogger.RtcLogTag;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.report.NetworkQualityState;
import cn.rongcloud.rtc.api.report.StatusReport;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import cn.rongcloud.rtc.plugin.quic.AbstractQuic;
import cn.rongcloud.rtc.proto.RcRtcPbPolarisCombine;
import cn.rongcloud.rtc.proto.RcRtcPbRecvAudioStreamInfo;
import cn.rongcloud.rtc.proto.RcRtcPbRecvVideoStreamInfo;
import cn.rongcloud.rtc.proto.RcRtcPbSendAudioStreamInfo;
import cn.rongcloud.rtc.proto.RcRtcPbSendVideoStreamInfo;
import cn.rongcloud.rtc.proto.RcRtcPbStatusInfo;
import cn.rongcloud.rtc.proto.RcRtcPbStatusReportR1;
import cn.rongcloud.rtc.proto.RcRtcPbStatusReportR2;
import cn.rongcloud.rtc.proto.RcRtcPbStatusReportR3R4;
import cn.rongcloud.rtc.proto.RcRtcPbStreamInfo;

import io.rong.imlib.RongCoreClient;

import rtc.engine.api.RoomContext;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * Uploads call-quality report payloads to Polaris logserver APIs.
 *
 * <p>It builds statistic protobufs for room lifecycle and media quality, handles request
 * sequencing and caches failed R3R4 reports as files that are later uploaded in batches.</p>
 */
public final class PolarisQualityReporter {

    /**
     * Current IM user, captured once at construction; it fills the userId of every combine header,
     * unlike the per-event user stored inside R2 info.
     */
    public String userId = "";
    /**
     * roomId, userRole, joinTime and roomCreateTime are written only by reportR1 and read by
     * newCombineBuilder for every report, so R2 and R3R4 headers carry whatever the most recent
     * reportR1 stored.
     */
    public int userRole;
    public String roomId;
    public long joinTime;
    public long roomCreateTime;
    /**
     * Stays -1 until reportR1 assigns the room type.
     */
    public int roomType = -1;
    /**
     * Starting value for the payload in reportR1 and reportR2: if building throws before
     * toByteArray, the payload stays null and isInvalidPayload rejects it.
     */
    public final byte[] cachedBytes = null;
    /**
     * Request builder shared by the three single-report methods; each call replaces its body, and
     * updateJwt may replace the whole builder when the token changes.
     */
    public HttpRequest.HttpRequestBuilder primaryRequest;
    /**
     * Used only for batched cache uploads, so assembling a batch never overwrites the body set on
     * primaryRequest for a single report.
     */
    public HttpRequest.HttpRequestBuilder backupRequest;
    /**
     * When null, sendReport fails with a parameter error and sendBatchReport just clears the
     * uploading flag.
     */
    public AbstractQuic quicClient = null;
    /**
     * Gates report-data logging in logReportData and is passed as the first argument to every
     * quicClient.request call.
     */
    public boolean logEnabled = true;
    public final String deviceId;
    public final String dataCenter;
    /**
     * Token currently placed in the jwt header; newJwt is assigned from outside and only takes
     * effect when updateJwt runs before the next report.
     */
    public String jwt;
    public String newJwt;
    /**
     * Set by uploadCachedReports when a batch starts and cleared by every outcome of that batch;
     * while true, further batch attempts return early, so only one batch is in flight.
     */
    public boolean uploading = false;
    /**
     * Monitor that serializes cache-file writes, batch assembly with its .bak renames, and
     * handling of batch results.
     */
    public final Object lock = new Object();
    /**
     * Source of the Sequence-Id header, incremented once per HTTP request (single or batch), so
     * the first request carries 1.
     */
    public final AtomicLong requestSequence = new AtomicLong(0);
    /**
     * Sequence counter written inside payload bodies, shared by R1 info, R2 info and status info:
     * R1, then R2, then R3R4 get 1, 2 and 3.
     */
    public final AtomicLong sequenceCounter = new AtomicLong(0);
    public final String baseUrl;

    /**
     * Builders are reused across calls and cleared at the start of each use, so two report methods
     * running at once would share them.
     */
    public RcRtcPbStatusReportR2.RCRTCPBR2Info.Builder r2Builder;
    public RcRtcPbStatusInfo.RCRTCPBStatusInfo.Builder statusInfoBuilder;
    public RcRtcPbStreamInfo.RCRTCPBStreamInfo.Builder streamInfoBuilder;
    public RcRtcPbStatusReportR3R4.RCRTCPBR3R4Info.Builder r3r4InfoBuilder;
    /**
     * When true, shouldForceReport diverts every R3R4 report to disk instead of the network.
     */
    public boolean forceReport = false;

    /**
     * Static string in the form manufacturer|model|hardware|release, written into every status
     * info.
     */
    public static final String deviceInfo = Build.MANUFACTURER
            + "|" + Build.MODEL
            + "|" + Build.HARDWARE
            + "|" + Build.VERSION.RELEASE;

    /**
     * Both request builders start identical: a POST to logServerEndpoint plus the polaris path,
     * carrying the jwt header. signalEndpoint is kept as dataCenter, and the log call masks the
     * token as "***".
     */
    public PolarisQualityReporter(AbstractQuic quicClient,
                                  String logServerEndpoint,
                                  String signalEndpoint,
                                  String jwt) {
        this.quicClient = quicClient;
        baseUrl = logServerEndpoint;
        this.dataCenter = signalEndpoint;
        this.jwt = jwt;
        // Read once, so this instance keeps the user that was current at construction.
        userId = RongCoreClient.getInstance().getCurrentUserId();
        deviceId = CpuInfo.getDeviceName();
        primaryRequest = new HttpRequest.HttpRequestBuilder()
                .url(logServerEndpoint + "/rtc/logserver/polaris/v2")
                .header("jwt", this.jwt)
                .method("POST");
        backupRequest = new HttpRequest.HttpRequestBuilder()
                .url(logServerEndpoint + "/rtc/logserver/polaris/v2")
                .header("jwt", this.jwt)
                .method("POST");
        RtcLogger.logLocalSend(RtcLogTag.POLARIS_QUALITY_REPORT,
                "logServer|signalDataCenter|jwt", logServerEndpoint, signalEndpoint, "***");
    }

    /**
     * Stores the room fields first, so this report and every later header see the new room. It
     * then builds the R1 payload and sends it through primaryRequest.
     */
    public void reportR1(String appKey,
                         String roomId,
                         int roomType,
                         int userRole,
                         long joinTime,
                         long roomCreateTime,
                         String sessionId,
                         long receiveTime,
                         final HttpClient2.HttpResponseCallback callback) {
        this.roomId = roomId;
        this.userRole = userRole;
        this.joinTime = joinTime;
        this.roomCreateTime = roomCreateTime;
        this.roomType = roomType;
        // Wall-clock milliseconds, used both as the payload's requestId and as the Request-Id
        // header in sendReport.
        final long requestId = System.currentTimeMillis();
        byte[] data = cachedBytes;
        try {
            RcRtcPbStatusReportR1.RCRTCPBR1Info info =
                    buildR1Info(joinTime, receiveTime);
            // newCombineBuilder already fills appKey, sessionId and the signal data center from
            // engine state; the lines below overwrite them with this call's arguments and the
            // dataCenter field.
            RcRtcPbPolarisCombine.RCRTCPBPolarisCombine.Builder combineBuilder = newCombineBuilder("R1");
            combineBuilder.setAppKey(appKey);
            combineBuilder.setSessionId(sessionId);
            combineBuilder.setRoomCreateTime(roomCreateTime);
            combineBuilder.setUserId(userId);
            combineBuilder.setUserRole(userRole);
            combineBuilder.setSignalDataCenter(dataCenter);
            combineBuilder.setJoinTime(joinTime);
            combineBuilder.setRequestId(requestId);
            combineBuilder.setRoomType(this.roomType);
            combineBuilder.setR1Info(info);
            RcRtcPbPolarisCombine.RCRTCPBPolarisCombine combine = combineBuilder.build();
            logReportData("R1", combine.toString());
            data = combine.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "desc", "reportR1.exception:" + e);
        } finally {
            // The finally block runs after both success and failure. When building threw, data is
            // still null, so the callback receives InvalidProtocolMessageError and the method
            // returns before sending; on success it falls through.
            if (isInvalidPayload(data)) {
                if (callback != null) {
                    callback.onError(RTCErrorCode.InvalidProtocolMessageError.getValue());
                }
                return;
            }
        }
        // updateJwt must run before body(): it can replace primaryRequest with a fresh builder,
        // and a body set on the old builder would never be sent.
        updateJwt();
        primaryRequest.body(data);
        sendReport(primaryRequest, requestId, "R1", callback, false);
    }

    /**
     * Sends one publish or subscribe begin/end event. The userId argument goes into the R2 info,
     * while the header keeps the local userId field.
     */
    public void reportR2(boolean subscribe,
                         boolean start,
                         List<String> trackIds,
                         String userId,
                         long receiveTime,
                         final HttpClient2.HttpResponseCallback callback) {
        final long requestId = System.currentTimeMillis();
        byte[] data = cachedBytes;
        try {
            // Passes the joinTime stored by the last reportR1, not a time supplied by the caller.
            fillR2Info(subscribe, start, trackIds, userId, joinTime, receiveTime);
            RcRtcPbPolarisCombine.RCRTCPBPolarisCombine.Builder combineBuilder = newCombineBuilder("R2");
            combineBuilder.setUserId(this.userId);
            combineBuilder.setSignalDataCenter(dataCenter);
            combineBuilder.setRequestId(requestId);
            combineBuilder.setRoomType(roomType);
            combineBuilder.setR2Info(r2Builder.build());
            RcRtcPbPolarisCombine.RCRTCPBPolarisCombine combine = combineBuilder.build();
            logReportData("R2", combine.toString());
            data = combine.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "desc", "reportR2.exception:" + e);
        } finally {
            if (isInvalidPayload(data)) {
                if (callback != null) {
                    callback.onError(RTCErrorCode.InvalidProtocolMessageError.getValue());
                }
                return;
            }
        }
        updateJwt();
        primaryRequest.body(data);
        sendReport(primaryRequest, requestId, "R2", callback, false);
    }

    /**
     * Builds one status snapshot, wraps it as the only R3R4 entry of a combine message, and sends
     * it, or stores it on disk when shouldForceReport says so.
     */
    public void reportR3R4(StatusReport statsData,
                           Collection<ReportForm> sendStreams,
                           Collection<ReportForm> receiveStreams,
                           long receiveTime,
                           CpuUsageMonitor cpuMonitor,
                           int iceStatus,
                           int xorMode,
                           int startAudioDevice,
                           int iceDecoupleMode,
                           boolean isSupplement,
                           final HttpClient2.HttpResponseCallback callback) {
        byte[] bytes;
        final long requestId = System.currentTimeMillis();
        // Starts as an empty array, which isInvalidPayload rejects the same way as null, so a
        // build failure ends with InvalidProtocolMessageError.
        bytes = new byte[0];
        try {
            // r3r4Info
            RcRtcPbStatusInfo.RCRTCPBStatusInfo statusInfo =
                    buildStatusInfo(joinTime, statsData, sendStreams, receiveStreams, receiveTime,
                            cpuMonitor, iceStatus, xorMode, startAudioDevice, iceDecoupleMode, isSupplement);
            // Reused builder; clear() drops the previous snapshot so entries don't pile up across
            // calls.
            if (r3r4InfoBuilder == null) {
                r3r4InfoBuilder = RcRtcPbStatusReportR3R4.RCRTCPBR3R4Info.newBuilder();
            } else {
                r3r4InfoBuilder.clear();
            }
            r3r4InfoBuilder.setInfo(statusInfo);

            RcRtcPbPolarisCombine.RCRTCPBPolarisCombine.Builder combineBuilder = newCombineBuilder("R3R4");
            combineBuilder.setRequestId(requestId);
            combineBuilder.setRoomType(roomType);
            // A live report always holds one entry; only uploadCachedReports sends several R3R4
            // entries in one message.
            combineBuilder.addR3R4Info(r3r4InfoBuilder.build());
            RcRtcPbPolarisCombine.RCRTCPBPolarisCombine combine = combineBuilder.build();
            logReportData("PolarisQualityReport", String.format("r3r4_size = %s", combine.getR3R4InfoCount()));
            logReportData("R3R4", combine.toString());
            bytes = combine.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "desc", "reportR4.exception:" + e);
        } finally {
            if (isInvalidPayload(bytes)) {
                if (callback != null) {
                    callback.onError(RTCErrorCode.InvalidProtocolMessageError.getValue());
                }
                return;
            }
        }
        updateJwt();
        primaryRequest.body(bytes);
        // With forceStore true, sendReport writes the bytes to the cache directory and returns
        // without calling the callback.
        sendReport(primaryRequest, requestId, "R3R4", callback, shouldForceReport(statsData));
    }

    /**
     * Refills the shared r2Builder. For example, subscribe=true and start=false give type
     * "subscribe" and status "end". Each call takes the next sequenceCounter value.
     */
    public final void fillR2Info(boolean subscribe, boolean start, List<String> trackIdList, String userId, long joinTime, long receiveTime) {
        if (r2Builder == null) {
            r2Builder = RcRtcPbStatusReportR2.RCRTCPBR2Info.newBuilder();
        } else {
            r2Builder.clear();
        }
        // sendTime is taken when the info is built, while receiveTime comes from the caller.
        long now = System.currentTimeMillis();
        r2Builder.setJoinTime(joinTime);
        r2Builder.setSendTime(now);
        r2Builder.setSelvoNoType(subscribe ? "subscribe" : "publish");
        r2Builder.setSelvoNoStatus(start ? "begin" : "end");
        r2Builder.addAllTrackId(trackIdList);
        r2Builder.setReceiveTime(receiveTime);
        r2Builder.setSequenceId(sequenceCounter.addAndGet(1));
        // The user id is written only when non-empty; otherwise the field keeps the value left by
        // clear().
        if (!TextUtils.isEmpty(userId)) {
            r2Builder.setUserId(userId);
        }
    }

    /**
     * Builds the R1 info from version and device data. The browser fields are fixed at "-1", and
     * each call consumes one sequenceCounter value.
     */
    public final RcRtcPbStatusReportR1.RCRTCPBR1Info buildR1Info(long joinTime, long receiveTime) {
        return RcRtcPbStatusReportR1.RCRTCPBR1Info.newBuilder()
                .setJoinTime(joinTime)
                .setRtcVersion(RCRTCEngine.getVersion())
                .setImVersion(RongCoreClient.getVersion())
                .setPlatform("Android")
                .setDevice(deviceId)
                .setOs(Build.VERSION.RELEASE)
                .setBrowserName("-1")
                .setBrowserVersion("-1")
                .setReceiveTime(receiveTime)
                .setSequenceId(sequenceCounter.addAndGet(1))
                .build();
    }

    /**
     * Refills the shared statusInfoBuilder from statsData and the CPU monitor, then appends
     * per-stream entries through addStreamInfo. In supplement mode it adds only receive streams
     * that need a freeze report.
     */
    public final RcRtcPbStatusInfo.RCRTCPBStatusInfo buildStatusInfo(long joinTime,
                                                                StatusReport statsData,
                                                                Collection<ReportForm> sendStreams,
                                                                Collection<ReportForm> receiveStreams,
                                                                long receiveTime, CpuUsageMonitor cpuMonitor, int iceStatus,
                                                                int xorMode, int startAudioDevice, int iceDecoupleMode, boolean isSupplement) {
        if (statusInfoBuilder == null) {
            statusInfoBuilder = RcRtcPbStatusInfo.RCRTCPBStatusInfo.newBuilder();
        } else {
            statusInfoBuilder.clear();
        }
        statusInfoBuilder.setIceDecoupleMode(iceDecoupleMode);
        statusInfoBuilder.setIceStatus(iceStatus);
        statusInfoBuilder.setXorMode(xorMode);
        statusInfoBuilder.setJoinTime(joinTime);
        statusInfoBuilder.setTotalBitRate(statsData.totalBitRate);
        statusInfoBuilder.setDeviceInfo(deviceInfo);
        // Exactly one of the two CPU measurement sets is filled and the fields it doesn't supply
        // are set to -1. On the modern path, the system-usage reading goes into the system CPU
        // frequency field and both usage fields are -1.
        if (cpuMonitor.isModernApi()) {
            statusInfoBuilder.setAppCPUUsage(-1.0f);
            statusInfoBuilder.setSystemCPUFrequency(cpuMonitor.getSystemCpuUsage());
            statusInfoBuilder.setSystemCPUUsage(-1.0f);
        } else {
            statusInfoBuilder.setAppCPUUsage(cpuMonitor.getProcessCpuUsage());
            statusInfoBuilder.setSystemCPUFrequency(-1.0f);
            statusInfoBuilder.setSystemCPUUsage(cpuMonitor.getTotalCpuUsage());
        }
        // Network type name comes from the engine's context.
        statusInfoBuilder.setNetworkStatus(NetworkUtils.getNetworkTypeName(RtcEngineImpl.getInstance().getContext()));
        statusInfoBuilder.setGoogleRTTNetwork(statsData.rtt);
        final String ipAddress = statsData.ipAddress;
        // Addresses are set only when non-empty, so an absent address leaves the field at its
        // cleared default.
        if (!TextUtils.isEmpty(ipAddress)) {
            statusInfoBuilder.setIpAddress(ipAddress);
        }
        final String remoteAddress = statsData.remoteAddress;
        if (!TextUtils.isEmpty(remoteAddress)) {
            statusInfoBuilder.setRemoteAddress(remoteAddress);
        }
        statusInfoBuilder.setUseReceiveBroadBand(statsData.useReceiveBroadBand);
        statusInfoBuilder.setUseSendBroadBand(statsData.useSendBroadBand);
        statusInfoBuilder.setPacketLossCount(statsData.packetLossCount);
        statusInfoBuilder.setReceiveTime(receiveTime);
        statusInfoBuilder.setGoogTargetEncBitrate(statsData.googTargetEncBitrate);
        statusInfoBuilder.setGoogRetransmitBitrate(statsData.googRetransmitBitrate);
        statusInfoBuilder.setGoogTransmitBitrate(statsData.googTransmitBitrate);
        statusInfoBuilder.setGoogBucketDelay(statsData.googBucketDelay);
        statusInfoBuilder.setUpLinkLossrate(statsData.upLinkLossrate);
        statusInfoBuilder.setRongNetOffsetMs(statsData.rongNetOffsetMs);
        statusInfoBuilder.setRongPreBweBps(statsData.rongPreBweBps);
        statusInfoBuilder.setRongAvgRttMs(statsData.rongAvgRttMs);
        statusInfoBuilder.setRongMaxRttMs(statsData.rongMaxRttMs);
        statusInfoBuilder.setStartAudioDeviceCount(startAudioDevice);
        // Shares sequenceCounter with R1 and R2, so sequence ids run across all three report
        // kinds.
        statusInfoBuilder.setSequenceId(sequenceCounter.addAndGet(1));
        statusInfoBuilder.setRtcVersion(RCRTCEngine.getVersion());
        statusInfoBuilder.setImVersion(RongCoreClient.getVersion());
        statusInfoBuilder.setPlatform("Android");
        // sendStreams is iterated without a null check, so callers must pass a non-null collection
        // whenever isSupplement is false.
        if (!isSupplement) {
            for (ReportForm form : sendStreams) {
                addStreamInfo(statusInfoBuilder, form, true, false);
            }
        }
        if (receiveStreams != null) {
            // i counts every receive entry, nulls included, so the threshold below depends on
            // position. With 25 receive streams, indexes 20 to 24 get isQuarter, and any of those
            // five with bitRate 0 or less is left out.
            int i = 0;
            for (ReportForm form : receiveStreams) {
                if (form == null) {
                } else {
                    // In supplement mode send streams are skipped, and only receive streams whose
                    // freezeReport is 0 are added. They go in as a copy with freezeReport set to 1, so
                    // their freeze count and duration get reported without modifying the caller's
                    // form.
                    if (!isSupplement) {
                        // isQuarter only matters in buildRecvAudioInfo and buildRecvVideoInfo,
                        // where it makes them drop streams without a positive bitrate.
                        addStreamInfo(statusInfoBuilder, form, false, i >= 20);
                    } else if (form.freezeReport == 0) {
                        // supplement a copy of the stream with its frozen flag set
                        ReportForm zl = form.copy();
                        zl.freezeReport = 1;
                        new StringBuilder().append("isSupplementisSupplementisSupplementisSupplement ").append(zl.trackId).append(" fraze is ").append(zl.freezeMediaDuration);
                        addStreamInfo(statusInfoBuilder, zl, false, i >= 20);
                    }
                }
                i++;
            }
        }
        return statusInfoBuilder.build();
    }

    /**
     * Fills the shared streamInfoBuilder with the fields common to every stream, then passes the
     * form to the builder for its direction and media type and adds the result to statusInfo.
     */
    public final void addStreamInfo(RcRtcPbStatusInfo.RCRTCPBStatusInfo.Builder statusInfo,
                               ReportForm reportForm,
                               boolean isSendStream,
                               boolean isQuarter) {
        String resolution;
        // Video resolution is written as width*height, for example 640*360; other media use "-1".
        if (reportForm.mediaType == RCRTCMediaType.VIDEO) {
            resolution = reportForm.frameWidth + "*" + reportForm.frameHeight;
        } else {
            resolution = "-1";
        }
        // Cleared for each stream so fields such as trackId or userId from the previous stream
        // don't carry over when this form leaves them empty.
        if (streamInfoBuilder == null) {
            streamInfoBuilder = RcRtcPbStreamInfo.RCRTCPBStreamInfo.newBuilder();
        } else {
            streamInfoBuilder.clear();
        }
        if (!TextUtils.isEmpty(reportForm.trackId)) {
            streamInfoBuilder.setTrackId(reportForm.trackId);
        }
        streamInfoBuilder.setCodeName(reportForm.codecName);
        streamInfoBuilder.setVolume(reportForm.audioLevel);
        streamInfoBuilder.setSamplingRate(reportForm.samplingRate);
        streamInfoBuilder.setBitRate(reportForm.bitRate);
        streamInfoBuilder.setPacketLossRate(reportForm.packetLostRate);
        streamInfoBuilder.setFrameRate(reportForm.frameRate);
        streamInfoBuilder.setResolution(resolution);
        streamInfoBuilder.setBlockTime(reportForm.renderDelayMs);
        streamInfoBuilder.setJitterData(reportForm.jitterReceived);
        streamInfoBuilder.setNAckCount(reportForm.nacksReceived);
        streamInfoBuilder.setPliCount(reportForm.plisReceived);
        streamInfoBuilder.setGoogleRTTTotalTime(reportForm.rtt);
        streamInfoBuilder.setIsReceiveFirstFrameRate(reportForm.firstReceived);
        streamInfoBuilder.setCodeType(reportForm.videoCodecName);
        streamInfoBuilder.setIsEnabled(reportForm.trackEnable);
        streamInfoBuilder.setState(reportForm.resourceState);
        streamInfoBuilder.setIsActive(reportForm.isActive);
        if (!TextUtils.isEmpty(reportForm.uid)) {
            streamInfoBuilder.setUserId(reportForm.uid);
        }
        // Any form with bitRate -1 is skipped in both directions, because both the audio branch
        // and the else branch require bitRate != -1. Media that isn't audio is treated as video.
        if (isSendStream) {
            if (reportForm.mediaType == RCRTCMediaType.AUDIO && reportForm.bitRate != -1) {
                RcRtcPbSendAudioStreamInfo.RCRTCPBSendAudioInfo.Builder sendAudioBuilder = buildSendAudioInfo(reportForm);
                // The send builders never return null; the check matters only for the receive
                // builders, which return null for skipped quarter streams.
                if (sendAudioBuilder != null) {
                    statusInfo.addSendAudioStreams(sendAudioBuilder);
                }
            } else {
                if (reportForm.bitRate != -1) {
                    RcRtcPbSendVideoStreamInfo.RCRTCPBSendVideoInfo.Builder sendVideoBuilder = buildSendVideoInfo(reportForm);
                    if (sendVideoBuilder != null) {
                        statusInfo.addSendVideoStreams(sendVideoBuilder);
                    }
                }
            }
        } else {
            if (reportForm.mediaType == RCRTCMediaType.AUDIO && reportForm.bitRate != -1) {
                RcRtcPbRecvAudioStreamInfo.RCRTCPBReceiveAudioInfo.Builder recvAudioBuilder = buildRecvAudioInfo(reportForm, isQuarter);
                if (recvAudioBuilder != null) {
                    statusInfo.addRecvAudioStreams(recvAudioBuilder);
                }
            } else {
                if (reportForm.bitRate != -1) {
                    RcRtcPbRecvVideoStreamInfo.RCRTCPBReceiveVideoInfo.Builder recvVideoBuilder = buildRecvVideoInfo(reportForm, isQuarter);
                    if (recvVideoBuilder != null) {
                        statusInfo.addRecvVideoStreams(recvVideoBuilder);
                    }
                }
            }
        }
    }

    @NonNull
    public final RcRtcPbRecvVideoStreamInfo.RCRTCPBReceiveVideoInfo.Builder buildRecvVideoInfo(ReportForm reportForm,
                                                                                          boolean isQuarter) {
        // Returns null for quarter streams without a positive bitrate; addStreamInfo checks for
        // null and then adds nothing.
        if (isQuarter && reportForm.bitRate <= 0) {
            return null;
        }
        RcRtcPbRecvVideoStreamInfo.RCRTCPBReceiveVideoInfo.Builder recvVideoBuilder = RcRtcPbRecvVideoStreamInfo.RCRTCPBReceiveVideoInfo.newBuilder();
        // Reads the shared streamInfoBuilder that addStreamInfo has just filled, so this must only
        // be called after that step.
        recvVideoBuilder.setStreamInfo(streamInfoBuilder);
        recvVideoBuilder.setSsrc(reportForm.ssrc);
        // The bytes-received field takes the form's bitRate value.
        recvVideoBuilder.setBytesReceived(reportForm.bitRate);
        recvVideoBuilder.setRetransmitBytes(reportForm.retransmitBytes);
        recvVideoBuilder.setFECBytes(reportForm.FECBytes);
        recvVideoBuilder.setGoogFrameRateInput(reportForm.googFrameRateInput);
        recvVideoBuilder.setGoogFrameRateDecoded(reportForm.googFrameRateDecoded);
        recvVideoBuilder.setGoogFrameRateOutput(reportForm.googFrameRateOutput);
        recvVideoBuilder.setGoogFirstFrameReceivedToDecodedMs(reportForm.googFirstFrameReceivedToDecodedMs);
        recvVideoBuilder.setGoogNackMaxContSeqsSent(reportForm.googNackMaxContSeqsSent);
        recvVideoBuilder.setGoogPacketLostRate(reportForm.googPacketLostRate);
        recvVideoBuilder.setGoogNackSeqsSent(reportForm.googNackSeqsSent);
        recvVideoBuilder.setPacketsReceived(reportForm.packetsReceived);
        recvVideoBuilder.setRongFirstFrameStartedToDecodeMs(reportForm.rongFirstFrameStartedToDecodeMs);
        recvVideoBuilder.setPacketLoss(reportForm.packetsLost);
        recvVideoBuilder.setFreezeCount(reportForm.freeze_count);
        recvVideoBuilder.setFreezesDurationMs(reportForm.total_freezes_duration_ms);
        recvVideoBuilder.setPausesCount(reportForm.pausesCount);
        recvVideoBuilder.setPausesDurationMs(reportForm.total_pauses_duration_ms);
        recvVideoBuilder.setGoogMaxDecodeMs(reportForm.googMaxDecodeMs);
        recvVideoBuilder.setRongE2EDelayMs(reportForm.rongE2eDelayMs);
        recvVideoBuilder.setGoogCurrentDelayMs(reportForm.googCurrentDelayMs);
        recvVideoBuilder.setGoogTargetDelayMs(reportForm.googTargetDelayMs);
        recvVideoBuilder.setGoogJitterBufferMs(reportForm.googJitterBufferMs);
        recvVideoBuilder.setRongAvSyncMs(reportForm.rongAvSyncMs);
        recvVideoBuilder.setDiscardedPackets(reportForm.discardedPackets);
        recvVideoBuilder.setRecvFrameCleanCount(reportForm.recvFrameCleanCount);
        recvVideoBuilder.setCdur(reportForm.censusMediaDuration);
        recvVideoBuilder.setRxQuality(reportForm.networkQuality);
        // Freeze counters are only reported when the form's freezeReport is 1. Otherwise they are
        // sent as 0.
        if (1 == reportForm.freezeReport) {
            recvVideoBuilder.setVideoFrozenCnt(reportForm.freezeMediaCount);
            recvVideoBuilder.setVideoFrozenDur(reportForm.freezeMediaDuration);
        } else {
            recvVideoBuilder.setVideoFrozenCnt(0);
            recvVideoBuilder.setVideoFrozenDur(0);
        }
        recvVideoBuilder.setVideoDecodeDropCount(reportForm.videoDecodeDropCount);
        recvVideoBuilder.setVideoMaxDecodeCostTime(reportForm.videoMaxDecodeCostTime);
        return recvVideoBuilder;
    }

    /**
     * Same skip rule as the video receive builder, followed by the audio-specific receive
     * statistics.
     */
    @NonNull
    public final RcRtcPbRecvAudioStreamInfo.RCRTCPBReceiveAudioInfo.Builder buildRecvAudioInfo(
            ReportForm reportForm, boolean isQuarter) {
        if (isQuarter && reportForm.bitRate <= 0) {
            return null;
        }
        RcRtcPbRecvAudioStreamInfo.RCRTCPBReceiveAudioInfo.Builder recvAudioBuilder = RcRtcPbRecvAudioStreamInfo.RCRTCPBReceiveAudioInfo.newBuilder();
        recvAudioBuilder.setStreamInfo(streamInfoBuilder);
        recvAudioBuilder.setGoogDecodingPLC(reportForm.googDecodingPLC);
        recvAudioBuilder.setGoogDecodingPLCCNG(reportForm.googDecodingPLCCNG);
        recvAudioBuilder.setDecodingNormal(reportForm.googDecodingNormal);
        recvAudioBuilder.setGoogExpandRate(reportForm.googExpandRate);
        recvAudioBuilder.setGoogSpeechExpandRate(reportForm.googSpeechExpandRate);
        recvAudioBuilder.setGoogAccelerateRate(reportForm.googAccelerateRate);
        recvAudioBuilder.setGoogNackMaxContSeqsSent(reportForm.googNackMaxContSeqsSent);
        recvAudioBuilder.setGoogPacketLostRate(reportForm.googPacketLostRate);
        recvAudioBuilder.setGoogNackSeqsSent(reportForm.googNackSeqsSent);
        recvAudioBuilder.setMuteRate(reportForm.muteRate);
        recvAudioBuilder.setGoogPreemptiveExpandRate(reportForm.googPreemptiveExpandRate);
        recvAudioBuilder.setRongPlcMs(reportForm.rongPlcMs);
        recvAudioBuilder.setSsrc(reportForm.ssrc);
        recvAudioBuilder.setBytesReceived(reportForm.bitRate);
        // The retransmit field takes googRetransmitBitrate, not retransmitBytes as on the video
        // side.
        recvAudioBuilder.setRetransmitBytes(reportForm.googRetransmitBitrate);
        recvAudioBuilder.setRongE2EDelayMs(reportForm.rongE2eDelayMs);
        recvAudioBuilder.setPacketsReceived(reportForm.packetsReceived);
        recvAudioBuilder.setMaxSeqNum(reportForm.maxSeqNum);
        recvAudioBuilder.setFreezesDurationMs(reportForm.total_freezes_duration_ms);
        recvAudioBuilder.setTotalSamplesDuration(reportForm.total_frames_duration_ms);
        recvAudioBuilder.setGoogCurrentDelayMs(reportForm.googCurrentDelayMs);
        recvAudioBuilder.setGoogJitterBufferMs(reportForm.googJitterBufferMs);
        recvAudioBuilder.setGoogPreferredJitterBufferMs(reportForm.googPreferredJitterBufferMs);
        recvAudioBuilder.setCdur(reportForm.censusMediaDuration);
        recvAudioBuilder.setAudioFrozenCdurWithout3K(reportForm.freezeCountDurationWo3k);
        recvAudioBuilder.setRxQuality(reportForm.networkQuality);
        // All six frozen counters start at 0, and each flag equal to 1 below overwrites only its
        // own pair. With freezeReport=1 and the other flags 0, only the plain frozen count and
        // duration are non-zero.
        recvAudioBuilder.setAudioFrozenCnt(0);
        recvAudioBuilder.setAudioFrozenDur(0);
        recvAudioBuilder.setAudioFrozenDurWithPlc(0);
        recvAudioBuilder.setAudioFrozenCntWithPlc(0);
        recvAudioBuilder.setAudioFrozenCntWithout3K(0);
        recvAudioBuilder.setAudioFrozenDurWithout3K(0);
        if (1 == reportForm.freezeReport) {
            recvAudioBuilder.setAudioFrozenCnt(reportForm.freezeMediaCount);
            recvAudioBuilder.setAudioFrozenDur(reportForm.freezeMediaDuration);
        }
        if (1 == reportForm.wo3kReport) {
            recvAudioBuilder.setAudioFrozenCntWithout3K(reportForm.freezeCountWo3k);
            recvAudioBuilder.setAudioFrozenDurWithout3K(reportForm.freezeDurationWo3k);
        }
        if (1 == reportForm.freezePlcReport) {
            recvAudioBuilder.setAudioFrozenDurWithPlc(reportForm.freezePlcMediaDuration);
            recvAudioBuilder.setAudioFrozenCntWithPlc(reportForm.freezePlcMediaCount);
        }
        recvAudioBuilder.setGoogDecodeLostDurationMs(reportForm.googDecodeLostDurationMs);
        recvAudioBuilder.setGoogReportDurationMs(reportForm.googReportDurationMs);
        recvAudioBuilder.setAudioFecReceived(reportForm.audioFecReceived);
        recvAudioBuilder.setAudioFecDecoded(reportForm.audioFecDecoded);
        recvAudioBuilder.setAudioPlayFrameRate(reportForm.audioPlayFrameRate);
        recvAudioBuilder.setGoogMaxJitterBufferSizeMs(reportForm.googMaxJitterBufferSizeMs);
        recvAudioBuilder.setGoogMaxIatMs(reportForm.googMaxIatMs);
        recvAudioBuilder.setGoogMeanIatMs(reportForm.googMeanIatMs);
        recvAudioBuilder.setGoogStddevIatMs(reportForm.googStddevIatMs);
        return recvAudioBuilder;
    }

    /**
     * Never returns null; it copies send-side encoder statistics and the shared stream info.
     */
    @NonNull
    public final RcRtcPbSendVideoStreamInfo.RCRTCPBSendVideoInfo.Builder buildSendVideoInfo(ReportForm reportForm) {
        RcRtcPbSendVideoStreamInfo.RCRTCPBSendVideoInfo.Builder sendVideoBuilder = RcRtcPbSendVideoStreamInfo.RCRTCPBSendVideoInfo.newBuilder();
        sendVideoBuilder.setStreamInfo(streamInfoBuilder);
        sendVideoBuilder.setBytesSent(reportForm.bitRate);
        sendVideoBuilder.setPacketsFractionLost(reportForm.packetsFractionLost);
        sendVideoBuilder.setGoogTargetEncBitrate(reportForm.googTargetEncBitrate);
        sendVideoBuilder.setGoogActualEncBitrate(reportForm.googActualEncBitrate);
        sendVideoBuilder.setGoogRetransmitBitrate(reportForm.googRetransmitBitrate);
        sendVideoBuilder.setRongFecBitrate(reportForm.rongFecBitrate);
        sendVideoBuilder.setFramesEncoded(reportForm.framesEncoded);
        sendVideoBuilder.setFramesDroppedByBwLimit(reportForm.framesDroppedByBwLimit);
        sendVideoBuilder.setFramesDroppedByCapturer(reportForm.framesDroppedByCapturer);
        sendVideoBuilder.setFramesDroppedByEncoder(reportForm.framesDroppedByEncoder);
        sendVideoBuilder.setFramesDroppedByEncoderQueue(reportForm.framesDroppedByEncoderQueue);
        sendVideoBuilder.setGoogFrameRateInput(reportForm.googFrameRateInput);
        sendVideoBuilder.setVideoQp(reportForm.videoQp);
        // Input resolution is written as width*height from the capture input size, separate from
        // the common resolution field, which uses the frame size.
        sendVideoBuilder.setInputResolution(reportForm.frameInputWidth + "*" + reportForm.frameInputHeight);
        sendVideoBuilder.setTxQuality(reportForm.networkQuality);
        sendVideoBuilder.setVideoMaxEncodeCostTime(reportForm.videoMaxEncodeCostTime);
        sendVideoBuilder.setVideoEncodeFrameRate(reportForm.videoEncodeFrameRate);
        sendVideoBuilder.setVideoDeviceInterrupted(reportForm.deviceInterrupted);
        sendVideoBuilder.setEnableObdeFen(reportForm.obdeFenEnable);
        sendVideoBuilder.setGoogActualTargetEncBitrate(reportForm.googActualTargetEncBitrate);
        return sendVideoBuilder;
    }

    /**
     * Unlike the other three, this one passes streamInfoBuilder.build() instead of the builder
     * itself.
     */
    @NonNull
    public final RcRtcPbSendAudioStreamInfo.RCRTCPBSendAudioInfo.Builder buildSendAudioInfo(ReportForm reportForm) {
        RcRtcPbSendAudioStreamInfo.RCRTCPBSendAudioInfo.Builder sendAudioBuilder = RcRtcPbSendAudioStreamInfo.RCRTCPBSendAudioInfo.newBuilder();
        sendAudioBuilder.setStreamInfo(streamInfoBuilder.build());
        sendAudioBuilder.setSsrc(reportForm.ssrc);
        sendAudioBuilder.setBytesSent(reportForm.bitRate);
        sendAudioBuilder.setGoogTargetEncBitrate(reportForm.googTargetEncBitrate);
        sendAudioBuilder.setGoogActualEncBitrate(reportForm.googActualEncBitrate);
        sendAudioBuilder.setGoogRetransmitBitrate(reportForm.googRetransmitBitrate);
        sendAudioBuilder.setMaxSeqNum(reportForm.maxSeqNum);
        sendAudioBuilder.setTxQuality(reportForm.networkQuality);
        sendAudioBuilder.setEncodeDurationMs(reportForm.encodeDurationMs);
        sendAudioBuilder.setAudioCaptureFrameRate(reportForm.audioCaptureFrameRate);
        sendAudioBuilder.setAudioEncodeFrameRate(reportForm.audioEncodeFrameRate);
        return sendAudioBuilder;
    }

    /**
     * Stamps headers on the given builder, then either stores the body (forceStore) or sends it.
     * Failures persist the body through persistReport, and every network send is followed by an
     * attempt to upload cached reports.
     */
    public final void sendReport(final HttpRequest.HttpRequestBuilder requestBuilder,
                            final long requestId,
                            final String tag,
                            final HttpClient2.HttpResponseCallback callback,
                            final boolean forceStore) {
        // Without a QUIC client the report is neither sent nor stored; only the callback hears
        // about it.
        if (quicClient == null) {
            if (callback != null) {
                callback.onError(RTCErrorCode.RongRTCCodeParameterError.getValue());
            }
            return;
        }
        // Request-Id repeats the payload's requestId, while Sequence-Id takes the next
        // requestSequence value, so a forced-store report also consumes a sequence number.
        requestBuilder.header("Request-Id", String.valueOf(requestId));
        requestBuilder.header("Sequence-Id", String.valueOf(requestSequence.addAndGet(1)));
        requestBuilder.timeout(30 * 1000);
        // The stored bytes are the same as those that would have been sent; this path never calls
        // the callback.
        if (forceStore) {
            persistReport(requestBuilder.build().getBytesBody(), tag);
            return;
        }
        // The body is captured now so the asynchronous callbacks persist exactly these bytes, even
        // if primaryRequest gets a new body before the reply arrives.
        final byte[] body = requestBuilder.build().getBytesBody();
        quicClient.request(logEnabled, requestBuilder.build(), new HttpClient2.HttpResponseCallback() {
            @Override
            public void onResponse(String response) {
                // An empty reply counts as a parse failure: the caller is told and the body is
                // persisted for a later batch upload.
                if (TextUtils.isEmpty(response)) {
                    if (callback != null) {
                        callback.onError(RTCErrorCode.JsonParseError.getValue());
                    }
                    persistReport(body, tag);
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("resultCode");
                    // resultCode 10000 is the only success; a missing field gives optInt's default
                    // 0, so it is treated as a failure and persisted.
                    if (code == 10000) {
                        if (callback != null) {
                            callback.onResponse(response);
                        }
                    } else {
                        persistReport(body, tag);
                        if (callback != null) {
                            callback.onError(code);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT, "JsonParseError", e.getMessage());
                    persistReport(body, tag);
                    if (callback != null) {
                        callback.onError(RTCErrorCode.JsonParseError.getValue());
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                new StringBuilder().append(tag).append("----onFailure------").append(errorCode);
                persistReport(body, tag);
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
        // Runs right after dispatching the request, without waiting for its result, so cached
        // files may be uploaded alongside the current report.
        synchronized (lock) {
            uploadCachedReports();
        }
    }

    /**
     * Holds lock so a new file is never written while uploadCachedReports lists or renames files
     * in the same directory.
     */
    public final void persistReport(byte[] data, String tag) {
        synchronized (lock) {
            writeReportFile(data, tag);
        }
    }

    public final void writeReportFile(byte[] data, String tag) {
        // Only R3R4 payloads are cached; failed R1 and R2 reports are dropped.
        if (!"R3R4".equals(tag)) {
            return;
        }
        // Without the engine context there is no cache directory, so the report is silently not
        // stored.
        Context context = RtcEngineImpl.getInstance().getContext();
        if (context == null) {
            return;
        }
        FileOutputStream fileOutputStream = null;
        try {
            File cacheDir = context.getCacheDir();
            File directory = new File(cacheDir, "/polaris_quality/report/");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // Trimming runs before the new file is written, so the new file is not counted against
            // the limit in this call.
            trimOldReports(directory);
            // File names look like <currentTimeMillis>R3R4.txt, which uploadCachedReports later
            // renames by appending .bak.
            String reportName = File.separator + System.currentTimeMillis() + tag + ".txt";
            File reportFile = new File(directory, reportName);
            createReportFile(reportFile);
            fileOutputStream = new FileOutputStream(reportFile);
            fileOutputStream.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sums file sizes in the order File.list returns them, which is unspecified, and deletes every
     * file from the point where the running total reaches 20 MiB. With sizes of 8, 8 and 8 MiB the
     * totals are 8, 16 and 24, so only the third file is deleted.
     */
    public final void trimOldReports(File directory) {
        final String[] fileNames = directory.list();
        if (fileNames == null) {
            return;
        }
        long total = 0;
        List<String> obsoleteFiles = null;
        for (int i = 0; i < fileNames.length; i++) {
            File file = new File(directory, fileNames[i]);
            total += file.length();
            if (total >= 20 * 1024 * 1024) {
                if (obsoleteFiles == null) {
                    obsoleteFiles = new ArrayList<>();
                }
                obsoleteFiles.add(fileNames[i]);
            }
        }
        if (obsoleteFiles != null) {
            for (int i = 0; i < obsoleteFiles.size(); i++) {
                File file = new File(directory, obsoleteFiles.get(i));
                file.delete();
                RtcLog.logInfo("PolarisQualityReport", "delete File - " + obsoleteFiles.get(i));
            }
        }
    }

    /**
     * An existing file is reused, and FileOutputStream then overwrites it. A failed create is only
     * logged, and the following open reports the real error.
     */
    public final void createReportFile(File file) throws IOException {
        if (!file.exists()) {
            if (!file.createNewFile()) {
                RtcLog.logInfo("PolarisQualityReport", "report file create fail");
            }
        }
    }

    /**
     * Common header for every combine message: the type, the engine app key, the current room's
     * session id or "DefaultSessionId" when there is no room, the room fields stored by reportR1,
     * and the configured signal source.
     */
    @NonNull
    public final RcRtcPbPolarisCombine.RCRTCPBPolarisCombine.Builder newCombineBuilder(String type) {
        RcRtcPbPolarisCombine.RCRTCPBPolarisCombine.Builder combineBuilder = RcRtcPbPolarisCombine.RCRTCPBPolarisCombine.newBuilder();
        combineBuilder.setType(type);
        combineBuilder.setAppKey(RtcEngineImpl.getInstance().getAppKey());
        RoomContext roomContext = RtcEngineImpl.getInstance().getRoom();
        if (roomContext != null) {
            combineBuilder.setSessionId(roomContext.getSessionId());
        } else {
            combineBuilder.setSessionId("DefaultSessionId");
        }
        combineBuilder.setRoomId(roomId);
        combineBuilder.setRoomCreateTime(roomCreateTime);
        combineBuilder.setUserId(userId);
        combineBuilder.setUserRole(userRole);
        combineBuilder.setJoinTime(joinTime);
        combineBuilder.setRoomType(roomType);
        combineBuilder.setSignalDataCenter(NavConfig.getInstance().getConfigSource());
        return combineBuilder;
    }

    /**
     * Treats null and zero-length the same and logs the event; callers use it to answer with
     * InvalidProtocolMessageError.
     */
    public final boolean isInvalidPayload(byte[] payload) {
        if (payload == null || payload.length == 0) {
            RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT,
                    "desc", "protocolIllegalStateException");
            return true;
        }
        return false;
    }

    /**
     * Called under lock from sendReport. It renames a size-capped batch of cached R3R4 files to
     * .bak, merges their R3R4 entries into one message and sends it on backupRequest. The .bak
     * names keep these files out of later batches until the reply deletes or restores them.
     */
    public final void uploadCachedReports() {
        Context context = RtcEngineImpl.getInstance().getContext();
        if (context == null) {
            return;
        }
        // While a batch is in flight, new uploads wait for the next sendReport;
        // handleUploadResponse and handleUploadFailure clear the flag.
        if (uploading) {
            return;
        }
        File cacheDir = context.getCacheDir();
        File directory = new File(cacheDir, "/polaris_quality/report/");
        final String[] fileNames = directory.list();
        if (fileNames == null || fileNames.length == 0) {
            return;
        }
        uploading = true;
        List<FileInputStream> streams = new ArrayList<>();
        final List<File> uploadFiles = new ArrayList<>();
        try {
            final RcRtcPbPolarisCombine.RCRTCPBPolarisCombine.Builder combineBuilder = newCombineBuilder("R3R4");
            final List<RcRtcPbStatusReportR3R4.RCRTCPBR3R4Info> r3r4Infos = new ArrayList<>();
            final int length = fileNames.length;
            boolean firstRead = false;
            long accBytes = 0;
            for (int i = 0; i < length; i++) {
                File file = new File(directory, fileNames[i]);
                final String path = file.getAbsolutePath();
                // Skips .bak files, which belong to an in-flight or failed-but-not-restored batch,
                // as well as R1 and R2 files.
                if (!TextUtils.isEmpty(path)
                        && (path.endsWith("R1.txt") || path.endsWith("R2.txt") || path.endsWith(".bak"))) {
                    continue;
                }
                // The cap counts the file that crosses it, and that file is not included. With
                // files of 50, 50 and 30 KiB, the totals are 50, 100 and 130 KiB, so only the
                // first two are sent.
                accBytes += file.length();
                if (accBytes >= 120 * 1024) {
                    RtcLog.logWarn("PolarisQualityReport", "batchUploadReport size is large enough! " + accBytes);
                    break;
                }
                // If the rename fails, opening the .bak file below throws, and the catch block
                // restores the files renamed so far.
                File bakFile = new File(directory, fileNames[i] + ".bak");
                if (!file.renameTo(bakFile)) {
                    RtcLog.logVerbose("PolarisQualityReport", "rename file fail");
                }
                uploadFiles.add(bakFile);
                FileInputStream stream = new FileInputStream(bakFile);
                streams.add(stream);
                RcRtcPbPolarisCombine.RCRTCPBPolarisCombine parsed =
                        RcRtcPbPolarisCombine.RCRTCPBPolarisCombine.parseFrom(stream);
                // Header fields come from the first parsed file only, so every entry in the batch
                // is sent under that file's room and session.
                if (!firstRead) {
                    firstRead = true;
                    combineBuilder.setType(parsed.getType());
                    combineBuilder.setAppKey(parsed.getAppKey());
                    combineBuilder.setSessionId(parsed.getSessionId());
                    combineBuilder.setRoomId(parsed.getRoomId());
                    combineBuilder.setRoomCreateTime(parsed.getRoomCreateTime());
                    combineBuilder.setUserId(parsed.getUserId());
                    combineBuilder.setUserRole(parsed.getUserRole());
                    combineBuilder.setJoinTime(parsed.getJoinTime());
                    combineBuilder.setSignalDataCenter(parsed.getSignalDataCenter());
                    combineBuilder.setRoomType(parsed.getRoomType());
                }
                List<RcRtcPbStatusReportR3R4.RCRTCPBR3R4Info> parsedInfos = parsed.getR3R4InfoList();
                if (parsedInfos != null && !parsedInfos.isEmpty()) {
                    r3r4Infos.addAll(parsedInfos);
                }
            }
            // A new requestId for the whole batch, also used as its Request-Id header.
            long batchRequestId = System.currentTimeMillis();
            combineBuilder.setRequestId(batchRequestId);
            combineBuilder.addAllR3R4Info(r3r4Infos);
            byte[] payload = combineBuilder.build().toByteArray();
            backupRequest.body(payload);
            sendBatchReport(backupRequest, batchRequestId, uploadFiles);
        } catch (Exception e) {
            uploading = false;
            for (File file : uploadFiles) {
                if (file.exists()) {
                    file.renameTo(new File(file.getAbsolutePath().replace(".bak", "")));
                }
            }
            e.printStackTrace();
        } finally {
            // Runs whether or not the batch was sent, so every opened stream is closed.
            for (InputStream stream : streams) {
                closeQuietly(stream);
            }
            streams.clear();
        }
    }

    /**
     * Sends the merged batch; its reply handlers take lock so deleting or restoring files can't
     * overlap with a new write or batch.
     */
    public final void sendBatchReport(final HttpRequest.HttpRequestBuilder requestBuilder,
                            final long requestId,
                            final List<File> uploadFiles) {
        if (quicClient == null) {
            uploading = false;
            return;
        }
        requestBuilder.header("Request-Id", String.valueOf(requestId));
        requestBuilder.header("Sequence-Id", String.valueOf(requestSequence.addAndGet(1)));
        requestBuilder.timeout(30 * 1000);
        quicClient.request(logEnabled, requestBuilder.build(), new HttpClient2.HttpResponseCallback() {
            @Override
            public void onResponse(String response) {
                synchronized (lock) {
                    handleUploadResponse(response, uploadFiles);
                }
            }

            @Override
            public void onError(int errorCode) {
                synchronized (lock) {
                    handleUploadFailure(errorCode, uploadFiles);
                }
            }
        });
    }

    /**
     * Clears uploading first. On resultCode 10000 it deletes every .bak file in the batch; any
     * other code, an empty body or unparsable JSON goes to handleUploadFailure.
     */
    public final void handleUploadResponse(String response, List<File> uploadFiles) {
        uploading = false;
        if (TextUtils.isEmpty(response)) {
            handleUploadFailure(RTCErrorCode.JsonParseError.getValue(), uploadFiles);
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            int code = json.optInt("resultCode");
            if (code == 10000) {
                final int fileCount = uploadFiles.size();
                for (int i = 0; i < fileCount; i++) {
                    File file = uploadFiles.get(i);
                    // A failed delete only logs, so that .bak file stays in the directory and
                    // later batches skip it.
                    if (!file.delete()) {
                        RtcLog.logVerbose("PolarisQualityReport", "del file fail");
                    } else {
                        RtcLog.logDebug("PolarisQualityReport", i + " del file success " + file.getName());
                    }
                }
            } else {
                handleUploadFailure(code, uploadFiles);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handleUploadFailure(RTCErrorCode.JsonParseError.getValue(), uploadFiles);
        }
    }

    /**
     * Restores each .bak file of the batch to its name without the suffix, so the reports are
     * retried in a later batch.
     */
    public final void handleUploadFailure(int errorCode, List<File> uploadFiles) {
        uploading = false;
        RtcLog.logVerbose("PolarisQualityReport", "upload" + " onFailure()" + "---> " + errorCode);
        if (uploadFiles.isEmpty()) {
            return;
        }
        for (File file : uploadFiles) {
            if (file != null && file.exists()) {
                String path = file.getAbsolutePath();
                file.renameTo(new File(path.replace(".bak", "")));
            }
        }
    }

    /**
     * Close errors are ignored; the caller has nothing further to do with the stream.
     */
    public final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Does nothing unless newJwt and jwt are both non-empty and differ. Otherwise it rebuilds both
     * request builders with the new token, dropping any headers or body set on the old ones, and
     * then makes newJwt current.
     */
    public final void updateJwt() {
        if (TextUtils.isEmpty(newJwt) || TextUtils.isEmpty(jwt)) {
            return;
        }
        if (TextUtils.equals(jwt, newJwt)) {
            return;
        }
        RtcLogger.logListenerEvent(RtcLogTag.POLARIS_QUALITY_REPORT,
                "desc|jwt|newJwt", "updateJWT", "***", "***");
        // logserver jwt 发生变化 重新创建request
        primaryRequest = new HttpRequest.HttpRequestBuilder()
                .url(baseUrl + "/rtc/logserver/polaris/v2")
                .header("jwt", newJwt)
                .method("POST");
        backupRequest = new HttpRequest.HttpRequestBuilder()
                .url(baseUrl + "/rtc/logserver/polaris/v2")
                .header("jwt", newJwt)
                .method("POST");
        jwt = newJwt;
    }

    /**
     * The type argument is not used; only data is logged, and only while logEnabled is true.
     */
    public final void logReportData(String type, String data) {
        if (logEnabled) {
            RtcLog.logInfo("polarisQualityReport", "data : " + data);
        }
    }

    /**
     * Also changes the flag passed to every later quicClient.request.
     */
    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    /**
     * Returns true when forceReport is set or the report shows the standstill network state, which
     * sends the R3R4 report straight to disk instead of the network.
     */
    public final boolean shouldForceReport(StatusReport statsData) {
        if (forceReport) {
            return true;
        }
        if (statsData.networkQualityState == NetworkQualityState.RCRTCNetworkQualityStateStandstill) {
            return true;
        }
        return false;
    }
}
