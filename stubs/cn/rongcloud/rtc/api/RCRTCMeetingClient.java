// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.room.RemoteUserImpl;
import app.room.RoomImpl;
import app.rtc.camera.RemoteStreamImpl;
import cn.rongcloud.rtc.api.callback.IRCRTCMeetingListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import rtc.engine.api.RoomParams;
import rtc.engine.api.StreamPublisher;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;

/**
 * The SDK's meeting signalling: building/reading a meeting session from the meeting's data (and
 * joining the session's RTC room, the engine's room, until the meeting is left or ended),
 * the room requests (the code sends its end request, EndMeetingReq, through joinRoom and its leave
 * request, LeaveMeetingIn, through joinRoomWithSignal), the meeting listener, and signals to the
 * meeting server. In this stand-in the session and the room are kept in memory for the user signed
 * in to IM (a new session id per built session); the meeting server set in the process answers the
 * start, join, end and leave requests and reaches the listener of a user signed in here; signals go
 * over the IM library's RTC signalling channel (IMLibRTCClient.RTCSignaling). Answers come back on
 * one thread, as from the SDK.
 */
public final class RCRTCMeetingClient {
    private static final RCRTCMeetingClient INSTANCE = new RCRTCMeetingClient();

    private final ExecutorService callbackThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "RCRTCMeetingClient");
        t.setDaemon(true);
        return t;
    });

    private volatile IRCRTCMeetingListener meetingListener;
    private RCRTCMeetingSession session;

    /** Requests to the meeting server: a meeting started, joined, ended by its host, left. */
    public static final int START = 0, JOIN = 1, END = 2, LEAVE = 3;

    /** The meeting server: answers a request (START, JOIN, END, LEAVE) with the meeting's data. */
    public interface MeetingServer {
        /** The server's answer; null when it refuses (no such meeting, not signed in, not its host). */
        byte[] answer(String userId, int request, byte[] meetingData);
    }

    /** The server's refusal with its own error code (a number no meeting has: 17002), which the caller hears. */
    public static final class Refused extends RuntimeException {
        public final RTCErrorCode code;

        public Refused(RTCErrorCode code) {
            this.code = code;
        }
    }

    private static volatile MeetingServer meetingServer;

    /** The meeting server's view of the streams a user publishes in its meeting room. */
    public interface StreamServer {
        /** User userId's published microphone and camera are on (published, not muted) or off. */
        void streams(String userId, boolean micOn, boolean cameraOn);
    }

    private static volatile StreamServer streamServer;

    public static void setStreamServer(StreamServer server) {
        streamServer = server;
    }

    private RCRTCMeetingClient() {
    }

    /** Meetings are started and joined at this server (without one the data comes back as it went). */
    public static void setMeetingServer(MeetingServer server) {
        meetingServer = server;
    }

    public static RCRTCMeetingClient getInstance() {
        return INSTANCE;
    }

    /** The room request that the code sends its meeting's end with (EndMeetingReq): the host ends it for all. */
    public void joinRoom(String roomId, byte[] meetingData, IRCRTCResultCallback callback) {
        roomRequest(roomId, meetingData, callback, END);
    }

    /** The room request that the code sends its leave with (LeaveMeetingIn); no call signals here. */
    public void joinRoomWithSignal(String roomId, byte[] meetingData, IRCRTCResultCallback callback, boolean needCallSignal) {
        roomRequest(roomId, meetingData, callback, LEAVE);
    }

    private void roomRequest(String roomId, byte[] meetingData, IRCRTCResultCallback callback, int request) {
        RTCErrorCode error = check(roomId, meetingData);
        MeetingServer server = meetingServer;
        if (error == null && server != null
                && server.answer(RongCoreClient.getInstance().getCurrentUserId(), request, meetingData) == null) {
            error = RTCErrorCode.RongRTCCodeParameterError;
        }
        if (error == null) {
            leave();
        }
        final RTCErrorCode failure = error;
        if (callback != null) {
            callbackThread.execute(() -> {
                if (failure == null) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(failure);
                }
            });
        }
    }

    /** A new meeting session (new session id) for the meeting data of a meeting being started. */
    public void buildMeetingData(byte[] meetingData, IRCRTCResultDataCallback<RCRTCMeetingSession> callback) {
        openSession(meetingData, true, callback);
    }

    /** The session of the meeting whose data this is (the one open, else a new one): joining a meeting. */
    public void extractRoomInfo(byte[] meetingData, IRCRTCResultDataCallback<RCRTCMeetingSession> callback) {
        openSession(meetingData, false, callback);
    }

    public void setMeetingListener(IRCRTCMeetingListener listener) {
        this.meetingListener = listener;
    }

    public IRCRTCMeetingListener getMeetingListener() {
        return meetingListener;
    }

    /** Sends signalingName with its protobuf payload to targetId (a meeting); the answer is the server's payload. */
    public void sendSignal(String targetId, String signalingName, boolean isQuery, byte[] pbBuffer, int timeout,
            IRCRTCResultDataCallback<byte[]> callback) {
        IMLibRTCClient.getInstance().RTCSignaling(targetId, signalingName, isQuery, pbBuffer, timeout,
                new IRongCoreCallback.ResultCallback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        if (callback != null) {
                            callback.onFailed(RTCErrorCode.RongRTCCodeIMError);
                        }
                    }
                });
    }

    /** A notification of the meeting server to user userId (signalType, its protobuf): heard when that user is signed in here. */
    public void notify(String userId, int signalType, byte[] pbBuffer) {
        deliver(userId, listener -> listener.onNotify(signalType, pbBuffer));
    }

    /** The meeting's life info (MeetingLifeInfoOut) that the server pushes to user userId, as notify. */
    public void respond(String userId, int code, byte[] pbBuffer) {
        deliver(userId, listener -> listener.onResponse(code, pbBuffer));
    }

    /** The meeting meetingId was ended: told to user userId, as notify. */
    public void closed(String userId, String meetingId) {
        deliver(userId, listener -> listener.onMeetingClosed(meetingId));
    }

    /**
     * User userId (another user's client in the meeting) publishes its frameless microphone and camera
     * streams, each on or muted, or, once published, changes their mute state: heard in the meeting room
     * of user to when signed in here (the room lists the user's streams; its listener hears them published
     * or muted), as the SDK's room does.
     */
    public synchronized void remoteStreams(String to, String userId, boolean micOn, boolean cameraOn) {
        RoomImpl room = RtcEngineImpl.getInstance().getRoom();
        if (session == null || room == null || to == null || !to.equals(RongCoreClient.getInstance().getCurrentUserId())) {
            return;
        }
        RemoteUserImpl user = (RemoteUserImpl) room.getRemoteUser(userId);
        if (user == null) {
            user = new RemoteUserImpl(userId, userId + "_RongCloudRTC");
            for (RCRTCMediaType type : new RCRTCMediaType[]{RCRTCMediaType.AUDIO, RCRTCMediaType.VIDEO}) {
                RemoteStreamImpl stream = new RemoteStreamImpl(userId, "RongCloudRTC", type, userId + "_RongCloudRTC", "");
                stream.setState((type == RCRTCMediaType.AUDIO ? micOn : cameraOn) ? RCRTCResourceState.NORMAL : RCRTCResourceState.DISABLED);
                user.addStream(stream);
            }
            room.addRemoteUser(user);
            room.eventDispatcher.onRemoteUserPublishResource(user, user.getRemoteTracks());
            return;
        }
        for (RCRTCInputStream stream : user.getRemoteTracks()) {
            boolean audio = stream.getMediaType() == RCRTCMediaType.AUDIO;
            boolean mute = !(audio ? micOn : cameraOn);
            if ((stream.getResourceState() == RCRTCResourceState.DISABLED) != mute) {
                ((RemoteStreamImpl) stream).setState(mute ? RCRTCResourceState.DISABLED : RCRTCResourceState.NORMAL);
                if (audio) {
                    room.eventDispatcher.onRemoteUserMuteAudio(user, stream, mute);
                } else {
                    room.eventDispatcher.onRemoteUserMuteVideo(user, stream, mute);
                }
            }
        }
    }

    private void deliver(String userId, java.util.function.Consumer<IRCRTCMeetingListener> call) {
        IRCRTCMeetingListener listener = meetingListener;
        if (listener != null && userId != null && userId.equals(RongCoreClient.getInstance().getCurrentUserId())) {
            callbackThread.execute(() -> call.accept(listener));
        }
    }

    /** Leaves the meeting room and forgets the session. */
    public synchronized void leave() {
        if (session != null) {
            RCRTCEngine.getInstance().leaveRoom(null);
        }
        session = null;
    }

    public synchronized RCRTCMeetingSession getSession() {
        return session;
    }

    private void openSession(byte[] meetingData, boolean fresh, IRCRTCResultDataCallback<RCRTCMeetingSession> callback) {
        RTCErrorCode error = check("meeting", meetingData);
        MeetingServer server = meetingServer;
        if (error == null && server != null) {
            try {
                meetingData = server.answer(RongCoreClient.getInstance().getCurrentUserId(), fresh ? START : JOIN, meetingData);
            } catch (Refused refused) {
                meetingData = null;
                error = refused.code;
            }
            if (meetingData == null && error == null) {
                error = RTCErrorCode.RongRTCCodeParameterError;
            }
        }
        RCRTCMeetingSession opened = null;
        if (error == null) {
            synchronized (this) {
                if (fresh || session == null) {
                    session = new RCRTCMeetingSession(new RCRTCMeetingRoomInfo(UUID.randomUUID().toString()), meetingData);
                } else {
                    session = new RCRTCMeetingSession(session.getRoomInfo(), meetingData);
                }
                opened = session;
                // The session's RTC room, as the SDK joins it with the meeting (the engine's room), once.
                RoomImpl joined = RtcEngineImpl.getInstance().getRoom();
                if (joined == null || !joined.getRoomId().equals(session.getRoomInfo().getSessionId())) {
                    RCRTCEngine.getInstance().joinRoom(session.getRoomInfo().getSessionId(),
                            RoomParams.RoomParamsBuilder.create().setRoomType(RCRTCRoomType.MEETING).build(), null);
                    RtcEngineImpl.getInstance().getRoom().session = new LocalStreams();
                }
            }
        }
        if (callback == null) {
            return;
        }
        final RCRTCMeetingSession result = opened;
        final RTCErrorCode failure = error;
        callbackThread.execute(() -> {
            if (failure == null) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(failure);
            }
        });
    }

    /** A stream of the signed-in user changed its mute state: the meeting server hears the published streams again. */
    public void localStreamChanged(RCRTCOutputStream stream) {
        RoomImpl room = RtcEngineImpl.getInstance().getRoom();
        if (room != null && room.session instanceof LocalStreams && ((LocalStreams) room.session).publishes(stream)) {
            ((LocalStreams) room.session).announce();
        }
    }

    /**
     * The signed-in user's side of the meeting room (the room's stream manager): publishing and
     * subscribing succeed without media (no frames), and the published streams with their mute
     * state are announced to the stream server, as the SDK's media server tells the room.
     */
    private static final class LocalStreams implements StreamPublisher {
        private final Set<RCRTCOutputStream> published = new LinkedHashSet<>();

        @Override
        public String getUserId() {
            return RongCoreClient.getInstance().getCurrentUserId();
        }

        private synchronized boolean publishes(RCRTCOutputStream stream) {
            return published.contains(stream);
        }

        /** The server is called without this lock held (its answers reach the room's listener). */
        private void announce() {
            boolean mic = false, camera = false;
            synchronized (this) {
                for (RCRTCOutputStream stream : published) {
                    boolean on = stream.getResourceState() != RCRTCResourceState.DISABLED;
                    mic |= stream instanceof RCRTCMicOutputStream && on;
                    camera |= stream instanceof RCRTCCameraOutputStream && on;
                }
            }
            StreamServer server = streamServer;
            if (server != null) {
                server.streams(getUserId(), mic, camera);
            }
        }

        private void done(List<? extends RCRTCOutputStream> add, List<? extends RCRTCOutputStream> remove, IRCRTCResultCallback callback) {
            synchronized (this) {
                if (add != null) published.addAll(add);
                if (remove != null) published.removeAll(remove);
            }
            if (add != null || remove != null) announce();
            if (callback != null) callback.onSuccess();
        }

        @Override
        public void setTracks(List<? extends RCRTCInputStream> publish, List<? extends RCRTCInputStream> subscribe, IRCRTCResultCallback callback) {
            done(null, null, callback);
        }

        @Override
        public void publishTracks(List<? extends RCRTCInputStream> tracks, IRCRTCResultCallback callback) {
            done(null, null, callback);
        }

        @Override
        public void subscribeTracks(List<? extends RCRTCInputStream> tracks, IRCRTCResultCallback callback) {
            done(null, null, callback);
        }

        @Override
        public void publishMixed(List<? extends RCRTCOutputStream> streams, List<? extends RCRTCInputStream> controlStreams, IRCRTCResultCallback callback) {
            done(streams, null, callback);
        }

        @Override
        public void publishStreams(List<RCRTCOutputStream> callStreams, IRCRTCResultCallback callback) {
            done(callStreams, null, callback);
        }

        @Override
        public void unpublishAll(IRCRTCResultCallback callback) {
            List<RCRTCOutputStream> all;
            synchronized (this) {
                all = List.copyOf(published);
            }
            done(null, all, callback);
        }

        @Override
        public void subscribeStream(RCRTCOutputStream callStream, IRCRTCResultCallback callback) {
            done(null, null, callback);
        }

        @Override
        public void unsubscribeStream(RCRTCOutputStream callStream, IRCRTCResultCallback callback) {
            done(null, null, callback);
        }

        @Override
        public void unsubscribeTracks(List<? extends RCRTCOutputStream> streams, IRCRTCResultCallback callback) {
            done(null, streams, callback);
        }

        @Override
        public RCRTCCameraOutputStream getLocalState() {
            return RCRTCEngine.getInstance().getDefaultVideoStream();
        }

        /** The SDK's own audio device stream (MicOutputStream), which the room's audio routing needs, is not made here. */
        @Override
        public RCRTCMicOutputStream getMicOutputStream() {
            return null;
        }
    }

    private static RTCErrorCode check(String roomId, byte[] meetingData) {
        if (roomId == null || roomId.isEmpty() || meetingData == null) {
            return RTCErrorCode.RongRTCCodeParameterError;
        }
        String userId = RongCoreClient.getInstance().getCurrentUserId();
        if (userId == null || userId.isEmpty()) {
            return RTCErrorCode.RongRTCCodeSignalServerNotConnect;
        }
        return null;
    }
}
