/*
 * Waits for the current call's RTC room join, then moves to the connected state or to the
 * disconnecting state. Entering the state queues a retried room join for the session's call id.
 * The work reports only by posting 10010 (joined) or 10011 (failed, with an int code), so both
 * outcomes are handled in handleMessage. On success it applies the carrier-call mute and registers
 * room events, then notifies the connected listener and moves to the connected state. On failure
 * the code is mapped to a hang-up reason, and a deferred 20041 is queued before the state changes
 * to disconnecting. RTC user joins, departures and remote status changes that arrive in the
 * meantime are handled here too.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.JoinRTCRoomWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.rtc.RoomEventsListenerWrapper;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.CarrierPhoneTools;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import java.util.ArrayList;

/**
 * 状态机: 连接中状态，进入该状态后会触发加入RTC房间,加入该房间即为连接该通话
 *
 * <p>该状态执行结束条件如下:</p>
 * <li>加入RTC房间失败后,执行挂断操作,切换至断开中状态</li>
 * <li>加入RTC房间成功,切换至已连接状态</li>
 */
public class ConnectingState extends CallBaseState {

    private static final String TAG = "ConnectingState";

    /**
     * The RTC error codes checked in joinRTCRoomFailed to pick a hang-up reason.
     */
    private static final int NOT_OPEN_VOIP_ERROR = 40010;
    private static final int USER_IS_BLOCKED = 40021;
    private static final int REFUSE = 40032;
    private static final int RTC_ILLEGAL_STATE = 50007;



