// Stands in for the RongCloud IM library's RTC heartbeat listener (an IPC interface in the SDK).
package io.rong.imlib;

import android.os.RemoteException;

public interface IRTCHeartbeatListener {

    void OnRTCHeartbeat(int request, String uid) throws RemoteException;

    void OnRTCHeartbeatSend(String roomId, int seqId) throws RemoteException;

    void OnRTCHeartbeatWithSeqId(int code, String roomId, int seqId, long pongTime) throws RemoteException;

    /** The base that listeners extend. */
    abstract class Stub implements IRTCHeartbeatListener {
    }
}
