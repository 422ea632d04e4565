// Stands in for the RongCloud IM library's RTC room event listener (an IPC interface in the SDK).
package io.rong.imlib;

import android.os.RemoteException;

public interface IRTCRoomEventListener {

    void OnEventReceived(byte[] event) throws RemoteException;

    void OnMeetingEventReceived(int type, byte[] info) throws RemoteException;

    /** The base that listeners extend. */
    abstract class Stub implements IRTCRoomEventListener {
    }
}
