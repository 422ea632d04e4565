/*
 * Base class for the call state machine's states, holding the handling they share and helpers they
 * reuse. processMessage first offers each message to commonMessage, which deals with events that
 * need the same treatment in every state, and passes any other message to the subclass's
 * handleMessage. Most helpers read or update either the client's current session (mCallSession) or
 * its temporary session, and pick between them by matching the call id. The "TransitionTo...State"
 * helpers pack their arguments into an Object array on a deferred Message and then switch the
 * client to the disconnecting state. That state reads the array by index, so each message code has
 * its own fixed argument order.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;
import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;
import cn.rongcloud.calllib.api.callback.IRCCallFailedCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.InviteUserInfoImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.impl.RCCallUserImpl;
import cn.rongcloud.calllib.impl.RCUserVersionSupportInfoImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.TimeoutWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.SharedPreferencesUtils;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import io.rong.imlib.IMLibRTCClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 呼叫状态机，通用基类
 */
public abstract class CallBaseState extends AbstractBaseState {

    /**
     * getName returns this tag, so subclasses that do not override getName show up under it in the
     * event log written by processMessage.
     */
    private static final String TAG = "CallBaseState";


    /**
     * The client is the shared hub: it holds the current and temporary sessions, the listeners and
     * the sibling states that the transition helpers jump to.
     */
    public CallBaseState(RCCallClientImpl mCallClientImpl) {
        super(mCallClientImpl);
    }


    @Override
    public String getName() {
        return TAG;
    }

    /**
     * 公共消息处理器，业务相关的消息在子类进行处理,状态机优先执行该方法，若返回true代表已被截留，否则执行子类handle方法
     *
     * @param msg     消息信息
     * @param dataObj 数据信息
     * @return true - 代表消息已截留
     */
    private boolean commonMessage(Message msg, MsgObjectWraper dataObj) {
        // Starts as true so each matched case needs no assignment. Only the default branch clears
        // it, which makes processMessage hand the message on to handleMessage.
        boolean isHandled = true;
        switch (msg.what) {

            // The data holds the call id at index 0, an integer session status at 1 and the user
            // at 2. Events for the call this client already tracks are dropped, so the listener
            // only hears about calls on other clients.
            case 10015:
                //接收到其他端呼叫处理
                String callId = (String) dataObj.getData(0);
                if (!isCurrentCallSession(callId)) {
                    mCallClientImpl.getReceivedCallListenerWrapper().onReceivedOtherClientCallChange(callId,
                            RCCallSessionStatus.getCallSessionStatus((Integer) dataObj.getData(1)),
                            (RCCallUser) dataObj.getData(2));
                }
                break;

            case 10017:
                //接收到呼叫全局事件
                receivedCallStatusChange((String) dataObj.getData(0), (Integer) dataObj.getData(1));
                break;

            case 20060:
                //接收到通话记录已读状态
                mCallClientImpl.getCallRecordEventListener().onCallRecordReadStatus((String) dataObj.getData(0), (String) dataObj.getData(1));
                break;

            // The data holds the allDevice flag at index 0 and the result callback at 1. When the
            // signal request succeeds, endUserAbnormalCalls posts 20051 back through this same
            // handler.
            case 20050:
                endUserAbnormalCalls((Boolean) dataObj.getData(0),(IRCCallResultCallback) dataObj.getData(1));
                break;

            // This code comes back from endUserAbnormalCalls only after the server has accepted
            // the request. The stored call id list is therefore removed only on success, and a
            // failed request leaves it in place for a later attempt.
            case 20051:
                // getData() is called without an index here because sendMessage(20051,
                // resultCallback) wraps a single object, not an array.
                IRCCallResultCallback resultCallback = (IRCCallResultCallback) dataObj.getData();
                onSuccessCallback(resultCallback);
                CallReportUtil.libStatus("endUserAbnormalCalls","desc","remove");
                String key = CallUtils.getDidNotEndTheCallNormallyKey();
                SharedPreferencesUtils.getInstance().remove(key);
                break;

            default:
                isHandled = false;
        }
        return isHandled;
    }

