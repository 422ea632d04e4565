/*
 * Wraps one peer connection and drives its offer/answer negotiation, media stream registration, a
 * single pre-negotiated data channel, and per-track frame encryption and decryption. The
 * constructor builds the connection at once, so every later call first checks
 * isConnectionAvailable and fails or does nothing once the connection is null or closed. Offers
 * and remote descriptions are produced asynchronously and bridged back through OperationResult
 * completers or callbacks. The nested ConnectionObserver receives connection events and forwards
 * them to the PeerObserver, caches stats snapshots, and uploads ICE and data channel timing
 * events. release disposes everything in a fixed order and detaches the listener first.
 */
package app.rtc.conn;

import android.util.Log;

import cn.rongcloud.rtc.base.OperationResult;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.CryptoOptions;
import cn.rongcloud.rtc.core.DataChannel;
import cn.rongcloud.rtc.core.IceCandidate;
import cn.rongcloud.rtc.core.Logging;
import cn.rongcloud.rtc.core.MediaConstraints;
import cn.rongcloud.rtc.core.MediaStream;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.core.PeerConnection;
import cn.rongcloud.rtc.core.RtpReceiver;
import cn.rongcloud.rtc.core.RtpSender;
import cn.rongcloud.rtc.core.RtpTransceiver;
import cn.rongcloud.rtc.core.SeiReceiverObserver;
import cn.rongcloud.rtc.core.SessionDescription;
import cn.rongcloud.rtc.core.StatsObserver1;
import cn.rongcloud.rtc.core.StatsReport1;
import cn.rongcloud.rtc.crypto.CustomFrameDecryptorFactory;
import cn.rongcloud.rtc.crypto.CustomFrameEncryptorFactory;
import cn.rongcloud.rtc.engine.RtcEngineImpl;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.callback.DescriptionCallback;
import util.SdpSetObserver;
import app.callback.OperationCallback;
import app.polaris.RtcStatManager;
import app.room.RoomImpl;
import app.util3.NavConfig;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import app.util3.RtcLogger.RtcLogTag;
import app.util3.SdpUtils;
import app.util3.StatisticsUtils;
import app.util3.StatisticsUtils.DataChannelStateChange;
import app.util3.StatisticsUtils.OpenDataChannelCost;
import app.util3.StatisticsUtils.PubIceConnected;
import app.util3.StatisticsUtils.RoomEvent;
import app.util3.StatisticsUtils.SubIceConnected;
import rtc.config.MediaConfig2;

public class RTCConnectionHolder {
    private static final String TAG = "RTCConnectionHolder";

    private PeerConnectionFactoryHolder connectionFactory;
    private PeerObserver eventListener;
    /**
     * Single observer instance handed to the factory in createConnection; it also holds the last
     * ICE state read by getIceConnectionState.
     */
    private final ConnectionObserver observer = new ConnectionObserver();


    private PeerConnection peerConnection;
    private DataChannel dataChannel;
    private MessageListener messageListener;
    /**
     * Set only after the connection accepts a remote description, and cleared again by release.
     */
    private boolean remoteDescSet;
    /**
     * Holds the remote SDP exactly as received, before the codec and Opus rewriting that
     * setRemoteSDP applies to the copy actually set on the connection.
     */
    private SessionDescription remoteDescription;
    private MediaConfig2 config;
    private final String openSdesKey = "openSDES";
    /**
     * Guards the OpenDataChannelCost upload so it is sent at most once per holder, even if the
     * channel reopens.
     */
    private boolean openReported = false;
    /**
     * Start of the data channel open cost, stamped by syncSetRemoteDescription; -1 means no remote
     * description was applied through that path, and then no cost is measured.
     */
    private long remoteSetTime = -1;
    /**
     * Guards calls on peerConnection and reads of the stats snapshots, so release cannot dispose
     * the connection in the middle of one of them.
     */
    private Object lock = new Object();

    /**
     * Cache of senders keyed by track id, filled by getRtpSender and disposed as a whole in
     * release.
     */
    private Map<String, RtpSender> rtpSenders = new ConcurrentHashMap<>();

    /**
     * Set by the caller through setAudioRecvTime; -1 means unset, and only values above 0 are used
     * for the ICE timing events.
     */
    private long audioRecvTime = -1;

    private long videoRecvTime = -1;

    /**
     * Ice连接时间
     */
    private long iceConnectedTime = -1;
    /**
     * Latest full stats snapshot, replaced whole by ConnectionObserver.onStatsReport and read by
     * collectStats.
     */
    private StatsReport1[] statsReports;
    /**
     * Latest QoS snapshot, replaced whole by ConnectionObserver.onQosStatsReport and read by
     * collectQosStats.
     */
    private StatsReport1[] qosStatsReports;
    /**
     * @param connectionFactory 连接工厂
     */
    public RTCConnectionHolder(
            PeerConnectionFactoryHolder connectionFactory, MediaConfig2 config,
            PeerObserver eventListener, int decouplingMode) {
        // These fields must be set before createConnection runs, because it reads config for the
        // crypto settings and passes observer to the factory.
        this.connectionFactory = connectionFactory;
        this.config = config;
        this.eventListener = eventListener;
        //创建连接
        createConnection(decouplingMode);
    }

