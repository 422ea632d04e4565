/*
 * Publishes local audio and video tracks, and subscribes to remote and live streams, over one peer
 * connection. It pairs each SDP offer/answer round with a signalling server and uploads statistics
 * for each operation. Public entry points wrap their work in NamedTask objects on a TaskQueue and
 * call sync helpers such as publishStreamsInternal, exchangeAndPublishSdp,
 * publishWithVideoOperReq, syncUnpublishedStreams and subscribeLiveResources. Those helpers create
 * an offer, exchange it through SignalManager and set the answer. In legacy signalling mode an
 * SdpBuilder holds the last server answer, answers are rebuilt locally, and video requests and
 * audio/video notifications travel over the data channel through onData. The streams and
 * sessionRoomId fields are written by the publish and exchange paths and read later by the
 * data-channel handlers; release() clears the queue and connection, so it must be the last call.
 */
package app.rtc.conn;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import app.callback.DataCallback;
import app.callback.OperationCallback;
import app.polaris.RtcStatManager;
import app.resource.ResourceUtils;
import app.room.RoomImpl;
import app.rtc.SignalManager;
import app.rtc.camera.StreamBase;
import app.rtc.camera.TinyVideoStream;
import app.task.NamedTask;
import app.task.TaskQueue;
import app.user.LiveInfo;
import app.user.VideoSinkController;
import app.util3.OrderUtils;
import app.util3.ResourceTools;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import app.util3.RtcUtils;
import app.util3.StatisticsUtils;

import cn.rongcloud.rtc.api.report.StatsReporter;
import cn.rongcloud.rtc.base.MediaScope;
import cn.rongcloud.rtc.base.MediaType;
import cn.rongcloud.rtc.base.MessageSender;
import cn.rongcloud.rtc.base.ResourceScope;
import cn.rongcloud.rtc.base.Result;
import cn.rongcloud.rtc.base.RtcErrorCode;
import cn.rongcloud.rtc.base.SubscribeConfig;
import cn.rongcloud.rtc.center.stream.RCRTCLiveInfoImpl;
import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.RtpParameters;
import cn.rongcloud.rtc.core.RtpSender;
import cn.rongcloud.rtc.core.SessionDescription;
import cn.rongcloud.rtc.core.VideoTrack;
import cn.rongcloud.rtc.engine.RtcEngine;
import cn.rongcloud.rtc.proto.RcRtcDcMsgType;
import cn.rongcloud.rtc.proto.RcRtcPbBigRoom.probuf.AudioNtf;
import cn.rongcloud.rtc.proto.RcRtcPbBigRoom.probuf.AudioNtfAck;
import cn.rongcloud.rtc.proto.RcRtcPbBigRoom.probuf.VideoOperReq;
import cn.rongcloud.rtc.proto.RcRtcPbBigRoom.probuf.VideoOperRes;
import cn.rongcloud.rtc.proto.RcRtcPbBigRoom.probuf.VideoResourceInfo;
import cn.rongcloud.rtc.protobuf.InvalidProtocolBufferException;
import cn.rongcloud.rtc.proxy.message.messagebeans.ExchangeResult;
import cn.rongcloud.rtc.proxy.message.messagebeans.LiveSubscribeResult;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

import io.rong.imlib.model.RTCStatusDate;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// 负责资源的发布与订阅，所有操作都放入任务队列中串行执行
public class RTCPubSubManager implements RTCConnectionHolder.MessageListener {

    /**
     * Creates local media streams and attaches tracks to them; isConnected() also requires it to
     * be non-null before any negotiation runs.
     */
    public PeerConnectionFactoryHolder streamManager;
    /**
     * Peer connection wrapper used for offers, answers, streams and data-channel messages;
     * release() sets it to null, so tasks copy it into a local before using it.
     */
    public RTCConnectionHolder connection;
    public String roomId;
    /**
     * publishStreamsInternal compares this limit against the connection's current stream count
     * before it adds each stream.
     */
    public int maxStreamCount; // 最大同时发布的资源数
    /**
     * Queue that runs every public operation; enqueueTask drops new tasks once release() has set
     * this to null.
     */
    public TaskQueue taskQueue;
    /**
     * Created lazily on the first legacy-mode exchange; it keeps the parsed server answer so later
     * answers can be rebuilt without another signalling round trip.
     */
    public SdpBuilder sdpBuilder;
    public StatsReporter statsReporter;

    /**
     * Room id of the latest publish or exchange request; the data-channel handlers pass it to
     * createOffer and to their log lines.
     */
    public String sessionRoomId;
    /**
     * Stream list from the latest publish or exchange; the data-channel handlers use it for the
     * size and order arguments of createOffer and syncSetRemoteDescription.
     */
    public List<? extends StreamInfo> streams;
    /**
     * Timestamp of the newest video response accepted; older responses are dropped and reported as
     * out of order.
     */
    public long lastVideoResTimestamp = 0;
    /**
     * Timestamp of the newest audio notification accepted; notifications older than this are
     * acknowledged but otherwise ignored.
     */
    public long lastAudioNtfTimestamp = 0;
    /**
     * Last video request actually sent over the data channel; it is the baseline for duplicate
     * detection and the only request that retries will resend.
     */
    public VideoOperReq lastVideoOperReq = null;
    /**
     * Bound to the main looper and used only to delay video request retries; the delayed callback
     * goes back through the task queue.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Selects the data-channel flow with locally rebuilt answers instead of a full signalling
     * exchange for each subscription change.
     */
    public final boolean legacySignaling;

    public RTCPubSubManager(
        RTCConnectionHolder connection,
        String roomId,
        PeerConnectionFactoryHolder streamManager,
        int maxStreamCount,
        StatsReporter statsReporter,
        boolean legacySignaling) throws NullPointerException {
        // Registering as the message listener in the constructor means data-channel messages can
        // reach onData as soon as the object exists; a null connection throws here.
        this.connection = connection;
        this.roomId = roomId;
        this.streamManager = streamManager;
        this.maxStreamCount = maxStreamCount;
        this.taskQueue = new TaskQueue();
        this.statsReporter = statsReporter;
        connection.setMessageListener(this);
        this.legacySignaling = legacySignaling;
    }

    /**
     * Releases the connection but keeps the field and the queue, unlike release().
     */
    public void stopConnection() {
        if (connection != null) {
            connection.release();
        }
    }

    /**
     * Reuses the stream already attached to the connection for this id, so adding a second track
     * with the same stream id adds it to the existing stream instead of creating a duplicate.
     */
    public final MediaStream findMediaStream(String streamId) {
        MediaStream stream = connection.getStream(streamId);
        if (stream != null) {
            return stream;
        } else {
            return streamManager.createLocalStream(streamId);
        }
    }

    /**
     * Wraps published resources with live info when the scope needs it. Any scope whose string
     * form contains "LIVE" must carry live JSON: a missing JSON object gives LiveInfoIsNull and a
     * parse exception gives JsonParseError. Other scopes succeed with a null LiveInfo.
     */
    public final Result<Pair<List<MediaResourceInfo>, LiveInfo>> buildLiveInfoResult(String roomId, MediaScope carrier, Result<ExchangeResult> result,
                                                               List<MediaResourceInfo> publishResourceInfo) {
        Result.Builder<Pair<List<MediaResourceInfo>, LiveInfo>> builder = Result.builder();
        if (carrier.toString().contains("LIVE")) {
            // 获取直播信息
            JSONObject json = result.getValue().getLiveJson();
            if (json != null) {
                try {
                    // liveUrl stays null when the key is absent, while configUrl below uses
                    // optString and so becomes an empty string when absent.
                    String liveUrl = null;
                    if (json.has("liveUrl")) {
                        liveUrl = json.getString("liveUrl");
                    }

                    return builder.succeed(Pair.create(publishResourceInfo,
                            (LiveInfo) new RCRTCLiveInfoImpl(roomId, liveUrl, this.roomId, json.optString("configUrl"))))
                            .build();
                } catch (Exception e) {
                    RtcLog.logVerbose("RTCPubSubManager", e.getMessage());
                    return builder.fail(RtcErrorCode.JsonParseError).build();
                }
            } else {
                return builder.fail(RtcErrorCode.LiveInfoIsNull).build();
            }
        } else {
            return builder.succeed(Pair.create(publishResourceInfo, null)).build();
        }
    }

    // 直接用这个connection判断
    public final boolean isConnected() {
        // All three checks are needed: release() nulls the connection, and the connection can also
        // report itself unavailable while the field is still set.
        return connection != null && connection.isConnectionAvailable() && streamManager != null;
    }

    public final boolean isNullOrEmpty(List streams) {
        return streams == null || streams.isEmpty();
    }

