/*
 * Runs the UI side of a group call: it receives call and media events as an AbstractCallListener
 * and turns them into calls on a CallView and its GroupCallView2. The joined participants live in
 * joinedMembersFlow. Every write goes through updateJoinedList, which keeps the list in the order
 * of the call's member list, and the views get that flow to observe. Pin, page and
 * current-position state live in the RTC controller's groupInfoFlow and change only through
 * copy-based updateGroupInfo calls. onViewCreated has to run first, since it fetches both views
 * and registers this presenter for events; release undoes that and cancels the coroutine scope.
 */
package io.rongcloud.beemcall.main.presenter.group

import android.Manifest
import android.text.TextUtils
import call.model.CallSession
import call.model.CallState
import call.model.StatusInfo
import com.qualatec.protocol.common.CommonProvider
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.main.model.CallModel
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.model.listener.AbstractCallListener
import io.rongcloud.beemcall.main.presenter.CallPresenterUi
import io.rongcloud.beemcall.main.utils.CallUtils
import io.rongcloud.beemcall.main.utils.PermissionHelper
import io.rongcloud.beemcall.main.utils.PlayRingingManager
import io.rongcloud.beemcall.main.utils.ShenCeManager
import io.rongcloud.beemcall.main.view.CallView
import io.rongcloud.beemcall.main.view.callnotify.CallInviteNotifyManager
import io.rongcloud.beemcall.main.view.group.GroupCallView2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import rtc.engine.api.MediaTrack
import app.util.GsonUtils
import kotlin.coroutines.CoroutineContext

/**
 * The presenter is its own coroutine scope, so every launch below, the init logger and the page
 * job all end together when release calls cancel().
 */