    /**
     * Stamps the event with the current time and the ids of the engine's current room and user,
     * then uploads it. With no room, the room id, call session id and session id are all empty
     * strings.
     */
    private <T> void reportEventInternal(RoomEvent event) {
        RoomImpl room =
                (RoomImpl) RtcEngineImpl.getInstance().getRoom();
        String roomId = room != null ? room.getRoomId() : "";
        String roomUuid = room != null ? room.getRoomUuid() : "";
        String sessionId = room != null ? room.getSessionId() : "";
        event.setTimestamp(System.currentTimeMillis());
        event.setRoomId(roomId);
        event.setCallSessionId(roomUuid);
        event.setSessionId(sessionId);
        event.setUserId(RtcEngineImpl.getInstance().getUserId());
        StatisticsUtils.getInstance().upload(event);
    }

    /**
     * Delivers the most recently cached QoS snapshot synchronously to observer1; if no report has
     * arrived yet, observer1 is not called at all.
     */
    public boolean collectQosStats(StatsObserver1 observer1) {
        synchronized (lock) {
            StatsReport1[] reports = qosStatsReports;
            if (reports != null) {
                observer1.onComplete(reports);
            }
        }
        return false;
    }

    /**
     * Hands over the last snapshot pushed by the connection instead of requesting fresh stats, so
     * the numbers are only as recent as the last onStatsReport.
     */
    public boolean collectStats(StatsObserver1 observer1) {
        synchronized (lock) {
            StatsReport1[] reports = statsReports;
            if (reports != null) {
                observer1.onComplete(reports);
            }
        }
        return false;
    }

