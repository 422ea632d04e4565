// Stands in for the RTC channel of the RongCloud IM library (IMLibRTCClient): in the real SDK its
// calls travel over the native IM connection to the RTC signal server, which does not exist here.
// Signaling goes to the signal server set in this process (the replacement backend answers the
// meeting-list signals); others are answered with RC_CONN_SERVER_UNAVAILABLE, heartbeats are announced as sent and never
// answered, and there is no navigation, so no VoIP info.
package io.rong.imlib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class IMLibRTCClient {

    /** Timeout of RTCSignalingByDefaultTimeout, in seconds. */
    public static final int DEFAULT_TIMEOUT = 10;

    private static final IMLibRTCClient INSTANCE = new IMLibRTCClient();

    /** Answers come back on one thread, as they come back from the IM service in the SDK. */
    private final ExecutorService callbackThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "IMLibRTCClient");
        t.setDaemon(true);
        return t;
    });

    private final AtomicInteger heartbeatSeq = new AtomicInteger();

    private volatile IRTCHeartbeatListener heartbeatListener;
    private volatile IRTCRoomEventListener roomEventListener;

    public static IMLibRTCClient getInstance() {
        return INSTANCE;
    }

    public void RTCSignalingByDefaultTimeout(String roomId, String method, boolean isQuery, byte[] body,
            IRongCoreCallback.ResultCallback<byte[]> callback) {
        RTCSignaling(roomId, method, isQuery, body, DEFAULT_TIMEOUT, callback);
    }

    public void RTCSignaling(String roomId, String method, boolean isQuery, byte[] body, int timeout,
            final IRongCoreCallback.ResultCallback<byte[]> callback) {
        if (callback == null) {
            return;
        }
        final SignalServer server = signalServer;
        callbackThread.execute(() -> {
            byte[] answer = null;
            if (server != null) {
                try {
                    answer = server.answer(RongIMClient.getInstance().getCurrentUserId(), roomId, method, body);
                } catch (RuntimeException e) {
                    answer = null;
                }
            }
            if (answer != null) {
                callback.onSuccess(answer);
            } else {
                callback.onError(IRongCoreEnum.CoreErrorCode.RC_CONN_SERVER_UNAVAILABLE);
            }
        });
    }

    /** A signal server in this process (the replacement backend's): the answer to a user's signal, or null for none. */
    public interface SignalServer {
        byte[] answer(String userId, String roomId, String method, byte[] body);
    }

    private static volatile SignalServer signalServer;

    /** Signals go to this server; the signals it does not answer fail as without one. */
    public static void setSignalServer(SignalServer server) {
        signalServer = server;
    }

    public void SetRTCHeartbeatListenerEx(IRTCHeartbeatListener listener) {
        this.heartbeatListener = listener;
    }

    public void SetRTCRoomEventListener(IRTCRoomEventListener listener) {
        this.roomEventListener = listener;
    }

    /** Announces one ping per room to the heartbeat listener; no pong ever comes back. */
    public void SendRTCHeartbeat(final String[] roomIds, int timeout) {
        final IRTCHeartbeatListener listener = heartbeatListener;
        if (listener == null || roomIds == null) {
            return;
        }
        callbackThread.execute(() -> {
            for (String roomId : roomIds) {
                try {
                    listener.OnRTCHeartbeatSend(roomId, heartbeatSeq.incrementAndGet());
                } catch (android.os.RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** The VoIP settings of the navigation; there is none here. */
    public String getVoIPInfo() {
        return null;
    }
}