class GroupCallPresenter(
    parentPresenter: CallPresenterUi,
    private val mCallModel: CallModel
) :
    AbstractCallListener(),
    GroupPresenter,
    CoroutineScope,
    Taggable {
    /**
     * Source of the current call's data, the views and the call state; the getters below read
     * through it on every access rather than caching.
     */
    private var parentPresenter: CallPresenterUi = parentPresenter
    private var view: CallView? = null
    private var groupView: GroupCallView2? = null
    private var joinedMembers: MutableList<CallUserInfo>? = null
    /**
     * topRange and bottomRange only store what setVisibleRange passes in and are read back as
     * firstVisiblePosition and bigPosition.
     */
    private var topRange = 0
    private var bottomRange = 0

    override val TAG: String = "call_group_call_presenter"

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings, and Main makes
     * the view calls inside launches run on the UI thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    /**
     * Re-read from the parent on every access, so it always reflects whichever call the parent
     * presenter holds at that moment.
     */
    val callInfo: CallInfo get() = parentPresenter.getCallModel()

    /**
     * The RTC controller is fetched on first use and then reused; it owns groupInfoFlow and stream
     * binding.
     */
    private val viewModel by lazy { mCallModel.getRtcController() }
    private var currentCallId = ""
    /**
     * Only ever cleared here when the current call disconnects; the capacity of 3 is just an
     * initial size.
     */
    private val pendingMembers = ArrayList<CallUserInfo>(3)
    private var pageInfoJob: Job? = null

    /**
     * Joined members handed to the group view as a StateFlow; equal consecutive values are not
     * re-emitted to collectors.
     */
    private val joinedMembersFlow: MutableStateFlow<List<CallUserInfo>> =
        MutableStateFlow(emptyList())

    /**
     * The collector launched here runs until release cancels the scope; it logs only when the list
     * is non-empty and names just its first user.
     */
    init {
        this.parentPresenter = parentPresenter
        joinedMembersFlow.onEach {
            if (it.isNotEmpty()) {
                logTextWithTag("mJoinedMemberList update:" + it.first().userId + " " +
                        CurrentUserLoader.getUserSync().userName
                )
            }
        }
            .launchIn(this)
    }

    /**
     * Read fresh from callInfo each time; the numeric codes compared against it below are used as
     * they stand.
     */
    private val callState: Int
        get() = callInfo.getCallStatus()

    private val pageInfoFlow get() = viewModel.groupInfoFlow

    private val isInGroupCall: Boolean
        get() = parentPresenter.isCallActive()

    private val callInfoSnapshot: CallInfo?
        get() = parentPresenter.getCallSessionSnapshot()

    // A fresh copy of all members of the current call
    private val allMembers: List<CallUserInfo>
        get() = callInfo.memberList.value.toMutableList()

    /**
     * Video features are off whenever the parent reports the call as encrypted.
     */
    val isVideoEnabled: Boolean get() = !parentPresenter.isEncrypted()

    override fun onUserMuteVideo(userId: String, mute: Boolean, getStream: Boolean) {
        // Mute events are dropped unless the call status is 402, and video mute is shown only
        // while video is enabled.
        if (callState != 402) return
        if (isVideoEnabled) {
            groupView?.updateUserMute(userId, mute, getStream)
        }
    }

    override fun onUserMuteChanged(userId: String, mute: Boolean) {
        if (callState != 402) return
        groupView?.updateUserMuted(userId, mute)
    }

    /**
     * Chooses the cancelled text only for CANCELED and the generic end text for any other reason,
     * including null.
     */
    fun showCallEndedToast(reason: CallState?) {
        val endReason = if (reason == CallState.CANCELED) {
            CallApi.CallApiHolder.context.getString(R.string.rc_voip_call_cancelled)
        } else {
            CallApi.CallApiHolder.context.getString(R.string.rc_voip_call_end)
        }
        // Any status other than -101 or 202 shows the text as the call subtitle; those two
        // statuses decide between a title and the ended tip.
        if (callState != -101 && callState != 202) {
            groupView?.showCallSubtitle(callInfo, endReason)
        } else {
            var onlyInviteMe = true
            val size = allMembers.size
            // The scan starts at index 1, so the first member is never checked. Example: members
            // [X, A(402), B] set onlyInviteMe to false and show the ended tip. With fewer than two
            // members the loop does not run and the title is shown.
            for (i in 1 until size) {
                if (allMembers[i].baseInfo.callState == 402) {
                    onlyInviteMe = false
                }
            }
            if (onlyInviteMe) {
                groupView?.showTitle(callInfo.title, endReason)
            } else {
                view?.showCallEndedTip()
            }
        }
    }

    override fun onMissDisconnectedCalls(missDisconnectedCall: HashMap<String, CallState>) {
        logWithClassTag("group MissDisconnectCall ",
            "MyState" to callState.toString(),
            "CurrentCallId" to callInfo.callId,
            "missDisconnectedCall contains current" to
                missDisconnectedCall.keys.contains(callInfo.callId)
                    .toString()
        )
        // && binds tighter than ||, so this reads as (status -103 with an empty callId) or (the
        // current callId is among the missed calls).
        if (callState == -103 && TextUtils.isEmpty(callInfo.callId) ||
            missDisconnectedCall.keys.contains(callInfo.callId)) {
            PlayRingingManager.stopRinging()
            // The reason of the last entry decides the shown text
            var lastReason: CallState? = null
            // The map is walked in HashMap order, so the reason kept is that of the final entry in
            // that order; an empty map leaves null and the generic end text.
            for (entry in missDisconnectedCall) {
                lastReason = entry.value
            }
            val endReason = if (lastReason == CallState.CANCELED) {
                CallApi.CallApiHolder.context.getString(R.string.rc_voip_call_cancelled)
            } else {
                CallApi.CallApiHolder.context.getString(R.string.rc_voip_call_end)
            }
            groupView?.showCallSubtitle(callInfo, endReason)
        }
    }

    fun travelStatesUnGLobal() {
        view?.showCallInfo(callInfo)
    }

    /**
     * Pins the user's index in the joined list, or -1 if absent, so with [A, B, C] and B the pin
     * becomes 1. Resetting firstPagePosition to -1 does not reach the view, because the page
     * collector filters -1 out.
     */
    fun rebuildListUnGLobal(userId: String) {
        val index = joinedMembersFlow.value.indexOfFirst {
            it.userId == userId
        }

        viewModel.updateGroupInfo {
            it.copy(pinPosition = index)
        }
        groupView?.showPreparing()
        viewModel.updateGroupInfo { it.copy(firstPagePosition = -1) }
    }

    /**
     * Reads the pin straight from the controller's group info, so a change made by any caller of
     * updateGroupInfo shows up here.
     */
    override val pinnedPosition: Int get() {
        val index = pageInfoFlow.value.pinPosition
        return index
    }

    /**
     * Repeated calls are expected (init, setJoinedList, updateJoinedList,
     * removeNewCallingViewUnGLobal): the previous page job is cancelled before a new one starts,
     * so page collectors do not stack.
     */
    fun onViewCreated() {
        view = parentPresenter.view
        groupView = view?.getGroupVideoView()
        groupView?.showCallEnded()
        currentCallId = callInfo.title
        viewModel.addEventsCallback(this)
        pageInfoJob?.cancel()
        pageInfoJob = launch {
            // stateIn with a null start and Eagerly begins collecting at once. The filter drops -1
            // and filterIsInstance drops the initial null. Because a StateFlow skips equal values,
            // the sequence 0, -1, 0 reaches the view only once: the -1 is filtered, and the second
            // 0 equals the held value.
            val firstPageIdFlow = viewModel.groupInfoFlow
                .onEach {
                    logTextWithTag("pageInfoFlow update:" + it)
                }
                .filter {
                    it.firstPagePosition != -1
                }
                .map {
                    it.firstPagePosition
                }
                .stateIn(this, SharingStarted.Eagerly, null)

            firstPageIdFlow
                .filterIsInstance<Int>()
                .onEach {
                    logTextWithTag("pageInfoFlow update:" + it)
                    // Pin and first page are read from the controller's current value at this
                    // moment, not from the emitted number.
                    groupView?.updatePagePosition(
                        pageInfoFlow.value.pinPosition,
                        pageInfoFlow.value.firstPagePosition
                    )
                }
                .flowOn(Dispatchers.Main)
                .launchIn(this)
        }
    }

    override fun onCallCancelled(callId: String) {
        // Only video calls at status 202 re-show the ringing info when a call is cancelled.
        if (!callInfo.isAudio && callState == 202) {
            groupView?.showRingingInfo(callInfo)
        }
    }

    /**
     * Cases are tried in order and the first match returns. Example: callCount 2, current call
     * disconnected and ACCEPT_BY_OTHER_CLIENT show the ended tip and remove the call whatever the
     * status.
     */
    override fun onCallStatusChanged(
        currentCallDisconnected: Boolean,
        allCallDisconnected: Boolean,
        callCount: Int,
        typeChange: Boolean,
        callId: String?,
        reason: CallState?
    ) {
        if (callCount == 2 && currentCallDisconnected && reason == CallState.ACCEPT_BY_OTHER_CLIENT) {
            view?.showCallEndedTip()
            parentPresenter.removeCall(callInfo.callId)
            return
        }
        // With one call, ACCEPT_BY_OTHER_CLIENT removes it only at status 402; at 202 it falls to
        // the case below, which shows the tip but keeps the call.
        if (callCount == 1 && currentCallDisconnected && callState == 402 && reason == CallState.ACCEPT_BY_OTHER_CLIENT) {
            view?.showCallEndedTip()
            parentPresenter.removeCall(callInfo.callId)
            return
        }
        if (callCount == 1 && currentCallDisconnected && (
                reason == CallState.OTHER_CLIENT_CALLING ||
                    reason == CallState.OTHER_CLIENT_LOGIN
                )
        ) {
            view?.showCallEndedTip()
            parentPresenter.removeCall(callInfo.callId)
            return
        }
        if (callCount == 1 && callState == 202 && (
                reason == CallState.ACCEPT_BY_OTHER_CLIENT ||
                    reason == CallState.HANGUP_BY_OTHER_CLIENT
                )
        ) {
            view?.showCallEndedTip()
            return
        }

        // Reached only when no case above matched: a full disconnect shows the end text, otherwise
        // the current-call handling runs.
        if (allCallDisconnected) {
            showCallEndedToast(reason)
        } else {
            handleCurrentCallDisconnected(currentCallDisconnected, typeChange)
        }
    }

    /**
     * Rebuilds the joined list from the member list before handing the flow to the view, so the
     * view starts from current data.
     */
    override fun refresh() {
        syncJoinedMembers()
        groupView?.showCallingMembers(callInfo, joinedMembersFlow)
        view?.startCommonButtonGoneCountDown(isVideoEnabled)
    }

    override fun onNewCall(newCallInfo: CallInfo, realInCall: Boolean) {
        view?.hideLoading()
        view?.stopChangeOrientation {
            // noCamera is true for audio calls or when the CAMERA permission is not granted; a
            // single call then goes to updateCallInfo and a group call to switchCallInfo.
            val noCamera = (newCallInfo.isAudio ||
                !PermissionHelper.requireInstance()
                    .hasPermission(
                        CallApi.CallApiHolder.context,
                        Manifest.permission.CAMERA
                    ))
            if (newCallInfo.isSingle) {
                view?.updateCallInfo(
                    newCallInfo,
                    callInfo,
                    realInCall,
                    noCamera
                )
            } else {
                view?.switchCallInfo(
                    newCallInfo,
                    callInfo,
                    realInCall,
                    noCamera
                )
            }
        }

        if (!newCallInfo.isAudio) {
            // The callback runs only with a non-empty result, so index 0 exists; its track is
            // bound to the new call's ringing view.
            getStreamByIdList(arrayListOf(parentPresenter.getCurrentCallId())) { subscribeStreams ->
                view?.newCallRingingViewBindStream(newCallInfo.isSingle, subscribeStreams[0].second)
            }
        }
    }

    /**
     * Appends without a duplicate check; onUserConnecting, the caller here, adds only members not
     * yet joined.
     */
    fun addJoinedMemberChecked(userInfo: CallUserInfo) {
        updateJoinedList(joinedMembersFlow) {
            it + userInfo
        }

        val pageCount = CallUtils.getPageCount(joinedMembersFlow.value.size)

        // Once the joined list grows to two pages, the big first-page tile stops being the local
        // one, in both the view and the group info.
        if (pageCount == 2 && pageInfoFlow.value.firstPageBigIsMine) {
            groupView?.setFirstPageMine(false)
            viewModel.updateGroupInfo { it.copy(firstPageBigIsMine = false) }
        }

        logByCallId(
            CallTraceTags.onVideoGroupRefreshViewpager(), arrayOf("size" to joinedMembersFlow.value.size.toString()))
    }

    /**
     * Removal needs a match by CallUserInfo equality; for a member that is not joined, nothing
     * happens, not even the view calls.
     */
    private fun removeJoinedMemberChecked(userInfo: CallUserInfo) {
        if (joinedMembersFlow.value.contains(userInfo)) {
            updateJoinedList(joinedMembersFlow) {
                it - userInfo
            }
            view?.hideCallControls()
            groupView?.finishCall()
        }
    }

    override fun setVisibleRange(topRange: Int, bottomRange: Int) {
        this.topRange = topRange
        this.bottomRange = bottomRange
    }

    override val firstVisiblePosition: Int get() {
        return topRange
    }

    /**
     * A disconnect of the current call empties the joined and pending lists. When the call type
     * changed, release also unregisters this presenter and cancels its scope.
     */
    fun handleCurrentCallDisconnected(
        currentCallDisconnected: Boolean,
        typeChange: Boolean
    ) {
        if (currentCallDisconnected) {
            parentPresenter.onCallStateChanged()
            updateJoinedList(joinedMembersFlow) { emptyList() }
            pendingMembers.clear()
            if (typeChange) {
                release()
            }
        } else {
            // The call id is shown only for a video call whose first member's camera is not muted;
            // the view is finished either way.
            if (!callInfo.isAudio && allMembers.isNotEmpty() && !allMembers[0].deviceInfo.cameraMute) {
                groupView?.showCallId(callInfo.callId)
            }
            view?.finishCall()
        }
    }

    override fun isCallActive(): Boolean = true

    /**
     * Only checks the CAMERA permission. When it is held and video is enabled, the first stream
     * returned for the current call id is bound to the ringing view.
     */
    fun requestCameraPermission() {
        groupView?.showConnectedInfo(callInfo)
        if (isVideoEnabled &&
            PermissionHelper.requireInstance()
                .hasPermission(
                    CallApi.CallApiHolder.context, Manifest.permission.CAMERA
                )
        ) {
            getStreamByIdList(arrayListOf(parentPresenter.getCurrentCallId())) {
                groupView?.ringingViewBindStream(it[0].second)
            }
        }
    }

    /**
     * Keeps members at status 402 whose userId differs from the controller's getCurrentCallId()
     * and puts the first member in front. Example: [X, A(402), B(202), C(402)] gives [X, A, C],
     * then sorted by member order.
     */
    fun syncJoinedMembers() {
        val memberIdsFlow = callInfo.memberList
        logTextWithTag("updateJoinMemberList memberList = ${memberIdsFlow.value.size}")
        updateJoinedList(joinedMembersFlow) {
            var notJoinedMemberList =
                memberIdsFlow.value.filter {
                    it.userId != viewModel.getCurrentCallId() &&
                        it.baseInfo.callState == 402
                }
            if (allMembers.isNotEmpty()) {
                notJoinedMemberList = listOf(allMembers[0]) + notJoinedMemberList
            }
            notJoinedMemberList
        }
    }

    override fun refreshList() {
        syncJoinedMembers()
    }

    override fun getStreamByIdList(
        idList: List<String>,
        isUnsubscribe: Boolean,
        callback: (List<Pair<String, MediaTrack<*>>>) -> Unit
    ) {
        logWithClassTag("groupCall getStreamByIdList",
            "idList" to GsonUtils.toJson(idList)
        )
        // At status 402, with the app in the background, no stream is requested and the callback
        // is never invoked.
        if (callState == 402 && !CallApi.CallApiHolder.isForeground()) {
            logWithClassTag("groupCall background getStreamByIdList")
            return
        }
        viewModel.requestBindStream(idList, isUnsubscribe) {
            it.forEach { pair ->
                logWithClassTag("groupCall stream result",
                    "uid" to pair.first,
                    "resourceState" to pair.second.resourceState.toString()
                )
            }

            // An empty result is logged nothing and dropped, so callers may index the list without
            // a size check.
            if (it.isNotEmpty()) {
                callback(it)
            }
        }
    }

    // Applies the block and keeps the result in the order of the call's member list
    private fun updateJoinedList(
        list: MutableStateFlow<List<CallUserInfo>>,
        block: (List<CallUserInfo>) -> List<CallUserInfo>
    ) {
        // compareAndSet fails if another update lands between the read and the write; the loop
        // then re-reads and runs block again, so a block can run more than once.
        do {
            val value = list.value
            val newValue = block(value).let {
                if (it.isNotEmpty()) {
                    // Sorting by index in the call's member list puts users missing from it, whose
                    // index is -1, first; sortedBy is stable, so ties keep their order.
                    it.sortedBy { user ->
                        callInfo.memberList.value.indexOf(user)
                    }
                } else {
                    it
                }
            }
        } while (!list.compareAndSet(value, newValue))
    }

    /**
     * With no members, the joined list is left as it was, but the views are still refreshed and
     * the call is marked not started.
     */
    fun resetPageToFirst() {
        if (allMembers.isNotEmpty()) {
            updateJoinedList(joinedMembersFlow) {
                listOf(allMembers[0])
            }
        }
        groupView?.showJoinedMembers(callInfo, joinedMembersFlow)
        view?.setCallStarted(false)
    }

    override fun onStatsReported(state: cn.rongcloud.rtc.api.report.NetworkQualityState) {
        view?.updateNetworkQuality(state)
    }

    override val bigPosition: Int get() {
        return bottomRange
    }

    /**
     * The same split recurs in the event handlers below: events for the current call update it in
     * place, while events for the call in the parent's snapshot refresh only the new-call info.
     */
    override fun onUserOnPhoneChanged(callId: String, userId: String, isOnThePhone: Boolean) {
        logTextWithTag("group call onUserOnThePhone :$callId,$userId,$isOnThePhone")
        if (callId == callInfo.callId) {
            view?.showCallInfo(callInfo)
            groupView?.updateUserOnThePhone(userId, isOnThePhone)
        } else {
            val info = callInfoSnapshot
            if (callId == info?.callId) {
                view?.showNewCallInfo(callInfoSnapshot!!)
            }
        }
    }

    fun orientationRefresh(orientation: Int) {
        groupView?.showCallEnded()
        // At status 402 the member grid is re-shown only when the controller's current call has a
        // null or empty id, since TextUtils.isEmpty treats both alike.
        if (callState == 402) {
            val currentCall = viewModel.currentCallInfo
            if (TextUtils.isEmpty(currentCall?.callId)) {
                groupView?.showCallingMembers(callInfo, joinedMembersFlow)
                view?.startCommonButtonGoneCountDown(isVideoEnabled)
            }
            view?.setCameraEnabled(mCallModel.getCallManager().isCallActive() && !callInfo.isAudio)
            view?.setLocalAudioEnabled(viewModel.isSpeakerOn())
            view?.setSpeakerOn(viewModel.isVideoEnabled())
        }
    }

    /**
     * Matches the joined member by userName, not by userId; a member on the phone keeps its title,
     * and a name with no match still sets it.
     */
    override fun onUserNameUpdated(userName: String?, userId: String?) {
        val userInfo = joinedMembersFlow.value.firstOrNull {
            it.baseInfo.userName == userName
        }
        if (userInfo?.deviceInfo?.onThePhone == true) return
        view?.setTitleAndSubtitle(userName, null)
    }

    fun showLastCallEndedOrAnim() {
        if (!callInfo.isAudio) view?.switchPreview()
    }

    /**
     * Runs only at status 402. The count shows joined against all members, for example 3 joined of
     * 5 shows "3" and "5".
     */
    override fun onCallDurationUpdated(timeString: String) {
        if (callState == 402) {
            view?.finishActivity()
            view?.showCallTime(timeString)
            view?.showJoinNumber(joinedMembersFlow.value.size.toString(), allMembers.size.toString())
        }
    }

    /**
     * Writes currentPosition in the group info, which is what the currentPosition getter returns;
     * pinPosition is left as it is.
     */
    override fun setPinPosition(position: Int) {
        viewModel.updateGroupInfo { it.copy(currentPosition = position) }
    }

    override fun onSpeakingUsersChanged(speakingSet: Set<String>) {
    }

    /**
     * The parameter shadows the property. A call equal to the snapshot shows status or info, and
     * any other call shows the incoming-call UI built from this.callInfo, not from the argument.
     */
    override fun onCallCreated(callInfo: CallInfo) {
        if (callInfo == callInfoSnapshot) {
            if (callInfo.isSingle) {
                view?.showCallStatus(callInfo)
            } else {
                view?.showCallInfo(callInfo)
            }
        } else {
            groupView?.showIncomingCall(this.callInfo)
        }
    }

    override fun onCallEnded(callInfo: CallInfo) {
        resetPageToFirst()
    }

    override fun unPin(unPinPosition: Int) {
        // The argument is ignored; the pin is always cleared to -1 and a success toast is shown.
        viewModel.updateGroupInfo { it.copy(pinPosition = -1) }
        view?.showToast(CallApi.CallApiHolder.context.resources.getString(R.string.rc_voip_unlock_success))
    }

    override fun onUserJoinedCall(callId: String, userId: String) {
        if (callId == callInfo.callId) {
            // At statuses 202 and 101 the calling screen is refreshed; at any other status the
            // general call info is.
            if (this.callState == 202 || this.callState == 101) {
                groupView?.showCallingInfo(callInfo)
            } else {
                view?.showCallInfo(callInfo)
            }
        } else {
            val info = callInfoSnapshot
            if (callId == info?.callId) {
                view?.showNewCallInfo(callInfoSnapshot!!)
            }
        }
    }

    override val currentPosition: Int
        get() = pageInfoFlow.value.currentPosition

    val firstPagePosition: Int
        get() = pageInfoFlow.value.firstPagePosition

    /**
     * Copies only joinedList's current value; later changes to that flow are not followed. It
     * differs from updateJoinedList below only in also starting the button countdown with false
     * and in its log tag.
     */
    override fun setJoinedList(joinedList: StateFlow<List<CallUserInfo>>) {
        onViewCreated()
        updateJoinedList(joinedMembersFlow) { joinedList.value }
        groupView?.showDetailedMembers(callInfo, joinedMembersFlow)
        view?.startCommonButtonGoneCountDown(false)
        parentPresenter.clearCallData()
        logWithClassTag("ACTION_GROUP_SINGLE_AUDIO_UPGRADE")
        ShenCeManager.reportSingleCallToGroupCall(
            this.callInfo.callId,
            callInfo.isAudio,
            viewModel.isVideoEnabled(),
            viewModel.isSpeakerOn()
        )
    }

    /**
     * Overload resolution by parameter type separates this public StateFlow version from the
     * private MutableStateFlow and block helper.
     */
    override fun updateJoinedList(joinedList: StateFlow<List<CallUserInfo>>) {
        onViewCreated()
        updateJoinedList(joinedMembersFlow) { joinedList.value }
        groupView?.showDetailedMembers(callInfo, joinedMembersFlow)
        parentPresenter.clearCallData()
        logWithClassTag("ACTION_GROUP_SINGLE_VIDEO_UPGRADE")
        ShenCeManager.reportSingleCallToGroupCall(
            this.callInfo.callId,
            callInfo.isAudio,
            viewModel.isVideoEnabled(),
            viewModel.isSpeakerOn()
        )
    }

    override fun init() {
        onViewCreated()
        // Parent states other than 1, 2 and 3 get only the onViewCreated binding. In state 1,
        // startCall runs only when the call status is 0.
        when (parentPresenter.getCallState()) {
            1 -> {
                if (callInfo.getCallStatus() == 0) {
                    parentPresenter.startCall()
                }
                resetPageToFirst()
                view?.startCommonButtonGoneCountDown(isVideoEnabled)
            }
            2 -> {
                requestCameraPermission()
            }
            3 -> {
                refresh()
                view?.showReconnecting()
                parentPresenter.clearCallData()
            }
        }
    }

    override fun onCallRejected(callId: String) {
        super.onCallRejected(callId)
        logTextWithTag("groupCall onLocalDevicesInit")
    }

    /**
     * The launch defers the work to a later main-thread dispatch, and after release has cancelled
     * the scope it never runs.
     */
    override fun onUserLeftCall(callId: String, userId: String) {
        // This runs on Dispatchers.Main, so the view calls below are made on the main thread.
        launch(Dispatchers.Main) {
            if (callId == callInfo.callId) {
                val info = allMembers.firstOrNull { it.userId == userId }
                if (info != null) {
                    if (this@GroupCallPresenter.callState == 202 || this@GroupCallPresenter.callState == 101) {
                        groupView?.showCallingInfo(callInfo)
                    } else {
                        view?.showCallInfo(callInfo)
                        // At status 402 removal also hides the controls and finishes the group
                        // view, but only if the member was joined; other statuses just drop the
                        // member from the list.
                        if (callState == 402) {
                            removeJoinedMemberChecked(info)
                        } else {
                            updateJoinedList(joinedMembersFlow) {
                                it - info
                            }
                        }
                        view?.showJoinNumber(
                            joinedMembersFlow.value.size.toString(),
                            allMembers.size.toString()
                        )
                    }
                }
            } else {
                val info = callInfoSnapshot
                if (callId == info?.callId) {
                    view?.showNewCallInfo(callInfoSnapshot!!)
                }
            }
        }
    }

    override fun onCallUsersChanged(callId: String, userIdList: List<String>, isSelf: Boolean) {
        if (callId == callInfo.callId) {
            // The invite notice is shown only when someone other than the local user changed the
            // member list.
            if (!isSelf) {
                CallInviteNotifyManager.showUsers(userIdList)
            }
            if (callInfo.getCallStatus() == 202) {
                groupView?.showCallingInfo(callInfo)
            } else {
                view?.showCallInfo(callInfo)
            }
        } else {
            val info = callInfoSnapshot
            if (callId == info?.callId) {
                view?.showNewCallInfo(callInfoSnapshot!!)
            }
        }
    }

    /**
     * Only rebinds the views and restarts the page job through onViewCreated.
     */
    fun removeNewCallingViewUnGLobal() {
        onViewCreated()
    }

    override fun onUserConnecting(callId: String, userId: String) {
        if (callId == callInfo.callId) {
            logByCallId(
                CallTraceTags.onGroupUserConnected(), arrayOf("userId" to userId))
            val memberInfo = allMembers.firstOrNull { it.userId == userId }
            val joinedInfo = joinedMembersFlow.value.firstOrNull { it.userId == userId }
            // Handles only a known member not yet joined. At 202 or 101 the calling info is
            // refreshed; otherwise the member is added only once the call is established or at
            // status 402. Everything else, such as an already joined user, is logged as skipped.
            if (memberInfo != null && joinedInfo == null) {
                if (callState != 202 && callState != 101) {
                    if (!callInfo.isEstablished() && callState != 402) {
                        return
                    }
                    view?.showCallInfo(callInfo)
                    addJoinedMemberChecked(memberInfo)
                    view?.showJoinNumber(joinedMembersFlow.value.size.toString(), allMembers.size.toString())
                    return
                }
                groupView?.showCallingInfo(callInfo)
                return
            }
            logByCallId(
                CallTraceTags.onGroupUserConnectSkipped(), arrayOf("data" to memberInfo.toString(),
                "joined" to joinedInfo.toString()))
            return
        }
        val info = callInfoSnapshot
        if (callId == info?.callId) {
            view?.showNewCallInfo(callInfoSnapshot!!)
        }
    }

    /**
     * After this the view references are null, so later events reach no view, and launches in the
     * cancelled scope never run their bodies.
     */
    override fun release() {
        viewModel.removeEventsCallback(this)
        cancel()
        view = null
        groupView = null
    }

    override fun onCallSessionUpdated(
        callId: String,
        callSession: CallSession?
    ) {
        // The user info is loaded in a launched coroutine, so it completes after the view updates
        // below. The list is re-synced only when the parent reports no active call.
        clearJoinedList()

        launch(Dispatchers.Main) {
            CallUtils.loadMissingUserInfo(callInfo)
        }
        if (!isInGroupCall) refreshList()
        groupView?.reset()
        view?.startCommonButtonGoneCountDown(isVideoEnabled)
        view?.showCallInfo(callInfo)
        view?.setCallStarted(true)
        view?.showReconnecting()
    }

    override fun clearList() = clearJoinedList()

    /**
     * Derived from the joined count on each read, so it follows every update to joinedMembersFlow.
     */
    override val pageCount: Int get() = CallUtils.getPageCount(joinedMembersFlow.value.size)

    /**
     * Delegates to rebuildListUnGLobal, which pins the user's index; joinedMembersFlow itself is
     * not changed.
     */
    override fun removeUser(userId: String) = rebuildListUnGLobal(userId)

    private fun clearJoinedList() {
        joinedMembers?.clear()
    }

    override fun onUnsupportedUsers(unsupportedGroupUserList: MutableList<StatusInfo>) {
        // Each StatusInfo name is matched against member userIds; names with no match are skipped.
        // The toast is shown even when no name matched, with an empty name list.
        val userNames = StringBuilder()
        for (i in unsupportedGroupUserList.indices) {
            val supportedGroupUserBean: CallUserInfo? =
                allMembers.firstOrNull {
                    unsupportedGroupUserList[i].name == it.userId
                }
            supportedGroupUserBean?.let {
                // A comma goes before every name except the first one written. Each name is
                // wrapped in double quotes, giving for example "A","B".
                if (userNames.isNotEmpty()) {
                    userNames.append(",")
                }
                userNames.append(
                    "\"" + supportedGroupUserBean.baseInfo.userName + "\""
                )
            }
        }
        view?.showToast(
            CallApi.CallApiHolder.context.getString(
                R.string.unsupported_group_toast,
                userNames.toString(),
                CommonProvider.getInstance().displayAppName
            )
        )
    }

    override fun onSpeakingSetChanged(speakingSet: LinkedHashSet<String>) {
        if (callState != 402) return
        val userNames = StringBuilder()
        // At most the first 3 ids in set order are used, so a set of 5 yields lastIndex 3.
        val lastIndex = 3.coerceAtMost(speakingSet.size)
        val audioNameList = LinkedHashSet<String>()
        for (i in 0 until lastIndex) {
            val item = speakingSet.elementAt(i)
            // Every id taken is added to audioNameList, even when no joined member matches it and
            // no name is written.
            audioNameList.add(item)
            joinedMembersFlow.value.firstOrNull { it.userId == item }?.baseInfo?.userName?.let {
                // Long names are cut to 15 characters
                val userName = if (it.length > 15) {
                    // A 20-character name becomes its first 15 characters plus "...", 18
                    // characters in all.
                    it.substring(0, 15) + "..."
                } else {
                    it
                }
                userNames.append(userName)
                // The comma depends on the position in the set, not on how many names were
                // written.
                if (i < lastIndex - 1) {
                    userNames.append(",")
                }
            }
        }
        // Speakers are not shown while the parent reports the call UI as minimized.
        if (!parentPresenter.isMinimized()) {
            groupView?.showSpeakers(audioNameList, userNames.toString())
        }
    }

    override fun onHasVideoChanged(have: Boolean) {
        view?.setVideoViewShow(have)
    }

    companion object
}
