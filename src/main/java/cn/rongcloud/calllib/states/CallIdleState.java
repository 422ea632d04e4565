/*
 * Handles call events while no call is active, and starts an outgoing accept or join. Accept
 * (10003) and join (10005) check the RTC service, pre-warm QUIC and look up the call session
 * through signalling. They then queue retried work whose success posts 20074 or 10006 back to the
 * state machine. Those completion handlers store the session, report the call id and carrier
 * status, and invoke the success callback before moving to the connecting state. An incoming
 * invitation (10019) builds a session and moves to the incoming or push-incoming state, depending
 * on the IM connection. Entering the state cancels the shared timer and queued retry work.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RongCallSession;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.InviteUserInfoImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.AcceptCallWork;
import cn.rongcloud.calllib.retry.work.JoinCallWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.CarrierPhoneTools;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.engine.MsgObjectWraper;
import cn.rongcloud.rtc.engine.RTCEngineImpl;

import io.rong.imlib.RongIMClient;

import java.util.List;

public class CallIdleState extends CallBaseState {

    /**
     * Returned by getName, so it is also the state name written to the process log for every
     * message handled here.
     */
    private static final String TAG = "CallIdleState";

    public CallIdleState(RCCallClientImpl callClientImpl) {
        super(callClientImpl);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void enter() {
        // The base entry work runs first, then the shared timer and retry queue are cleared, so
        // pending timeouts and retried work from before cannot complete while the machine is idle.
        super.enter();
        // 在IDLE态取消定时器
        TimerUtils.getInstance().cancelTimer();
        // 在IDLE态清除所有非长期保留的任务
        RetryClient.getInstance().cancelNonLongTermRetentionWork();
    }

    @Override
    public boolean handleMessage(Message msg, MsgObjectWraper msgObjectWraper) {
        // Logged for every message, including ones this state does not handle and returns false
        // for.
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        // Each handled case breaks to return true, marking the message consumed; unknown events
        // fall to default and return false.
        switch (msg.what) {
            case 10003:
                // 接听通话
                TimerUtils.getInstance().cancelTimer();
                // Payload slot 0 is the call id and slot 1 the caller's callback; the result comes
                // back later as event 20074 or through the callback's failure path.
                accept((String) msgObjectWraper.getData(0), (IRCCallResultCallback) msgObjectWraper.getData(1));
                break;
            case 10019:
                // 收到来电邀请
                CallSessionImpl callSession =
                        makeCallSession((String)msgObjectWraper.getData(0),
                                (InviteUserInfoImpl)msgObjectWraper.getData(1),
                                (Integer) msgObjectWraper.getData(2),
                                (Integer) msgObjectWraper.getData(3),
                                (RCSecretChat) msgObjectWraper.getData(4),
                                (String) msgObjectWraper.getData(5),
                                (List<String>) msgObjectWraper.getData(6),
                                (String) msgObjectWraper.getData(7),
                                (Boolean) msgObjectWraper.getData(8));

                // The session is set on the client before onReceivedCall and before the
                // transition, so it is already in place when the next state is entered.
                mCallClientImpl.setCallSession(callSession);

                onReceivedCall(callSession);
                // Only CONNECTED leads to the incoming state; any other IM status, such as
                // connecting or disconnected, leads to the push-incoming state.
                if (IMManager.getInstance().getCurrentIMConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                    mCallClientImpl.transitionTo(mCallClientImpl.mIncomingState);
                } else {
                    mCallClientImpl.transitionTo(mCallClientImpl.mPushInComingState);
                }
                break;
            case 10005:
                // 加入通话
                TimerUtils.getInstance().cancelTimer();
                // Slot 0 is the app call id used for the signalling lookup; success returns as
                // event 10006.
                joinCall((String) msgObjectWraper.getData(0), (IRCCallResultCallback) msgObjectWraper.getData(1));
                break;
            case 10022:
                // 远端用户状态变化
                receivedRemoteUserStatusChange((String) msgObjectWraper.getData(0),
                        (String) msgObjectWraper.getData(1),
                        (Integer) msgObjectWraper.getData(2),
                        (RCCallReason) msgObjectWraper.getData(3),
                        (Boolean) msgObjectWraper.getData(4));
                break;
            case 10006:
                // 主动加入成功
                CallSessionImpl joinCallSession = (CallSessionImpl) msgObjectWraper.getData(0);
                // Posted by joinCallWithCallSession: slot 0 is the queried session and slot 1 the
                // original callback. The call id is saved and reported, and the session is stored,
                // before the callback fires and the state changes.
                CallUtils.saveCallId(joinCallSession.getCallId());
                CarrierPhoneTools.getInstance().reportCarrierPhoneStatus(mCallClientImpl.mApplicationContext, joinCallSession.getCallId());
                mCallClientImpl.setCallSession(joinCallSession);
                onSuccessCallback((IRCCallResultCallback)msgObjectWraper.getData(1));
                // Clears the temporary session only after the joined session is stored and the
                // caller has been told of success.
                mCallClientImpl.setTemporaryCallSession(null);
                mCallClientImpl.transitionTo(mCallClientImpl.mConnectingState);
                break;
            // Posted by acceptCallWithCallSession when the accept work succeeds.
            case 20074:
                CallSessionImpl callSessionImpl = (CallSessionImpl) msgObjectWraper.getData(0);
                // With no session in slot 0, this branch only logs the payload's shape: the
                // callback is not invoked and the machine stays idle.
                if (callSessionImpl == null) {
                   try {
                       Object objectArray = msgObjectWraper.getData();
                       if (objectArray != null && objectArray instanceof Object[]) {
                           Object[] objArray = (Object[])objectArray;
                           int len = objArray.length;
                           StringBuffer buffer = new StringBuffer();
                           // For example, a payload of two entries yields "CallSessionImpl is
                           // empty,object array length:2" followed by one " className:" part per
                           // entry.
                           buffer.append("CallSessionImpl is empty,object array length:"+len);
                           if (len >0){
                               for (Object element : objArray) {
                                   buffer.append(" className:");
                                   buffer.append(element.getClass().getSimpleName());
                               }
                           }
                           CallReportUtil.libError("CallProcessLog", "event|desc", CallEvent.eventToString(msg.what), buffer.toString());
                       }
                   }catch (Exception e) {
                       CallReportUtil.libError("CallProcessLog", "event|desc", CallEvent.eventToString(msg.what), "cast exception,e:"+e.getMessage());
                   }

                } else {
                    // Same outcome as the 10006 path, but the carrier status is reported before
                    // the id is saved, and the temporary session is cleared before the callback.
                    CarrierPhoneTools.getInstance().reportCarrierPhoneStatus(mCallClientImpl.mApplicationContext, callSessionImpl.getCallId());
                    // 主动接听成功
                    CallUtils.saveCallId(callSessionImpl.getCallId());
                    mCallClientImpl.setCallSession(callSessionImpl);
                    mCallClientImpl.setTemporaryCallSession(null);
                    onSuccessCallback((IRCCallResultCallback)msgObjectWraper.getData(1));
                    mCallClientImpl.transitionTo(mCallClientImpl.mConnectingState);
                }
                break;
            case 10016:
                // 处理通话记录
                RCRecord currentRecord = (RCRecord)msgObjectWraper.getData(0);
                // Slot 0 carries the record handed to receivedCallRecords.
                receivedCallRecords(currentRecord);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * 执行接听原子方法
     *
     * @param callId   对应来电事件提供的callId
     * @param callback 执行结果回调
     */
    private void accept(String callId, IRCCallResultCallback callback) {

        // When the RTC service is unavailable, the caller gets ENGINE_NOT_FOUND and neither the
        // lookup nor any retry work starts.
        if (rtcServiceNotAvailable()) {
            onFailedCallback(CallErrorCode.ENGINE_NOT_FOUND, callback);
            return;
        }

        ((RTCEngineImpl) RCRTCEngine.getInstance()).preheatQUICProtocol(null);
        // 执行查询CallSession及执行接听操作
        queryAndAcceptCall(callId, callback);

    }


    /**
     * 加入原子方法，通过appCallId加入通话
     *
     * @param appCallId 对应加入房间事件内提供的appCallId
     * @param callback  执行结果回调
     */
    private void joinCall(String appCallId, IRCCallResultCallback callback) {

        // Same guard as in accept: nothing is queued when the engine is missing.
        if (rtcServiceNotAvailable()) {
            onFailedCallback(CallErrorCode.ENGINE_NOT_FOUND, callback);
            return;
        }

        // 预热QUIC连接
        ((RTCEngineImpl) RCRTCEngine.getInstance()).preheatQUICProtocol(null);

        // 执行查询CallSession及加入通话的操作
        queryAndJoinCall(appCallId, callback);
    }

    /**
     * 查询并接听通话，并通过实现callback回调结果
     * <p>1.查询CallSession</p>
     * <p>2.执行接听 {@link #acceptCallWithCallSession(String, RongCallSession, IRCCallResultCallback)}</p>
     *
     * @param callId   对应来电事件提供的callId
     * @param callback 执行结果回调
     */
    private void queryAndAcceptCall(String callId, IRCCallResultCallback callback) {
        CallReportUtil.libStatus("acceptCall", "callId|desc", callId, "getCallSession");
        // The lookup is asynchronous. Both outcomes are reported through onCallSignalSent under
        // event 10003 "ACCEPT_CALL" with the call id: success passes the session text and a null
        // code, while failure passes an empty string and the code.
        CallSignalManager.getInstance().getCallSession(
                callId, new IRCCallResultDataCallback<RongCallSession>() {
                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        mCallClientImpl.getCallListenerWrapper().onCallSignalSent(10003,
                                "ACCEPT_CALL",
                                "callId="+callId,
                                "",
                                errorCode);
                        // 获取呼叫信息失败直接回调错误
                        CallReportUtil.libError("acceptCall", "callId|code", callId, errorCode.getValue());
                        // A failed lookup ends the accept at once; no retry work is queued.
                        onFailedCallback(errorCode, callback);
                    }

                    @Override
                    public void onSuccess(RongCallSession callSession) {
                        mCallClientImpl.getCallListenerWrapper().onCallSignalSent(10003,
                                "ACCEPT_CALL",
                                "callId="+callId,
                                callSession.toString(),
                                null);
                        // 查询到对应来电后执行发起接听操作
                        acceptCallWithCallSession(callId, callSession, callback);
                    }
                });
    }

    /**
     * 使用指定CallSession执行接听动作，并回调结果给callback<br/>
     * 通过重试队列执行，失败时按重试间隔重试<br/>
     *
     * @param callId      对应来电事件提供的callId
     * @param callSession CallSession实例
     * @param callback    执行结果回调
     */
    private void acceptCallWithCallSession(
            String callId, RongCallSession callSession, IRCCallResultCallback callback) {
        // Logged before the work is built, paired later with libRes on success or libError on
        // failure.
        CallReportUtil.libTask("acceptCall", "callId", callId);
        // The work does not change state itself: on success it posts 20074 with the queried
        // session and callback. The result is therefore processed on the state machine's message
        // path by whichever state is current at that time.
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(
                new AcceptCallWork(callId, new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String uuid) {
                        CallReportUtil.libRes("acceptCall", "callId", callId);
                        sendMessage(20074, callSession, callback);
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        CallReportUtil.libError("acceptCall", "callId|code", callId, errorCode.getValue());
                        // Work-level failure goes through onAcceptCallFailed, while the retry
                        // listener below reports through onFailedCallback.
                        onAcceptCallFailed(errorCode, callback);
                    }
                }))
                .setTag("IdleAcceptCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object result) {
                        onFailedCallback((CallErrorCode) result, callback);
                    }

                    @Override
                    public void onInterrupt() {
                        onFailedCallback(CallErrorCode.EXECUTION_METHOD_INTERRUPTED, callback);
                    }
                }).build();
        // The work is queued on the shared RetryClient under the tag "IdleAcceptCallWork", at
        // intervals from CallUtils.retryTimeInterval; the queue is cleared on each entry to this
        // state.
        RetryClient.getInstance().enqueue(strategy);
    }

    /**
     * 查询并加入通话，并通过实现callback回调结果
     * <p>1.查询CallSession</p>
     * <p>2.加入通话 {@link #joinCallWithCallSession(String, RongCallSession, IRCCallResultCallback)}</p>
     *
     * @param appCallId 对应加入房间事件提供的appCallId
     * @param callback  执行结果回调
     */
    private void queryAndJoinCall(String appCallId, IRCCallResultCallback callback) {
        CallReportUtil.libStatus("joinCall", "callId|desc", appCallId, "getCallSession");
        // Unlike the accept lookup, neither result is reported through onCallSignalSent.
        CallSignalManager.getInstance().getCallSession(
                appCallId, new IRCCallResultDataCallback<RongCallSession>() {
                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        // 获取呼叫信息失败直接回调错误
                        CallReportUtil.libError("joinCall", "callId|code|desc", appCallId, errorCode.getValue(), "getCallSession");
                        // A failed lookup ends the join at once; no retry work is queued.
                        onFailedCallback(errorCode, callback);
                    }

                    @Override
                    public void onSuccess(RongCallSession callSession) {
                        // 查询到对应来电后执行发起加入操作
                        joinCallWithCallSession(appCallId, callSession, callback);
                    }
                });
    }

    /**
     * 使用指定CallSession执行加入通话，并回调结果给callback<br/>
     * 通过重试队列执行，失败时按重试间隔重试<br/>
     *
     * @param appCallId   对应加入房间事件内提供的appCallId
     * @param callSession CallSession对象实例
     * @param callback    事件处理结果回调
     */
    private void joinCallWithCallSession(
            String appCallId, RongCallSession callSession, IRCCallResultCallback callback) {
        CallReportUtil.libTask("joinCall", "callId", appCallId);
        // JoinCallWork runs on the retry queue, and its success posts event 10006 carrying the
        // queried session and callback.
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(
                new JoinCallWork(appCallId, new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onSuccess(String uuid) {
                        // Logs whether the session passed along in event 10006 is null.
                        CallReportUtil.libRes("joinCall", "callId|callSessionEmpty", appCallId, callSession == null);
                        sendMessage(10006, callSession, callback);
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        CallReportUtil.libError("joinCall", "callId|code", appCallId, errorCode);
                        onFailedCallback(errorCode, callback);
                    }
                })
        ).setTag("JoinCallWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object result) {
                        // The final result is cast to CallErrorCode, so the retry client must
                        // complete with that type.
                        CallReportUtil.libError("joinCall", "callId|code", appCallId, ((CallErrorCode) result).getValue());
                        onFailedCallback((CallErrorCode) result, callback);
                    }

                    @Override
                    public void onInterrupt() {
                        CallErrorCode errorCode = CallErrorCode.EXECUTION_METHOD_INTERRUPTED;
                        CallReportUtil.libError("joinCall", "callId|code", appCallId, errorCode.getValue());
                        onFailedCallback(errorCode, callback);
                    }
                }).build();
        // Queued under the tag "JoinCallWork" on the same shared queue that entering this state
        // clears.
        RetryClient.getInstance().enqueue(strategy);
    }
}
