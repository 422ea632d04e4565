/*
 * Acts as the single entry point for call signaling. Every public method except getInstance passes
 * its arguments on to one SignalWrapper created in the constructor, so call start, invite, ring,
 * accept, hang-up, join, status reports, call-log sync and session queries all go through that one
 * wrapper and the listener set on it. Results come back only through the callbacks passed in,
 * never as return values. reportFirstFrame is the only method with logic of its own: it builds a
 * small JSON payload and sends it as an event-up signal. Callers reach the shared object through
 * getInstance, as NetworkCompensation does when it sends acks.
 */
package cn.rongcloud.calllib.signal;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallRecord;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCHasCallStatus;
import cn.rongcloud.calllib.api.RCNotEndedCallRecord;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCSingleCallPreParams;
import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.RongCallSession;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CallSignalManager {

    /**
     * Returns the instance held by Holder; the JVM creates it when Holder is first initialized,
     * which happens on the first access to Holder, here through this call.
     */
    public static CallSignalManager getInstance() {
        return CallSignalManager.Holder.instance;
    }

    /**
     * Set once in the constructor and never reassigned; every delegating method below uses this
     * same wrapper.
     */
    private final SignalWrapper mSignalWrapper;

    /**
     * Public, so other instances besides Holder's can exist; each gets its own SignalWrapper and
     * does not share a listener set on another instance.
     */
    public CallSignalManager() {
        mSignalWrapper = new SignalWrapper();
    }

    public static class Holder {
        /**
         * Built during Holder's class initialization, which the JVM runs once and serializes
         * across threads.
         */
        public static CallSignalManager instance = new CallSignalManager();

        private Holder() {}
    }

    public void setCallSignalListener(CallSignalListener callSignalListener) {
        // The manager keeps no reference to the listener itself; only the wrapper holds it.
        mSignalWrapper.setCallSignalListener(callSignalListener);
    }

    public void startSingleCall(
            String libVersion,
            String cseqId,
            RCStartCallConfig rcStartCallConfig,
            String callId,
            RCUserData rcUserData,
            int count,
            RCSecretChat secretChat,
            String textMessageId,
            IRCCallResultDataCallback<String> callback) {
        // Arguments are passed on in the same order, untouched; count and secretChat are not
        // checked here.
        mSignalWrapper.startSingleCall(
                libVersion,
                cseqId,
                rcStartCallConfig,
                callId,
                rcUserData,
                count,
                secretChat,
                textMessageId,
                callback);
    }

    public void startGroupCall(
            String libVersion,
            String cseqId,
            RCStartCallConfig startCallConfig,
            String callId,
            List<RCUserData> confirmList,
            int memberCount,
            String conversationId,
            IRCCallResultDataCallback<String> callback) {
        // confirmList and memberCount go through unchanged, so any check that they agree is left
        // to the wrapper.
        mSignalWrapper.startGroupCall(
                libVersion,
                cseqId,
                startCallConfig,
                callId,
                confirmList,
                memberCount,
                conversationId,
                callback);
    }

    public void syncCallLog(
            String cseqId, long startTime, int callLogCount, IRCCallResultDataCallback<RCCallRecord> callback) {
        // startTime and callLogCount are not validated here, so any range rules belong to the
        // wrapper or the server.
        mSignalWrapper.syncCallLog(cseqId, startTime, callLogCount, callback);
    }

    public void getCallTimeInfo(String callId, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.getCallTimeInfo(callId, callback);
    }

    public void getCallStatus(String callId, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.getCallStatus(callId, callback);
    }

    public void getDownDataBySeqId(String cseqId, String seqId, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.getDownDataBySeqId(cseqId, seqId, callback);
    }

    public void reportDownDataAck(String cseqId, String seqId, IRCCallResultCallback callback) {
        mSignalWrapper.reportDownDataAck(cseqId, seqId, callback);
    }

    public void reportLastReadCall(String cseqId, String logId, String seqId, IRCCallResultCallback callback) {
        // Reaches a wrapper method with a different name (upCallLogReaded), passing logId and
        // seqId together.
        mSignalWrapper.upCallLogReaded(cseqId, logId, seqId, callback);
    }

    public void cleanCurrentUserCallRecords(String cseqId, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.cleanCurrentUserCallRecords(cseqId, callback);
    }

    public void deleteCallLog(String cseqId, List<String> logIds, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.deleteCallLog(cseqId, logIds, callback);
    }

    public void inviteCall(
            String libVersion,
            String cseqId,
            List<RCUserData> inviteUserList,
            IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.inviteCall(libVersion, cseqId, inviteUserList, callback);
    }

    public void ringCall(String libVersion, String cseqId, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.ringCall(libVersion, cseqId, callback);
    }

    public void acceptCall(String libVersion, String cseqId, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.acceptCall(libVersion, cseqId, callback);
    }

    public void hangUpCall(String libVersion, String cseqId, int reason, IRCCallResultDataCallback<String> callback) {
        // reason stays a raw int and is not mapped to RCCallReason here, unlike sysStatusUp, which
        // takes the enum.
        mSignalWrapper.hangupCall(libVersion, cseqId, reason, callback);
    }

    public void joinCall(String libVersion, String cseqId, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.joinCall(libVersion, cseqId, callback);
    }

    public void statusUpCall(
            String libVersion,
            String cseqId,
            RCCallUserSessionStatus status,
            IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.statusUpCall(libVersion, cseqId, status, callback);
    }

    public void reportFirstFrame(
            String libVersion, String cseqId, long streamReadyTime, IRCCallResultDataCallback<String> callback) {
        // Stays empty unless serialization succeeds, which is how the check below detects a JSON
        // failure.
        String content = "";
        JSONObject jsonObject = new JSONObject();
        try {
            // For streamReadyTime 1500 this yields the object {"streamReadyTime":1500}.
            jsonObject.putOpt("streamReadyTime", streamReadyTime);
            content = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError(
                    "GroupCallSignal",
                    "signalName|desc",
                    "eventUpCall",
                    e);
        }
        // callback is used without a null check on this path, so callers must pass a non-null
        // callback.
        if (TextUtils.isEmpty(content)) {
            callback.onFailed(CallErrorCode.JSON_EXCEPTION);
            return;
        }
        // Sends event type 20 (REPORT_FIRST_FRAME) with the JSONObject itself and a
        // System.currentTimeMillis() value taken at this moment.
        mSignalWrapper.eventUpCall(
                libVersion,
                cseqId,
                EventUpCallType.REPORT_FIRST_FRAME.getValue(),
                jsonObject,
                System.currentTimeMillis(),
                callback);
    }

    public void sysStatusUp(
            String libVersion,
            String cseqId,
            RCCallReason rcCallReason,
            boolean isTimeout,
            IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.sysStatusUp(libVersion, cseqId, rcCallReason, isTimeout, callback);
    }

    public void getCurrentUserHasNotEndedCallRecords(
            String cseqId, IRCCallResultDataCallback<List<RCNotEndedCallRecord>> callback) {
        mSignalWrapper.getCurrentUserHasNotEndedCallRecords(cseqId, callback);
    }

    public void switchMediaType(
            String libVersion, String cseqId, String switchData, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.switchMediaType(libVersion, cseqId, switchData, callback);
    }

    public void getServerCurrentTimeStamp(IRCCallResultDataCallback<Long> callback) {
        // Fills in the user id from IMManager at the moment of the call, so the result is always
        // for the user logged in then; callers cannot name another user.
        mSignalWrapper.getServerCurrentTimeStamp(IMManager.getInstance().getCurrentUserId(), callback);
    }

    public void endUserAbnormalCalls(String cseqId, List<String> callIds, boolean isSendNotification, IRCCallResultCallback callback) {
        mSignalWrapper.endUserAbnormalCalls(cseqId, callIds, isSendNotification, callback);
    }

    public void querySingleCallPreParams(
            String libVersion, String cseqId, IRCCallResultDataCallback<RCSingleCallPreParams> callback) {
        mSignalWrapper.querySingleCallPreParams(libVersion, cseqId, callback);
    }

    public void queryUserSupport(
            String libVersion, String cseqId, IRCCallResultDataCallback<String> callback) {
        mSignalWrapper.queryUserSupport(libVersion, cseqId, callback);
    }

    public void getCurrentUserHasCall(String libVersion, IRCCallResultDataCallback<RCHasCallStatus> callback) {
        // Reaches queryUserHasCall and needs no cseqId, unlike most calls here.
        mSignalWrapper.queryUserHasCall(libVersion, callback);
    }

    public void getCallSession(String callId, IRCCallResultDataCallback<RongCallSession> callback) {
        // Looks the session up by callId alone through queryCallSession and delivers a
        // RongCallSession object rather than a string.
        mSignalWrapper.queryCallSession(callId, callback);
    }
}
