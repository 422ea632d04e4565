/*
 * Declares the callbacks through which call events reach observers: call lifecycle, membership and
 * per-user state, media, speaking users, network quality and call duration. One member,
 * isCallActive, is a query that returns a value rather than reporting an event. onStatsReported
 * has an empty default body, so implementers may leave it out; every other member must be
 * implemented.
 */
package io.rongcloud.beemcall.main.model.listener

import call.model.CallSession
import call.model.CallState
import call.model.CallUserStatus
import call.model.StatusInfo
import cn.rongcloud.rtc.api.report.NetworkQualityState
import io.rongcloud.beemcall.main.model.beans.CallInfo

interface CallEventListener {
    fun onCallCreated(callInfo: CallInfo)
    fun onCallEnded(callInfo: CallInfo)
    fun onCallCancelled(callId: String)
    fun onCallRejected(callId: String)
    fun onNewCall(newCallInfo: CallInfo, realInCall: Boolean)

    fun onUserOnPhoneChanged(callId: String, userId: String, isOnThePhone: Boolean)

    fun onMissDisconnectedCalls(missDisconnectedCall: HashMap<String, CallState>)

    fun onCallStatusChanged(
        currentCallDisconnected: Boolean,
        allCallDisconnected: Boolean,
        callCount: Int,
        typeChange: Boolean,
        callId: String?,
        reason: CallState?
    )

    fun onUserInvited(callId: String, userId: String)
    fun onUserRemoved(callId: String, userId: String)
    fun onCallUsersChanged(callId: String, userIdList: List<String>, isSelf: Boolean)
    fun onScreenShareUserChanged(screenUserId: String)

    fun onUserJoinedCall(callId: String, userId: String)
    fun onUserLeftCall(callId: String, userId: String)

    /**
     * A remote user's status went to CONNECTING.
     */
    fun onUserConnecting(callId: String, userId: String)

    /**
     * An invited user went idle or ended without joining; reason is the stored end reason of the
     * call, or the timeout reason when none was stored.
     */
    fun onUserCanceledByOtherDevice(callId: String, userId: String, reason: CallState)
    /**
     * Receives text that is already formatted; CallTimerListener builds it with
     * CallUtils.formatDuration on each timer tick and delivers it on the main dispatcher.
     */
    fun onCallDurationUpdated(timeString: String)
    fun onUserMuteChanged(userId: String, mute: Boolean)
    /**
     * When callers omit getStream it is false; Kotlin keeps this interface default for every
     * override, which cannot declare its own.
     */
    fun onUserMuteVideo(userId: String, mute: Boolean, getStream: Boolean = false)
    fun isCallActive(): Boolean
    fun onConnectionStateChanged(state: Int)
    fun onCallTypeChanged(isAudio: Boolean)
    fun onStatsReported(state: NetworkQualityState){}
    /**
     * Takes a LinkedHashSet, so iteration follows insertion order, unlike the plain read-only Set
     * given to onSpeakingUsersChanged.
     */
    fun onSpeakingSetChanged(speakingSet: LinkedHashSet<String>)
    fun onHasVideoChanged(have:Boolean)
    fun onSpeakingUsersChanged(speakingSet: Set<String>)
    fun onUnsupportedUsers(unsupportedGroupUserList: MutableList<StatusInfo>)
    fun onCallSessionUpdated(callId: String, callSession: CallSession?)
    fun onUserNameUpdated(userName: String?, userId: String?)

    /**
     * An omitted status becomes BUSY_LINE_RINGING.
     */
    fun onUserBusyLine(userList: List<String>, userSessionStatus: CallUserStatus = CallUserStatus.BUSY_LINE_RINGING)
}
