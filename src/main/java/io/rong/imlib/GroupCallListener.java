package io.rong.imlib;

import java.util.Map;

/**
 * The IM client's group-call signal channel: the listener that receives the signals the server
 * pushes for group calls, and the callback of one signal sent (RongCoreClient's
 * sendGroupCallSignalInfo / setGroupCallSignalListener).
 */
public interface GroupCallListener {

    /** Receives each group-call signal pushed by the server, as its key/value fields. */
    interface GroupCallSignalListener {
        void onCallSignalReceived(Map<String, String> signalMap);
    }

    /** The answer to one signal sent: the server's reply text, or the client's error. */
    interface GroupCallSignalCallBack {
        void onSuccess(String signalName, String result);

        void onError(IRongCoreEnum.CoreErrorCode errorCode);
    }
}