    /**
     * Treats two requests as the same when they have equal entry counts and each new entry matches
     * an old one on user id, stream label, URI and simulcast flag. Timestamps are ignored, so a
     * resend with a newer time is skipped. An empty request with no previous request also counts
     * as the same. Matching is one-directional: old [A, B] and new [A, A] compare as the same,
     * because both A entries find a match.
     */
    public final boolean isSameVideoOperReq(VideoOperReq req) {
        if (lastVideoOperReq == null && req.getVideoListCount() == 0) {
            return true;
        }

        if (lastVideoOperReq == null && req.getVideoListCount() > 0) {
            return false;
        }

        if (lastVideoOperReq.getVideoListCount() != req.getVideoListCount()) {
            return false;
        }

        VideoResourceInfo sameResourceInfo = null;
        // Entry order does not matter; old [A, B] and new [B, A] compare as the same.
        for (VideoResourceInfo newInfo : req.getVideoListList()) {
            sameResourceInfo = null;
            for (VideoResourceInfo oldInfo : lastVideoOperReq.getVideoListList()) {
                if (oldInfo.getUserId().equals(newInfo.getUserId())
                        && oldInfo.getMslabel().equals(newInfo.getMslabel())
                        && oldInfo.getUri().equals(newInfo.getUri())
                        && oldInfo.getSimulcast() == newInfo.getSimulcast()) {
                    sameResourceInfo = oldInfo;
                }
            }

            // 未找到相同的资源
            if (sameResourceInfo == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Retries only the request whose timestamp matches the latest one sent. If a newer request has
     * replaced it, the retry does nothing. A failed send schedules another attempt 2000 ms later,
     * so retries repeat until a send succeeds, a newer request appears, or the connection is gone;
     * a disconnected check schedules nothing and ends the chain.
     */
    public final void retrySendVideoOperReq(long timeStamp) {
        // The resend runs as a queued task, so it cannot interleave with a negotiation that is
        // changing lastVideoOperReq.
        enqueueTask(new NamedTask("resendDCVideoReq", null) {
            @Override
            public Result execute() {
                if (lastVideoOperReq != null && timeStamp == lastVideoOperReq.getTimeStamp()) {
                    if (isConnected()) {
                        boolean result = connection.sendMessageByDC(RcRtcDcMsgType.VideoOperReq.getType(), lastVideoOperReq.toByteArray());
                        RtcLogger.logListenerRoomFormatted(RtcLogger.Event.ONDCVIDEORES, "retrySendResult|req", result, lastVideoOperReq);
                        if (!result) {
                            scheduleVideoOperRetry(lastVideoOperReq.getTimeStamp());
                        }
                    }
                }
                return null;
            }
        });
    }

    /**
     * Uploads the round-trip cost of a video request, taken as the current time minus the
     * timestamp echoed in the response. This runs before handleVideoOperRes updates
     * lastVideoResTimestamp, so the order flag compares against the previous response. For
     * example, with last = 1000 and a response stamped 900, the flag is 0 (out of order).
     */
    public final void reportVideoOperRes(VideoOperRes videoOperRes) {

        StatisticsUtils.DataChannelRequestCost report =
            StatisticsUtils.getInstance().obtain(StatisticsUtils.DataChannelRequestCost.class);
        // obtain may return null, in which case nothing is reported.
        if (report != null) {
            report.timestamp = videoOperRes.getTimeStamp();
            report.setCost(System.currentTimeMillis() - videoOperRes.getTimeStamp());
            report.setInOrder(videoOperRes.getTimeStamp() < lastVideoResTimestamp ? 0 : 1);
            report.setSessionRoomId(sessionRoomId);
            report.setRoomId(roomId);
            StatisticsUtils.getInstance().upload(report);
        }
    }

    /**
     * Uploads one publish event per stream, sharing the task timing, request identity and the
     * media and signal stats JSON. Each event receives every SDP order entry collected during the
     * offer. A null code means success and is recorded as 0; a null connection records the data
     * channel as closed.
     */
    public final void reportPublishedStreams(
        long taskStartTime,
        Map<Long, String> orders,
        RtcErrorCode code,
        long finishTime,
        String statsJson,
        String signalsJson,
        List<? extends StreamInfo> publishStreams,
        PubSubRequest listener) {
        for (StreamInfo stream : publishStreams) {
            StatisticsUtils.PublishRtc publish = StatisticsUtils.getInstance().obtain(StatisticsUtils.PublishRtc.class);
            publish.setStreamType(stream.getStreamType().getValue());
            publish.setStartTime(taskStartTime);
            publish.setRequestTime(taskStartTime);
            publish.setSessionRoomId(listener.roomId);
            publish.setToken(listener.token);
            publish.setSessionId(listener.sessionId);
            publish.setRequestId(listener.requestId);
            publish.setSignalRoomId(SignalManager.getInstance().getRoomId());
            publish.signalStats = signalsJson;
            publish.mediaStats = statsJson;
            publish.setRoomId(roomId);
            publish.setStreamKey(StatisticsUtils.getStreamKey(stream));
            publish.setMediaType(StatisticsUtils.getMediaTypeValue(stream));
            publish.setTrackType(StatisticsUtils.getTrackTypeCode(stream));
            publish.setTypeCode(StatisticsUtils.getTypeCode(stream));
            publish.setEndTime(finishTime);
            publish.setCode(code == null ? 0 : code.getValue());
            publish.setLegacySignaling(legacySignaling ? 1 : 0);
            if (connection != null) {
                publish.setDataChannelOpen(connection.isDataChannelOpen() ? 1 : 0);
            } else {
                publish.setDataChannelOpen(0);
            }
            // Each entry maps an order key parsed from the local offer to its string; every stream
            // gets the whole map, and addOrder is given the stream to pick what applies to it.
            for (Long k : orders.keySet()) {
                publish.addOrder(stream, orders.get(k), k);
            }
            StatisticsUtils.getInstance().upload(publish);
        }
    }

    /**
     * Uploads one subscribe event per stream with shared timing, stats and result code; a null
     * code is recorded as 0.
     */
    public final void reportSubscribedStreams(
        long taskStartTime,
        RtcErrorCode code,
        long finishTime,
        String statsJson,
        List<? extends StreamInfo> subscribeStreams,
        PubSubRequest listener) {
        List<StatisticsUtils.SubscribeRtc> reports = new ArrayList<>();
        for (StreamInfo stream : subscribeStreams) {
            StatisticsUtils.SubscribeRtc report =
                StatisticsUtils.getInstance().obtain(StatisticsUtils.SubscribeRtc.class);
            report.setStartTime(taskStartTime);
            report.setSessionRoomId(listener.roomId);
            report.setToken(listener.token);
            report.setSessionId(listener.sessionId);
            report.setRequestId(listener.requestId);
            report.setSignalRoomId(SignalManager.getInstance().getRoomId());
            report.setRequestTime(taskStartTime);
            report.setEndTime(finishTime);

            report.setStreamKey(StatisticsUtils.getStreamKey(stream));
            report.setMediaType(StatisticsUtils.getMediaTypeValue(stream));
            report.setTrackType(StatisticsUtils.getTrackTypeCode(stream));
            report.setRoomId(roomId);
            report.setUserId(stream.getUserId());
            report.setTypeCode(StatisticsUtils.getTypeCode(stream));
            // When the stream has no SSRC yet (0), the SSRC is parsed out of the stream URI
            // instead.
            report.setSsrc(stream.getSsrc() == 0 ? StatisticsUtils
                .parseSsrc(stream.getUri()) : stream.getSsrc());
            report.mediaStats = statsJson;
            report.setCode(code == null ? 0 : code.getValue());
            report.setLegacySignaling(legacySignaling ? 1 : 0);
            if (connection != null) {
                report.setDataChannelOpen(connection.isDataChannelOpen() ? 1 : 0);
            } else {
                report.setDataChannelOpen(0);
            }
            reports.add(report);

            StatisticsUtils.getInstance().upload(report);
        }

    }

    /**
     * Despite its name, uploads one unpublish event per stream, with end time taken at upload time
     * rather than passed in. Streams for which obtain returns null are skipped, and a null code is
     * recorded as 0.
     */
    public final void reportLiveUrls(long taskStartTime, RtcErrorCode code, String statsJson,
        String singalJson, List<? extends StreamInfo> unpublishedStreams,
        PubSubRequest<List<MediaResourceInfo>> listener) {
        for (StreamInfo stream : unpublishedStreams) {
            StatisticsUtils.UnpublishRtc report = StatisticsUtils.getInstance()
                .obtain(StatisticsUtils.UnpublishRtc.class);
            if (report == null) {
                continue;
            }
            report.setStartTime(taskStartTime);
            report.setEndTime(System.currentTimeMillis());
            report.setRequestTime(taskStartTime);
            report.setCode(code == null ? 0 : code.getValue());
            report.setSessionRoomId(listener.roomId);
            report.setToken(listener.token);
            report.setSessionId(listener.sessionId);
            report.setRequestId(listener.requestId);
            report.setSignalRoomId(SignalManager.getInstance().getRoomId());
            report.mediaStats = statsJson;
            report.signalStats = singalJson;
            report.setRoomId(roomId);
            report.setMediaType(StatisticsUtils.getMediaTypeValue(stream));
            report.setStreamKey(StatisticsUtils.getStreamKey(stream));
            report.setTrackType(StatisticsUtils.getTrackTypeCode(stream));
            report.setTypeCode(StatisticsUtils.getTypeCode(stream));
            report.setLegacySignaling(legacySignaling ? 1 : 0);
            StatisticsUtils.getInstance().upload(report);
        }
    }

    /**
     * Uploads one unsubscribe event per listed stream; end time is the moment of upload and a null
     * code is recorded as 0.
     */
    public final void reportUnpublishStatus(long taskStartTime, RtcErrorCode code, String statsJson,
        List<? extends StreamInfo> unpublishedStreams,
        PubSubRequest listener) {
        for (StreamInfo stream : unpublishedStreams) {
            StatisticsUtils.Unsubscribe report = StatisticsUtils.getInstance()
                .obtain(StatisticsUtils.Unsubscribe.class);
            report.setStartTime(taskStartTime);
            report.setEndTime(System.currentTimeMillis());
            report.setCode(code == null ? 0 : code.getValue());
            report.setSessionRoomId(listener.roomId);
            report.setToken(listener.token);
            report.setSessionId(listener.sessionId);
            report.setRequestId(listener.requestId);
            report.setSignalRoomId(SignalManager.getInstance().getRoomId());
            report.mediaStats = statsJson;
            report.setRequestTime(taskStartTime);
            report.setStreamKey(StatisticsUtils.getStreamKey(stream));
            report.setMediaType(StatisticsUtils.getMediaTypeValue(stream));
            report.setTrackType(StatisticsUtils.getTrackTypeCode(stream));
            report.setRoomId(roomId);
            report.setUserId(stream.getUserId());
            report.setTypeCode(StatisticsUtils.getTypeCode(stream));
            report.setLegacySignaling(legacySignaling ? 1 : 0);
            StatisticsUtils.getInstance().upload(report);
        }
    }

    /**
     * The queue is read once into a local because release() may set the field to null at any
     * moment; after release the task is dropped and never runs.
     */
    public void enqueueTask(NamedTask task) {
        TaskQueue tmpTaskQueue = taskQueue;
        if (tmpTaskQueue != null) {
            tmpTaskQueue.add(task);
        }
    }

    /**
     * Frame layout: two leading bytes that are read but not used, a short message type at offset 2
     * in the buffer's byte order, then a protobuf payload. The payload length is capacity minus 4,
     * so a 20-byte buffer gives a 16-byte payload. Types other than video response and audio
     * notification are ignored, and a payload that fails to parse is only logged.
     */
    @Override public void onData(ByteBuffer data) {
        byte c1 = data.get(0);
        byte c2 = data.get(1);
        short type = data.getShort(2);
        // Length comes from capacity rather than limit, so the whole backing capacity after the
        // 4-byte header is treated as payload.
        byte[] msg = new byte[data.capacity() - 4];
        data.position(4);
        data.get(msg, 0, msg.length);
        try {
            if (type == RcRtcDcMsgType.VideoOperRes.getType()) {
                VideoOperRes req = VideoOperRes.parseFrom(msg);
                reportVideoOperRes(req);
                handleVideoOperRes(req);
            } else if (type == RcRtcDcMsgType.AudioNtf.getType()) {
                AudioNtf req = AudioNtf.parseFrom(msg);
                handleAudioNtf(req);
            }

        } catch (InvalidProtocolBufferException e) {
            RtcLog.logVerbose("RTCPubSubManager", e.getMessage());
        }
    }

    /**
     * Acknowledges the notification before checking its age, so the sender gets an ack even for a
     * notification dropped as stale. Equal timestamps are not dropped because the comparison is
     * strict. Accepted notifications are turned into a queued renegotiation that rebuilds the
     * answer from the new audio list.
     */
    public final void handleAudioNtf(AudioNtf ntf) {
        AudioNtfAck ack = AudioNtfAck.newBuilder().setTimeStamp(ntf.getTimeStamp()).build();
        if (isConnected()) {
            connection.sendMessageByDC(RcRtcDcMsgType.AudioNtfAck.getType(), ack.toByteArray());
        }

        if (ntf.getTimeStamp() < lastAudioNtfTimestamp) {
            RtcLogger.logListenerRoomEvent(RtcLogger.Event.ONDCAUDIONTF, "msg",
                "drop it, because timestamp: " + ntf.getTimeStamp() + " < " + lastAudioNtfTimestamp);
            return;
        }

        lastAudioNtfTimestamp = ntf.getTimeStamp();
        // Renegotiation is queued so it waits for any running publish or subscribe to finish.
        enqueueTask(new NamedTask("resetConnectionSDP", null) {

            @Override
            public Result execute() {
                RtcLogger.logListenerRoomFormatted(RtcLogger.Event.ONDCAUDIONTF, "res", ntf);
                // Captured because release() may clear the field while this task runs.
                RTCConnectionHolder connection = RTCPubSubManager.this.connection;
                // Without an SdpBuilder there is no parsed answer to update, so the notification
                // changes nothing.
                if (isConnected() && sdpBuilder != null) {
                    String answerSDP = sdpBuilder.updateAudio(ntf.getAudioListList());
                    // If the rebuilt answer equals the one already applied, no offer is created
                    // and nothing changes.
                    if (answerSDP.equals(connection.getRemoteDescription().description)) {
                        RtcLogger.logListenerRoomEvent(RtcLogger.Event.ONDCAUDIONTF, "res",
                            "same answer, not createOffer and setAnswer");
                        return null;
                    }

                    int resourceSize = OrderUtils.sizeOf(streams);
                    Result<SessionDescription> localResult =
                        connection.createOffer(sessionRoomId, false, resourceSize, true);
                    // Checked again because createOffer can block long enough for release() to
                    // tear the connection down.
                    if (!isConnected()) {
                        return null;
                    }
                    if (localResult.isFailed()) {
                        RtcLogger.logListenerEvent(RtcLogger.Event.ONDCAUDIONTF, "msg",
                            "syncCreateAndSetOffer fail");
                        return null;
                    }

                    // The answer is built locally from the updated audio list rather than received
                    // from the server.
                    SessionDescription answer = new SessionDescription(
                        SessionDescription.Type.ANSWER, answerSDP);
                    RtcLogger.logListenerRoomFormatted(RtcLogger.Event.SETLOCALSDP, "roomId|offer",
                        sessionRoomId, localResult.getValue().description);
                    RtcLogger.logListenerRoomFormatted(RtcLogger.Event.SETREMOTESDP, "roomId|answer",
                        sessionRoomId, answer);
                    Result result =
                        connection.syncSetRemoteDescription(answer, resourceSize,
                            OrderUtils.maxOrder(streams),
                            OrderUtils.minOrder(streams),
                            OrderUtils.orderOf(streams), 8, 10);
                    if (result.isFailed()) {
                        RtcLogger.logListenerEvent(RtcLogger.Event.ONDCAUDIONTF, "msg",
                            "syncSetRemoteDescription fail");
                    }
                }
                return null;
            }
        });

    }

    /**
     * Drops responses older than the last accepted one; equal timestamps pass. Accepted responses
     * are queued so that the retry decision and the renegotiation run serially with other tasks.
     */
    public final void handleVideoOperRes(VideoOperRes res) {
        if (res.getTimeStamp() < lastVideoResTimestamp) {
            RtcLogger.logListenerRoomEvent(RtcLogger.Event.ONDCVIDEORES, "msg",
                "drop it, because timestamp: " + res.getTimeStamp() + " < " + lastVideoResTimestamp);
            return;
        }

        lastVideoResTimestamp = res.getTimeStamp();
        enqueueTask(new NamedTask("resetConnectionSDP", null) {

            @Override
            public Result execute() {
                RtcLogger.logListenerRoomFormatted(RtcLogger.Event.ONDCVIDEORES, "res", res);
                // Errors in the response cause a retry only when the response belongs to the
                // latest request sent; errors for older requests are left alone.
                if (res.getErrListCount() > 0 && res.getTimeStamp() == lastVideoOperReq.getTimeStamp()) {
                    scheduleVideoOperRetry(res.getTimeStamp());
                }

                RTCConnectionHolder connection = RTCPubSubManager.this.connection;
                if (isConnected() && sdpBuilder != null) {
                    // Rebuilds the answer from the video list the server confirmed, then follows
                    // the same offer-then-set sequence as the audio path.
                    String answerSDP = sdpBuilder.updateVideo(res.getVideoListList());
                    // An unchanged answer means the video selection did not alter the SDP, so
                    // renegotiation is skipped.
                    if (answerSDP.equals(connection.getRemoteDescription().description)) {
                        RtcLogger.logListenerRoomEvent(RtcLogger.Event.ONDCVIDEORES, "res",
                            "same answer, not createOffer and setAnswer");
                        return null;
                    }

                    int resourceSize = OrderUtils.sizeOf(streams);
                    Result<SessionDescription> localResult =
                        connection.createOffer(sessionRoomId, false, resourceSize, true);
                    if (!isConnected()) {
                        return null;
                    }
                    if (localResult.isFailed()) {
                        RtcLogger.logListenerEvent(RtcLogger.Event.ONDCVIDEORES, "msg",
                            "syncCreateAndSetOffer fail");
                        return null;
                    }

                    SessionDescription answer = new SessionDescription(
                        SessionDescription.Type.ANSWER, answerSDP);
                    RtcLogger.logListenerRoomFormatted(RtcLogger.Event.SETLOCALSDP, "roomId|offer",
                        sessionRoomId, localResult.getValue().description);
                    RtcLogger.logListenerRoomFormatted(RtcLogger.Event.SETREMOTESDP, "roomId|answer",
                        sessionRoomId, answer);
                    Result result =
                        connection.syncSetRemoteDescription(answer, resourceSize,
                            OrderUtils.maxOrder(streams),
                            OrderUtils.minOrder(streams),
                            OrderUtils.orderOf(streams), 8, 10);
                    if (result.isFailed()) {
                        RtcLogger.logListenerEvent(RtcLogger.Event.ONDCVIDEORES, "msg",
                            "syncSetRemoteDescription fail");
                    }
                }
                return null;
            }
        });
    }

    /**
     * Builds a failed publish result and, while still connected, removes the tracks of the given
     * streams so a partial publish is rolled back. RTP stats are attached only when the signalling
     * result holds an ExchangeResult.
     */
    public final PublishResult buildPublishResult(
        String roomId,
        RtcErrorCode errorCode,
        List<? extends StreamInfo> publishWithErrorStreams,
        Result imResult) {

        if (isConnected()) {
            removeStreamTracks(publishWithErrorStreams, connection);
        }

        PublishResult publishResult = new PublishResult(errorCode);
        if (imResult != null && imResult.getValue() != null && imResult.getValue() instanceof ExchangeResult) {
            publishResult.mediaResources = ((ExchangeResult) imResult.getValue()).getRtpStats();
         }
        return publishResult;
    }

    /**
     * 同时发布并订阅
     */
    public void publishAndSubscribeStreams(
        List<? extends StreamInfo> allStreams,
        List<? extends StreamInfo> currentPublish,
        List<? extends StreamInfo> currentSubscribe,
        List<? extends StreamInfo> todoSubscribe,
        int streamAmounts,
        PubSubRequest listener,
        RtcEngine.OperationType type) {

        // Runs publish and subscribe in one negotiation: publishStreamsInternal sends every stream
        // as publishing and currentSubscribe as subscribing. The publish and subscribe reports
        // then share the same result code and media stats.
        enqueueTask(new NamedTask("publishAndSubscribeStreams", listener.callback) {
            @Override
            public Result execute() {
                long taskStartTime = System.currentTimeMillis();
                Map<Long, String> orders = new HashMap<>();
                // Set before negotiating so that data-channel handlers arriving during or after
                // this task renegotiate with the new stream list.
                streams = allStreams;
                sessionRoomId = listener.roomId;

                PublishResult publishResult = publishStreamsInternal(
                    false, listener, allStreams, currentPublish, currentSubscribe, streamAmounts, orders, type);

                long finishTime = System.currentTimeMillis();
                // A null code means success. The audio receive time is recorded only once, on the
                // first successful publish, because any positive value blocks later updates.
                if (publishResult.code == null && connection.getAudioRecvTimeValue() <= 0) {
                    connection.setAudioRecvTime(finishTime);
                }

                String mediaResources = StatisticsUtils.rtpStatsToJson(publishResult.mediaResources).toString();
                String signalResources = StatisticsUtils.codeStatsToJson(publishResult.signalResources).toString();

                // Null lists skip their report, so callers doing only one half pass null for the
                // other.
                if (currentPublish != null) {
                    RTCPubSubManager.this.reportPublishedStreams(taskStartTime,
                        orders, publishResult.code, finishTime, mediaResources,
                        signalResources, currentPublish, listener);
                }

                if (todoSubscribe != null) {
                    RTCPubSubManager.this.reportSubscribedStreams(taskStartTime,
                        publishResult.code, finishTime, mediaResources, todoSubscribe, listener);
                }

                // Returns the error code together with the live info pair, which is null when
                // publishing failed before live info was built.
                return Result.of(publishResult.code, publishResult.liveInfo).build();

            }

        });
    }

    /**
     * 发布本地音视频资源
     */
    public void publishStreams(
        List<? extends StreamInfo> allStreams,
        List<? extends StreamInfo> currentPublish,
        List<? extends StreamInfo> currentSubscribe,
        int streamAmounts,
        PubSubRequest listener) {

        // 放入队列中，不阻塞主线程
        enqueueTask(new NamedTask("publishStreams", listener.callback) {
            @Override
            public Result execute() {
                long taskStartTime = System.currentTimeMillis();
                Map<Long, String> orders = new HashMap<>();
                streams = allStreams;
                sessionRoomId = listener.roomId;
                // Always passes the Publish operation type, so the sender update after offer
                // creation touches only the engine's default video stream.
                PublishResult publishResult = publishStreamsInternal(
                    false, listener, allStreams, currentPublish, currentSubscribe, streamAmounts, orders, RtcEngine.OperationType.Publish);
                long finishTime = System.currentTimeMillis();
                if (publishResult.code == null && connection.getAudioRecvTimeValue() <= 0) {
                    connection.setAudioRecvTime(finishTime);
                }

                String mediaResources = StatisticsUtils.rtpStatsToJson(publishResult.mediaResources).toString();
                String signalResources = StatisticsUtils.codeStatsToJson(publishResult.signalResources).toString();
                // Unlike the combined path, currentPublish is reported without a null check.
                RTCPubSubManager.this.reportPublishedStreams(taskStartTime,
                    orders, publishResult.code, finishTime, mediaResources,
                    signalResources, currentPublish, listener);

                return Result.of(publishResult.code, publishResult.liveInfo).build();

            }

        });
    }

    /**
     * Reconnect negotiation also goes through signalling, so it is queued to avoid racing with
     * other offer/answer rounds.
     */
    public void reConnected(boolean exchangeAnswer, boolean needCheckResource,
        List<? extends StreamInfo> publishing, List<? extends StreamInfo> subscribing,
        PubSubRequest<Pair<List<MediaResourceInfo>, LiveInfo>> listener) {

        // reConnectSdp 里还要走信令，需要放到队列里
        enqueueTask(new NamedTask("reConnected", listener.callback) {
            @Override
            public Result execute() {
                return reConnectSdp(exchangeAnswer, needCheckResource, publishing, subscribing, listener);
            }
        });
    }

    /**
     * Order matters: the cleanup runnable is posted to the queue before the field is cleared, so
     * pending signalling work is cleared on the queue. Afterwards enqueueTask drops new tasks, and
     * isConnected() fails for any task still running.
     */
    public void release() {
        taskQueue.post(new Runnable() {
            @Override
            public void run() {
                SignalManager.getInstance().clearPendingTasks();
            }
        });

        taskQueue = null;
        connection.release();
        connection = null;
    }

    /**
     * Detaches each stream's track from its media stream on the given connection. When a stream
     * has no track object, the track is removed by id, built as the stream id, "_" and the media
     * type description, with a flag set for video. A media stream left with no tracks is removed
     * from the connection and disposed, so findMediaStream will create a fresh one next time.
     */
    public final void removeStreamTracks(List<? extends StreamInfo> publishWithErrorStreams,
        RTCConnectionHolder conn) {
        for (StreamInfo stream : publishWithErrorStreams) {
            MediaStream mediaStream = conn.getStream(stream.getStreamId());
            MediaStreamTrack track = stream.getTrack();
            if (mediaStream != null) {
                if (track != null) {
                    mediaStream.removeTrack(track);
                } else {
                    mediaStream.removeTrack(stream.getStreamId() + "_" + stream.getMediaType().getDescription(),
                        stream.getMediaType() == MediaType.VIDEO);
                }

                // 没有轨道的话，删除该流
                if (mediaStream.getAllTrackSize() == 0) {
                    conn.removeStream(mediaStream);
                    mediaStream.dispose();
                }
            }
        }
    }

    /**
     * The retry is posted on the main thread after 2000 ms and then re-enters the task queue
     * through retrySendVideoOperReq.
     */
    public final void scheduleVideoOperRetry(long timeStamp) {
        mainHandler.postDelayed(() -> this.retrySendVideoOperReq(timeStamp), 2000);
    }

    /**
     * 根据流ID订阅直播流
     */
    public void subscribeLiveStreamById(String streamId, SubscribeConfig config, OperationCallback callback) {
        // Uses the current time as request id and passes the stream id as the live URI, with no
        // resource list, session, token or target room, so the room check in
        // subscribeLiveResources is skipped.
        enqueueTask(new NamedTask("subscribeLiveStream2", callback) {
            @Override
            public Result execute() {
                String requestId = String.valueOf(System.currentTimeMillis());
                return subscribeLiveResources(streamId, config, null, null, null, requestId, null);
            }
        });

    }

    /**
     * 根据流的资源订阅直播流
     */
    public void subscribeLiveStreamsWithResources(
        List<? extends StreamInfo> subscribeList,
        List<? extends StreamInfo> unsubscribeList,
        String sessionId,
        String token,
        SubscribeConfig config,
        String liveRoomId,
        OperationCallback callback) {

        // Subscribes to live resources and reports the outcome. A null unsubscribeList means a
        // subscribe, reported as SubscribeRtc events; otherwise the operation is reported as
        // Unsubscribe events. In both cases the signalling call passes subscribeList. Events are
        // built before the call and receive stats, end time and code only after it returns.
        enqueueTask(new NamedTask("subscribeLiveStream", callback) {
            @Override
            public Result execute() {
                List<StatisticsUtils.RtcEvent> reports = new ArrayList<>();

                // The same millisecond string serves as request id for every event and for the
                // signalling call, tying them together.
                String orderStr = String.valueOf(System.currentTimeMillis());
                long startTime = System.currentTimeMillis();
                boolean isSubs = false;
                if (unsubscribeList == null) {
                    for (StreamInfo sp : subscribeList) {
                        StatisticsUtils.SubscribeRtc report =
                            StatisticsUtils.getInstance().obtain(StatisticsUtils.SubscribeRtc.class);
                        report.setStartTime(startTime);
                        report.setSessionRoomId(liveRoomId);
                        report.setToken(token);
                        report.setSessionId(sessionId);
                        report.setRequestId(orderStr);
                        report.setSignalRoomId(SignalManager.getInstance().getRoomId());
                        report.setRequestTime(startTime);

                        report.setStreamKey(StatisticsUtils.getStreamKey(sp));
                        report.setMediaType(StatisticsUtils.getMediaTypeValue(sp));
                        report.setTrackType(StatisticsUtils.getTrackTypeCode(sp));
                        report.setRoomId(roomId);
                        report.setUserId(sp.getUserId());
                        report.setTypeCode(StatisticsUtils.getTypeCode(sp));
                        report.setSsrc(sp.getSsrc());
                        report.markLive();
                        reports.add(report);
                    }
                    isSubs = true;
                } else {
                    for (StreamInfo sp : unsubscribeList) {
                        StatisticsUtils.Unsubscribe report =
                            StatisticsUtils.getInstance().obtain(StatisticsUtils.Unsubscribe.class);
                        report.setStartTime(startTime);
                        report.setSsrc(sp.getSsrc());
                        report.setSessionRoomId(liveRoomId);
                        report.setToken(token);
                        report.setSessionId(sessionId);
                        report.setRequestId(orderStr);
                        report.setSignalRoomId(SignalManager.getInstance().getRoomId());
                        report.setRequestTime(startTime);
                        report.setStreamKey(StatisticsUtils.getStreamKey(sp));
                        report.setMediaType(StatisticsUtils.getMediaTypeValue(sp));
                        report.setTrackType(StatisticsUtils.getTrackTypeCode(sp));
                        report.setRoomId(roomId);
                        report.setUserId(sp.getUserId());
                        report.setTypeCode(StatisticsUtils.getTypeCode(sp));
                        report.setLegacySignaling(legacySignaling ? 1 : 0);
                        reports.add(report);
                    }
                }

                Result<Pair<List<MediaResourceInfo>, List<StatisticsUtils.RtpStat>>> result =
                    subscribeLiveResources(null, config, subscribeList, sessionId, token, orderStr, null);
                long finishTime = System.currentTimeMillis();
                // The video receive time is recorded once, on the first successful live
                // subscription.
                if (isSubs && !result.isFailed() && connection.getVideoRecvTimeValue() <= 0) {
                    connection.setVideoRecvTime(finishTime);
                }

                // Defaults to an empty JSON array when the result carries no value, so uploads
                // always have stats text.
                String statsJson = "[]";
                if(result.getValue() != null){
                    statsJson = StatisticsUtils.rtpStatsToJson(result.getValue().second).toString();
                }
                for(StatisticsUtils.RtcEvent event : reports){
                    if(event instanceof StatisticsUtils.Unsubscribe){
                        ((StatisticsUtils.Unsubscribe)event).mediaStats = statsJson;
                    }else if(event instanceof StatisticsUtils.SubscribeRtc){
                        ((StatisticsUtils.SubscribeRtc)event).mediaStats = statsJson;
                    }
                    event.setEndTime(finishTime);
                    event.setCode(result.getCode() == null ? 0 : result.getCode().getValue());
                    StatisticsUtils.getInstance().upload(event);
                }

                // A failed subscription still carries a pair whose first element is null, so
                // callers get the error code with a null resource list.
                if(result.getValue() != null){
                    return Result.of(result.getCode(), result.getValue().first).build();
                }else{
                    return Result.failure(result.getCode()).build();
                }

            }
        });
    }

    /**
     *  根据流资源的URL订阅直播流
     */
    public void subscribeLiveStreamByUrl(String streamId,
        SubscribeConfig config, String roomId, List<? extends StreamInfo> list,
        String sessionId, String token, DataCallback callback) {
        // Subscribes by URL and passes the target room id, so subscribeLiveResources rejects a URL
        // that resolves to another room or that has no resources.
        enqueueTask(new NamedTask("subscribeLiveUrl", callback) {
            @Override
            public Result execute() {
                String orderStr = String.valueOf(System.currentTimeMillis());
                Result<Pair<List<MediaResourceInfo>, List<StatisticsUtils.RtpStat>>> result =
                    subscribeLiveResources(streamId, config, list, sessionId, token, orderStr, roomId);
                if(result.getValue() != null){
                    return Result.of(result.getCode(), result.getValue().first).build();
                }else{
                    return Result.failure(result.getCode()).build();
                }
            }
        });
    }

    /**
     * 订阅远端音视频数据流
     */
    public void subscribeStreams(
        List<? extends StreamInfo> currentPublish,
        List<? extends StreamInfo> currentSubscribe,
        List<? extends StreamInfo> todoSubscribe,
        PubSubRequest listener) {

        enqueueTask(new NamedTask("subscribeStreams", listener.callback) {
            @Override
            public Result execute() {
                long taskStartTime = System.currentTimeMillis();

                List<StatisticsUtils.SubscribeRtc> reports = new ArrayList<>();
                for (StreamInfo stream : todoSubscribe) {
                    StatisticsUtils.SubscribeRtc report =
                        StatisticsUtils.getInstance().obtain(StatisticsUtils.SubscribeRtc.class);
                    report.setStartTime(taskStartTime);
                    report.setSessionRoomId(listener.roomId);
                    report.setToken(listener.token);
                    report.setSessionId(listener.sessionId);
                    report.setRequestId(listener.requestId);
                    report.setSignalRoomId(SignalManager.getInstance().getRoomId());
                    report.setRequestTime(taskStartTime);

                    report.setStreamKey(StatisticsUtils.getStreamKey(stream));
                    report.setMediaType(StatisticsUtils.getMediaTypeValue(stream));
                    report.setTrackType(StatisticsUtils.getTrackTypeCode(stream));
                    report.setRoomId(roomId);
                    report.setUserId(stream.getUserId());
                    report.setTypeCode(StatisticsUtils.getTypeCode(stream));
                    report.setSsrc(stream.getSsrc() == 0 ? StatisticsUtils
                        .parseSsrc(stream.getUri()) : stream.getSsrc());
                    report.setLegacySignaling(legacySignaling ? 1 : 0);
                    if (connection != null) {
                        report.setDataChannelOpen(connection.isDataChannelOpen() ? 1 : 0);
                    } else {
                        report.setDataChannelOpen(0);
                    }
                    reports.add(report);
                }

                Result result;
                // Legacy mode with an existing SdpBuilder only sends a data-channel video request
                // and sets a locally built answer. Without a builder yet, a full exchange is
                // needed first, and that exchange creates the builder.
                if (legacySignaling) {
                    if (sdpBuilder == null) {
                        result = exchangeSdp(false, currentPublish, currentSubscribe, listener, null);
                    } else {
                        result = publishWithVideoOperReq(false, currentPublish, currentSubscribe, listener, null);
                    }
                } else {
                    result = exchangeSdp(false, currentPublish, currentSubscribe, listener, null);
                }

                String statsJson = "[]";
                if (result.getValue() != null && result.getValue() instanceof ExchangeResult) {
                    statsJson = StatisticsUtils.rtpStatsToJson(((ExchangeResult) result.getValue()).getRtpStats()).toString();
                }
                long finishTime = System.currentTimeMillis();
                // The video receive time is recorded only on the first successful subscription.
                if (!result.isFailed() && connection.getVideoRecvTimeValue() <= 0) {
                    connection.setVideoRecvTime(finishTime);
                }

                for (StatisticsUtils.SubscribeRtc report : reports) {
                    report.setEndTime(finishTime);
                    report.mediaStats = statsJson;
                    report.setCode(result.getCode() == null ? 0 : result.getCode().getValue());
                    StatisticsUtils.getInstance().upload(report);
                }

                return result;
            }
        });
    }

    /**
     * Full exchange with no early-success callback; isReconnected becomes the publish flag for the
     * offer.
     */
    public final Result<ExchangeResult> exchangeSdp(boolean isReconnected, List<? extends StreamInfo> publishing,
        List<? extends StreamInfo> subscribing, PubSubRequest listener, Map<Long, String> orders) {
        return exchangeAndPublishSdp(isReconnected, publishing, subscribing, listener, orders, null);
    }

    /**
     * Reconnect path that always marks the offer and the signalling exchange as published. If
     * signalling fails, the current remote description is reapplied so the connection keeps its
     * last working state. In that case a successful set still returns the failed signalling
     * result, so callers see the signalling error.
     */
    public final Result<ExchangeResult> publishWithAnswer(
        List<? extends StreamInfo> publishing,
        List<? extends StreamInfo> subscribing,
        PubSubRequest listener,
        Map<Long, String> orders) {

        RTCConnectionHolder conn = connection;
        if (!isConnected()) {
            return Result.failure(RtcErrorCode.RongRTCCodeRTCConnectionIsNull).build();
        }

        int resourceSize = OrderUtils.sizeOf(publishing);
        // resourceSize is the publishing list size and is handed to createOffer with the legacy
        // flag.
        Result<SessionDescription> sdp = conn.createOffer(listener.roomId, true, resourceSize, legacySignaling);
        if (sdp.isFailed()) {
            return Result.passThrough(sdp);
        }

        // Order entries are parsed from the local offer SDP only when the caller passed a map to
        // fill.
        if (orders != null) {
            Map<Long, String> tmpOrders = OrderUtils.parseOrders(sdp.getValue().description);
            orders.putAll(tmpOrders);
        }

        // Recorded before signalling so data-channel handlers use this stream list even if the
        // exchange fails.
        this.streams = publishing;
        sessionRoomId = listener.roomId;
        Result<ExchangeResult> imResult = SignalManager.getInstance().exchangeRemoteSdp(true, listener.roomId, sdp.getValue(), listener.token,
            listener.sessionId, listener.requestId, publishing, subscribing, listener.scope, listener.role, listener.options, legacySignaling);

        SessionDescription answer;
        if (!imResult.isFailed()) {
            ExchangeResult exchangeResult = imResult.getValue();
            // The connection can be released during the blocking signalling call; the exchange
            // result is still returned for its stats.
            if (!isConnected()) {
                ExchangeResult value = exchangeResult;
                return Result.of(RtcErrorCode.RongRTCCodeRTCConnectionIsNull, value).build();
            }

            answer = exchangeResult.getAnswer();
            // The server answer is parsed and kept, and the answer actually applied is rebuilt
            // from it and the subscribing list.
            if (legacySignaling) {
                if(sdpBuilder == null) {
                    sdpBuilder = new SdpBuilder();
                }
                sdpBuilder.parseSdp(answer.description);
                String localAnswerSdp = sdpBuilder.buildSdp(subscribing);
                answer = new SessionDescription(SessionDescription.Type.ANSWER, localAnswerSdp);
            }

        } else {
            answer = conn.getRemoteDescription();
        }


        resourceSize = OrderUtils.sizeOf(publishing);
        Result result =
            conn.syncSetRemoteDescription(answer, resourceSize, OrderUtils.maxOrder(publishing),
                OrderUtils.minOrder(publishing),
                OrderUtils.orderOf(publishing), 8, 10);

        // Runs in legacy mode whether or not setting the answer succeeded; its result is ignored
        // here.
        if (legacySignaling) {
            publishWithVideoOperReq(true, publishing, subscribing, listener, orders);
        }

        if (result.isFailed()) {
            return Result.failure(result.getCode()).build();
        } else {
            return Result.passThrough(imResult);
        }
    }

    /**
     * Core offer/answer round. It creates a local offer, calls the callback once the offer exists,
     * exchanges the offer through signalling, optionally rebuilds the answer locally, and sets it.
     * It then copies stream types onto the returned resources. A failure after signalling returns
     * the code together with the exchange result, so RTP stats can still be reported.
     */
    public final Result<ExchangeResult> exchangeAndPublishSdp(
        boolean isPublished,
        List<? extends StreamInfo> publishing,
        List<? extends StreamInfo> subscribing,
        PubSubRequest listener,
        Map<Long, String> orders,
        OperationCallback callback) {

        RTCConnectionHolder conn = connection;
        if (!isConnected()) {
            return Result.failure(RtcErrorCode.RongRTCCodeRTCConnectionIsNull).build();
        }

        int resourceSize = OrderUtils.sizeOf(publishing);
        Result<SessionDescription> sdp =
            conn.createOffer(listener.roomId, isPublished, resourceSize, legacySignaling);
        if (sdp.isFailed()) {
            return Result.passThrough(sdp);
        }

        // The callback fires after offer creation and before signalling, when RTP senders for
        // newly added tracks exist, so sender parameters can be adjusted early.
        if (callback != null) {
            callback.onSuccess();
        }

        if (orders != null) {
            Map<Long, String> tmpOrders = OrderUtils.parseOrders(sdp.getValue().description);
            orders.putAll(tmpOrders);
        }

        this.streams = publishing;
        sessionRoomId = listener.roomId;
        Result<ExchangeResult> imResult = SignalManager.getInstance().exchangeRemoteSdp(false, listener.roomId, sdp.getValue(), listener.token,
            listener.sessionId, listener.requestId, publishing, subscribing, listener.scope, listener.role, listener.options, legacySignaling);
        if (imResult.isFailed()) {
            return Result.passThrough(imResult);
        }

        ExchangeResult exchangeResult = imResult.getValue();
        if (!isConnected()) {
            ExchangeResult value = exchangeResult;
            return Result.of(RtcErrorCode.RongRTCCodeRTCConnectionIsNull, value).build();
        }

        SessionDescription answer = exchangeResult.getAnswer();
        // In legacy mode the server answer becomes the stored template, and the applied answer is
        // rebuilt for the subscribing list.
        if (legacySignaling) {
            if (sdpBuilder == null) {
                sdpBuilder = new SdpBuilder();
            }
            sdpBuilder.parseSdp(answer.description);
            String localAnswerSdp = sdpBuilder.buildSdp(subscribing);
            answer = new SessionDescription(SessionDescription.Type.ANSWER, localAnswerSdp);
        }

        resourceSize = OrderUtils.sizeOf(publishing);
        Result result =
            conn.syncSetRemoteDescription(answer, resourceSize, OrderUtils.maxOrder(publishing),
                OrderUtils.minOrder(publishing),
                OrderUtils.orderOf(publishing), 8, 10);

        // Sends the data-channel video request that matches the new subscription set; its result
        // does not change the return value.
        if (legacySignaling) {
            publishWithVideoOperReq(isPublished, publishing, subscribing, listener, orders);
        }

        if (result.isFailed()) {
            return Result.of(result.getCode(), exchangeResult).build();
        }

        // For each local stream, the first returned resource with the same tag and media type
        // takes the local stream type; later matches are skipped.
        List<MediaResourceInfo> mediaResourceInfo = exchangeResult.getResources();
        for (StreamInfo localStreamInfo : publishing) {
            for (MediaResourceInfo previousMediaResourceInfo : mediaResourceInfo) {
                if (TextUtils.equals(previousMediaResourceInfo.getTag(), localStreamInfo.getTag())
                        &&
                        previousMediaResourceInfo.getMediaType() == localStreamInfo.getMediaType()
                    ) {
                    previousMediaResourceInfo.setStreamType(localStreamInfo.getStreamType());
                    break;
                }
            }
        }
        return Result.passThrough(imResult);
    }

    /**
     * Legacy-mode update of subscriptions. It sends a video request over the data channel when the
     * selection changed, then builds an answer locally with SdpBuilder and renegotiates only if
     * that answer differs from the applied one. sdpBuilder must be non-null; every caller shown
     * either checks it or calls this right after creating it.
     */
    public final Result<ExchangeResult> publishWithVideoOperReq(boolean isPublished,
        List<? extends StreamInfo> streams,
        List<? extends StreamInfo> currentSubscribe, PubSubRequest listener, Map<Long, String> orders) {
        RTCConnectionHolder conn = connection;
        if(!isConnected()){
            return Result.failure(RtcErrorCode.RongRTCCodeRTCConnectionIsNull).build();
        }

        this.streams = streams;
        this.sessionRoomId = listener.roomId;

        VideoOperReq.Builder builder = VideoOperReq.newBuilder();
        long timeStamp = System.currentTimeMillis();
        builder.setTimeStamp(timeStamp);
        // An offset of -1 means no NTP offset is known, so the NTP timestamp is sent as 0.
        // Otherwise it is local time plus the offset; for example, offset 50 and time 1000 give
        // 1050.
        int offset = RtcEngine.getInstance().getNtpOffset();
        if (offset == -1) {
            builder.setNtpTimeStamp(0);
        } else {
            builder.setNtpTimeStamp(offset + timeStamp);
        }
        for (StreamInfo stream : currentSubscribe) {
            // Only video sinks go into the request; simulcast is true when the sink asks for the
            // tiny stream.
            if (stream instanceof VideoSinkController) {
                VideoResourceInfo.Builder subBuilder = VideoResourceInfo.newBuilder();
                subBuilder.setUserId(stream.getUserId());
                subBuilder.setMslabel(stream.getStreamId());
                subBuilder.setUri(stream.getUri());
                subBuilder.setSimulcast(((VideoSinkController) stream).getSimulcastType() == MessageSender.TINY);
                builder.addVideoList(subBuilder.build());
            }

        }
        VideoOperReq req = builder.build();
        // Identical selections are not resent, and lastVideoOperReq stays at the earlier request
        // so pending retries still match it.
        if (!isSameVideoOperReq(req)) {
            lastVideoOperReq = req;
            boolean result = conn
                .sendMessageByDC(RcRtcDcMsgType.VideoOperReq.getType(), req.toByteArray());
            RtcLogger.logLocalTraceFormatted(RtcLogger.Event.SENDMSGBYDC, "result|req", result, req);
            // A failed data-channel send schedules a retry for this request's timestamp.
            if (!result) {
                scheduleVideoOperRetry(req.getTimeStamp());
            }
        }

        String answerSDP = sdpBuilder.buildSdp(currentSubscribe);
        SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, answerSDP);
        ExchangeResult exchangeResult = new ExchangeResult(answer);

        // If the local answer equals the applied one, the SDP is already current and success is
        // returned without a new offer.
        if (answerSDP.equals(conn.getRemoteDescription().description)) {
            return Result.success(exchangeResult).build();
        }

        int resourceSize = OrderUtils.sizeOf(streams);
        Result<SessionDescription> sdp = conn.createOffer(listener.roomId, isPublished, resourceSize, legacySignaling);
        if(sdp.isFailed()){
            return Result.passThrough(sdp);
        }

        if(orders != null){
            Map<Long,String> tmp = OrderUtils.parseOrders(sdp.getValue().description);
            orders.putAll(tmp);
        }

        RtcLogger.logListenerRoomFormatted(RtcLogger.Event.SETLOCALSDP, "roomId|offer", listener.roomId, sdp.getValue().description);
        RtcLogger.logListenerRoomFormatted(RtcLogger.Event.SETREMOTESDP, "roomId|answer", listener.roomId, answer);
        Result result = conn.syncSetRemoteDescription(answer,
            resourceSize,
            OrderUtils.maxOrder(streams),
            OrderUtils.minOrder(streams),
            OrderUtils.orderOf(streams),
            8, 10);

        if (result.isFailed()) {
            return Result.of(result.getCode(), exchangeResult).build();
        }
        return Result.success(exchangeResult).build();
    }

    /**
     * Runs a full exchange first and stops on its failure; otherwise the return value is the
     * video-size signalling result, not the exchange result.
     */
    public final Result syncExchangeVideoSize(List<? extends StreamInfo> publishing, List<StreamInfo> subscribing,
        PubSubRequest listener) {
        Result<ExchangeResult> remote = exchangeSdp(false, publishing, subscribing, listener, null);
        if (remote.isFailed()) {
            return remote;
        }

        return SignalManager.getInstance()
            .exchangeVideoSize(listener.roomId, listener.scope, listener.token, publishing);
    }


    /**
     * Publishes in three steps: add local tracks to the peer connection, exchange SDP, and publish
     * resource status to signalling. Early failures roll back the tracks added so far. Later
     * failures roll back every stream in publishStreams, and PrePubAndSub stops after the
     * exchange. totalStreams is what the offer describes, while publishStreams are the streams
     * being added now.
     */
    public final PublishResult publishStreamsInternal(
        boolean isPublished,
        PubSubRequest listener,
        List<? extends StreamInfo> totalStreams,
        List<? extends StreamInfo> publishStreams,
        List<? extends StreamInfo> currentSubscribe,
        int streamAmounts,
        Map<Long, String> orders,
        RtcEngine.OperationType finalType) {

        RtcErrorCode errorCode;
        RTCConnectionHolder localConnection = connection;
        if (!isConnected()) {
            return new PublishResult(RtcErrorCode.RongRTCCodeRTCConnectionIsNull);
        } else if (isNullOrEmpty(publishStreams)) {
            return new PublishResult(RtcErrorCode.RongRTCCodeParameterError);
        } else {

            // 1、新增本地轨道到端连接
            for (StreamInfo stream : publishStreams) {
                // The limit is checked against the connection's stream count before each addition.
                // With maxStreamCount 4, a count of 5 stops publishing at that stream.
                if (localConnection.getStreamCount() > maxStreamCount) {
                    // subList(0, indexOf(stream)) covers only the streams added before this one.
                    // For [a, b, c] failing at b, only a is rolled back.
                    return buildPublishResult(listener.roomId, RtcErrorCode.RongRTCCodePublishStreamsHasReachedMaxCount,
                        publishStreams.subList(0, publishStreams.indexOf(stream)), null);
                } else {
                    MediaStream mediaStream = findMediaStream(stream.getStreamId());

                    // The track is attached before the stream is added so stream.getTrack() is
                    // available when it is added to the media stream below.
                    streamManager.attachTrack(stream);

                    // 添加到连接中
                    boolean result = localConnection.addStream(mediaStream);
                    if (result == false) {
                        return buildPublishResult(listener.roomId, RtcErrorCode.ConnectionAddStreamFailed,
                            publishStreams.subList(0, publishStreams.indexOf(stream)), null);
                    }
                    // Preserved providers add their track through the preserved-track call, which
                    // requires it to be a VideoTrack.
                    if(stream instanceof ProviderManager && ((ProviderManager) stream).isPreserved()){
                        mediaStream.addPreservedTrack((VideoTrack) stream.getTrack());
                    }else{
                        mediaStream.addTrack(stream.getTrack());
                    }
                    // The tiny-stream suffix is stripped, so a stream and its tiny counterpart
                    // bind their tracks to the same encryption key.
                    String trackKey = mediaStream.getId().contains(TinyVideoStream.SUFFIX)
                            ? mediaStream.getId().substring(0, mediaStream.getId().indexOf(TinyVideoStream.SUFFIX.toString()))
                            : mediaStream.getId();
                    localConnection.bindStreamEncryption(stream.getTrack(), trackKey);
                }
            }

            // 2、信令交互
            String requestId = listener.requestId;
            Result<ExchangeResult> remoteResult = exchangeAndPublishSdp(
                isPublished, totalStreams, currentSubscribe, listener, orders, new OperationCallback() {
                    @Override
                    public void onSuccess() {
                        // Non-Publish operations update the sender status of each newly published
                        // stream. A plain Publish updates only the engine's default video stream,
                        // and only when it is among the streams being published.
                        if(finalType != RtcEngine.OperationType.Publish){
                            for(StreamInfo si : publishStreams){
                                RTCPubSubManager.this.updateRtpSenderStatus(si);
                            }
                        }else{
                            RtcEngine engine = RtcEngine.getInstance();
                            if(publishStreams.contains(engine.getDefaultVideoStream())){
                                RTCPubSubManager.this.updateRtpSenderStatus(engine.getDefaultVideoStream());
                            }
                        }
                    }

                    @Override
                    public void onFailed(RtcErrorCode code) {

                    }
                });
            if (remoteResult.isFailed()) {
                errorCode = remoteResult.getCode();
                PublishResult publishResult = buildPublishResult(listener.roomId, errorCode, publishStreams, remoteResult);
                return publishResult;
            }

            // A LIVE scope requires MCU resources in the answer; an empty list fails the publish
            // and rolls back its tracks.
            if (listener.scope.toString().contains("LIVE") && RtcUtils.isEmptyCollection(
                remoteResult.getValue().getMcuResources())) {
                PublishResult publishResult = buildPublishResult(listener.roomId,
                    RtcErrorCode.MCU_PUBLISH_LIST_IS_NULL, publishStreams,
                    remoteResult);
                return publishResult;
            }

            List<MediaResourceInfo> publishedMediaResource = remoteResult.getValue().getResources();

            // Pre-publish-and-subscribe returns right after the exchange with live info and skips
            // resource signalling.
            if(finalType == RtcEngine.OperationType.PrePubAndSub){
                Result result = buildLiveInfoResult(listener.roomId, listener.scope, remoteResult, publishedMediaResource);
                PublishResult publishResult = new PublishResult(result.getCode(), (Pair)result.getValue());
                return publishResult;
            }

            List<MediaResourceInfo> cdnUrl = remoteResult.getValue().getSeiResources();
            List<MediaResourceInfo> secondUrl = remoteResult.getValue().getMcuSeiResources();
            RtcLog.logDebug("RTCPubSubManager", "publish-exchangeRemoteSDP success");
            // 3、发布资源到信令
            RtcLogger.logLocalTrace(RtcLogger.Event.SETUSERRESOURCESIGNAL, "Client-Session-Id|Request-Id",
                RtcEngine.getInstance().getRoom() != null ? ((RoomImpl) RtcEngine.getInstance().getRoom()).getRoomUuid() : 0, requestId);
            // Resource lists, MCU list, pull URL, push mode, broadcast flag and SEI lists all come
            // from the exchange result; streamAmounts is passed through to signalling.
            Result<List<StatisticsUtils.CodeStat>> imResult = syncSendIMSignal(listener.roomId, totalStreams, publishStreams,
                publishedMediaResource, remoteResult.getValue().getMcuResources(), remoteResult.getValue().getPullUrl(),
                remoteResult.getValue().getPushMode(),
                remoteResult.getValue().getBroadcast(), cdnUrl, secondUrl,
                streamAmounts);
            // When signalling fails, the tracks are rolled back but the code stats are kept for
            // reporting.
            if (imResult.isFailed()) {
                RtcLogger.logListenerEvent(RtcLogger.Event.SETUSERRESOURCESIGNAL, "roomId|code|desc", listener.roomId, imResult.getCode().getValue(), imResult.getCode().getReason());
                PublishResult publishResult = buildPublishResult(listener.roomId, imResult.getCode(), publishStreams,
                    remoteResult);
                publishResult.signalResources = imResult.getValue();
                return publishResult;
            } else {
                RtcLogger.logListenerRoomEvent(RtcLogger.Event.SETUSERRESOURCESIGNAL,
                    "code|Client-Session-Id|Request-Id", 0,
                    RtcEngine.getInstance().getRoom() != null ? ((RoomImpl) RtcEngine.getInstance().getRoom()).getRoomUuid() : 0,
                    requestId);
                // 成功发布上报统计数据
                RtcStatManager.instance.reportPublish(true, publishStreams, roomId);
                Result<Pair<List<MediaResourceInfo>, LiveInfo>> result = buildLiveInfoResult(listener.roomId,
                    listener.scope, remoteResult,
                    publishedMediaResource);
                PublishResult publishResult = new PublishResult(result.getCode(), result.getValue());
                publishResult.signalResources = imResult.getValue();
                publishResult.mediaResources = remoteResult.getValue().getRtpStats();
                return publishResult;
            }
        }
    }

    /**
     * Outcome of a publish: a null code means success. liveInfo is set only on the success and
     * pre-publish paths, and the stats lists feed the reports built by callers.
     */
    public static class PublishResult {
        public RtcErrorCode code;
        public Pair<List<MediaResourceInfo>, LiveInfo> liveInfo;
        public List<StatisticsUtils.RtpStat> mediaResources;
        public List<StatisticsUtils.CodeStat> signalResources;

        public PublishResult(RtcErrorCode errorCode){
            this.code = errorCode;
        }

        public PublishResult(RtcErrorCode errorCode, Pair<List<MediaResourceInfo>, LiveInfo> liveInfo){
            this.code = errorCode;
            this.liveInfo = liveInfo;
        }
    }

    /**
     * 重连时重新交换SDP，并按需检查资源
     */
    public final Result<Pair<List<MediaResourceInfo>, LiveInfo>> reConnectSdp(
        boolean exchangeAnswer,
        boolean needCheckResource,
        List<? extends StreamInfo> streamProviders,
        List<? extends StreamInfo> todoSubscribes,
        PubSubRequest listener) {


        Result<ExchangeResult> result;
        if (exchangeAnswer) {
            result = publishWithAnswer(streamProviders, todoSubscribes, listener, null);
        } else {
            result = exchangeSdp(true, streamProviders, todoSubscribes, listener, null);
        }

        if (result.isFailed()) {
            return Result.passThrough(result);
        }

        List<MediaResourceInfo> publishInfos = result.getValue().getResources();
        if (needCheckResource) {
            // A resource mismatch fails the reconnect with the check's code instead of returning
            // live info.
            Result checkResult = ResourceUtils
                .checkResources(listener.roomId, publishInfos, streamProviders, result.getValue().getMcuResources());
            if (checkResult.isFailed()) {
                return Result.passThrough(checkResult);
            }
        }

        return buildLiveInfoResult(listener.roomId, listener.scope, result, publishInfos);
    }


    /**
     * 发布信息到信令
     */
    public final Result<List<StatisticsUtils.CodeStat>> syncSendIMSignal(
        String sessionId,
        List<? extends StreamInfo> streamProviders,
        List<? extends StreamInfo> currentPublish,
        List<MediaResourceInfo> publishedResources,
        List<MediaResourceInfo> mcuUrl,
        String cdnUrl,
        int amounts,
        int result,
        List<MediaResourceInfo> extResources,
        List<MediaResourceInfo> liveResources,
        int streamAmounts) {

        String resources = ResourceUtils.joinUris(publishedResources);
        String extResourceString = ResourceUtils.joinUris(extResources);
        String liveResourceString = ResourceUtils.joinUris(liveResources);
        // 如果老的资源也存在，上传本次变更资源
        ResourceTools.UnpubResult unpubResult = ResourceTools.buildUnpublishResult(publishedResources, streamProviders);
        List<MediaResourceInfo> pubResourceInfoNeedRePublish = new ArrayList<>();
        if (!isNullOrEmpty(currentPublish)) {
            // For each stream being published, the first published resource with the same media
            // type and tag is queued for republish.
            for (StreamInfo stream : currentPublish) {
                for (MediaResourceInfo resourceInfo : publishedResources) {
                    if (stream.getMediaType() == resourceInfo.getMediaType()
                        && TextUtils.equals(stream.getTag(), resourceInfo.getTag())
                        ) {
                        pubResourceInfoNeedRePublish.add(resourceInfo);
                        break;
                    }
                }
            }
        }
        RTCStatusDate[] statusDates = null;
        RtcLog.logInfo("RTCPubSubManager", "syncSendIMSignal. pushMode : " + amounts + " , broadcast : " + result
            + " , pullUrl : " + (cdnUrl == null ? "null" : cdnUrl));

        // Only when both values are 0 is the CDN pull URL written to status and sent to the room.
        if (amounts == 0 && result == 0) {
            String cdnPayload = ResourceTools.buildCdnPayload(cdnUrl, false);
            statusDates = new RTCStatusDate[]{
                ResourceTools.createStatusDate("uris", resources),
                ResourceTools.createStatusDate("mcu_uris", ResourceUtils.joinUris(mcuUrl)),
                ResourceTools.createStatusDate("cdn_uris", cdnPayload),
                ResourceTools.createStatusDate("sei_uris", extResourceString),
                ResourceTools.createStatusDate("mcu_sei_uris", liveResourceString)
            };

            SignalManager.getInstance().sendRoomMessageWithType(sessionId, ResourceScope.ROOM, "cdn_uris",
                cdnPayload, null, null);
        } else {
            statusDates = new RTCStatusDate[]{
                ResourceTools.createStatusDate("uris", resources),
                ResourceTools.createStatusDate("mcu_uris", ResourceUtils.joinUris(mcuUrl)),
                ResourceTools.createStatusDate("sei_uris", extResourceString),
                ResourceTools.createStatusDate("mcu_sei_uris", liveResourceString)
            };
        }
        // Both branches put "uris" at index 0 and "mcu_uris" at index 1, so this log line reads
        // the right entries either way.
        RtcLog.logInfo("RTCPubSubManager", "syncSendIMSignal: uris=" + statusDates[0].getValue() + " , mcu_uris=" + statusDates[1].getValue());
        RTCStatusDate[] deletes = null;
        // With an unpublish result there are two delete entries: the unpublish JSON and a publish
        // list that also includes the resources it reports as still existing. Otherwise only the
        // publish list is sent.
        if (unpubResult != null) {
            RtcLog.logVerbose("RTCPubSubManager", "publishResource()->needUnpub:" + unpubResult.getJson());
            deletes = new RTCStatusDate[2];
            deletes[0] = ResourceTools.createStatusDate("RCRTC:UnpublishResource", unpubResult.getJson());
            if (unpubResult.getExistingInfos().size() > 0) {
                pubResourceInfoNeedRePublish.addAll(unpubResult.getExistingInfos());
            }
            deletes[1] = ResourceTools.createStatusDate("RCRTC:PublishResource",
                ResourceTools.buildUnpublishJson(pubResourceInfoNeedRePublish, true, ""));
        } else {
            deletes = new RTCStatusDate[1];
            deletes[0] = ResourceTools.createStatusDate("RCRTC:PublishResource",
                ResourceTools.buildUnpublishJson(pubResourceInfoNeedRePublish, true, ""));
        }

        return SignalManager.getInstance()
            .setResourceStatus(sessionId, statusDates, "RCRTC:TotalContentResources", deletes, streamAmounts);
    }

    /**
     * 订阅直播资源
     */
    public final Result<Pair<List<MediaResourceInfo>, List<StatisticsUtils.RtpStat>>> subscribeLiveResources(
        String subUri,
        SubscribeConfig config,
        List<? extends StreamInfo> subResources,
        String sessionId,
        String todoId,
        String orderStr,
        String targetRoomId) {

        long taskStart = System.currentTimeMillis();
        RtcLog.logDebug("RTCPubSubManager", "subscribeLiveResources() run -- " + subUri);
        if (!isConnected()) {
            RtcLog.logDebug("RTCPubSubManager", "subscribeLiveResources() run -- onFailed RongRTCCodeRTCConnectionIsNull");
            return Result.failure(RtcErrorCode.RongRTCCodeRTCConnectionIsNull).build();
        }

        Result<SessionDescription> sdp = connection.createOffer("", false, 0, false);
        if (sdp.isFailed()) {
            return Result.passThrough(sdp);
        }

        RtcLog.logInfo("RTCPubSubManager", "subscribeLiveSDP onLocalSdpSetSuccess ");
        Result<LiveSubscribeResult> imResult = SignalManager.getInstance().subscribeLive(sdp.getValue(), subUri,
            config, subResources, sessionId, todoId, orderStr, targetRoomId);
        if (imResult.isFailed()) {
            LiveSubscribeResult liveResult = imResult.getValue();
            return Result.of(imResult.getCode(), Pair.create(null, liveResult.getRtpStats())).build();
        }

        LiveSubscribeResult liveResult = imResult.getValue();
        // The room check applies only when both a URI and a target room are given, which is the
        // subscribe-by-URL path. A URI from another room gives LIVEURLNOTINCURRENTROOM, and an
        // empty resource list gives MCU_PUBLISH_LIST_IS_NULL.
        if (!TextUtils.isEmpty(subUri) && !TextUtils.isEmpty(targetRoomId)) {
            if (!TextUtils.equals(targetRoomId, liveResult.getRoomId())) {
                return Result.of(RtcErrorCode.LIVEURLNOTINCURRENTROOM, Pair.create(null, liveResult.getRtpStats())).build();
            } else if (RtcUtils.isEmptyCollection(liveResult.getResources())) {
                return Result.of(RtcErrorCode.MCU_PUBLISH_LIST_IS_NULL, Pair.create(null, liveResult.getRtpStats())).build();
            }
        }

        // Live answers are set with zero stream size and order arguments, unlike the publish paths
        // that derive them from stream lists.
        Result result = connection.syncSetRemoteDescription(liveResult.getAnswer(), 0, 0, 0, 0, 0, 0);
        if (result.isFailed()) {
            return Result.of(result.getCode(), Pair.create(null, liveResult.getRtpStats())).build();
        }

        RtcLog.logDebug("RTCPubSubManager",
            "subscribeLiveSDP onSuccess() costTime = " + (System.currentTimeMillis() - taskStart));
        return Result.success(Pair.create(liveResult.getResources(), liveResult.getRtpStats())).build();
    }


    /**
     * Unpublishes streams. Their tracks are removed first, then SDP is renegotiated with
     * allStreams as publishing and currentPublish as subscribing. The remaining resources and the
     * unpublish entries are written to signalling. The pair returned holds the remaining published
     * resources, or null on failure, along with combined RTP and signalling stats.
     */
    public final Result<Pair<List<MediaResourceInfo>, StatisticsUtils.TrackStats>> syncUnpublishedStreams(
        List<? extends StreamInfo> allStreams,
        List<? extends StreamInfo> currentPublish,
        List<? extends StreamInfo> currentUnpublished,
        int streamAmounts,
        PubSubRequest<List<MediaResourceInfo>> listener) {

        if (!isConnected()) {
            return Result.failure(RtcErrorCode.RongRTCCodeRTCConnectionIsNull).build();
        } else {
            // Tracks are removed before the offer so the new SDP no longer describes them.
            removeStreamTracks(currentUnpublished, connection);
        }

        Result<ExchangeResult> remoteResult = exchangeSdp(false, allStreams, currentPublish, listener, null);
        if (remoteResult.isFailed()) {
            List<MediaResourceInfo> resources =
                (remoteResult.getValue() != null && remoteResult.getValue() instanceof ExchangeResult) ?
                    remoteResult.getValue().getRtpStats() : null;
            StatisticsUtils.TrackStats trackStats = new StatisticsUtils.TrackStats(resources);
            return Result.of(remoteResult.getCode(), Pair.create(null, trackStats)).build();
        }

        List<MediaResourceInfo> publishInfos = remoteResult.getValue().getResources();
        String resources = ResourceUtils.joinUris(publishInfos);
        String extResourceString = ResourceUtils.joinUris(remoteResult.getValue().getSeiResources());
        RtcLog.logInfo("RTCPubSubManager", "publish = " + resources);
        ResourceTools.UnpubResult unpubResult = ResourceTools.buildUnpublishResult(publishInfos, allStreams);
        int amounts = remoteResult.getValue().getPushMode();
        int result = remoteResult.getValue().getBroadcast();
        String cdnUrl = remoteResult.getValue().getPullUrl();

        RtcLog.logInfo("RTCPubSubManager",
            "syncUnpublishedStreams->pushMode : " + amounts + " , broadcast : " + result +
                " , pullUrl : " + cdnUrl);

        RTCStatusDate[] statusDates = null;
        // The CDN status entry is written only when push mode and broadcast are both 0; there is
        // no MCU entry on this path.
        if (amounts == 0 && result == 0) {
            statusDates = new RTCStatusDate[]{
                ResourceTools.createStatusDate("uris", resources),
                ResourceTools.createStatusDate("cdn_uris",
                    ResourceTools.buildCdnPayload(cdnUrl, false)),
                ResourceTools.createStatusDate("sei_uris", extResourceString)
            };
        } else {
            statusDates = new RTCStatusDate[]{
                ResourceTools.createStatusDate("uris", resources),
                ResourceTools.createStatusDate("sei_uris", extResourceString)
            };
        }

        // Each unpublished stream becomes a resource entry, and extra request entries from
        // buildUnpublishResult are appended when it returns a result.
        List<MediaResourceInfo> needUnpublishinfo = new ArrayList<>();
        for (StreamInfo stream : currentUnpublished) {
            needUnpublishinfo.add(new MediaResourceInfo(stream));
        }
        RTCStatusDate[] deletes = null;
        // With an unpublish result, the same list is written under both the unpublish and the
        // publish keys.
        if (unpubResult != null) {
            deletes = new RTCStatusDate[2];
            needUnpublishinfo.addAll(unpubResult.getRequestInfos());
            deletes[0] = ResourceTools.createStatusDate("RCRTC:UnpublishResource",
                ResourceTools.buildUnpublishJson(needUnpublishinfo, true, ""));
            deletes[1] = ResourceTools.createStatusDate("RCRTC:PublishResource",
                ResourceTools.buildUnpublishJson(needUnpublishinfo, true, ""));
        } else {
            deletes = new RTCStatusDate[1];
            deletes[0] = ResourceTools.createStatusDate("RCRTC:UnpublishResource",
                ResourceTools.buildUnpublishJson(needUnpublishinfo, true, ""));
        }

        Result<List<StatisticsUtils.CodeStat>> syncResult =
            SignalManager.getInstance()
                .setResourceStatus(listener.roomId, statusDates, "RCRTC:TotalContentResources", deletes,
                    streamAmounts);

        List<MediaResourceInfo> resources_info =
            (remoteResult.getValue() != null && remoteResult.getValue() instanceof ExchangeResult) ?
                remoteResult.getValue().getRtpStats() : null;

        StatisticsUtils.TrackStats trackStats = new StatisticsUtils.TrackStats(resources_info, syncResult.getValue());
        if (syncResult.isFailed()) {
            return Result.of(syncResult.getCode(), Pair.create(null, trackStats)).build();
        } else {
            // Publish statistics are updated as a removal only when the signalling status update
            // succeeded.
            RtcStatManager.instance.reportPublish(false, currentUnpublished, roomId);
            return Result.success(Pair.create(publishInfos, trackStats)).build();
        }
    }

    /**
     * 取消发布资源
     */
    public void unpublishStreams(List<? extends StreamInfo> allStreams,
        List<? extends StreamInfo> currentPublish,
        List<? extends StreamInfo> currentUnpublished, int streamAmounts,
        PubSubRequest<List<MediaResourceInfo>> listener,
        boolean fromDestroyed) {
        // Runs unpublishing as a queued task. It unpacks the TrackStats from the result into RTP
        // and signalling JSON for the reports, and returns the remaining published resources. The
        // reports default to empty arrays when no stats came back.
        enqueueTask(new NamedTask("unpublishedStreams", listener.callback) {
            @Override
            public Result execute() {
                long taskStartTime = System.currentTimeMillis();

                Result result = syncUnpublishedStreams(allStreams, currentPublish, currentUnpublished, streamAmounts,
                    listener);
                String statsJson = "[]";
                String singlJson = "[]";
                if (result.getValue() != null && ((Pair) result.getValue()).second != null) {
                    StatisticsUtils.TrackStats stats = (StatisticsUtils.TrackStats) ((Pair) result.getValue()).second;
                    statsJson = StatisticsUtils.rtpStatsToJson(stats.rtpStats).toString();
                    singlJson = StatisticsUtils.codeStatsToJson(stats.codeStats).toString();
                }
                RTCPubSubManager.this.reportLiveUrls(taskStartTime, result.getCode(), statsJson, singlJson,
                    currentUnpublished, listener);
                return Result.of(result.getCode(), result.getValue() != null
                    ? (List<MediaResourceInfo>) ((Pair) result.getValue()).first : null).build();
            }

        });
    }

    /**
     * 取消订阅远端流
     */
    public void unsubscribeStreams(List<? extends StreamInfo> allStreams,
        List<? extends StreamInfo> currentPublish,
        List<? extends StreamInfo> currentUnpublish,
        List<? extends StreamInfo> currentStreamProviders,
        boolean fromDestroyed,
        PubSubRequest listener) {
        // Updates the subscription set to currentPublish and reports unsubscribe events for
        // currentUnpublish. When currentStreamProviders is given, it also reports subscribe events
        // for it. Legacy mode goes through the data-channel request and a local answer; otherwise
        // a full exchange runs.
        enqueueTask(new NamedTask("unsubscribeStreams", listener.callback) {
            @Override
            public Result execute() {
                long taskStartTime = System.currentTimeMillis();
                Result result;

                if (legacySignaling) {
                    result = publishWithVideoOperReq(false, allStreams, currentPublish, listener, null);
                } else {
                    result = exchangeSdp(false, allStreams, currentPublish, listener, null);
                }

                String statsJson = "[]";
                if (result.getValue() != null && result.getValue() instanceof ExchangeResult) {
                    statsJson = StatisticsUtils.rtpStatsToJson(((ExchangeResult) result.getValue()).getRtpStats()).toString();
                }

                RTCPubSubManager.this
                    .reportUnpublishStatus(taskStartTime, result.getCode(), statsJson, currentUnpublish, listener);
                if (currentStreamProviders != null) {
                    RTCPubSubManager.this.reportSubscribedStreams(taskStartTime,
                        result.getCode(), System.currentTimeMillis(), statsJson, currentStreamProviders, listener);
                }

                result.isFailed();

                return result;
            }
        });

    }

    // 更新发送状态
    public void updateRtpSenderStatus(StreamInfo trackController) {

        // Tracks not yet created have no sender, so they are skipped.
        if (trackController.getTrack() == null) {
            return;
        }

        // Sets every encoding of the track's sender to active or inactive to match the stream's
        // enabled state. On success it records inactive track ids in a shared map and removes
        // enabled ones from it. The final log flag tells a missing sender (true) apart from
        // missing parameters or a rejected update (false).
        boolean enabled = ((StreamBase) trackController).isEnabled();
        String trackId = trackController.getTrack().id();

        RtcLogger.logLocalTrace(RtcLogger.Event.UPDATE_RTP_SENDER_STATUS, "trackId|isActive", trackId, enabled);
        RtpSender sender = connection.getRtpSender(trackId);
        if (sender != null) {
            RtpParameters parameters = sender.getParameters();
            if (parameters == null) {
                RtcLogger.logListenerEvent(RtcLogger.Event.UPDATE_RTP_SENDER_STATUS, "trackId|isActive|senderIsNull", trackId, enabled, false);
                return;
            }
            List<RtpParameters.Encoding> encodings = parameters.encodings;
            if (encodings != null) {
                for (RtpParameters.Encoding encoding : encodings) {
                    encoding.active = enabled;
                }
            }
            // The shared inactive-sender map changes only when the sender accepts the new
            // parameters, so it follows what was actually applied.
            if (sender.setParameters(parameters)) {
                if (enabled) {
                    OrderUtils.inactiveSenders.remove(trackId);
                } else {
                    OrderUtils.inactiveSenders.put(trackId, Boolean.TRUE);
                }
                RtcLogger.logListenerRoomEvent(RtcLogger.Event.UPDATE_RTP_SENDER_STATUS, "trackId|isActive", trackId, enabled);

            } else {
                RtcLogger.logListenerEvent(RtcLogger.Event.UPDATE_RTP_SENDER_STATUS, "trackId|isActive|senderIsNull", trackId, enabled, false);
            }
        } else {
            RtcLogger.logListenerEvent(RtcLogger.Event.UPDATE_RTP_SENDER_STATUS, "trackId|isActive|senderIsNull", trackId, enabled, true);
        }

    }

    /**
     * Queues a plain SDP exchange and hands its ExchangeResult to the listener's callback.
     */
    public void exchangeRemoteSDP(boolean isPublished, List<? extends StreamInfo> publishing,
        List<? extends StreamInfo> currentSubscribe,
        PubSubRequest<ExchangeResult> listener) {
        enqueueTask(new NamedTask("exchangeRemoteSDP", listener.callback) {
            @Override
            public Result execute() {
                return exchangeSdp(isPublished, publishing, currentSubscribe, listener, null);
            }
        });
    }

    /**
     * Queues an exchange followed by a video-size update; the callback receives the video-size
     * result, or the exchange failure if that step failed.
     */
    public void exchangeVideoSizes(List<? extends StreamInfo> publishing, List<StreamInfo> subscribing,
        PubSubRequest listener) {
        enqueueTask(new NamedTask("exchangeVideoSize", listener.callback) {
            @Override
            public Result execute() {
                return syncExchangeVideoSize(publishing, subscribing, listener);
            }
        });
    }
}
