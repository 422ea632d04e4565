package rtc.engine.api;

import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;

import cn.rongcloud.rtc.api.RCRTCEngine;


/**
 * SDK 引擎接口对象
 */
public abstract class RoomEngine extends RCRTCEngine {

    /**
     * Each join variant reports its outcome through a IRCRTCResultDataCallback that carries a
     * CallAcceptResult.
     */
    public abstract void joinRoom(String roomId, RoomParams params, String token, IRCRTCResultDataCallback<CallAcceptResult> callback);

    public abstract void joinRoomWithToken(String roomId, String token, IRCRTCResultDataCallback<CallAcceptResult> callback, boolean isUseSTUNServer);

    /**
     * Unlike the other two, this variant takes no separate roomId argument.
     */
    public abstract void joinRoomWithOptions(RoomParams params, String token, IRCRTCResultDataCallback<CallAcceptResult> callback);

}
