/*
 * Receives room notifications through a binder listener. Each byte payload is parsed as a protobuf
 * notify message, its room, time and type are logged, and known types go to the engine singleton
 * as numbered messages. Meeting events pass straight through to the engine.
 */
package app.rtc;

import android.os.RemoteException;

import app.util3.RtcLogger;

import cn.rongcloud.rtc.engine.RtcEngineImpl;
import cn.rongcloud.rtc.proto.RcRtcPbNotifyMsg;
import com.google.protobuf.InvalidProtocolBufferException;

import io.rong.imlib.IRTCRoomEventListener;

public final class RtcEventReceiver extends IRTCRoomEventListener.Stub{
    @Override
    public void OnEventReceived(byte[] event) {
        try {
            RcRtcPbNotifyMsg.RCRTCPBNotifyMsg msg = RcRtcPbNotifyMsg.RCRTCPBNotifyMsg.newBuilder()
                    .mergeFrom(event).build();
            int type = msg.getType();
            long timestamp = msg.getTime();
            String roomId = msg.getRoomId();
            RtcLogger.logLocalSend(RtcLogger.RtcLogTag.SIGNAL_NOTIFY_MSG, "roomId|time|type",
                    roomId, timestamp, type);
            // Only types 0, 1, 2 and 10 are forwarded, and types 2 and 10 also carry the message
            // time. Any other type is logged but produces no engine message.
            switch (type) {
                case 0:
                    RtcEngineImpl.getInstance().sendMessage(2221, roomId);
                    break;
                case 1:
                    RtcEngineImpl.getInstance().sendMessage(2086, roomId);
                    break;
                case 2:
                    RtcEngineImpl.getInstance().sendMessage(2089, roomId, timestamp);
                    break;
                case 10:
                    RtcEngineImpl.getInstance().sendMessage(2206, roomId, timestamp);
                    break;
            }
        } catch (InvalidProtocolBufferException e) {
            // A payload that fails to parse is printed and dropped, so the engine hears nothing
            // about it.
            e.printStackTrace();
        }
    }

    @Override
    public void OnMeetingEventReceived(int type, byte[] info) throws RemoteException {
        RtcEngineImpl.getInstance().onMeetingEvent(type, info);
    }
}