    /**
     * 设置对方的Sdp
     */
    public synchronized void setRemoteSDP(
            SessionDescription descriptionOri, int imgWidth, int imgHeight, int imgBitrate,
            int imgStartBitrate, int imgMinBitrate, int imgMaxBitrate,
            final OperationCallback operationCallback) {
        // Runs synchronized on this rather than on lock, so it is serialized with other
        // setRemoteSDP calls only.
        RtcLogger.logLocalTrace(RtcLogTag.SETREMOTESDP, "desc", "setRemoteSDP");
        final PeerConnection connection = peerConnection;
        final SessionDescription descriptionFinal;
        // Fails early only when a connection object exists but is closed; a null connection goes
        // on to build the SDP and is rejected by the check before setRemoteDescription.
        if (!isConnectionAvailable() && connection != null) {
            RtcLog.logVerbose(TAG, "blinkConnection == null，give up the setRemoteDescription");
            RtcLogger.logListenerEvent(RtcLogTag.SETREMOTESDP, "code|errorMsg",
                    RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getValue(), "PeerConnection Is Null or Closing");
            if (operationCallback != null) {
                operationCallback.onFailed(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
            }
            return;
        }
        //Set sdp
        String originSdp = descriptionOri.description;
        // The unmodified SDP is kept for getRemoteDescription; only the rewritten copy below is
        // applied.
        remoteDescription =
                new SessionDescription(descriptionOri.type, originSdp);
        String token = originSdp;
        // First rewrite prefers H264 for video and applies the image size and bitrate arguments to
        // it.
        String s = SdpUtils.preferCodec(token, "H264", false, imgWidth, imgHeight, imgBitrate,
                imgStartBitrate, imgMinBitrate, imgMaxBitrate);
        RtcLog.logInfo(TAG,
                "audioConfig: audio option for remote sdp audio bitrate : " + config.getAudioBitrate()
                        + " , codecType :" + config.getCodecType().name());
        // Second rewrite prefers the configured audio codec, chosen by the enum constant's name,
        // in the result of the first rewrite.
        s = SdpUtils.preferCodec(s, config.getCodecType().name(), true, config.getAudioBitrate(), imgHeight,
                imgBitrate, imgStartBitrate, imgMinBitrate, imgMaxBitrate);
        // Opus parameters are written only when an audio bitrate above 0 is configured or Opus is
        // enabled; with a bitrate of 0 and Opus disabled, the SDP keeps whatever the codec
        // rewrites left.
        if (config.getAudioBitrate() > 0 || config.isOpusEnabled()) {
            s = SdpUtils.applyOpusParams("opus", false, s, config.getAudioBitrate(), config.isOpusEnabled());
        }
        descriptionFinal = new SessionDescription(descriptionOri.type, s);
        // the SDP may carry ICE credentials and SDES keys, so only its type is logged
        RtcLog.logDebug(TAG,
                "setRemoteDescription: " + descriptionFinal.type);
        // The observer forwards success or failure of setRemoteDescription to operationCallback.
        // On success it first marks the description as set and records the rewritten SDP.
        SdpSetObserver sdpSetObserver = new SdpSetObserver(
                descriptionFinal, new SdpSetObserver.Callback() {
            @Override
            public void onSuccess() {
                //标志位记录
                remoteDescSet = true;
                //记录设置后的remote sdp
                SdpUtils.recordRemoteSdp(descriptionFinal.description);
                //调用设置成功的回调
                operationCallback.onSuccess();
            }

            @Override
            public void onFailure(String errorDesc) {
                //上抛结果
                operationCallback.onFailed(RTCErrorCode.RongRTCCodeSessionNegotiateSetRemoteError);
            }
        });
        // The connection is checked again because it may have been closed while the SDP was being
        // rewritten.
        if (isConnectionAvailable() && connection != null) {
            connection.setRemoteDescription(sdpSetObserver, descriptionFinal);
        } else {
            RtcLogger.logListenerEvent(RtcLogTag.SETREMOTESDP, "code|errorMsg",
                    RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getValue(), "PeerConnection Is Null or Released");
            operationCallback.onFailed(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
        }
    }

    /**
     * Sdes模式是否有效
     */
    public boolean isSdesEnabled() {
        // Read from the global navigation config on every call, so the value can differ between
        // createConnection and later statistics events.
        return NavConfig.getInstance().isSdesEnabled();
    }

    /**
     * 释放连接
     */
    public void release() {
        RtcLog.logInfo(TAG, "release start");
        RtcLogger.logLocalTrace(RtcLogTag.RELEASEPEERCONNECTION, "des|thread", "start",
                Thread.currentThread().getName());
        // Detached first so events raised while the connection is disposed are not forwarded to
        // the listener.
        eventListener = null;
        synchronized (lock) {
            // When the connection is null or already closed, nothing is disposed and the method
            // returns before logging its end, so a second release call has no effect.
            if (isConnectionAvailable()) {
                RtcLog.logInfo(TAG, "real release PeerConnection");
                // The data channel is unregistered, closed and disposed before the peer connection
                // that owns it. Unregistering first stops onStateChange from firing on a channel
                // that is being torn down.
                if (dataChannel != null) {
                    RtcLogger.logLocalSend(RtcLogTag.RELEASEPEERCONNECTION, "des", "start dispose dataChannel");
                    dataChannel.unregisterObserver();
                    dataChannel.close();
                    dataChannel.dispose();
                    dataChannel = null;
                    RtcLogger.logLocalSend(RtcLogTag.RELEASEPEERCONNECTION, "des", "end dispose dataChannel");
                }
                RtcLogger.logLocalSend(RtcLogTag.RELEASEPEERCONNECTION, "des", "start dispose peerConnection");
                PeerConnection connection = peerConnection;
                if (connection != null) {
                    connection.dispose();
                }
                RtcLogger.logLocalSend(RtcLogTag.RELEASEPEERCONNECTION, "des", "end dispose peerConnection");
                // Cached senders and the shared encryptor and decryptor factories are released
                // only after the connection is disposed.
                releaseCachedRtpSenders();
                CustomFrameDecryptorFactory.getInstance().release();
                CustomFrameEncryptorFactory.getInstance().release();
                remoteDescSet = false;
            } else {
                RtcLog.logInfo(TAG, "PeerConnection Not Available");
                return;
            }
        }
        RtcLogger.listenerResult(RtcLogTag.RELEASEPEERCONNECTION, "des", "end");
    }

    private void releaseCachedRtpSenders() {
        // Disposes each cached sender under its track id, then empties the map so getRtpSender
        // starts with a fresh cache.
        for (String key : rtpSenders.keySet()) {
            RtcLog.logDebug(TAG, "releaseCachedRtpSender :: " + key);
            rtpSenders.get(key).dispose();
        }
        rtpSenders.clear();
    }

    /**
     * Silently ignored when the connection is unavailable.
     */
    public void removeStream(MediaStream mediaStream) {
        synchronized (lock) {
            if (isConnectionAvailable()) {
                peerConnection.removeStream(mediaStream);
            }
        }
    }

    /**
     * 设置DataChannel消息监听
     */
    public void setMessageListener(MessageListener messageListener) {
        // The listener is read on every incoming data channel message, so it can be swapped or
        // cleared at any time; with null, messages are dropped.
        this.messageListener = messageListener;
    }

    /**
     * Stores the time for the later ICE-connected calculation. If ICE has already connected, a
     * PubIceConnected event with duration 0 is uploaded right away, because ICE connected before
     * this time was known.
     */
    public void setAudioRecvTime(long audioRecvTime) {
        this.audioRecvTime = audioRecvTime;

        if (this.iceConnectedTime > 0) {
            PubIceConnected event = StatisticsUtils.getInstance().obtain(PubIceConnected.class);
            event.duration = 0L;
            reportEventInternal(event);
        }
    }

    /**
     * Same rule as setAudioRecvTime, but for video: SubIceConnected with duration 0 when ICE
     * connected before the video time was set.
     */
    public void setVideoRecvTime(long videoRecvTime) {
        this.videoRecvTime = videoRecvTime;

        if (this.iceConnectedTime > 0) {
            SubIceConnected event = StatisticsUtils.getInstance().obtain(SubIceConnected.class);
            event.duration = 0L;
            reportEventInternal(event);
        }
    }

    public long getAudioRecvTimeValue() {
        return audioRecvTime;
    }

    public long getVideoRecvTimeValue() {
        return videoRecvTime;
    }

    /**
     * Attaches a custom audio frame encryptor to the sender that carries the track, built from the
     * sender's track kind and id and the stream id. It does nothing if audio encryption is off,
     * the factory is missing, or no sender matches the track id.
     */
    private void bindAudioEncryption(String trackId, String streamId) {
        if (!config.isAudioEncryptionEnabled()) {
            return;
        }

        CustomFrameEncryptorFactory encryptorFactory = CustomFrameEncryptorFactory.getInstance();
        if (null == CustomFrameEncryptorFactory.getInstance()) {
            return;
        }

        // getRtpSender also disposes every current sender that does not carry this track, as a
        // side effect.
        RtpSender rtpSender = getRtpSender(trackId);
        if (null != rtpSender) {
            RtcLog.logDebug(TAG, "custom_crypto audio setCustomFrameEncryptor");
            rtpSender.setCustomFrameEncryptor(
                    encryptorFactory.createCustomAudioFrameEncryptor(
                            rtpSender.track().kind(),
                            rtpSender.track().id(),
                            streamId));
        }
    }

    /**
     * Video counterpart of bindAudioEncryption, governed by the video encryption flag.
     */
    private void bindVideoEncryption(String trackId, String streamId) {
        if (!config.isVideoEncryptionEnabled()) {
            return;
        }

        CustomFrameEncryptorFactory encryptorFactory = CustomFrameEncryptorFactory.getInstance();
        if (null == CustomFrameEncryptorFactory.getInstance()) {
            return;
        }
        RtpSender rtpSender = getRtpSender(trackId);
        if (null != rtpSender) {
            RtcLog.logDebug(TAG, "custom_crypto video setCustomFrameEncryptor");

            rtpSender.setCustomFrameEncryptor(
                    encryptorFactory.createCustomVideoFrameEncryptor(
                            rtpSender.track().kind(),
                            rtpSender.track().id(),
                            streamId));
        }
    }

    /**
     * Chooses audio or video encryption by the track's kind string. An audio track returns after
     * the audio branch, and kinds other than "audio" and "video" get no encryptor.
     */
    public void bindStreamEncryption(MediaStreamTrack track, String streamId) {
        RtcLog.logDebug(TAG, "bindStreamEncryption().isAudioEncryptionEnable : "
                + config.isAudioEncryptionEnabled() + " , isVideoEncryptionEnable : "
                + config.isVideoEncryptionEnabled());
        if (config.isAudioEncryptionEnabled() && "audio".equals(track.kind())) {
            bindAudioEncryption(track.id(), streamId);
            return;
        }
        if (config.isVideoEncryptionEnabled() && "video".equals(track.kind())) {
            bindVideoEncryption(track.id(), streamId);
        }
    }

    public OperationResult<SessionDescription> createOffer(
            final String roomId, final boolean restartIce, int videoBitrate,
            final boolean createDataChannel) {
        // The completer is tied to the calling thread and given CANCEL_OPERATOR as its error code.
        // The returned result carries either the offer passed to complete or the error passed to
        // finish.
        final OperationResult.Completer<SessionDescription> completer = OperationResult.create(
                Thread.currentThread(),
                RTCErrorCode.CANCEL_OPERATOR);
        // The RESETICE trace is logged only for ICE restarts, and the callbacks below log a
        // matching result only in that case.
        if (restartIce) {
            RtcLogger.logLocalTrace(RtcLogTag.RESETICE, "roomId", roomId);
        }
        createOfferInternal(
                roomId, restartIce, videoBitrate, createDataChannel,
                new DescriptionCallback<SessionDescription>() {
                    @Override
                    public void onSuccess(SessionDescription sessionDescription) {
                        if (restartIce) {
                            RtcLogger.listenerResult(RtcLogTag.RESETICE, "code|roomId", 0, roomId);
                        }
                        completer.complete(sessionDescription);
                    }

                    @Override
                    public void onFailed(RTCErrorCode errorCode) {
                        if (restartIce) {
                            RtcLogger.listenerEventClassified(
                                    RtcLogTag.RESETICE, true, "roomId|code|desc", roomId,
                                    errorCode.getValue(), errorCode.getReason());
                        }
                        completer.finish(errorCode);
                    }
                });
        return completer.getResult();
    }

    /**
     * Builds the offer asynchronously. If asked, it first creates the data channel, once per
     * holder. The outcome goes to descCallback, which may be null.
     */
    public void createOfferInternal(
            final String roomId, boolean restartIce, int videoBitrate,
            final boolean createDataChannel,
            final DescriptionCallback<SessionDescription> descCallback) {
        RtcLogger.logLocalTrace(RtcLogTag.CREATEOFFER, "restartIce", restartIce);
        final PeerConnection connection = peerConnection;
        if (!isConnectionAvailable()) {
            RtcLogger.logListenerEvent(RtcLogTag.CREATEOFFER, "code|errorMsg",
                    RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getValue(), "PeerConnection Is Null");
            if (descCallback != null) {
                descCallback.onFailed(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
            }
            return;
        }
        RtcLog.logInfo(TAG, " Create OFFER");
        // LocalSdpObserver receives the connection, config, room id and video bitrate. On success
        // the produced description is recorded and passed up; on failure the error string is
        // replaced by the offer-negotiation error code.
        LocalSdpObserver localSdpObserver = new LocalSdpObserver(
                roomId, config, connection, videoBitrate, new LocalSdpObserver.LocalSdpCallback() {
            @Override
            public void onSuccess(SessionDescription sessionDescription) {
                //记录local sdp
                //sdp信息上抛
                SdpUtils.recordLocalSdp(sessionDescription.description);
                if (descCallback != null) {
                    descCallback.onSuccess(sessionDescription);
                }
            }

            @Override
            public void onFailure(String s) {
                //sdp信息上抛
                if (descCallback != null) {
                    descCallback.onFailed(RTCErrorCode.RongRTCCodeSessionNegotiateOfferError);
                }
            }
        });

        // Checked again after the observer is built, since the connection may have closed in the
        // meantime.
        if (isConnectionAvailable()) {
            if (createDataChannel) {
                // Only the first offer that asks for a data channel creates one. Later offers,
                // including ICE restarts, reuse the existing channel.
                if (dataChannel == null) {
                    // Negotiated with a fixed id of 0, so the channel is not announced in-band and
                    // the remote side must open its own channel with the same id. Unordered
                    // delivery lets later messages pass lost ones.
                    DataChannel.Init init = new DataChannel.Init();
                    init.ordered = false;
                    init.negotiated = true;
                    init.id = 0;
                    dataChannel = connection.createDataChannel("rc-datachannel", init);
                    if (null != dataChannel) {
                        dataChannel.registerObserver(new DataChannel.Observer() {
                            @Override
                            public void onBufferedAmountChange(long previousAmount) {
                                // Reads the field dataChannel, not the parameter of any callback,
                                // so it reports the holder's current channel.
                                RtcLog.logWarn(TAG, "onBufferedAmountChange(), previousAmount: "
                                        + previousAmount + ", bufferedAmount: " +
                                        dataChannel.bufferedAmount());
                            }


                            @Override
                            public void onStateChange() {
                                // Returns when release has cleared the field, so a late callback
                                // does not dereference a disposed channel.
                                if (dataChannel == null) {
                                    return;
                                }
                                // The cost is measured from remoteSetTime. For example, a remote
                                // description set at 10000 ms and the channel opening at 10250 ms
                                // give a cost of 250 ms.
                                if (remoteSetTime != -1) {
                                    long now = System.currentTimeMillis();
                                    long cost = now - remoteSetTime;
                                    RtcLog.logWarn(TAG, "onStateChange(), current state: " + dataChannel.state().name()
                                            + ", cost: " + cost
                                            + "ms");
                                    // Only the first transition to OPEN is reported as the open
                                    // cost; openReported is never reset, so a reopen is not
                                    // counted.
                                    if (dataChannel.state() == DataChannel.State.OPEN && !openReported) {
                                        openReported = true;
                                        OpenDataChannelCost event =
                                                StatisticsUtils.getInstance().obtain(OpenDataChannelCost.class);
                                        event.setDuration(cost);
                                        event.setRoomId(roomId);
                                        event.setSdesCode(isSdesEnabled() ? 1 : 0);
                                        event.setTimestamp(now);

                                        RoomImpl room =
                                                (RoomImpl) RtcEngineImpl.getInstance().getRoom();
                                        String roomUuid = room != null ? room.getRoomUuid() : "";
                                        String sessionId = room != null ? room.getSessionId() : "";
                                        event.setCallSessionId(roomUuid);
                                        event.setSessionId(sessionId);
                                        StatisticsUtils.getInstance().upload(event);
                                    }
                                }
                                // A state change event is uploaded on every transition, even when
                                // no open cost was measured. The state is sent as the enum
                                // ordinal.
                                DataChannelStateChange event =
                                        StatisticsUtils.getInstance().obtain(DataChannelStateChange.class);
                                event.setState(dataChannel.state().ordinal());
                                event.setSdesCode(isSdesEnabled() ? 1 : 0);
                                event.setTimestamp(System.currentTimeMillis());
                                event.setRoomId(roomId);
                                StatisticsUtils.getInstance().upload(event);
                            }


                            @Override
                            public void onMessage(DataChannel.Buffer buffer) {
                                if (messageListener != null) {
                                    messageListener.onData(buffer.data);
                                }
                            }
                        });
                    }
                }
            }
            // Offer constraints always request both audio and video reception; restartIce only
            // switches the IceRestart flag.
            connection.createOffer(localSdpObserver, createOfferConstraints(restartIce));
        } else {
            RtcLogger.logListenerEvent(RtcLogTag.CREATEOFFER, "code|errorMsg",
                    RTCErrorCode.RongRTCCodeRTCConnectionIsNull.getValue(), "PeerConnection Is Released");
            if (descCallback != null) {
                descCallback.onFailed(RTCErrorCode.RongRTCCodeRTCConnectionIsNull);
            }
        }
    }

    /**
     * Builds the offer constraints: receive video and audio as mandatory pairs, and IceRestart as
     * an optional pair set to "true" or "false".
     */
    private MediaConstraints createOfferConstraints(boolean restartIce) {
        MediaConstraints tmp = new MediaConstraints();
        tmp.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        tmp.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        //Restart Ice
        if (restartIce) {
            tmp.optional.add(
                    new MediaConstraints.KeyValuePair("IceRestart", "true"));
        } else {
            tmp.optional.add(
                    new MediaConstraints.KeyValuePair("IceRestart", "false"));
        }
        return tmp;
    }

    /**
     * Creates the connection with an empty ICE server list and max-bundle, so all media share one
     * transport. DTLS-SRTP is configured from the crypto and SDES flags.
     */
    private void createConnection(int iceDecouplingMode) {
        RtcLog.logInfo(TAG, "Create RongRTC connection.");
        MediaConstraints constraints = new MediaConstraints();
        ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        boolean sdesEnabled = isSdesEnabled();
        // With crypto on, SDES and DTLS-SRTP exclude each other. For example, sdesEnabled true
        // sets enableDtlsSrtp false, sets the DtlsSrtpKeyAgreement constraint to "false", and
        // installs default crypto options.
        if (config.isCryptoEnabled()) {
            // SDES模式下关闭DTLS-SRTP
            rtcConfig.enableDtlsSrtp = !sdesEnabled;
            constraints.optional.add(
                    new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", String.valueOf(!sdesEnabled)));
            if (sdesEnabled) {
                rtcConfig.cryptoOptions = CryptoOptions.builder().createCryptoOptions();
            }
            RtcLog.logInfo(TAG, "- crypto DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT=" + !sdesEnabled
                    + " sdes=" + sdesEnabled + " dtls=" + !sdesEnabled);
        } else {
            // With crypto off, DTLS-SRTP is disabled both in the configuration and in the
            // constraint.
            rtcConfig.enableDtlsSrtp = Boolean.FALSE;
            constraints.optional.add(
                    new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", String.valueOf(false)));
            RtcLog.logInfo(TAG, "DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT= false");
        }
        rtcConfig.iceDecouplingMode = iceDecouplingMode;
        // The factory may return null; isConnectionAvailable then reports false, and later calls
        // fail or do nothing.
        peerConnection = connectionFactory.createPeerConnection(rtcConfig, constraints, observer);
        RtcLog.logInfo(TAG, "RongRTC connection created." + peerConnection);
        // Turns on default-level tracing to logcat each time a connection is created.
        Logging.enableTracing("logcat:", EnumSet.of(Logging.TraceLevel.TRACE_DEFAULT));
    }

    public OperationResult syncSetRemoteDescription(
            SessionDescription sessionDescription, int imgWidth, int imgHeight, int imgBitrate,
            int imgStartBitrate, int imgMinBitrate, int imgMaxBitrate) {
        final OperationResult.Completer completer =
                OperationResult.create(Thread.currentThread(), RTCErrorCode.CANCEL_OPERATOR);
        // Stamped before the SDP is applied; onStateChange later measures the data channel open
        // cost from this time.
        remoteSetTime = System.currentTimeMillis();
        setRemoteSDP(
                sessionDescription, imgWidth, imgHeight, imgBitrate, imgStartBitrate, imgMinBitrate,
                imgMaxBitrate, new OperationCallback() {
                    @Override
                    public void onSuccess() {
                        RtcLog.logInfo(TAG, "syncSetRemoteDescription onSuccess");
                        // Success finishes the completer with a null error, while failure passes
                        // the error code from setRemoteSDP.
                        completer.finish(null);
                    }

                    @Override
                    public void onFailed(RTCErrorCode errorCode) {
                        RtcLog.logVerbose(TAG, "syncSetRemoteDescription onFailed");
                        completer.finish(errorCode);
                    }
                }
        );
        return completer.getResult();
    }

    /**
     * Returns true without adding when the connection already contains the stream, so a repeated
     * add is not an error. It returns false only when the connection is unavailable or the
     * underlying add fails.
     */
    public boolean addStream(MediaStream mediaStream) {
        synchronized (lock) {
            if (isConnectionAvailable()) {
                if (!peerConnection.containStream(mediaStream)) {
                    return peerConnection.addStream(mediaStream);
                } else {
                    // stream存在就认为成功
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Registers the observer on the connection; returns false when the connection is null or
     * closed.
     */
    public boolean addSeiReceiver(SeiReceiverObserver seiReceiverObserver) {
        synchronized (lock) {
            if (isConnectionAvailable()) {
                return peerConnection.addSeiReceiver(seiReceiverObserver);
            } else {
                return false;
            }
        }
    }

    /**
     * Reads the field once into a local, so the null check and isClose test the same object even
     * if the field changes.
     */
    public boolean isConnectionAvailable() {
        PeerConnection connection = peerConnection;
        return connection != null && !connection.isClose();
    }

    /**
     * Scans the connection's current senders. The one whose track id matches is cached under that
     * id, replacing and disposing any sender cached earlier; every non-matching sender in the list
     * is disposed. With no current senders it returns null, even if a sender is cached.
     */
    public RtpSender getRtpSender(String trackId) {
        List<RtpSender> currentSenders = getCurrentSenders();
        if (null == currentSenders || 0 == currentSenders.size()) {
            return null;
        }

        for (RtpSender sender : currentSenders) {
            if (sender.track().id().equals(trackId)) {
                if (rtpSenders.containsKey(trackId)) {
                    RtpSender rtpSender = rtpSenders.remove(trackId);
                    if (rtpSender != null) {
                        rtpSender.dispose();
                    }
                }
                rtpSenders.put(trackId, sender);
            } else {
                sender.dispose();
            }
        }
        // If no current sender matched, this returns whatever was cached earlier for the id, or
        // null.
        return rtpSenders.get(trackId);
    }

    /**
     * Returns null instead of an empty list when the connection is null or closed.
     */
    private List<RtpSender> getCurrentSenders() {
        return isConnectionAvailable() ? peerConnection.getCurrentSenders() : null;
    }

    /**
     * Returns 0 when the connection is unavailable, so callers cannot tell that case from a
     * connection without streams.
     */
    public int getStreamCount() {
        synchronized (lock) {
            if (isConnectionAvailable()) {
                return peerConnection.getStreamSize();
            }
            return 0;
        }
    }

    public MediaStream getStream(String id) {
        synchronized (lock) {
            return isConnectionAvailable() ? peerConnection.getStream(id) : null;
        }
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    /**
     * Returns the last state stored by onIceConnectionChange; COMPLETED is never stored, so after
     * completion this still reports CONNECTED.
     */
    public PeerConnection.IceConnectionState getIceConnectionState() {
        return observer.iceState;
    }


    /**
     * 是否开启了DataChannel
     */
    public boolean isDataChannelOpen() {
        // Checks the current field, which release sets to null, so this is false after release.
        return dataChannel != null &&
                dataChannel.state() == DataChannel.State.OPEN;
    }

    /**
     * 通过DataChannel传递消息
     */
    public boolean sendMessageByDC(int messageId, byte[] content) {
        // A message is sent only on an existing, OPEN channel; in any other state it is dropped
        // and false is returned.
        if (dataChannel == null) {
            RtcLog.logVerbose(TAG, "[sendMessageByDC] send false, because datachannel is null");
            return false;
        }
        if (dataChannel.state() != DataChannel.State.OPEN) {
            RtcLog.logVerbose(TAG, "[sendMessageByDC] send false, because datachannel state is " + dataChannel.state().name());
            return false;
        }
        // 4字节头: 0x01, 0x00, messageId(short)
        ByteBuffer buffer = ByteBuffer.allocate(4 + content.length);
        buffer.put(0, (byte) 1);
        buffer.put(1, (byte) 0);
        // The cast keeps only the low 16 bits, so a messageId of 65536 is sent as 0.
        buffer.putShort(2, (short) messageId);
        // The absolute puts above do not move the position, so it is set to 4 before the relative
        // put of the content.
        buffer.position(4);
        buffer.put(content, 0, content.length);

        //记得重置
        buffer.position(0);
        // The buffer is sent as binary; the result reflects only whether the channel accepted it.
        return dataChannel.send(new DataChannel.Buffer(buffer, true));
    }

    /**
     * Forwards the MCU volume request for the given SSRC to the connection; nothing is requested,
     * and the observer is not called here, when the connection is unavailable.
     */
    public void requestMcuVolume(StatsObserver1 observer, long ssrc) {
        synchronized (lock) {
            if (isConnectionAvailable()) {
                peerConnection.getMcuVolume(observer, ssrc);
            }
        }
    }

    /**
     * Receives the raw payload of every data channel message, header included, as a ByteBuffer.
     */
    public interface MessageListener {
        void onData(ByteBuffer byteBuffer);
    }

    /**
     * Connection callbacks land here. Listener events are forwarded through eventListener, read
     * once into a local so a concurrent release cannot null it in between; the rest updates the
     * holder's ICE timing and stats state.
     */
    public class ConnectionObserver implements PeerConnection.Observer {
        /**
         * Starts at NEW and holds the last reported state, used as the old state of the next
         * transition.
         */
        PeerConnection.IceConnectionState iceState = PeerConnection.IceConnectionState.NEW;
        /**
         * Time the current ICE state began; sent with the next transition as the start of the old
         * state.
         */
        long iceStateTime = System.currentTimeMillis();

        private void reportIceStateChange(PeerConnection.IceConnectionState oldState,
                                          PeerConnection.IceConnectionState newState,
                                          String desc) {
            // iceConnectedTime is set only on the first CONNECTED. Durations are computed from
            // whichever receive times are already known. For example, audioRecvTime 1000 and ICE
            // connected at 1350 give a PubIceConnected duration of 350 ms.
            if (iceConnectedTime <= 0 && newState == PeerConnection.IceConnectionState.CONNECTED) {
                iceConnectedTime = System.currentTimeMillis();
                if (audioRecvTime > 0) {
                    PubIceConnected event = StatisticsUtils.getInstance().obtain(PubIceConnected.class);
                    event.duration = iceConnectedTime - audioRecvTime;
                    reportEventInternal(event);
                }
                if (videoRecvTime > 0) {
                    SubIceConnected event = StatisticsUtils.getInstance().obtain(SubIceConnected.class);
                    event.duration = iceConnectedTime - videoRecvTime;
                    reportEventInternal(event);
                }
            }
            // Every reported transition goes to the engine as message 8109 with the old and new
            // states, the old state's start time and desc. The new state's ordinal is recorded as
            // well.
            RtcEngineImpl.getInstance().sendMessage(8109, oldState, newState, iceStateTime, desc);
            RtcStatManager.instance.recordICEState(newState.ordinal());
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            RtcLog.logInfo(TAG, "SignalingState: " + signalingState);
        }

        @Override
        public void onIceConnectionChange(
                PeerConnection.IceConnectionState iceConnectionState, String desc) {
            RtcLogger.logLocalSend(RtcLogTag.ONICECONNECTIONCHANGE, "state", iceConnectionState);
            PeerObserver listener = eventListener;
            if (listener != null) {
                // CONNECTED maps to onConnected, FAILED, NET_WEAK and NEED_CHECK to
                // onDisconnected, and CHECKING to onConnecting. Other states reach no listener
                // method.
                if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) {
                    //连接结果上抛
                    listener.onConnected();
                } else if (iceConnectionState == PeerConnection.IceConnectionState.FAILED
                        || iceConnectionState == PeerConnection.IceConnectionState.NET_WEAK
                        || iceConnectionState == PeerConnection.IceConnectionState.NEED_CHECK) {
                    //上抛断开连接的消息
                    listener.onDisconnected();
                } else if (iceConnectionState == PeerConnection.IceConnectionState.CHECKING) {
                    listener.onConnecting();
                }
            }
            // COMPLETED is forwarded nowhere and does not replace iceState or its start time, so
            // the timing continues from the CONNECTED transition.
            if (iceConnectionState == PeerConnection.IceConnectionState.COMPLETED) {
                return;
            }
            // Report
            reportIceStateChange(iceState, iceConnectionState, desc);
            //重置状态为新的状态
            iceState = iceConnectionState;
            iceStateTime = System.currentTimeMillis();
        }

        @Override
        public void onConnectionChange(PeerConnection.PeerConnectionState peerConnectionState) {
            RtcLogger.logLocalSend(RtcLogTag.PeerConnectionState, "state", peerConnectionState);
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            RtcLog.logInfo(TAG, "IceConnectionReceiving changed to " + b);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            RtcLog.logInfo(TAG, "IceGatheringState: " + iceGatheringState);
        }

        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            PeerObserver listener = eventListener;
            if (listener != null) {
                listener.onIceCandidate(iceCandidate);
            }
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
            PeerObserver listener = eventListener;
            if (listener != null) {
                listener.onIceCandidatesRemoved(iceCandidates);
            }
        }

        /**
         * Remote media is handled in onAddTrack instead, so this callback has no work.
         */
        @Override
        public void onAddStream(MediaStream mediaStream) {
        }

        /**
         * Frees the decryptors bound to the first audio track and the first video track of the
         * removed stream. Any further tracks are not looked at here.
         */
        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            //清理解密器
            try {
                RtcLogger.logLocalSend(RtcLogTag.ONREMOVEREMOTESTREAM, "streamId",
                        mediaStream.getId());
                if (mediaStream.audioTracks.size() != 0) {
                    CustomFrameDecryptorFactory.getInstance().releaseAudioDecryptor(
                            mediaStream.audioTracks.get(0).id());
                }
                if (mediaStream.videoTracks.size() != 0) {
                    CustomFrameDecryptorFactory.getInstance().releaseVideoDecryptor(
                            mediaStream.videoTracks.get(0).id());
                }
            } catch (Exception e) {
                RtcLogger.logListenerEvent(RtcLogTag.ONREMOVEREMOTESTREAM,
                        "desc|exception", "onRemoveStream failed",
                        Log.getStackTraceString(e));
            }
        }

        /**
         * Only the negotiated channel created in createOfferInternal is expected; a channel opened
         * by the remote side is reported as text through onSdpReceived and otherwise left unused.
         */
        @Override
        public void onDataChannel(DataChannel dataChannel) {
            //未使用
            PeerObserver listener = eventListener;
            if (listener != null) {
                listener.onSdpReceived(
                        "AppRTC doesn't use data channels, but got: " + dataChannel.label() + " anyway!");
            }
        }

        @Override
        public void onRenegotiationNeeded() {
        }

        @Override
        public void onTrack(RtpTransceiver rtpTransceiver) {
        }

        @Override
        public void onStatsReport(StatsReport1[] reports) {
            // Replaces the cached snapshot read by collectStats; the array is stored as is, not
            // copied.
            statsReports = reports;
        }

        @Override
        public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
            // The listener is told about the new track before the decryptor is attached.
            PeerObserver listener = eventListener;
            if (listener != null) {
                listener.onAddTrack(receiver, mediaStreams);
            }

            MediaStreamTrack track = receiver.track();
            // Decryption is set only when at least one stream comes with the track, because the
            // first stream's id keys the decryptor.
            if ("audio".equals(track.kind())
                    && mediaStreams != null
                    && mediaStreams.length != 0) {

                // The decryption flag comes from the audio encryption setting, so both ends must
                // share the same setting.
                boolean isAudioDecryptionEnable = config.isAudioEncryptionEnabled();

                RtcLog.logDebug(TAG,
                        "custom_crypto rtpReceiver audio recv track id:" + receiver.track().id()
                                + " stream:" + mediaStreams[0].getId()
                                + " , isAudioEncryptionEnable : " + isAudioDecryptionEnable);

                if (isAudioDecryptionEnable) {
                    CustomFrameDecryptorFactory instance =
                            CustomFrameDecryptorFactory.getInstance();
                    receiver.setCustomFrameDecryptor(
                            instance.createCustomAudioFrameDecryptor(
                                    receiver.track().kind(),
                                    receiver.track().id(),
                                    mediaStreams[0].getId()));
                    // The factory is registered as the receiver's dispose observer, presumably so
                    // it learns when the decryptor's receiver goes away.
                    receiver.setDisposeObserver(instance);
                    RtcLog.logDebug(TAG,
                            "custom_crypto rtpReceiver setCustomFrameDecryptor audio");
                }
            }

            // video解密设置
            if ("video".equals(track.kind())
                    && mediaStreams != null
                    && mediaStreams.length != 0) {
                boolean isVideoDecryptionEnable = config.isVideoEncryptionEnabled();
                RtcLog.logDebug(TAG,
                        "custom_crypto rtpReceiver video recv track id:" + receiver.track().id()
                                + " stream:" + mediaStreams[0].getId()
                                + " , isVideoEncryptionEnable :" + isVideoDecryptionEnable);
                if (isVideoDecryptionEnable) {
                    CustomFrameDecryptorFactory instance =
                            CustomFrameDecryptorFactory.getInstance();
                    receiver.setCustomFrameDecryptor(
                            instance.createCustomVideoFrameDecryptor(
                                    receiver.track().kind(),
                                    receiver.track().id(),
                                    mediaStreams[0].getId()));
                    receiver.setDisposeObserver(instance);
                    RtcLog.logDebug(TAG,
                            "custom_crypto setCustomFrameDecryptor video");
                }
            }
        }

        @Override
        public void onRemoveTrack(RtpReceiver receiver) {
            PeerObserver listener = eventListener;
            if (listener != null) {
                listener.onRemoveTrack(receiver);
            }
        }

        @Override
        public void onQosStatsReport(StatsReport1[] reports) {
            // Replaces the cached QoS snapshot read by collectQosStats.
            qosStatsReports = reports;
        }

        @Override
        public void onRemoteTrackClosed() {
            // Pushes the engine's current track state map to the connection when the map exists;
            // exceptions are printed and not rethrown to the connection.
            try {
                if (RtcEngineImpl.getInstance().trackStates != null) {

                    peerConnection.setTracksStatusMap(RtcEngineImpl.getInstance().trackStates);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
