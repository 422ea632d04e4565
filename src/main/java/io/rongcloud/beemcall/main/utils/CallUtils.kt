/*
 * Shared helpers for a call screen: they fill a CallInfo from outgoing start parameters or from an
 * incoming CallSession, keep its member flows in step with remote stream and status snapshots, and
 * build titles and duration text. In both init paths the member list is cleared and the local user
 * is added first, so the other party in a one-to-one call sits at index 1, where the title code
 * reads it. For group sessions, initCallFromSession and cacheGroupUsers share a per-callId cache
 * of remote snapshots and the last current call id, guarded by callLock. The remaining helpers
 * attach, find or release RCRTCVideoView renderers inside layouts and compute paging and text
 * layout values.
 */
package io.rongcloud.beemcall.main.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import call.model.CallSession
import call.model.CallSnapshot
import call.model.CallState
import call.model.CallUserStatus
import call.model.ConversationType
import call.model.SecretChatInfo
import call.model.TargetType
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.base.RCRTCMediaType
import cn.rongcloud.rtc.base.RCRTCResourceState
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logSessionEvent
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.reportErrorAsync
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.model.beans.StartCallParams
import io.rongcloud.beemcall.main.view.widget.VideoCallPlayView
import kotlin.math.ceil
import kotlinx.coroutines.flow.update
import rtc.engine.api.MediaTrack

object CallUtils : Taggable {
    override val TAG: String = "CallUtils"

    /**
     * Remote-user snapshots cached per call id for group calls. They are stored before the session
     * is connected and replayed once it is. No entry is ever removed in this object.
     */
    private val groupCallUsers: MutableMap<String, MutableList<CallSnapshot>?> = linkedMapOf()

    /**
     * Call id last taken from a session in initCallFromSession. cacheGroupUsers reads it before it
     * is overwritten, so a replay only happens when the same call is initialised a second time.
     */
    private var currentCallId: String = ""

    private val callLock = Any()

    /**
     * Fetches user info for members whose name is still empty and fills it into their base info.
     */
    suspend fun loadMissingUserInfo(curCallInfo: CallInfo) {
        // Members whose name is still empty are collected by id, fetched in one call, and matched
        // back by userId. A member with no returned entry keeps its empty name. An empty id list
        // is still passed to fetchUsers.
        logTextWithTag("curMemberList:${curCallInfo.memberList.value}")
        val userIds = curCallInfo.memberList.value.filter {
            it.baseInfoFlow.value.userName.isEmpty()
        }.map {
            it.userId
        }
        val userInfoList = CallApi.instance.callManager.fetchUsers(userIds)
        userInfoList.forEach { userInfo ->
            val member = curCallInfo.memberList.value.firstOrNull { it.userId == userInfo.userId }
            member?.baseInfoFlow?.update {
                // The first two copy parameters are filled positionally with the fetched name and
                // profile URL.
                it.copy(userInfo.userName, userInfo.profileUrl)
            }
        }
    }

    /**
     * Copies the inclusive range startPosition..endPosition into targetList, or into a new list if
     * none is given. For example, a 5-item list with start 1 and end 3 yields items 1, 2 and 3.
     * The target is always cleared first, so an empty source or any out-of-range bound returns an
     * empty list.
     */
    fun <T> copyRange(
        originalList: List<T>,
        targetList: MutableList<T>?,
        startPosition: Int = 0,
        endPosition: Int = originalList.size - 1
    ): MutableList<T> = (targetList ?: mutableListOf()).apply {
        this.clear()
        if (originalList.isNotEmpty()) {
            if (endPosition < startPosition || startPosition < 0 || startPosition >= originalList.size || endPosition <0 || endPosition >= originalList.size) {
                "copyList error:size-${originalList.size},start-${startPosition},end${endPosition}"
            } else {
                for (i in startPosition..endPosition) {
                    this.add(originalList[i])
                }
            }
        }
    }


    /**
     * Maps a member count to a page count: 1–2 gives 1, 3–4 gives 2, and above that each further 3
     * members adds a page. Tracing 8 gives 2 + ceil(4/3) = 4. A size of 0 falls into the else
     * branch: 2 + ceil(-4/3) = 1.
     */
    fun getPageCount(size: Int): Int {
        var pageCount = 0
        when {
            1 <= size && size < 3 -> pageCount = 1
            3 <= size && size < 5 -> pageCount = 2
            else -> {
                pageCount = 2 + ceil(((size - 4).toDouble() / 3)).toInt()
            }
        }
        return pageCount
    }

