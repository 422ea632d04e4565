/*
 * Declares what a single-call screen must render. Most methods take a CallInfo or plain title and
 * subtitle strings. Joined members arrive as a StateFlow so an implementation can keep observing
 * them. Media arrives as MediaTrack instances, either alone or paired with a String key.
 */
package io.rongcloud.beemcall.main.view.single

import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import kotlinx.coroutines.flow.StateFlow
import rtc.engine.api.MediaTrack

interface SingleCallView2 {

    fun showRingingCall(callInfo: CallInfo)

    fun setDragRange(topRange: Int, bottomRange: Int)

    fun showOutgoingCall(callInfo: CallInfo, subtitle: String)

    fun showCallee(callInfo: CallInfo)

    fun showConnected(callInfo: CallInfo)

    /**
     * Takes the StateFlow itself rather than a snapshot list, so an implementation can follow
     * later changes to the joined members.
     */
    fun showMembersWithSubtitle(
        callInfo: CallInfo,
        joinedMemberList: StateFlow<List<CallUserInfo>>,
        subtitle: String
    )

    fun showMembersOrientation(
        callInfo: CallInfo,
        joinedMemberList: StateFlow<List<CallUserInfo>>,
        orientation: Int
    )

    fun showCallState(callInfo: CallInfo)
    fun bindCallInfo(callInfo: CallInfo)
    fun updateCallInfo(callInfo: CallInfo)
    fun showTitleInfo(title: String, subtitle: String)
    fun showDuration(time: String)
    fun hideLoading()
    fun showHeader(title: String, subtitle: String)
    fun showEncryption(userName: String, isEncrypted: Boolean)
    fun showStatusSubtitle(subtitle: String)
    fun showRecord(callInfo: CallInfo)
    fun showTitles(title: String, subtitle: String)
    fun showCallId(callId: String)
    fun hideCallView()
    fun hideRinging()
    fun updateOnThePhone(userId: String, isOnThePhone: Boolean)
    /**
     * Each track comes paired with a String key.
     */
    fun showStreams(streamList: List<Pair<String, MediaTrack<*>>>)
    fun updateMediaState(type: String, userId: String, mute: Boolean)
    fun clearView()
    fun showCallInfo(callInfo: CallInfo)
    fun showCallerInfo(callInfo: CallInfo)
    fun removeStream(stream: MediaTrack<*>)
    /**
     * Callers that omit init pass true.
     */
    fun bindStream(stream: MediaTrack<*>, init: Boolean = true)
    fun updateUserState(userId: String, isOnThePhone: Boolean)
    fun setTitle(title: String)
    fun setSubtitle(subtitle: String)
    fun release()
    fun dismiss()
}
