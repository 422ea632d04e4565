/*
 * Collects media quality statistics on a fixed two-second cycle and turns them into quality
 * reports for the current room. The constructor schedules pollTask, which calls pollStats and then
 * reposts itself every 2000 ms. pollStats asks the connection holder for stats with this object as
 * the StatsObserver1; the result comes back through onComplete, which posts it as a message. The
 * handler then parses it in buildReport, copies the values onto the tracked ReportForm entries,
 * and submitReport passes them to RoomInfo and PolarisManager. Track lists, mode values and room
 * type also reach this class as messages, so those updates run on the looper's thread in the order
 * they were posted.
 */
package app.polaris;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import rtc.engine.api.RemoteUser;
import rtc.engine.api.RoomParams;
import rtc.engine.api.UserIdentity;

import app.callback.OperationCallback;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.report.StatusReport;
import cn.rongcloud.rtc.api.report.StatsParser;
import cn.rongcloud.rtc.api.report.StatusBean;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.base.RCRTCLiveRole;
import cn.rongcloud.rtc.base.UriUtils;
import cn.rongcloud.rtc.core.StatsObserver1;
import cn.rongcloud.rtc.core.StatsReport1;
import cn.rongcloud.rtc.engine.RtcEngineImpl;

import app.rtc.conn.RTCConnectionHolder;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;

import app.room.RoomImpl;