    /**
     * For secret calls, ids of the form "a;;;b" resolve to the part after the first separator
     * ("b"). All other ids are returned unchanged.
     */
    fun extractUserId(userId: String, startCallParams: StartCallParams): String {
        return if(startCallParams.isSecretCall && userId.contains(";;;")){
            userId.split(";;;")[1]
        } else {
            userId
        }
    }

    /**
     * sec holds whole minutes. For example, 125 gives 2 minutes and prints "02:05". 3725 gives 62
     * minutes, which is 1 hour, 2 minutes and 3725 - 3600 - 120 = 5 seconds, printed "01:02:05".
     * From 360000 seconds upward the hour count passes 99 and the text is fixed at "99:59:59".
     */
    fun formatDuration(time: Long): String {
        if (time <= 0) {
            return "00:00"
        }

        val sec = time / 60
        if (sec < 60) {
            return "${padTwoDigits(sec)}:${padTwoDigits(time % 60)}"
        } else {
            val hours = sec / 60
            if (hours > 99) {
                return "99:59:59"
            }
            return "${padTwoDigits(hours)}:${padTwoDigits(sec % 60)}:${padTwoDigits(time - hours * 3600 - (sec % 60) * 60)}"
        }
    }


    private fun padTwoDigits(time: Long): String {
        return if (time in 0..9) {
            "0$time"
        } else "$time"
    }


    /**
     * Returns the first index whose userId matches, or 0 when nothing matches. A miss therefore
     * looks the same as a match at the head.
     */
    fun indexOfUser(list: List<CallUserInfo>, userId: String): Int {
        var index = 0
        for (i in 0 until list.size) {
            if (userId == list[i].userId) {
                index = i
                break
            }
        }
        return index
    }

    /**
     * Prepares callInfo for an outgoing call from startCallParams. It resets the members so the
     * local user is first, then adds the invitees, and it computes the title last so the title
     * sees the members added so far.
     */
    fun initCall(startCallParams: StartCallParams, callInfo: CallInfo, myUserId: String, cameraEnable: Boolean, micEnable: Boolean,  callback: () -> Unit) {
        callInfo.groupId = startCallParams.groupId
        callInfo.isOut = true
        callInfo.isAudio = startCallParams.mediaType == RCRTCMediaType.AUDIO
        callInfo.isSingle = startCallParams.callType == ConversationType.PRIVATE
        // Old secret chats pass 1 as the third SecretChatInfo argument; other chats pass the E2EE
        // conversation type value.
        if(startCallParams.isOldSecretChat){
            callInfo.secretChat = SecretChatInfo(startCallParams.isSecretCall, "", 1)
        } else {
            callInfo.secretChat = SecretChatInfo(startCallParams.isSecretCall, "", ConversationType.E2EE.value)
        }
        callInfo.clientSessionId = startCallParams.clientSessionId
        callInfo.memberList.update {
            emptyList()
        }
        val selfInfo = CallUserInfo(myUserId, CurrentUserLoader.getUserSync().userName, CurrentUserLoader.getUserSync().profileUrl)
        selfInfo.deviceInfoFlow.update {
            // Camera is reported muted for audio calls even when the camera is enabled.
            it.copy(cameraMute = !cameraEnable || callInfo.isAudio, micMute = !micEnable)
        }
        callInfo.callingUserId = myUserId
        callInfo.memberList.update {
            it + listOf(selfInfo)
        }

        callInfo.fromPage = startCallParams.fromPage
        callInfo.initiatingEntry = startCallParams.initiatingEntry



        // Invitee ids are stripped of the secret-call prefix before they are added. callback runs
        // from addMembers' completion.
        callInfo.addMembers(startCallParams.inviteUserList.map {
            extractUserId(it, startCallParams)
        }){
            callback()
        }

        // Only members already in memberList at this point get the orgId and secret id. For secret
        // calls this is the raw first invite entry, before extraction. In group calls each such
        // member is also set to state 202.
        callInfo.memberList.value.filter { !TextUtils.equals(it.userId, myUserId) }.forEach { member ->
            member.baseInfoFlow.update {
                it.copy(secreteUserId = if (startCallParams.isSecretCall) startCallParams.inviteUserList[0] else null, orgId = startCallParams.orgId)
            }
            if(!callInfo.isSingle) {
                member.baseInfoFlow.update {
                    it.copy(callState = 202)
                }
            }
        }

        callInfo.title = CallUtils.getCallTitle(callInfo)
    }