    /**
     * Reads a JSON array of call ids stored in SharedPreferences under the key from CallUtils and
     * asks the signal server to end them for the current user. The id of the live current session
     * is skipped so the call in progress is not ended. Example: with a stored value of ["a","b"]
     * and a current call "b", only "a" is sent.
     */
    private void endUserAbnormalCalls(boolean allDevice, IRCCallResultCallback resultCallback) {
        String key = CallUtils.getDidNotEndTheCallNormallyKey();
        String valueString = SharedPreferencesUtils.getInstance().getString(key);
        List<String> callIds = new ArrayList<>();
        CallReportUtil.libTask("endUserAbnormalCalls", "key|value|allDevice",key,valueString,allDevice);
        CallSessionImpl callSession = mCallClientImpl.mCallSession;
        String currentCallId = callSession != null ? callSession.getCallId() : "";
        if (!TextUtils.isEmpty(valueString)) {
            try {
                JSONArray jsonArray = new JSONArray(valueString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String callId = jsonArray.getString(i);
                    if (TextUtils.equals(currentCallId, callId)) {
                        CallReportUtil.libError("endUserAbnormalCalls", "desc", "currentCallId");
                        continue;
                    }
                    callIds.add(callId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // When there is nothing to end, the log records a parameter error but the caller still
        // gets success. The stored value is not removed in this case.
        if(callIds.size() == 0){
            CallReportUtil.libError("endUserAbnormalCalls", "code", CallErrorCode.PARAMETER_ERROR.getValue());
            onSuccessCallback(resultCallback);
            return;
        }

        String currentUserId = IMManager.getInstance().getCurrentUserId();
        // On success the work goes back through sendMessage(20051) instead of running inline, so
        // the callback and the preference cleanup happen in commonMessage. On failure the caller's
        // callback gets the error code directly.
        CallSignalManager.getInstance().endUserAbnormalCalls(currentUserId, callIds, allDevice, new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                CallReportUtil.libRes("endUserAbnormalCalls","","");
                sendMessage(20051, resultCallback);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.libError("endUserAbnormalCalls", "code", errorCode.getValue());
                onFailedCallback(errorCode, resultCallback);
            }
        });
    }

    /**
     * 接收到呼叫状态变更消息
     *
     * @param callId          呼叫Id
     * @param sessionStatusId 通话呼叫状态
     */
    private void receivedCallStatusChange(String callId, int sessionStatusId) {

        // The status id is mapped once. Only a session whose id matches is updated, and an id that
        // matches neither the current nor the temporary session is ignored.
        RCCallSessionStatus sessionStatus = RCCallSessionStatus.getCallSessionStatus(sessionStatusId);

        if (isCurrentCallSession(callId)) {
            mCallClientImpl.mCallSession.setCallSessionStatus(sessionStatus);
        } else if (mCallClientImpl.getTemporaryCallSession() != null && TextUtils.equals(mCallClientImpl.getTemporaryCallSession().getCallId(),
                callId)) {
            mCallClientImpl.getTemporaryCallSession().setCallSessionStatus(sessionStatus);
        }
    }

    /**
     * 接收到呼叫端呼叫结束消息
     *
     * @param callId        呼叫Id
     * @param endCallReason 通话挂断原因
     */
    private void receivedCallingUserEnded(String callId, RCCallReason endCallReason) {
        // The timer is cancelled before the id is checked, so even an id that matches neither
        // session stops it.
        TimerUtils.getInstance().cancelTimer();

        if (isCurrentCallSession(callId)) {
            //流转到通话结束状态
            Message message = Message.obtain();
            // Deferring 20054 with the reason and then switching lets the disconnecting state
            // receive the reason after it has been entered.
            message.what = 20054;
            ArrayList<Object> data = new ArrayList<>(1);
            data.add(endCallReason);
            message.obj = data.toArray();
            mCallClientImpl.deferMessage(message);
            mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
        } else if (isTemporaryCallSession(callId)) { //通话开始前，临时会话取消处理
            // A temporary session does not change the machine's state. Its id is deleted from the
            // stored list and the listener is notified.
            onCallDisconnected(mCallClientImpl.getTemporaryCallSession(), endCallReason);
        }
    }

    /**
     * 获取呼叫用户当前状态
     *
     * @param callId 呼叫ID
     * @param userId 目标用户ID
     * @return 目标用户状态
     */
    public RCCallUserSessionStatus getUserSessionStatus(String callId, String userId) {

        // NONE is returned when the id matches neither the current nor the temporary session.
        RCCallUserSessionStatus status = RCCallUserSessionStatus.NONE;

        if (isCurrentCallSession(callId)) {
            status = mCallClientImpl.mCallSession.getUserSessionStatus(userId);
        } else if (isTemporaryCallSession(callId)) {
            status = mCallClientImpl.getTemporaryCallSession().getUserSessionStatus(userId);
        }

        return status;
    }

    /**
     * 调用本地主动挂断 流转至挂断状态
     *
     * @param currentCallId   当前呼叫ID
     * @param callEndedReason 通话结束原因
     * @param resultCallback  回调
     */
    public void hangupActionTransitionToDisconnectingState(String currentCallId, RCCallReason callEndedReason, IRCCallResultCallback resultCallback) {
        // The array order is call id, callback, reason, and the disconnecting state reads it by
        // index. Note that 10036 puts the reason first, so each code keeps its own order.
        Message message = Message.obtain();
        message.what = 10035;
        ArrayList<Object> data = new ArrayList<>(3);
        data.add(currentCallId);
        data.add(resultCallback);
        data.add(callEndedReason);
        message.obj = data.toArray();
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }

    /**
     * 忽略用户呼叫
     *
     * @param callingUserId 呼叫用户ID
     * @return true：此次呼叫是否被忽略，    false：不忽略
     */
    public boolean ignoreCallUser(String callingUserId) {

        // Reads mCallSession without a null check, so a current session must exist. Returns true
        // only in a 1v1 call whose calling user equals callingUserId; group calls are never
        // ignored here.
        String callSessionUserId = mCallClientImpl.mCallSession.getCallingUserId();
        boolean isPrivate = isPrivateChat();

        if (isPrivate && TextUtils.equals(callingUserId, mCallClientImpl.mCallSession.getCallingUserId())) {
            CallReportUtil.libStatus("CallProcessLog", "userId|callingUserId|desc",
                    callingUserId, callSessionUserId,"1v1.ignore calling user");
            return true;
        }
        return false;
    }

    /**
     * 接听异常
     *
     * @param errorCode      错误码
     * @param failedCallback 回调
     */
    public void onAcceptCallFailed(CallErrorCode errorCode, IRCCallFailedCallback failedCallback) {
        //判断是否客户端、服务端不一致问题
        if (errorCode.getValue() == 41010) {
            //构造接听失败消息，并流转至挂断状态
            Message message = Message.obtain();
            // The array holds the error code, the ENDED reason and the failed callback, and is
            // delivered to the disconnecting state after the switch.
            message.what = 20036;
            ArrayList<Object> data = new ArrayList<>(2);
            data.add(errorCode);
            data.add(RCCallReason.ENDED);
            data.add(failedCallback);
            message.obj = data.toArray();
            mCallClientImpl.deferMessage(message);
            mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
        } else {
            // For any other error the caller gets the code and the machine returns straight to
            // idle, without going through disconnecting.
            onFailedCallback(errorCode, failedCallback);
            mCallClientImpl.transitionTo(mCallClientImpl.mIdleState);
        }
    }

    /**
     * 挂断通知业务层
     *
     * @param callSession     呼叫实体
     * @param callEndedReason 挂断原因
     */
    public void onCallDisconnected(CallSessionImpl callSession, RCCallReason callEndedReason) {
        // The call id is deleted from the stored list only when a session is given. The listener
        // is called in either case.
        if (callSession != null) {
            CallUtils.deleteCallId(callSession.getCallId());
        }
        //回调外屏参数使用拷贝实体
        mCallClientImpl.getCallListenerWrapper().onCallDisconnected(CallUtils.copyCallSession(callSession), callEndedReason);
    }


    /**
     * 接收到通话请求
     *
     * @param callSession 呼叫Session
     */
    public void onReceivedCall(CallSessionImpl callSession) {
        // Saves the id before notifying the listener. onCallDisconnected deletes it again through
        // CallUtils.deleteCallId.
        CallUtils.saveCallId(callSession.getCallId());
        mCallClientImpl.getReceivedCallListenerWrapper().onReceivedCall(callSession);
    }

    /**
     * 是否是当前呼叫通话
     *
     * @param callId 呼叫ID
     * @return 是否是当前呼叫通话
     */
    public boolean isCurrentCallSession(String callId) {
        // TextUtils.equals treats two nulls as equal, so a null callId matches a current session
        // whose id is also null.
        return mCallClientImpl.mCallSession != null && TextUtils.equals(callId, mCallClientImpl.mCallSession.getCallId());
    }

    /**
     * 是否是临时通话
     *
     * @param callId 呼叫ID
     * @return 是否是临时通话
     */
    public boolean isTemporaryCallSession(String callId) {
        return mCallClientImpl.getTemporaryCallSession() != null && TextUtils.equals(callId, mCallClientImpl.getTemporaryCallSession().getCallId());
    }

    /**
     * 是否是1v1通话
     *
     * @return 是否是1v1通话
     */
    public boolean isPrivateChat() {
        // Dereferences mCallSession without a check, so callers must already have a current
        // session.
        return mCallClientImpl.mCallSession.getCallType() == RCCallType.PRIVATE;
    }

    /**
     * 解析busyStatusJsonArray,获取占线用户列表信息
     *
     * @param busyStatusJsonArray busyStatusJsonArray
     * @return 返回占线用户列表信息
     */
    public List<RCCallUser> parseBusyUserListData(JSONArray busyStatusJsonArray) {
        // Always returns a new list and never null. Entries that are not JSON objects are skipped.
        // A missing sessionStatus becomes -1, and the same integer is mapped to both the user
        // status and the reason.
        List<RCCallUser> busy_userList = new ArrayList<>();
        if (null == busyStatusJsonArray || busyStatusJsonArray.length() == 0) {
            return busy_userList;
        }

        for (int i = 0; i < busyStatusJsonArray.length(); i++) {
            JSONObject jsonObject = busyStatusJsonArray.optJSONObject(i);
            if (jsonObject != null) {
                String userId = jsonObject.optString("userId");
                int userJsonState = jsonObject.optInt("sessionStatus", -1);
                RCCallUserSessionStatus status = RCCallUserSessionStatus.getCallUserSessionStatus(userJsonState);
                RCCallReason reason = RCCallReason.valueOf(userJsonState);
                busy_userList.add(new RCCallUserImpl(userId, status, reason, null));
            }
        }
        return busy_userList;
    }

    /**
     * 改变本地状态数据
     * 1.改变会话管理字段
     * 2.通知业务层
     *
     * @param currentCallId   当前通话id
     * @param userId          用户id
     * @param status          用户通话状态
     * @param endCallReason   用户该状态的通话原因
     * @param containsYourself 是否包含自己
     */
    public void receivedRemoteUserStatusChange(String currentCallId, String userId, int status, RCCallReason endCallReason, boolean containsYourself) {
        // endCallReason.name() is called for the log, so the reason must not be null.
        RCCallUserSessionStatus callUserSessionStatus = RCCallUserSessionStatus.getCallUserSessionStatus(status);
        CallReportUtil.libStatus("CallProcessLog", "callId|userId|userStatus|endCallReason|containsYourself|desc",
                currentCallId, userId, callUserSessionStatus.name(), endCallReason.name(), containsYourself,"receivedRemoteUserStatusChange");

        // This branch covers a 1v1 call in which the local side is inviting and the callee reports
        // CONNECTING or ON_CALL. The user is updated, the timer cancelled, the listener told, and
        // the machine moves to connecting. The early return skips the notify and end checks below,
        // so the listener is told only once.
        AbstractBaseState currentState = getCurrentState();
        //1v1呼叫中，若连接者正在呼出并且connected态对端正在CONNECTING或者ON_CALL则进入连接中
        if (isCurrentCallSession(currentCallId) && mCallClientImpl.mCallSession.getCallType() == RCCallType.PRIVATE
                && currentState == mCallClientImpl.mInvitingState && (callUserSessionStatus == RCCallUserSessionStatus.CONNECTING
                || callUserSessionStatus == RCCallUserSessionStatus.ON_CALL)) {
            //更新本地用户状态
            updateUserInfo(currentCallId, userId, callUserSessionStatus, endCallReason);
            //取消服务端定时器任务
            TimerUtils.getInstance().cancelTimer();
            //通知主叫接听
            mCallClientImpl.getCallListenerWrapper().onRemoteUserStatusChange(currentCallId, userId, callUserSessionStatus, endCallReason);
            //切换到连接状态
            transitionTo(mCallClientImpl.mConnectingState);
            return;
        }

        //更新本地用户状态
        boolean isNeedNotifyListener = updateUserInfo(currentCallId, userId, callUserSessionStatus, endCallReason);
        if (isNeedNotifyListener) {
            //通知用户状态变更
            mCallClientImpl.getCallListenerWrapper().onRemoteUserStatusChange(currentCallId, userId, callUserSessionStatus, endCallReason);
        }

        //状态：多端改变,该状态不处理，仅通知业务层
        if (containsYourself) {
            return;
        }

        // Once the current session's status is ENDED, the remote change is treated as the end of
        // the call, using the reason converted by CallUtils.convertCallReason.
        if (isCurrentCallSession(currentCallId) && mCallClientImpl.mCallSession.getCallSessionStatus() == RCCallSessionStatus.ENDED) {
            //停止服务端定时器切换
            TimerUtils.getInstance().cancelTimer();
            //当前呼叫已结束，1v1对端已退出,状态流转至退出态
            receivedCallingUserEnded(currentCallId, CallUtils.convertCallReason(endCallReason));
        } else if (isTemporaryCallSession(currentCallId)
                && CallUtils.callEnded(mCallClientImpl.getTemporaryCallSession().getCallSessionStatus())) {
            TimerUtils.getInstance().cancelTimer();
            //队列已取消，自己退出通话,临时会话状态流转至退出状态
            onCallDisconnected(mCallClientImpl.getTemporaryCallSession(), CallUtils.convertCallReason(endCallReason));
        } else {
            // Every other case, including a matching session that has not ended, is only logged.
            CallReportUtil.libError("CallProcessLog","callId|desc",new Object[]{currentCallId,"receivedRemoteUserStatusChange().invalid callId"});
        }
    }

    /**
     * RTC用户加入，若用户未在通话中则更新为通话中并通知业务层
     *
     * @param userId 用户ID
     */
    public void receivedRtcUserJoin(String userId) {
        // Assumes a current session exists. A user already ON_CALL returns early, so a repeated
        // RTC join does not notify the listener again.
        String callId = mCallClientImpl.mCallSession.getCallId();
        RCCallUserSessionStatus userSessionStatus = mCallClientImpl.mCallSession.getUserSessionStatus(userId);
        CallReportUtil.libStatus("CallProcessLog", "userId|userStatus|desc", userId, userSessionStatus.name(),
                "receivedRtcUserJoin()");
        RCCallUserSessionStatus status = RCCallUserSessionStatus.ON_CALL;
        if (userSessionStatus == status) {
            return;
        }
        RCCallReason reason = RCCallReason.ON_CALL;
        updateUserInfo(callId, userId, status, reason);
        mCallClientImpl.getCallListenerWrapper().onRemoteUserStatusChange(callId, userId, status, reason);
    }

    /**
     * RTC用户离开，更新用户状态并通知业务层，1v1通话时流转至挂断状态
     *
     * @param userId 用户ID
     */
    public void rtcUserLeft(String userId) {
        RCCallUserSessionStatus status = RCCallUserSessionStatus.IDLE;
        String callId = mCallClientImpl.mCallSession.getCallId();
        RCCallUserSessionStatus userSessionStatus = getUserSessionStatus(callId, userId);
        CallReportUtil.libStatus("CallProcessLog", "userId|userCurrentStatus|desc", userId, userSessionStatus.name(),
                "rtcUserLeft()");
        // Both IDLE and ENDED count as already gone, so a second leave callback only logs. The
        // reason comes from the IDLE status value through RCCallReason.valueOf.
        if (userSessionStatus != status && userSessionStatus != RCCallUserSessionStatus.ENDED) {
            updateUserInfo(callId, userId, status, RCCallReason.IDLE);
            RCCallReason reason = RCCallReason.valueOf(status.getValue());
            mCallClientImpl.getCallListenerWrapper().onRemoteUserStatusChange(callId, userId, status, reason);
            // In a 1v1 call the other side leaving ends the call, so 10036 with ENDED is deferred
            // and the machine moves to disconnecting.
            if (isPrivateChat()) {
                receiveHangupMsgTransitionToDisconnectingState(callId, RCCallReason.ENDED);
            }
            return;
        }
        CallReportUtil.libError("CallProcessLog", "callId|userId|userCurrentStatus|desc",
                new Object[]{callId, userId, userSessionStatus.name(),
                        "rtcUserLeft().User exits the call, ignoring duplicate callbacks"});
    }

    /**
     * Defers 10033 with the array order call id, reason, and then switches to the disconnecting
     * state.
     */
    public void timeOutTransitionToDisconnectingState(String callId, RCCallReason reason) {
        Message message = Message.obtain();
        message.what = 10033;
        ArrayList<Object> data = new ArrayList<>(2);
        data.add(callId);
        data.add(reason);
        message.obj = data.toArray();
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }

    /**
     * 接收到对端主动挂断信息
     */
    public void receiveHangupMsgTransitionToDisconnectingState(String callId, RCCallReason reason) {
        // The order here is reason, then call id, which is the reverse of the other transition
        // helpers.
        Message message = Message.obtain();
        message.what = 10036;
        ArrayList<Object> data = new ArrayList<>(2);
        data.add(reason);
        data.add(callId);
        message.obj = data.toArray();
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }

    /**
     * 远端被踢任务处理
     * 调用本地主动挂断 流转至挂断状态
     *
     * @param currentCallId   当前呼叫ID
     * @param callEndedReason 通话结束原因
     */
    public void rtcKickActionTransitionToDisconnectingState(String currentCallId, RCCallReason callEndedReason) {
        // Defers 10034 with the array order call id, reason.
        Message message = Message.obtain();
        message.what = 10034;
        ArrayList<Object> data = new ArrayList<>(2);
        data.add(currentCallId);
        data.add(callEndedReason);
        message.obj = data.toArray();
        mCallClientImpl.deferMessage(message);
        mCallClientImpl.transitionTo(mCallClientImpl.mDisconnectingState);
    }

    /**
     * RTC服务是否不可用
     *
     * @return 是否可以使用rtc服务
     */
    public boolean rtcServiceNotAvailable() {
        // Both null and empty VoIP info count as unavailable, because TextUtils.isEmpty is true
        // for both. The info is logged on every call.
        String info = IMLibRTCClient.getInstance().getVoIPInfo();
        CallReportUtil.libStatus("VoIPInfo", "info", info);
        if (TextUtils.isEmpty(info)) {
            return true;
        }
        return false;
    }

    /**
     * Each key of versionsObject is a user id and its value the version, read with optInt, which
     * gives 0 for a non-numeric value. For example, {"u1":3,"u2":5} yields two entries. The list
     * follows the order of names(), which org.json does not define. A null object or one with no
     * keys returns an empty list after logging.
     */
    public List<RCUserVersionSupportInfo> parseUserSupportListData(JSONObject versionsObject) {
        List<RCUserVersionSupportInfo> user_version_list = new ArrayList<>();

        if (versionsObject == null) {
            CallReportUtil.libError("startCall","desc","parseUserSupportListData().JsonObject is empty");
            return user_version_list;
        }

        JSONArray arrayNames = versionsObject.names();
        if (arrayNames == null) {
            CallReportUtil.libError("startCall","desc","parseUserSupportListData().JSONArray is empty");
            return user_version_list;
        }

        for (int i = 0, n = arrayNames.length(); i < n; i++) {
            String room_user_id = arrayNames.optString(i);
            int room_user_version = versionsObject.optInt(arrayNames.optString(i));

            RCUserVersionSupportInfo userVersionInfo = new RCUserVersionSupportInfoImpl(room_user_id, room_user_version);
            user_version_list.add(userVersionInfo);
        }

        return user_version_list;
    }


    /**
     * 根据用户ID和用户呼叫状态变化，更新本地呼入对象用户实体状态
     *
     * @param callId          当前通话ID
     * @param userId          用户ID
     * @param sessionStatusId 呼叫用户状态
     */
    public boolean updateUserInfo(String callId, String userId, RCCallUserSessionStatus sessionStatusId, RCCallReason endCallResaon) {

        // Stays false when the id matches neither session, so callers skip notifying.
        boolean isNeedNotify = false;

        if (isCurrentCallSession(callId)) {

            //记录当前会话连接开始时间：首次连接中时记录，进入通话中时更新
            boolean isWaiting = sessionStatusId == RCCallUserSessionStatus.CONNECTING;
            boolean isCalling = sessionStatusId == RCCallUserSessionStatus.ON_CALL;
            // Because && binds tighter than ||, ON_CALL always resets the start time, while
            // CONNECTING sets it only when none is set yet. For example, with a start time of 0,
            // CONNECTING stores the current time and a later ON_CALL overwrites it.
            if (mCallClientImpl.mConnectedState.getStartTime() <= 0 && isWaiting || isCalling) {
                mCallClientImpl.mConnectedState.setStartTime(System.currentTimeMillis());
            }
            return mCallClientImpl.mCallSession.updateUserInfo(userId, sessionStatusId, endCallResaon);
        } else if (isTemporaryCallSession(callId)) {
            // A temporary session only records the user change; the connected state's start time
            // is left untouched.
            return mCallClientImpl.getTemporaryCallSession().updateUserInfo(userId, sessionStatusId, endCallResaon);
        }
        return isNeedNotify;
    }

    /**
     * Builds a TimeoutWork for the call and user status, wraps it in a retry strategy spaced by
     * CallUtils.retryTimeInterval(), and runs it on a new thread named "callEndTaskThread". Every
     * callback only writes reports, so this method never changes session or machine state.
     */
    public void sendTimeoutSignaling(String callId, RCCallUserSessionStatus userSessionStatus) {
        CallReportUtil.libTask("timeout", "callId|userSessionStatus", callId, userSessionStatus.name());

        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder.create(new TimeoutWork(callId, userSessionStatus, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CallReportUtil.libRes("timeout", "callId", callId);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.libError("timeout", "callId|code", new Object[]{callId, errorCode.getValue()});
            }
        })).setTag("TimeoutWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onInterrupt() {
                        CallErrorCode errorCode = CallErrorCode.EXECUTION_METHOD_INTERRUPTED;
                        CallReportUtil.libError("timeout", "callId|code", new Object[]{callId, errorCode.getValue()});
                    }

                    @Override
                    public void onComplete(Object o) {
                        // The retry listener's completion value is cast to CallErrorCode, so the
                        // retry client must pass that type here.
                        CallErrorCode errorCode = (CallErrorCode) o;
                        CallReportUtil.libError("timeout", "callId|code", new Object[]{callId, errorCode.getValue()});
                    }
                }).build();
        RetryClient.getInstance().enqueueOnNewThread(strategy, "callEndTaskThread", true);

    }

    @Override
    public boolean processMessage(Message msg, MsgObjectWraper dataObj) {
        // The event is logged only when commonMessage handled it. The subclass path below does no
        // logging here.
        if (commonMessage(msg, dataObj)) {
            CallReportUtil.libStatus("CallProcessLog", "state|event",getName(),CallEvent.eventToString(msg.what));
            return true;
        }

        // The subclass gets a new wrapper built from msg.obj, not the dataObj passed in.
        return handleMessage(msg, new MsgObjectWraper(msg.obj));
    }

    /**
     * Subclasses return true when they handle the message and false otherwise.
     */
    public abstract boolean handleMessage(Message msg, MsgObjectWraper dataObj);

    public CallSessionImpl makeCallSession(String callId, InviteUserInfoImpl inviteUserInfo, int callType, int mediaType,
            RCSecretChat secretChat, String extra, List<RCCallUser> callUsers, String targetId, Boolean option) {
        // option is unboxed here, so a null Boolean throws NullPointerException.
        return new CallSessionImpl(callId, inviteUserInfo, callType, mediaType, secretChat, extra, callUsers, targetId,
                option.booleanValue());
    }

    /**
     * 接收到通话记录，通知业务层
     *
     * @param record 通话记录
     */
    public void receivedCallRecords(RCRecord record) {
        // The record is passed on to the received-call listener without any session lookup or
        // state change.
        mCallClientImpl.getReceivedCallListenerWrapper().onReceivedCallRecords(record);
    }
}
