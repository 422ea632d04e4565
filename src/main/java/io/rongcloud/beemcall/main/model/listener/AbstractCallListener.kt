/*
 * Gives every callback of CallEventListener a do-nothing body, so a listener only overrides the
 * events it handles and keeps the defaults for the rest; none of these defaults holds state or
 * calls anything else.
 */
package io.rongcloud.beemcall.main.model.listener

import call.model.CallSession
import call.model.CallState
import call.model.CallUserStatus
import call.model.StatusInfo
import io.rongcloud.beemcall.main.model.beans.CallInfo

/**
 * Empty default implementations of [CallEventListener], so subclasses only override the callbacks they need.
 */
abstract class AbstractCallListener : CallEventListener {

    /**
     * The one default that returns a value: a subclass that does not override it always reports
     * false here, whatever the real call state is.
     */
    override fun isCallActive(): Boolean {
        return false
    }

    override fun onUserNameUpdated(userName: String?, userId: String?) {}

    override fun onCallDurationUpdated(timeString: String) {}

    /**
     * Both speaking-user callbacks, this one taking a Set and onSpeakingSetChanged taking a
     * LinkedHashSet, are empty by default, so a subclass that wants speaker updates overrides
     * whichever of the two it needs.
     */
    override fun onSpeakingUsersChanged(speakingSet: Set<String>) {}

    override fun onCallCreated(callInfo: CallInfo) {}

    override fun onCallEnded(callInfo: CallInfo) {}

    override fun onUserJoinedCall(callId: String, userId: String) {}

    override fun onCallTypeChanged(isAudio: Boolean) {}

    override fun onCallRejected(callId: String) {}

    override fun onUserLeftCall(callId: String, userId: String) {}

    override fun onUserConnecting(callId: String, userId: String) {}

    override fun onUserCanceledByOtherDevice(callId: String, userId: String, reason: CallState) {}

    override fun onCallUsersChanged(callId: String, userIdList: List<String>, isSelf: Boolean) {}

    override fun onUserInvited(callId: String, userId: String) {}

    override fun onUserRemoved(callId: String, userId: String) {}

    override fun onUserOnPhoneChanged(callId: String, userId: String, isOnThePhone: Boolean) {}

    override fun onNewCall(newCallInfo: CallInfo, realInCall: Boolean) {}

    override fun onUserBusyLine(userList: List<String>, userSessionStatus: CallUserStatus) {}

    /**
     * The map passed in is ignored by default and is neither read nor changed here.
     */
    override fun onMissDisconnectedCalls(missDisconnectedCall: HashMap<String, CallState>) {}

    override fun onCallCancelled(callId: String) {}

    override fun onHasVideoChanged(have: Boolean) {}

    override fun onUserMuteVideo(userId: String, mute: Boolean, getStream: Boolean) {}

    override fun onUserMuteChanged(userId: String, mute: Boolean) {}

    override fun onConnectionStateChanged(state: Int) {}

    override fun onSpeakingSetChanged(speakingSet: LinkedHashSet<String>) {}

    override fun onScreenShareUserChanged(screenUserId: String) {}

    override fun onUnsupportedUsers(unsupportedGroupUserList: MutableList<StatusInfo>) {}

    /**
     * The session may be null; the empty default accepts both null and non-null without checking.
     */
    override fun onCallSessionUpdated(callId: String, callSession: CallSession?) {
    }
}