    public ConnectingState(RCCallClientImpl callClientImpl) {
        super(callClientImpl);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void enter() {
        // mCallSession must already be set when this state is entered, because its call id is read
        // here for the room join.
        super.enter();
        // 进入该状态,触发加入RTC房间,结果以事件形式回到此状态处理
        joinRtcRoom(mCallClientImpl.mCallSession.getCallId(), mCallClientImpl.getCallConfig());
    }

    @Override
    public boolean handleMessage(Message msg, MsgObjectWraper msgObjectWraper) {
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        switch (msg.what) {
            // Posted by joinRtcRoom when the room join succeeds.
            case 10010:
                // 加入RTC房间成功; 若正处于运营商通话中则静音所有远端音频
                boolean isCarrierCall = CarrierPhoneTools.getInstance().isCarrierCall(mCallClientImpl.mApplicationContext);
                CallReportUtil.libTask("carrierPhone", "muteAllRemoteAudio", isCarrierCall);
                // Called whether or not a carrier call is active, so the flag is applied either
                // way. The result is only logged, and a failure does not stop the transition.
                RTCManager.getInstance().muteAllRemoteAudio(isCarrierCall, new IRCCallResultCallback() {
                    @Override
                    public void onSuccess() {
                        CallReportUtil.libRes("carrierPhone", "muteAllRemoteAudio", "");
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        CallReportUtil.libError("carrierPhone", "muteAllRemoteAudio|code", isCarrierCall, errorCode.getValue());
                    }
                });

                // 加入该通话成功，注册RTC通知
                RoomEventsListenerWrapper roomEventsListener = new RoomEventsListenerWrapper(mCallClientImpl);
                // Registered only after the room join succeeded, so room events reach the client
                // from this point on.
                RTCManager.getInstance().registerRoomListener(roomEventsListener);
                mCallClientImpl.getCallListenerWrapper().onCallConnected(mCallClientImpl.mCallSession);
                // In a private chat, every remote user already in the room is passed through
                // receivedRtcUserJoin as though they had just joined. For other chats, the ids are
                // only logged, comma-terminated, e.g. "u1,u2,".
                if (isPrivateChat()) {
                    // 单聊补充流程
                    for (RCRTCRemoteUser receivedRemoteUser : RCRTCEngine.getInstance().getRoom().getRemoteUsers()) {
                        receivedRtcUserJoin(receivedRemoteUser.getUserId());
                    }
                } else {
                    StringBuilder remoteUsers = new StringBuilder();
                    for (RCRTCRemoteUser remoteUser : RCRTCEngine.getInstance().getRoom().getRemoteUsers()) {
                        if (remoteUser != null) {
                            remoteUsers.append(remoteUser.getUserId()).append(",");
                        }
                    }
                    CallReportUtil.libStatus("CallProcessLog", "remoteUsers", remoteUsers.toString());
                }
                // 切换至已连接状态
                transitionTo(mCallClientImpl.mConnectedState);
                break;
            case 10011:
                // 加入RTC房间失败
                int errorCode = (Integer) msgObjectWraper.getData();
                joinRTCRoomFailed(errorCode);
                break;
            case 20026:
                // RTC用户加入
                receivedRtcUserJoin((String) msgObjectWraper.getData(0));
                break;
            case 20024:
                // RTC用户离开
                rtcUserLeft((String) msgObjectWraper.getData(0));
                break;
            case 10022:
                // 远端用户状态变化
                receivedRemoteUserStatusChange((String) msgObjectWraper.getData(0),
                        (String) msgObjectWraper.getData(1),
                        (Integer) msgObjectWraper.getData(2),
                        (RCCallReason) msgObjectWraper.getData(3),
                        (Boolean) msgObjectWraper.getData(4));
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * 加入RTC失败后按错误码确定挂断原因并挂断。
     *
     * @param errorCode 加入RTC房间失败原因
     *                  <p>未开通通话服务 NOT_OPEN_VOIP_ERROR 40010: NONE</>
     *                  <p>被加入黑名单 USER_IS_BLOCKED 40021: KICKED_BY_SERVER</>
     *                  <p>被其他客户端接听 REFUSE 40032: OTHER_CLIENT_IN_RTC</>
     *                  <p>其他错误: JOIN_RTC_ERROR</>
     */
    private void joinRTCRoomFailed(int errorCode) {
        // NONE remains only for 40010. For example, 40021 becomes KICKED_BY_SERVER, 40032 becomes
        // OTHER_CLIENT_IN_RTC, and any other code, such as 50007, falls to default as
        // JOIN_RTC_ERROR.
        RCCallReason reason = RCCallReason.NONE;
        switch (errorCode) {
            case USER_IS_BLOCKED:
                // 被拉入黑名单
                reason = RCCallReason.KICKED_BY_SERVER;
                break;
            case NOT_OPEN_VOIP_ERROR:
                break;
            case REFUSE:
                // 被其他客户端接听
                reason = RCCallReason.OTHER_CLIENT_IN_RTC;
                break;
            default:
                reason = RCCallReason.JOIN_RTC_ERROR;
                break;
        }
        hangupDueToFailureToJoinRoom(reason);
    }


    /**
     * 执行加入RTC房间原子方法<br/>
     * 通过重试队列执行，结果以事件形式发送给状态机<br/>
     */
    private void joinRtcRoom(String callId, RCCallConfig rcCallConfig) {
        // Work success, work failure, exhausted retries and interruption are all turned into
        // events 10010 or 10011, so this state never changes directly from inside the retry
        // callbacks.
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(
                new JoinRTCRoomWork(callId, rcCallConfig, new IRCCallResultDataCallback<RCRTCRoom>() {
                    @Override
                    public void onSuccess(RCRTCRoom room) {
                        // 加入RTC房间成功
                        sendMessage(10010);
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        // 加入RTC房间失败
                        sendMessage(10011, errorCode.getValue());
                    }
                })
        ).setTag("JoinRTCRoomWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object result) {
                        // After the last retry, the final CallErrorCode is converted to its int
                        // value for 10011.
                        sendMessage(10011, ((CallErrorCode) result).getValue());
                    }

                    @Override
                    public void onInterrupt() {
                        sendMessage(10011, CallErrorCode.EXECUTION_METHOD_INTERRUPTED.getValue());
                    }
                }).build();
        // Queued on the shared RetryClient under the tag "JoinRTCRoomWork", at intervals from
        // CallUtils.retryTimeInterval.
        RetryClient.getInstance().enqueue(strategy);
    }

    /**
     * 加入RTC房间失败后挂断：
     * <p>延迟投递挂断事件(携带挂断原因及callId)，并切换至断开中状态</p>
     */
    public void hangupDueToFailureToJoinRoom(RCCallReason reason) {
        // The hang-up event is deferred rather than handled here, and the transition follows. It
        // is queued for processing after the switch to the disconnecting state.
        Message disconnectMsg = Message.obtain();
        disconnectMsg.what = 20041;
        ArrayList<Object> param = new ArrayList<>(2);
        param.add(reason);
        param.add(mCallClientImpl.mCallSession.getCallId());
        // The payload is an Object[] in the order {reason, callId}, and the receiver of 20041
        // depends on that order.
        disconnectMsg.obj = param.toArray();
        mCallClientImpl.deferMessage(disconnectMsg);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }
}