    /**
     * Fills callInfo for a call taken from an existing session. The remote user list is copied
     * first so cacheGroupUsers may swap its contents for cached snapshots without touching
     * callSession.
     */
    fun initCallFromSession(callSession: CallSession, callInfo: CallInfo, myUserId: String, cameraEnable: Boolean, micEnable: Boolean, joinAgain: Boolean, fromPage: String, callback: () -> Unit) {
        val callSessionUsers = ArrayList<CallSnapshot>()
        callSessionUsers.addAll(callSession.remoteUsers)

        // cacheGroupUsers runs before currentCallId is updated, so it compares against the id from
        // the previous call to this method.
        synchronized(callLock){
            cacheGroupUsers(callSession, callSessionUsers)

            callInfo.callId = callSession.callId
            currentCallId = callInfo.callId
            callInfo.clientSessionId = CallApi.instance.getClientSessionId(callSession.callId)
            callInfo.isOut = false
            callInfo.isAudio = callSession.engineInfo == RCRTCMediaType.AUDIO
            callInfo.secretChat = callSession.state
            callInfo.isSingle = callSession.localUser == ConversationType.PRIVATE
            callInfo.fromPage = fromPage
            callInfo.isFromPush = callSession.isConnected
        }


        callInfo.memberList.update {
            emptyList()
        }

        val selfInfo = CallUserInfo(myUserId, CurrentUserLoader.getUserSync().userName, CurrentUserLoader.getUserSync().profileUrl)
        selfInfo.baseInfoFlow.update {
            // The local user starts at state 101 when rejoining and 202 otherwise.
            it.copy(callState = if(joinAgain) 101 else 202)
        }
        selfInfo.deviceInfoFlow.update {
            it.copy(cameraMute = !cameraEnable || callInfo.isAudio, micMute = !micEnable)
        }
        callInfo.memberList.update {
            it + listOf(selfInfo)
        }

        // The group id is taken from the snapshot whose callId equals the room id, and only when
        // its source target is a group. Otherwise it stays "".
        callSessionUsers.forEach {  user ->
            if (user.callId == callSession.roomId) {
                callInfo.groupId = if (user.source.targetType == TargetType.GROUP) user.source.targetId else ""
            }
        }

        val callSessionRemoteUserIds = callSessionUsers.map {
            it.callId
        }
        callInfo.addMembers(callSessionRemoteUserIds) {
           callback()
        }

        // Each remote snapshot updates its matching member. A VIDEO stream sets cameraMute, and
        // any other or null stream sets micMute, in both cases true only when the resource is
        // DISABLED. ON_CALL maps to 402, ENDED and IDLE to 0, and all other statuses to 202.
        // Snapshots with no member are ignored.
        callSessionUsers.forEach {  user ->
            val member = callInfo.memberList.value.firstOrNull { TextUtils.equals(it.userId,user.callId) }
            logTextWithTag("streams:${user.members.size}")
            user.members.forEach {
                if (it?.mediaType == RCRTCMediaType.VIDEO) {
                    member?.deviceInfoFlow?.update { info ->
                        info.copy(cameraMute = it?.resourceState == RCRTCResourceState.DISABLED)
                    }
                } else {
                    member?.deviceInfoFlow?.update { info ->
                        info.copy(micMute = it?.resourceState == RCRTCResourceState.DISABLED)
                    }
                }
            }
            when(user.status){
                CallUserStatus.ON_CALL -> {
                    member?.baseInfoFlow?.update {
                        it.copy(callState = 402)
                    }
                }
                CallUserStatus.ENDED, CallUserStatus.IDLE -> {
                    member?.baseInfoFlow?.update {
                        it.copy(callState = 0)
                    }
                }else -> {
                    member?.baseInfoFlow?.update {
                        it.copy(callState = 202)
                    }
                }
            }
            member?.deviceInfoFlow?.update { info ->
                info.copy(onThePhone = user.state == CallState.ON_PHONE)
            }
        }
        callInfo.callingUserId = callSession.roomId
        callInfo.title = CallUtils.getCallTitle(callInfo)
    }

