/*
 * Extends the room engine with message, data and request sending, and hands out the engine
 * instance through getEngine.
 */
package rtc.engine.api;

import callback.EngineListener;
import callback.OperationCallback;
import callback.ResultCallback;

public abstract class MediaEngine extends RoomEngine {

    /**
     * Returns whatever i_2.S() yields, because this class creates no instance itself.
     */
    public static MediaEngine getEngine() {
        return cn.rongcloud.rtc.engine.i_2.S();
    }

    public abstract void sendMessage(String userId, byte[] content,  OperationCallback callback);
    public abstract void sendData(byte[] content, ResultCallback<RoomPacket> callback);
    public abstract void sendMessageReliable(String userId, byte[] content,  OperationCallback callback, boolean reliable);
    public abstract void sendDataWithCallback(byte[] content, ResultCallback<RoomPacket> callback);
    /**
     * Unlike the other send methods, this one takes a timeout and a reply flag, and its callback
     * carries raw reply bytes.
     */
    public abstract void requestData(String requestId, String targetId, boolean needReply, byte[] content, int timeout, ResultCallback<byte[]> callback);
    public abstract void setEngineListener(EngineListener engineListener);
}