import app.rtc.SignalManager;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import app.util3.CpuUsageMonitor;
import app.util3.NetworkUtils;
import app.util3.RtcLog;
import app.util3.RtcUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class QualityReporter extends Handler implements StatsObserver1 {
    /**
     * Message code for a batch of raw stats delivered by onComplete; the other codes handled in
     * handleMessage are plain literals from 1 to 10.
     */
    private static final int MESSAGE_UPDATE_STATS = 100;

    // 发送数量计数器
    public static StatsCounter sendCounter = new StatsCounter();

    // 收到数量计数器.
    public static StatsCounter reportCounter = new StatsCounter();
    /**
     * Self-rescheduling loop: each run polls once and then posts itself again 2000 ms later, so it
     * repeats for as long as the looper keeps running it.
     */
    public Runnable pollTask;

    public String roomId;

    public RCRTCLiveRole sessionInfo;

    public StatsParser statsParser;
    /**
     * Tracked ReportForm entries keyed by track id. Both maps become null after clearState, which
     * areTrackMapsEmpty treats as "nothing to report".
     */
    public Map<String, ReportForm> audioTracks;
    public Map<String, ReportForm> videoTracks;
    public RoomInfo roomInfo;
    public CpuUsageMonitor processStats;

    /**
     * The three modes start at -1 and stay there until message 6, 7 or 9 sets them; they are sent
     * with every report exactly as held.
     */
    public int audioMode;
    public int videoMode;
    public int networkMode;
    public int roomType;
    /**
     * Source of the raw stats; while it is null, pollStats does nothing even if tracks are
     * present.
     */
    public RTCConnectionHolder statsSource;

    public QualityReporter(Looper looper, String roomId,
                           RCRTCLiveRole sessionInfo
    ) {
        super(looper);
        audioTracks = new HashMap<>();
        videoTracks = new HashMap<>();
        this.audioMode = -1;
        this.videoMode = -1;
        this.networkMode = -1;
        // roomType is 0 here, before statsParser is built, so the parser starts with room type 0
        // until message 10 changes both.
        this.roomType = 0;
        pollTask = new Runnable() {
            @Override
            public void run() {
                pollStats();
                postDelayed(getPollTask(), 2000L);
            }
        };
        roomInfo = new RoomInfo();
        statsParser = new StatsParser(roomType);
        this.roomId = roomId;
        this.sessionInfo = sessionInfo;
        processStats = new CpuUsageMonitor(android.os.Process.myPid());
        // The counters are static and shared by every instance, so a new reporter discards any
        // counts left from an earlier one.
        sendCounter.getAndReset();
        reportCounter.getAndReset();
        // First poll fires 2000 ms after construction; later polls are scheduled by pollTask
        // itself.
        postDelayed(getPollTask(), 2000L);
    }

    private int getVideoMode() {
        return videoMode;
    }

    private int getAudioMode() {
        return audioMode;
    }

    private int getRoomType() {
        return roomType;
    }

    private Runnable getPollTask() {
        return pollTask;
    }

    /**
     * True when either map is null or both are empty, so reporting continues as long as one kind
     * of track is present.
     */
    public final boolean areTrackMapsEmpty() {
        Map<?, ?> tmpAudio = audioTracks;
        Map<?, ?> tmpVideo = videoTracks;
        return tmpAudio == null || tmpVideo == null || tmpAudio.isEmpty() && tmpVideo.isEmpty();
    }

    /**
     * Adds entries keyed by their trackId; a later entry with the same trackId replaces the
     * earlier one. A null or empty list, or a null map, is ignored.
     */
    public final void putTracks(List<ReportForm> tracks, Map<String, ReportForm> map) {
        if (tracks == null || tracks.isEmpty() || map == null) {
            return;
        }
        for (ReportForm entry : tracks) {
            if (map.containsKey(entry)) {
                continue;
            }
            map.put(entry.trackId, entry);
        }
    }

    /**
     * Skips the poll when no tracks are tracked. Otherwise the holder is given this object as
     * observer, and the result returns through onComplete.
     */
    public final void pollStats() {
        if (areTrackMapsEmpty()) {
            return;
        }
        RTCConnectionHolder holder = statsSource;
        if (holder != null) {
            holder.collectQosStats(this);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 1 adds audio tracks and 3 adds video tracks, from a List of ReportForm. Message
        // 2 removes audio and 4 removes video, from a List of track id strings. Message 5 drops
        // all state, messages 6, 7, 9 and 10 take an Integer in obj, and message 8 takes a single
        // ReportForm.
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                addTracksFromMessage(true, msg.obj);
                break;
            case 2:
                removeTracksFromMessage(true, msg.obj);
                break;
            case 3:
                addTracksFromMessage(false, msg.obj);
                break;
            case 4:
                removeTracksFromMessage(false, msg.obj);
                break;
            case 5: //清空轨道
                clearState();
                break;
            case 6:
                audioMode = (Integer) msg.obj;
                break;
            case 7:
                videoMode = (Integer) msg.obj;
                break;
            case 8: // 更新远端视频轨道状态
                updateRenderState(msg.obj);
                break;
            // Stats that arrive after clearState or before any track is added are dropped here
            // without parsing.
            case MESSAGE_UPDATE_STATS: // 处理拉取到的底层质量数据.
                // 如果轨道为空，可能是不在房间中了，不需要上报
                if (areTrackMapsEmpty()) {
                    return;
                }
                StatusReport statsData = buildReport((StatsReport1[]) msg.obj);
                submitReport(statsData);
                break;
            case 9:
                networkMode = (Integer) msg.obj;
                break;
            case 10:
                // Room type is kept here and also passed to the parser, so later parses use the
                // new value.
                roomType = (Integer) msg.obj;
                if (statsParser != null) {
                    statsParser.setRoomType(roomType);
                }
                break;
        }
    }

    /**
     * The isAudio flag only selects the target map; the list elements are cast to ReportForm
     * without further checks.
     */
    public final void addTracksFromMessage(boolean isAudio, Object msgObj) {
        if (msgObj == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<ReportForm> tracks = (List) msgObj;
        if (isAudio) {
            putTracks(tracks, audioTracks);
        } else {
            putTracks(tracks, videoTracks);
        }
    }

    public final void removeTracksFromMessage(boolean isAudio, Object msgObj) {
        if (msgObj == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<String> ids = (List) msgObj;
        if (isAudio) {
            removeTracks(ids, audioTracks);
        } else {
            removeTracks(ids, videoTracks);
        }
    }

    /**
     * Copies renderState onto the first video-track entry whose streamId matches and whose
     * mediaType is VIDEO. Later matches are left unchanged, and nothing happens when none match.
     */
    public final void updateRenderState(Object msgObj) {
        if (msgObj == null) {
            return;
        }
        ReportForm update = (ReportForm) msgObj;
        for (ReportForm entry : videoTracks.values()) {
            if (entry.streamId.equals(update.streamId)
                    && entry.mediaType == RCRTCMediaType.VIDEO) {
                entry.renderState = update.renderState;
                break;
            }
        }
    }

    /**
     * Parses one stats batch into a StatusReport and refreshes the CPU sample, then copies each
     * parsed entry onto its tracked ReportForm. The returned StatusReport carries the totals used
     * in the reports.
     */
    public final StatusReport buildReport(StatsReport1[] reports) {
        final String suffixAudio = "_audio";
        final String suffixVideo = "_video";

        StatusReport data = statsParser.parse(reports);
        // Called once per batch, so the CPU figures sent with this report come from the interval
        // since the previous batch.
        processStats.update();

        // Read and reset once per batch, so every inbound audio track in this batch gets the same
        // received count.
        int rcvCnt = reportCounter.getAndReset();

        // Send entries are keyed by a bare id, and the lookup appends a suffix: id "abc" is looked
        // up as "abc_audio".
        for (String id : data.statusAudioSends.keySet()) {
            StatusBean track = data.statusAudioSends.get(id);
            applyTrackStats(audioTracks.get(id + suffixAudio), track, false, true, rcvCnt);
        }

        for (String id : data.statusVideoSends.keySet()) {
            StatusBean track = data.statusVideoSends.get(id);
            applyTrackStats(audioTracks.get(id + suffixVideo), track, true, true, rcvCnt);
        }

        // Receive entries are found by the trackId carried in each StatusBean, not by the map key
        // of the parsed result.
        for (String key : data.statusVideoRcvs.keySet()) {
            StatusBean track = data.statusVideoRcvs.get(key);
            applyTrackStats(videoTracks.get(track.trackId), track, true, false, rcvCnt);
        }

        for (String key : data.statusAudioRcvs.keySet()) {
            StatusBean track = data.statusAudioRcvs.get(key);
            applyTrackStats(videoTracks.get(track.trackId), track, false, false, rcvCnt);
        }

        return data;
    }

    /**
     * Ends reporting. The maps are cleared and then nulled, the CPU monitor is closed, and the
     * parser and stats source are released. From then on the empty checks stop polling and stats
     * processing, and putTracks and removeTracks do nothing because their map is null.
     */
    public final void clearState() {
        if (audioTracks != null) {
            audioTracks.clear();
        }
        if (videoTracks != null) {
            videoTracks.clear();
        }
        if (processStats != null) {
            processStats.close();
        }
        processStats = null;
        statsParser = null;
        audioTracks = null;
        videoTracks = null;
        statsSource = null;
    }

    /**
     * For each id, a matching map key is removed directly. Otherwise the values are scanned and
     * the first entry whose trackId equals the id is removed. Ids that match nothing are ignored.
     */
    public final void removeTracks(List<String> trackIds, Map<String, ReportForm> map) {
        if (trackIds == null || trackIds.isEmpty() || map == null) {
            return;
        }
        for (String id : trackIds) {
            if (map.containsKey(id)) {
                map.remove(id);
                continue;
            }
            Iterator<ReportForm> iterator = map.values().iterator();
            while (iterator.hasNext()) {
                ReportForm item = iterator.next();
                if (id.equals(item.trackId)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Copies one parsed StatusBean onto its ReportForm; a missing form or bean is skipped.
     * hasVideo and isOutbound choose which fields apply, and all remaining fields are copied
     * unconditionally.
     */
    public final void applyTrackStats(ReportForm form,
                                      StatusBean source,
                                      boolean hasVideo,
                                      boolean isOutbound,
                                      int receivedCount) {
        if (form == null || source == null) {
            return;
        }
        form.uid = source.uid;
        form.bitRate = source.bitRate;
        // The parsed loss rate is divided by 100 before storing, so a parsed 5 becomes 0.05.
        form.packetLostRate = source.packetLostRate / 100f;
        form.jitterReceived = source.jitterReceived;
        // Codec name prefers the implementation name and falls back to codecName only when the
        // implementation name is null.
        if (source.codecImplementationName != null) {
            form.codecName = source.codecImplementationName;
        } else {
            form.codecName = source.codecName;
        }
        form.firstReceived = source.firstReceived;
        form.rtt = source.rtt;
        // Render delay is taken only for received tracks; for sent tracks the form keeps its
        // previous value.
        if (!isOutbound) {
            form.renderDelayMs = source.renderDelayMs;
        }
        form.resourceState = source.resourceState;
        form.trackEnable = source.trackEnable;
        if (hasVideo) {
            // Sent video gets the codec name plus encoder-side counters and input size. Received
            // video stores the implementation name as its video codec instead.
            if (isOutbound) {
                form.videoCodecName = source.codecName;
                form.nacksReceived = source.nacksReceived;
                form.plisReceived = source.plisReceived;
                form.videoQp = source.videoQp;
                form.frameInputWidth = source.frameInputWidth;
                form.frameInputHeight = source.frameInputHeight;
                form.deviceInterrupted = source.deviceInterrupted;
                form.obdeFenEnable = source.obdeFenEnable;
            } else {
                form.videoCodecName = source.codecImplementationName;
            }
            form.frameRate = source.frameRate;
            form.frameHeight = source.frameHeight;
            form.frameWidth = source.frameWidth;
        } else {
            if (isOutbound) {
                // getAndReset empties the shared counter, so only the first sent audio track
                // handled in a batch gets a nonzero count. Both counts are halved with integer
                // division: a count of 7 stores 3.
                form.sentCount = sendCounter.getAndReset() / 2;
            } else {
                form.receivedCount = receivedCount / 2;
            }
            // Audio level is stored as its decimal string.
            form.audioLevel = String.valueOf(source.audioLevel);
        }
        form.googTargetEncBitrate = source.googTargetEncBitrate;
        form.googActualEncBitrate = source.googActualEncBitrate;
        form.googRetransmitBitrate = source.googRetransmitBitrate;
        form.rongFecBitrate = source.rongFecBitrate;
        form.encodeDurationMs = source.encodeDurationMs;
        form.framesEncoded = source.framesEncoded;
        form.googFrameRateInput = source.googFrameRateInput;
        form.googFrameRateDecoded = source.googFrameRateDecoded;
        form.framesDroppedByCapturer = source.framesDroppedByCapturer;
        form.framesDroppedByBwLimit = source.framesDroppedByBwLimit;
        form.framesDroppedByEncoderQueue = source.framesDroppedByEncoderQueue;
        form.framesDroppedByEncoder = source.framesDroppedByEncoder;
        form.retransmitBytes = source.retransmitBytes;
        form.FECBytes = source.FECBytes;
        form.googFrameRateOutput = source.googFrameRateOutput;
        form.googFirstFrameReceivedToDecodedMs = source.googFirstFrameReceivedToDecodedMs;
        form.googFirsSent = source.googFirsSent;
        form.googNacksSent = source.googNacksSent;
        form.googPlisSent = source.googPlisSent;
        form.freeze_count = source.freeze_count;        // 大卡顿次数
        form.total_freezes_duration_ms = source.total_freezes_duration_ms;    // 大卡顿总时长
        form.total_pauses_duration_ms = source.total_pauses_duration_ms;    // 卡顿总时长
        form.total_frames_duration_ms = source.total_frames_duration_ms;    // 统计的总时长
        form.rongE2eDelayMs = source.rongE2eDelayMs;
        form.googCurrentDelayMs = source.googCurrentDelayMs;
        form.googTargetDelayMs = source.googTargetDelayMs;
        form.googJitterBufferMs = source.googJitterBufferMs;
        form.rongAvSyncMs = source.rongAvSyncMs;
        form.googDecodingPLC = source.googDecodingPLC;
        form.googDecodingPLCCNG = source.googDecodingPLCCNG;
        form.googExpandRate = source.googExpandRate;
        form.googSpeechExpandRate = source.googSpeechExpandRate;
        form.googAccelerateRate = source.googAccelerateRate;
        form.rongFirstFrameStartedToDecodeMs = source.rongFirstFrameStartedToDecodeMs;
        form.googNackMaxContSeqsSent = source.googNackMaxContSeqsSent;
        form.googPacketLostRate = source.googPacketLostRate;
        form.googNackSeqsSent = source.googNackSeqsSent;
        form.googNackUniqueSeqsSent = source.googNackUniqueSeqsSent;
        form.discardedPackets = source.discardedPackets;
        form.recvFrameCleanCount = source.recvFrameCleanCount;
        form.packetLossFraction = source.packetLossFraction;
        form.pausesCount = source.pausesCount;
        form.framesDurationsMs = source.framesDurationsMs;
        form.googMaxDecodeMs = source.googMaxDecodeMs;
        form.packetsFractionLost = source.packetsFractionLost;
        form.googDecodingNormal = source.googDecodingNormal;
        form.muteRate = source.muteRate;
        form.googPreemptiveExpandRate = source.googPreemptiveExpandRate;
        form.googPreferredJitterBufferMs = source.googPreferredJitterBufferMs;
        form.rongPlcMs = source.rongPlcMs;
        form.ssrc = source.ssrc;
        form.packetsReceived = source.packetsReceived;
        form.maxSeqNum = source.maxSeqNum;
        form.packetsLost = source.packetsLost;
        form.networkQuality = source.networkQuality;
        form.freezeMediaCount = source.freezeMediaCount;
        form.freezeMediaDuration = source.freezeMediaDuration;
        form.freezeReport = source.freezeReport;
        form.censusMediaDuration = source.censusMediaDuration;
        form.streamType = source.streamType;
        form.videoDecodeDropCount = source.videoDecodeDropCount;
        form.googDecodeLostDurationMs = source.googDecodeLostDurationMs;
        form.googReportDurationMs = source.googReportDurationMs;
        form.audioFecReceived = source.audioFecReceived;
        form.audioFecDecoded = source.audioFecDecoded;
        form.videoMaxDecodeCostTime = source.videoMaxDecodeCostTime;
        form.videoMaxEncodeCostTime = source.videoMaxEncodeCostTime;
        form.videoEncodeFrameRate = source.videoEncodeFrameRate;
        form.audioEncodeFrameRate = source.audioEncodeFrameRate;
        form.googActualTargetEncBitrate = source.googActualTargetEncBitrate;
        form.googMaxJitterBufferSizeMs = source.googMaxJitterBufferSizeMs;
        form.googMaxIatMs = source.googMaxIatMs;
        form.googMeanIatMs = source.googMeanIatMs;
        form.googStddevIatMs = source.googStddevIatMs;
        form.freezePlcRate = source.freezePlcRate;
        form.freezePlcMediaDuration = source.freezePlcMediaDuration;
        form.freezePlcMediaCount = source.freezePlcMediaCount;
        form.isActive = source.isActive;
    }

    /**
     * Passes the parsed totals and both track collections to PolarisManager, together with the
     * current CPU monitor, the three modes and this reporter's room type.
     */
    public final void enqueueReport(StatusReport statsData,
                                    Collection<ReportForm> audios,
                                    Collection<ReportForm> videos) {
        PolarisManager.getInstance().enqueueR4(
                statsData, audios, videos, processStats,
                audioMode, videoMode, networkMode, roomType);
    }

    /**
     * Carries the raw stats to this handler's looper as MESSAGE_UPDATE_STATS, so parsing and map
     * access happen in handleMessage rather than in the caller.
     */
    @Override
    public void onComplete(StatsReport1[] reports) {
        obtainMessage(MESSAGE_UPDATE_STATS, reports).sendToTarget();
    }

    /**
     * @param isUpstream   R3:true, R4:false
     */
    public void reportR3R4(StatusReport statsData, Collection<ReportForm> reportList, boolean isUpstream, CpuUsageMonitor processStats) {
        // An empty or null list produces no report. Otherwise one string is built: a tab-separated
        // header ending in "\r", one line per non-null track, then "\r" and the session type.
        if (reportList != null && !reportList.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            builder.append(isUpstream ? "R3" : "R4") //R3 up stream, R4 down stream.
                    .append("\t")
                    .append(isUpstream ? statsData.upstream : statsData.downstream)
                    .append("\t");
            // Only one CPU source is filled and the others are -1: the modern API gives system
            // usage alone, and the older path gives process and total usage alone.
            if (processStats.isModernApi()) {
                // 无法统计进程和总体占用时填 -1
                builder.append(-1) // process cpu usage
                        .append("\t")
                        .append(-1)  // total cpu usage
                        .append("\t")
                        .append(processStats.getSystemCpuUsage());
            } else {
                builder.append(processStats.getProcessCpuUsage()) // process cpu usage
                        .append("\t")
                        .append(processStats.getTotalCpuUsage())  // total cpu usage
                        .append("\t")
                        .append(-1);
            }
            builder.append("\t")
                    .append(NetworkUtils.getNetworkTypeName(RtcEngineImpl.getInstance().getContext()))
                    .append("\t")
                    .append(statsData.sentTotal)  // sent total
                    .append("\t")
                    .append(statsData.receivedTotal) // recv total
                    .append("\t")
                    .append(statsData.packetLoss)  // packetLoss
                    .append("\t")
                    .append(statsData.firstPacketReceivedToDecoded)  // firstPacketReceivedToDecoded
                    .append("\t")
                    .append(statsData.rtt)  // rtt
                    .append("\r");
            for (ReportForm track : reportList) {
                if (track == null) {
                    continue;
                }
                builder.append(track.toReportString())
                        .append("\n");
            }
            // Drops the last character, which is the final track's "\n". If every entry was null,
            // the dropped character is the header's "\r" instead.
            int strLen = builder.length();
            // 去除末尾换行
            builder.deleteCharAt(strLen - 1); // delete the last '\n'
            builder.append("\r")
                    .append(sessionInfo.getType());
            String reportLog = builder.toString();
            // Sending still depends on uploadReport finding the IM connection in the CONNECTED
            // state.
            uploadReport(reportLog);
        }
    }

    /**
     * Each cycle first writes one render event per video track through RoomInfo, then enqueues the
     * full report. Both calls read the live map values, so this relies on areTrackMapsEmpty having
     * ruled out null maps.
     */
    public final void submitReport(StatusReport statsData) {
        roomInfo.reportEntries(videoTracks.values());
        enqueueReport(statsData, audioTracks.values(), videoTracks.values());
    }

    public void setConnectionHolder(RTCConnectionHolder holder) {
        this.statsSource = holder;
    }

    /**
     * Thread-safe counter built on AtomicInteger. It can be incremented from any thread while the
     * handler reads and resets it once per report.
     */
    public static class StatsCounter {
        public AtomicInteger count = new AtomicInteger(0);

        public int getAndReset() {
            return count.getAndSet(0);
        }

        public void increment() {
            count.getAndIncrement();
        }
    }

    /**
     * 房间信息
     */
    public class RoomInfo {
        /**
         * 上次质量上报时间
         */
        public long lastReportTime = 0;

        /**
         * 房间名
         */
        public String roomName;
        /**
         * Identity fields default to empty strings; refresh fills them later if the room was not
         * available when this object was built.
         */
        public String sessionId;
        public String userId;
        public RoomImpl room;

        public String roomId;
        public int roomType;

        /**
         * Captures the engine's current room at construction. With no room, or no local user, it
         * returns early and leaves the empty defaults.
         */
        public RoomInfo() {
            roomName = "";
            sessionId = "";
            userId = "";
            roomId = "";
            roomType = 0;
            room = RtcEngineImpl.getInstance().getRoom();
            if (room == null) {
                return;
            }
            roomId = room.getRoomId();
            roomName = room.getRoomUuid();
            sessionId = room.getSessionId();

            UserIdentity localUser = room.getStreamManager();
            if (localUser == null) {
                return;
            }
            userId = localUser.getUserId();
        }

        /**
         * Fills only fields that are still null or empty, re-reading the engine's room for each;
         * roomName is never refreshed. The room reference is replaced only when roomId was
         * missing.
         */
        public void refresh() {
            if (roomId == null || roomId.isEmpty()) {
                RoomImpl tRoom = RtcEngineImpl.getInstance().getRoom();
                if (tRoom != null) {
                    roomId = tRoom.getRoomId();
                    room = tRoom;
                }
            }
            if (userId == null || userId.isEmpty()) {
                RoomImpl tRoom = RtcEngineImpl.getInstance().getRoom();
                if (tRoom != null) {
                    UserIdentity localUser = tRoom.getStreamManager();
                    if (localUser != null) {
                        userId = localUser.getUserId();
                    }
                }
            }
            if (sessionId == null || sessionId.isEmpty()) {
                RoomImpl tRoom = RtcEngineImpl.getInstance().getRoom();
                if (tRoom != null) {
                    sessionId = tRoom.getSessionId();
                }
            }
        }

        /**
         * The first report has no previous timestamp, so it uses a 2000 ms duration to match the
         * poll interval. Later reports use the real time elapsed since the previous call.
         */
        public void reportEntries(Collection<ReportForm> collection) {
            refresh();
            long now = System.currentTimeMillis();
            // 首次上报时没有上次上报时间，使用默认时长
            long reportDuration = 0 == lastReportTime ? 2000 : now - lastReportTime;
            lastReportTime = now;

            sendEntries(collection, reportDuration);
        }

        /**
         * Updates this RoomInfo's own roomType from the room configuration when one is available;
         * the outer reporter's roomType field is not touched.
         */
        public final void sendEntries(Collection<ReportForm> collection, long reportDuration) {
            if (room != null) {
                RoomParams roomConfig = room.getRoomConfig();
                if (roomConfig != null) {
                    RCRTCRoomType category = roomConfig.getRoomCategory();
                    if (category != null) {
                        roomType = category.getRoomType();
                    }
                }
            }

            for (ReportForm track : collection) {
                String streamId = track.streamId;
                String ruid = "";

                long freezeCount = 0;
                long freezeTime = 0;
                // Freeze, PLC and wo3k figures are sent only when their matching report flag
                // equals 1; otherwise zeros are sent.
                if (1 == track.freezeReport) {
                    freezeCount = track.freezeMediaCount;
                    freezeTime = track.freezeMediaDuration;
                }

                long plcCount = 0;
                long plcTime = 0;
                if (1 == track.freezePlcReport) {
                    plcCount = track.freezePlcMediaCount;
                    plcTime = track.freezePlcMediaDuration;
                }

                int fecBytes = 0;
                int decodeBytes = 0;
                if (1 == track.wo3kReport) {
                    fecBytes = track.freezeDurationWo3k;
                    decodeBytes = track.freezeCountWo3k;
                }

                // A null streamType falls back to DEFAULT, because its ordinal is sent as the stp
                // value.
                UriUtils.StreamType streamType = UriUtils.StreamType.DEFAULT;
                if (track.streamType != null) {
                    streamType = track.streamType;
                }
                //远端用户 UserId
                if (room != null) {
                    //获取房间其他用户列表
                    for (RemoteUser user : room.getRemoteUsers()) {
                        for (RCRTCInputStream st : user.getRemoteTracks()) {
                            if (st.getStreamId().equals(streamId)) {
                                ruid = user.getUserId();
                                break;
                            }
                        }
                    }
                }
                // The key string lists 26 pipe-separated names, and the 26 values after it fill
                // them in the same order. xor_mode, ices and ice_decouple_mode come from the outer
                // reporter's fields, while the last value, rtp, is this RoomInfo's roomType.
                stat.EventReporter.write(-2, 2, "RTC-render-S",
                        "frdur|frcnt|cdur|rid|csnid|snid|rsid|time|resid|smct|stp|mtp|uid|dlt|ruid|ver|xor_mode|ices|ice_decouple_mode|msa|fdwo3k|fcwo3k|fcdwo3k|plcfrdur|plcfrcnt|rtp",
                        freezeTime, freezeCount, track.censusMediaDuration, roomId,
                        roomName,
                        sessionId,
                        UUID.randomUUID().toString(),
                        System.currentTimeMillis(),
                        track.streamId + "_" + track.mediaType.getValue(),
                        track.renderState.getValue(),
                        streamType.ordinal(),
                        RtcUtils.isScreenShare(track.trackId) ? 2 : track.mediaType.getValue(),
                        userId,
                        track.rongE2eDelayMs,
                        ruid,
                        RCRTCEngine.getVersion(),
                        getVideoMode(),
                        getAudioMode(),
                        getRoomType(),
                        SignalManager.getInstance().getRoomId(),
                        fecBytes,
                        decodeBytes,
                        track.freezeCountDurationWo3k,
                        plcTime,
                        plcCount,
                        roomType);
            }

        }
    }

    /**
     * 上报质量信息
     *
     * @param reportLog 质量信息
     */
    public void uploadReport(String reportLog) {
        // Reports are sent only while the IM connection is CONNECTED; otherwise they are dropped
        // with no retry.
        RongCoreClient imClient = RongCoreClient.getInstance();
        if (imClient.getCurrentConnectionStatus() != IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return;
        }

        if (PolarisReporter.getInstance().isEnabled()) {
            RtcLog.logVerbose("polarisQualityReport", "data : " + reportLog);
        }
        // The notice goes to the room id given to the constructor, not to RoomInfo's roomId, which
        // refresh may have filled from the engine.
        String roomId = this.roomId;
        final String report = reportLog;
        SignalManager.getInstance().sendRoomNotice(roomId, report, new OperationCallback() {
            @Override
            public void onSuccess() {
                if (PolarisReporter.getInstance().isEnabled()) {
                    RtcLog.logVerbose("polarisQualityReport", "ReportSuccess-->>data : " + report);
                }
            }

            @Override
            public void onFailed(RTCErrorCode rtcErrorCode) {
                // Failures always log the error code; the report text is logged only when
                // PolarisReporter is enabled.
                RtcLog.logVerbose("StatHandler", "setRTCUserState Failed: " + rtcErrorCode.getValue());
                if (PolarisReporter.getInstance().isEnabled()) {
                    RtcLog.logVerbose("polarisQualityReport", "ReportFailed-->>data : " + report);
                }
            }
        });
    }
}