    /**
     * With exactly two members, index 1's name is passed before index 0's. With more, the calling
     * member's name is cut to 13 characters plus "..." and the others are counted, so 4 members
     * gives "3". A single member keeps the existing title.
     */
    fun getRingingTitle(callInfo: CallInfo): String {
        return if (callInfo.memberList.value.size == 2) {
            CallApi.instance.context.getString(
                R.string.rc_voip_group_call_two_member_ringing_title,
                callInfo.memberList.value[1].baseInfo.userName,
                callInfo.memberList.value[0].baseInfo.userName
            )
        } else if (callInfo.memberList.value.size > 2) {
            CallApi.instance.context.getString(
                R.string.rc_voip_group_call_three_member_ringing_title,
                if(callInfo.getCallingMember().baseInfo.userName.length > 13) "${callInfo.getCallingMember().baseInfo.userName.substring(0, 13)}..." else callInfo.getCallingMember().baseInfo.userName,
                (callInfo.memberList.value.size - 1).toString()
            )
        } else {
            callInfo.title
        }
    }

    /**
     * One-to-one calls use the other party's name at index 1, or a fixed fallback when alone.
     * Group calls, and a null callInfo, use the voice or video group title depending on isAudio.
     */
    fun getCallTitle(callInfo: CallInfo?): String {
        return if (callInfo?.isSingle == true) {
            if (callInfo.memberList.value.size > 1) {
                callInfo.memberList.value[1].baseInfoFlow.value.userName
            } else {
                "Acme Phone"
            }
        } else {
            if (callInfo?.isAudio == true) {
                CallApi.instance.context.getString(R.string.rc_voip_group_voice_call)
            } else {
                CallApi.instance.context.getString(R.string.rc_voip_group_video_call)
            }
        }
    }

    /**
     * Before a group session is connected, its snapshots are stored as a fresh list under its call
     * id, replacing any earlier list. Once it is connected and matches currentCallId, the caller's
     * list is replaced by the cached one. If nothing was cached, the list is left empty.
     */
    fun cacheGroupUsers(callSession: CallSession, callSessionUsers: MutableList<CallSnapshot>) {
        if(callSession.localUser == ConversationType.GROUP && !callSession.isConnected){
            groupCallUsers[callSession.callId] = mutableListOf()
            groupCallUsers[callSession.callId]?.clear()
            groupCallUsers[callSession.callId]?.addAll(callSessionUsers)
        }
        if(callSession.localUser == ConversationType.GROUP && callSession.isConnected && TextUtils.equals(currentCallId, callSession.callId)){
            callSessionUsers.clear()
            groupCallUsers[callSession.callId]?.forEach {
                callSessionUsers.add(it)
            }
        }
    }

    /**
     * Walks children from last to first so a removal does not shift indices still to be visited.
     * Nested groups are cleared before a VideoCallPlayView is unbound and removed. Leaf
     * RCRTCVideoViews are released and removed.
     */
    fun releaseCallViews(viewGroup: View) {
        if (viewGroup is ViewGroup) {
            val childCount = viewGroup.childCount
            for (index in childCount - 1 downTo 0) {
                val childAt = viewGroup.getChildAt(index)
                if (childAt is ViewGroup) {
                    releaseCallViews(childAt)
                    if(childAt is VideoCallPlayView) {
                        childAt.unbindStreams()
                        viewGroup.removeView(childAt)
                    }
                } else if (childAt is RCRTCVideoView) {
                    childAt.release()
                    viewGroup.removeView(childAt)
                }
            }
        }
    }

    /**
     * Same backward, depth-first walk as releaseCallViews, but it only releases and removes leaf
     * RCRTCVideoViews and leaves every container, VideoCallPlayView included, in place.
     */
    fun releaseRtcViews(viewGroup: View) {
        if (viewGroup is ViewGroup) {
            val childCount = viewGroup.childCount
            for (index in childCount - 1 downTo 0) {
                val childAt = viewGroup.getChildAt(index)
                if (childAt is ViewGroup) {
                    releaseRtcViews(childAt)
                } else if (childAt is RCRTCVideoView) {
                    childAt.release()
                    viewGroup.removeView(childAt)
                }
            }
        }
    }

