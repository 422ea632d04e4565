/*
 * Singleton facade that hands each call-signalling request to a single GroupCallSignal instance.
 * Most methods pass their arguments through unchanged. The delegate's name often differs from the
 * facade method's: for example, getRoomInfo calls cleanCallLog, so trace behaviour by the
 * delegate. reportStreamReady and getServerTime do work of their own: the first builds a JSON
 * extension, and the second supplies the current user id. Results come back through the listener
 * each caller passes in.
 */
package app.call;

import android.text.TextUtils;

import app.call3.CallLog;
import app.callback2.ConnectionListener;
import app.callback2.ValueListener;
import app.im.ImManager;

import cn.rongcloud.calllib.signal.bean.HangupCallReqParams;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import call.model.CallErrorCode;
import call.model.CallParticipant;
import call.model.CallRoom;
import call.model.CallRoomInfo;
import call.model.CallSession;
import call.model.CallState;
import call.model.CallUserStatus;
import call.model.HasCallStatus;
import call.model.SecretChatInfo;
import call.model.UserData2;

public class GroupCallSignalApi {

	/**
	 * Every request shares this one GroupCallSignal held by the singleton.
	 */
	public final GroupCallSignal signalImpl = new GroupCallSignal();

	/**
	 * Holder idiom: the instance is created when getInstance first touches this class, and JVM
	 * class initialisation makes that happen once.
	 */
	public static class InstanceHolder {
		public static GroupCallSignalApi instance = new GroupCallSignalApi();
	}

	public static GroupCallSignalApi getInstance() {
		return InstanceHolder.instance;
	}

	public void sendCallRequest(String callId, String cseqId, CallState callState, boolean remoteMute, ValueListener<String> valueListener) {
		signalImpl.sysStatusUp(callId, cseqId, callState, remoteMute, valueListener);
	}

	public void startCall(String callId, String callRoomId, int linesId, ValueListener<String> valueListener) {
		signalImpl.acceptCall(callId, callRoomId, linesId, valueListener);
	}

	/**
	 * Forwards to cleanCallLog.
	 */
	public void getRoomInfo(String callId, ValueListener<String> valueListener) {
		signalImpl.cleanCallLog(callId, valueListener);
	}

	/**
	 * Forwards to deleteCallLog with the given user list.
	 */
	public void inviteUsers(String callRoomId, List<String> inviteStatus, ValueListener<String> valueListener) {
		signalImpl.deleteCallLog(callRoomId, inviteStatus, valueListener);
	}

	/**
	 * Forwards to endUserAbnormalCalls, passing kick through unchanged.
	 */
	public void updateMembers(String callRoomId, List<String> removeMembers, boolean kick, ConnectionListener folderListener) {
		signalImpl.endUserAbnormalCalls(callRoomId, removeMembers, kick, folderListener);
	}

	public void queryCallState(String callRoomId, ValueListener<CallSession> callSessionValueListener) {
		signalImpl.getCallSession(callRoomId, callSessionValueListener);
	}

	/**
	 * Forwards to the signal layer's getCallStatus.
	 */
	public void acceptCall(String callRoomId, ValueListener<String> valueListener) {
		signalImpl.getCallStatus(callRoomId, valueListener);
	}

	public void getCallTimeInfo(String callRoomId, ValueListener<String> valueListener) {
		signalImpl.getCallTimeInfo(callRoomId, valueListener);
	}

	public void getGroupInfo(String groupId, ValueListener<HasCallStatus> hasCallStatusValueListener) {
		signalImpl.queryUserHasCall(groupId, hasCallStatusValueListener);
	}

	public void getMemberList(String callRoomId, ValueListener<List<CallRoomInfo>> listValueListener) {
		signalImpl.getUserCallStateList(callRoomId, listValueListener);
	}

	/**
	 * Forwards to getDownDataBySeqId.
	 */
	public void modifyMember(String callRoomId, String cseqId, ValueListener<String> valueListener) {
		signalImpl.getDownDataBySeqId(callRoomId, cseqId, valueListener);
	}

	public void getServerTime(ValueListener<Long> listValueListener) {
		// The user id is read from ImManager at call time, so it reflects whoever is logged in
		// then.
		signalImpl.getCallSrvTimeStamp(ImManager.getInstance().getCurrentUserId5(), listValueListener);
	}

