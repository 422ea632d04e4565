/*
 * Defines the call API as abstract operations. It covers starting, joining, accepting, cancelling,
 * hanging up and quitting calls, inviting, kicking and muting users, publishing and subscribing
 * media streams, querying call state, lists and history, and registering event handlers. Most
 * operations return void and take a listener or callback argument for their outcome. Only
 * createRoom, getCurrentRoom, getLocalUser and getRoomIds return a value directly. Callers reach
 * the implementation through getInstance rather than by constructing one.
 */
package call.model;

import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;

import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.calllib.signal.bean.HangupCallReqParams;
import rtc.engine.api.RoomConfig;
import app.call4.CallManagerImpl;
import app.callback2.ConnectionListener;
import app.callback2.MediaServerListener;
import app.callback2.PairCallback;
import app.callback2.RtcEventHandler;
import app.callback2.ServerListListener;
import app.callback2.SessionHandler;
import app.callback2.TimeListener;
import app.callback2.ValueListener;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.List;

public abstract class CallService {

    /**
     * {@link CallService} 的单例模式获取当前对象
     */
    public static CallService getInstance() {
        // Delegates to CallManagerImpl.getInstance24(), so that method decides which object every
        // caller of getInstance receives.
        return CallManagerImpl.getInstance24();
    }

    /**
     * acceptCall, cancelCall and removeCall take a single string and no listener, so no outcome
     * comes back through the method itself.
     */
    public abstract void acceptCall(String customPush);

    public abstract void queryCallStatus(String callId, ConnectionListener connectionListener);

    public abstract void sendInvite(String callId, CallParams callParams, ConnectionListener connectionListener);

    public abstract void addObserver(TimeListener timeListener);

    public abstract CallStateHolder createRoom(RoomConfig roomConfig);

    /**
     * fetchCallInfo, fetchHistory and fetchCallTimer, like queryHasCall and queryCallList, deliver
     * typed data through a ValueListener instead of a return value.
     */
    public abstract void fetchCallInfo(String callId, ValueListener<CallSession> valueListener);

    public abstract void fetchHistory(long j, int i, ValueListener<CallRoom> valueListener);

    public abstract void fetchCallTimer(String callId, ValueListener<CallTimer> valueListener);

    public abstract void cancelCall(String customPush);

    public abstract void deleteCallRecords(List<String> callIds, ConnectionListener connectionListener);

    /**
     * joinCall and startCall take a participant, params and a ServerListListener. joinCallById
     * needs only a call id and params and reports through a ConnectionListener.
     */
    public abstract void joinCall(CallParticipant callParticipant, UserData2 userData, CallParams callParams, SecretChatInfo secretChatInfo, ServerListListener serverListListener);

    public abstract void getDeviceList(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> callback);

    public abstract CallStateHolder getCurrentRoom();

    public abstract CallSession getLocalUser();


    public abstract void hangup(HangupCallReqParams hangupCallReqParams, ConnectionListener connectionListener);

    public abstract void kickUsers(List<UserData2> list, MediaServerListener mediaServerListener);

    public abstract void refreshConfig(ConnectionListener connectionListener);

    public abstract void removeCall(String callId);

    public abstract void setRecording(boolean recording, ConnectionListener connectionListener);

    public abstract void publishStream(RCRTCOutputStream stream, ConnectionListener connectionListener);

    public abstract void syncCallState(ConnectionListener connectionListener);

    /**
     * updateUsers carries both the subscribe and unsubscribe lists in one call. removeUsers and
     * unsubscribeStreams each take a single list.
     */
    public abstract void updateUsers(List<? extends RCRTCInputStream> subscribeTracks, List<? extends RCRTCInputStream> unsubscribeTracks, ConnectionListener connectionListener);
    public abstract void removeUsers(List<? extends RCRTCInputStream> list, ConnectionListener connectionListener);

    public abstract void inviteUsers(List<String> list, cn.rongcloud.rtc.base.RCRTCMediaType mediaType, ValueListener<String> valueListener);
    public abstract void startCall(CallParticipant callParticipant, List<UserData2> list, CallParams callParams, ServerListListener serverListListener);

    /**
     * One of the four members that return a result directly rather than through a listener.
     */
    public abstract long[] getRoomIds();

    public abstract void queryHasCall(ValueListener<HasCallStatus> valueListener);
    public abstract void queryCallList(ValueListener<List<CallRoomInfo>> valueListener);

    public abstract void setUserMute(String transactionId, boolean mute, ConnectionListener connectionListener);

    public abstract void quitCall(ConnectionListener connectionListener);

    public abstract void setVideoState(int i, boolean enabled, ValueListener<Boolean> valueListener);

    public abstract void setVideoQuality(RCRTCOutputStream callUserBase, ConnectionListener connectionListener);
    /**
     * publishStreams takes a list of output streams, while publishStream takes a single one. Both
     * report through a ConnectionListener.
     */
    public abstract void publishStreams(List<? extends RCRTCOutputStream> streams, ConnectionListener connectionListener);

    public abstract void unsubscribeStreams(List<? extends RCRTCInputStream> streams, ConnectionListener connectionListener);

    /**
     * setEventCallback, setRoomCallback, setStatusCallback and setListener each take one handler
     * object. addObserver takes a TimeListener.
     */
    public abstract void setEventCallback(RtcEventHandler rtcEventHandler);
    public abstract void setRoomCallback(PairCallback pairCallback);

    public abstract void setSpeakerOn(boolean on);

    public abstract void setStatusCallback(SessionHandler sessionHandler);
    public abstract void setCameraEnabled(boolean enabled, ConnectionListener connectionListener);

    public abstract void cancelChangeMediaType(String transactionId, ConnectionListener connectionListener);

    public abstract void setListener(IRCRTCStatusReportListener statusReportListener);

    public abstract void joinCallById(String callId, CallParams callParams, ConnectionListener connectionListener);
}
