/*
 * Declares what a group call screen must be able to show: call phases, member lists, ringing
 * views, subtitles, speakers and mute states. The member-list methods receive a StateFlow of
 * joined users, so an implementation can keep observing the list instead of holding a one-time
 * snapshot.
 */
package io.rongcloud.beemcall.main.view.group

import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import kotlinx.coroutines.flow.StateFlow
import rtc.engine.api.MediaTrack
import java.util.HashSet

interface GroupCallView2 {

    fun showDetailedMembers(
        callInfo: CallInfo,
        joinedMemberList: StateFlow<List<CallUserInfo>>
    )

    fun showRingingInfo(callInfo: CallInfo?)

    fun showCallSubtitle(
        callInfo: CallInfo?,
        subtitle: String
    )

    fun showCallEnded()

    fun setFirstPageMine(isMine: Boolean)

    fun showEmptyState()

    /**
     * The init flag defaults to true, so leaving it out is the same as passing true, and stream
     * may be null.
     */
    fun ringingViewBindStream(
        stream: MediaTrack<*>?,
        init: Boolean = true
    )

    fun showVisibleRange(topRange: Int, bottomRange: Int)

    fun updatePagePosition(pinPosition: Int, firstPagePosition: Int)

    fun showJoinedMembers(
        callInfo: CallInfo,
        joinedMemberList: StateFlow<List<CallUserInfo>>
    )

    fun showCallingMembers(
        callInfo: CallInfo,
        joinedMemberList: StateFlow<List<CallUserInfo>>
    )

    fun updateUserMuted(userId: String, mute: Boolean)

    fun updateUserOnThePhone(userId: String, isOnThePhone: Boolean)

    fun showCallingInfo(callInfo: CallInfo)

    fun showConnectedInfo(callInfo: CallInfo)

    fun finishCall()

    fun release()

    fun showPreparing()

    fun showIncomingCall(callInfo: CallInfo)

    fun showConnectingSubtitle(callInfo: CallInfo, subtitle: String)

    fun reset()

    fun hideRingingView()

    fun showCallId(callId: String)

    fun showTitle(title: String, subtitle: String)

    /**
     * Unlike updateUserMuted, this also takes a getStream flag beside the mute value.
     */
    fun updateUserMute(userId: String, mute: Boolean, getStream: Boolean)

    fun showSpeakers(speakingSet: HashSet<String>, speakerNames: String)

}