	public void hangupCall(String callRoomId, HangupCallReqParams hangupCallReqParams, ValueListener<String> valueListener) {
		signalImpl.hangupCall(callRoomId, hangupCallReqParams, valueListener);
	}

	public void updateCallMode(String callRoomId, String cseqId, int modeType, ValueListener<String> valueListener) {
		// Forwards to hangupCallWithSysStatus with modeType.
		signalImpl.hangupCallWithSysStatus(callRoomId, cseqId, modeType, valueListener);
	}

	public void addCallMembers(String callRoomId, String cseqId, List<UserData2> userData2s, ValueListener<String> valueListener) {
		signalImpl.inviteCall(callRoomId, cseqId, userData2s, valueListener);
	}

	public void setCallOption(String callRoomId, String cseqId, int linesId, ValueListener<String> valueListener) {
		signalImpl.joinCall(callRoomId, cseqId, linesId, valueListener);
	}

	public void cancelCall(String callRoomId, String cseqId, ConnectionListener folderListener) {
		// Forwards to reportDownDataAck; CallSeqCache uses this to acknowledge down data.
		signalImpl.reportDownDataAck(callRoomId, cseqId, folderListener);
	}

	/**
	 * Sends a first-frame event: extJson becomes {"streamReadyTime": n}, and the event type is
	 * REPORT_FIRST_FRAME, value 20.
	 */
	public void reportStreamReady(String callRoomId, String cseqId, long streamReadyTime, ValueListener<String> valueListener) {
		JSONObject extJson = new JSONObject();
		String ext = "";
		try {
			extJson.putOpt("streamReadyTime", streamReadyTime);
			ext = extJson.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			CallLog.logLocalError("GroupCallSignal", "signalName|desc", "eventUpCall", e);
		}
		// ext stays empty only when building the JSON failed. In that case the listener gets
		// JSON_EXCEPTION and nothing is sent, so valueListener must not be null here.
		if (TextUtils.isEmpty(ext)) {
			valueListener.onResult(CallErrorCode.JSON_EXCEPTION);
			return;
		}
		// The JSONObject itself is passed, not the ext string, together with the current
		// wall-clock time in milliseconds.
		signalImpl.eventUpCall(callRoomId, cseqId, CallReportType.REPORT_FIRST_FRAME.getValue(), extJson, System.currentTimeMillis(), valueListener);
	}

	public void sendCustomMessage(String seqId, String userId, String content, ConnectionListener imListener) {
		// Forwards to upCallLogReaded.
		signalImpl.upCallLogReaded(seqId, userId, content, imListener);
	}

	public void leaveCall(String callId, String uid, ValueListener<String> callValueListener) {
		// Forwards to ringCall.
		signalImpl.ringCall(callId, uid, callValueListener);
	}

	public void reportUpCall(CallSignalReceiver callSignalReceiver) {
		// Registers the receiver as the signal layer's listener through
		// setGroupCallSignalListener.
		signalImpl.setGroupCallSignalListener(callSignalReceiver);
	}

	public void createCall(String callId, String callRoomId, CallParticipant inviter, String mediaType, List<UserData2> members,
			int modeType, String callRoomName, ValueListener<String> resultListener) {
		signalImpl.startGroupCall(callId, callRoomId, inviter, mediaType,
				members, modeType, callRoomName,resultListener);
	}

	public void inviteSingleMember(String callId, String callRoomId, CallParticipant inviter,
			String mediaType, UserData2 member, int modeType, SecretChatInfo secretChatInfo,String callRoomName, ValueListener<String> resultListener) {
		signalImpl.startSingleCall(callId, callRoomId, inviter, mediaType, member, modeType, secretChatInfo,callRoomName,resultListener);
	}

	public void updateCallSetting(String callId, String callRoomId, CallUserStatus callUserStatus, ValueListener<String> resultListener) {
		signalImpl.statusUpCall(callId, callRoomId, callUserStatus, resultListener);
	}

	public void sendHeartbeat(String callId, String callRoomId, String token, ValueListener<String> resultListener) {
		// Forwards to dialogUpCall with the token.
		signalImpl.dialogUpCall(callId, callRoomId, token, resultListener);
	}

	public void getCallDetail(String callId, long startTime, int duration, ValueListener<CallRoom> resultListener) {
		// Forwards to syncCallLog.
		signalImpl.syncCallLog(callId, startTime, duration, resultListener);
	}
}
