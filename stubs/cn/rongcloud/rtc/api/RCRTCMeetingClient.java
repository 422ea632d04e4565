// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.rongcloud.rtc.api.callback.IRCRTCMeetingListener;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.RTCErrorCode;
import io.rong.imlib.IMLibRTCClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;

/**
 * The SDK's meeting signalling: building/reading a meeting session from the meeting's data,
 * joining its room, the meeting listener, and signals to the meeting server. In this stand-in the
 * session and the joined room are kept in memory for the user signed in to IM (a new session id
 * per built session); signals go over the IM library's RTC signalling channel
 * (IMLibRTCClient.RTCSignaling), which has no signal server here, so they fail with
 * RongRTCCodeIMError. Answers come back on one thread, as from the SDK.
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
    private String joinedRoomId;
    private boolean callSignal;

    /** The meeting server: answers the data of a meeting started (start) or joined with its own. */
    public interface MeetingServer {
        /** The server's answer; null when it refuses (no such meeting, not signed in). */
        byte[] answer(String userId, boolean start, byte[] meetingData);
    }

    private static volatile MeetingServer meetingServer;

    private RCRTCMeetingClient() {
    }

    /** Meetings are started and joined at this server (without one the data comes back as it went). */
    public static void setMeetingServer(MeetingServer server) {
        meetingServer = server;
    }

    public static RCRTCMeetingClient getInstance() {
        return INSTANCE;
    }

    /** Joins the meeting's room roomId with the meeting data. */
    public void joinRoom(String roomId, byte[] meetingData, IRCRTCResultCallback callback) {
        joinRoomWithSignal(roomId, meetingData, callback, false);
    }

    /** Joins as joinRoom; needCallSignal also takes the room's call signals (invitations). */
    public void joinRoomWithSignal(String roomId, byte[] meetingData, IRCRTCResultCallback callback, boolean needCallSignal) {
        RTCErrorCode error = check(roomId, meetingData);
        if (error == null) {
            synchronized (this) {
                joinedRoomId = roomId;
                callSignal = needCallSignal;
            }
        }
        if (callback != null) {
            callbackThread.execute(() -> {
                if (error == null) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(error);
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
        IRCRTCMeetingListener listener = meetingListener;
        if (listener != null && userId != null && userId.equals(RongCoreClient.getInstance().getCurrentUserId())) {
            callbackThread.execute(() -> listener.onNotify(signalType, pbBuffer));
        }
    }

    /** Leaves the meeting room and forgets the session. */
    public synchronized void leave() {
        joinedRoomId = null;
        callSignal = false;
        session = null;
    }

    public synchronized String getJoinedRoomId() {
        return joinedRoomId;
    }

    public synchronized boolean isCallSignalEnabled() {
        return callSignal;
    }

    public synchronized RCRTCMeetingSession getSession() {
        return session;
    }

    private void openSession(byte[] meetingData, boolean fresh, IRCRTCResultDataCallback<RCRTCMeetingSession> callback) {
        RTCErrorCode error = check("meeting", meetingData);
        MeetingServer server = meetingServer;
        if (error == null && server != null) {
            meetingData = server.answer(RongCoreClient.getInstance().getCurrentUserId(), fresh, meetingData);
            if (meetingData == null) {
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