    /**
     * Attaches a renderer for stream to root unless the one already under the fixed id is the
     * stream's renderer. In that case it returns after logging, avoiding a second view.
     */
    fun bindStreamView(mContext: Context, root: ConstraintLayout, stream: MediaTrack<*>) {
        val videoViewIsBinded = CallUtils.isVideoBound(stream, root)
        val stackTrace = Thread.currentThread().stackTrace
        logWithClassTag(
            "ringingViewAddVideoView",
            "userId" to stream.userId,
            "resourceState" to stream.resourceState.name,
            "videoViewIsBinded" to videoViewIsBinded.toString(),
            "root_is_attach" to root.isAttachedToWindow.toString(),
            "invoke" to stackTrace.map { it.toString() + "\n" }.joinToString()
        )
        if(videoViewIsBinded) {
            return
        }
        // Any previous renderer is released first, so root holds at most one view with this id.
        // The new one goes at index 0, below the other children.
        CallUtils.removeVideoView(root)
        val view = RCRTCVideoView(mContext).apply {
            id = R.id.custom_rc_rtc_video_view
            setZOrderMediaOverlay(true)
        }
        root.addView(view, 0)
        // A failure to apply the config is reported in the background and binding carries on.
        try {
            @Suppress("UNCHECKED_CAST")
            (stream as MediaTrack<Any>).setConfig( CallApi.getCallBusinessModel().setFrameSizeListener { _, _ -> },)
        } catch (e: Exception) {
            reportErrorAsync(
                "bindVideoView", "call in call error" to Log.getStackTraceString(e).toString(),
            )
        }
        stream.setTrackListener(view)
        logWithClassTag("ringingViewAddVideoView1",
            "userId" to stream.userId,
            "resourceState" to stream.resourceState.name,
            "view" to view.hashCode().toString()
        )
    }

    /**
     * Finds the renderer by the same fixed id that bindStreamView assigns. If none exists, nothing
     * happens.
     */
    fun removeVideoView(root: ConstraintLayout) {
        val view = root.findViewById<RCRTCVideoView?>(R.id.custom_rc_rtc_video_view)
        if (view != null) {
            view.release()
            root.removeView(view)
        }
    }

    fun isVideoBound(stream: MediaTrack<*>, root: ConstraintLayout): Boolean {
        val view = root.findViewById<RCRTCVideoView?>(R.id.custom_rc_rtc_video_view)
        // True only when the stream has a renderer and it is the same object found under root. A
        // root without the view therefore yields false.
        return stream.getRenderer<RCRTCVideoView>() != null && stream.getRenderer<RCRTCVideoView>() == view
    }

    /**
     * Uses setCompoundDrawables, which draws with the bounds set here, so the top drawable is a
     * square of dp converted by toPx. A missing resource clears the top drawable.
     */
    fun setDrawableText(textView: TextView ,resourcesId: Int, text: String, dp: Float = 72.0f){
        val selectorDrawable = AppCompatResources.getDrawable(CallApi.instance.context, resourcesId)
        selectorDrawable?.setBounds(0, 0, dp.toPx(), dp.toPx())
        textView.setCompoundDrawables(null, selectorDrawable, null, null)
        textView.text = text
    }

    /**
     * Refreshes member mute and call states from the session's live remote users, without the
     * group cache. Unlike initCallFromSession, it maps ENDED and IDLE to -103. Each ON_CALL user
     * logs a join-start and a join trace event on every call.
     */
    fun syncStreamStates(callSession: CallSession, callInfo: CallInfo) {
        callSession.remoteUsers.forEach { callSessionUser ->
            val member = callInfo.memberList.value.firstOrNull { callSessionUser.callId == it.userId }
            member?.let {
                callSessionUser.members.forEach {
                    if (it.mediaType == RCRTCMediaType.VIDEO) {
                        member.deviceInfoFlow.update { info ->
                            info.copy(cameraMute = it.resourceState == RCRTCResourceState.DISABLED)
                        }
                    } else {
                        member.deviceInfoFlow.update { info ->
                            info.copy(micMute = it.resourceState == RCRTCResourceState.DISABLED)
                        }
                    }
                }

                when (callSessionUser.status) {
                    CallUserStatus.ON_CALL -> {
                        member.baseInfoFlow.update { info ->
                            info.copy(callState = 402)
                        }

                        callSession.logSessionEvent(
                            CallTraceTags.onRemoteUserJoinStart(),
                            "userId" to callSessionUser.callId
                        )
                        callSession.logSessionEvent(
                            CallTraceTags.onCallRemoteUserJoin(),
                            "userId" to callSessionUser.callId
                        )
                    }

                    CallUserStatus.ENDED, CallUserStatus.IDLE -> {
                        member.baseInfoFlow.update { info ->
                            info.copy(callState = -103)
                        }
                    }

                    else -> {
                        member.baseInfoFlow.update { info ->
                            info.copy(callState = 202)
                        }
                    }
                }
            }
        }
    }

}
