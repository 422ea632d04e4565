/*
 * Turns meeting-control callbacks from a MeetingRepository into updates of the shared basicInfo
 * and recordInfo state flows and into MeetingControlEvent emissions on the delegated FlowHub. Each
 * callback on the anonymous repositoryListener goes to one handler, and most handlers drop
 * payloads whose meetingId differs from the stored current meeting. Handlers that change state
 * copy each non-null incoming field over the stored one, then emit events. The init block installs
 * the listener, removes it once the state first becomes Disconnecting or Disconnected, and
 * re-emits speaker changes read from basicInfo. Host changes are found by comparing the host
 * captured before an update with the first id of the incoming host list.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol

import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.ConnectedState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.updateVideoPermission
import com.qualatec.rtc.meeting.domain.repository.MeetingEventListener
import com.qualatec.rtc.meeting.domain.repository.MeetingRepository
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingLifeInfoOut
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingResourceStateDown
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingStateDown
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingUserStateDown
import com.qualatec.rtc.meeting.domain.repository.bean.down.MuteAllArgs
import com.qualatec.rtc.meeting.domain.repository.bean.down.PubEventData
import com.qualatec.rtc.meeting.domain.repository.bean.down.PubMeetingAttrsData
import com.qualatec.rtc.meeting.domain.repository.bean.down.PubUserAttrsData
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetCameraAccessResp
import com.qualatec.rtc.meeting.domain.repository.bean.up.MeetingUserOut
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializerOrNull
import meeting.event.MeetingError
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent
import meeting.record.MeetingRecordInfo

/**
 * The opt-in covers serializerOrNull on a KClass, which the logging code below uses. Through
 * delegation, emitEvent and events() resolve to internalFlowable, and launchIn(this) in init can
 * use this processor as its coroutine scope.
 */
@OptIn(InternalSerializationApi::class)
internal class MeetingEventProcessor(
    val basicInfo: MutableStateFlow<MeetingSessionBasicInfo>,
    private val recordInfo: MutableStateFlow<MeetingRecordInfo>,
    val controlRepository: MeetingRepository<*>,
    internalFlowable: FlowHub<MeetingControlEvent, MeetingError.MeetingSessionError.MeetingControlError>
) : FlowHub<MeetingControlEvent, MeetingError.MeetingSessionError.MeetingControlError> by internalFlowable {

    val logTag = "MeetingEventProcessor"

    /**
     * Every repository callback enters here. onUserStateChanged and onMeetingStateChanged have
     * empty bodies, so those payloads change no state and emit nothing.
     */
    private val repositoryListener: MeetingEventListener = object : MeetingEventListener {
        override fun onMeetingClosed(meetingId: String) {
            LogHelper.logMainInfo(logTag, "onEndMeeting" to meetingId)
            // This path has no isCurrentMeeting check of its own, so a close for any meeting id
            // reaches onMeetingEnded.
            onMeetingEnded(meetingId)
        }

        override fun onUserAttrsChanged(data: PubUserAttrsData) {
            applyPubUserAttrs(data)
        }

        override fun onMeetingEvent(data: PubEventData) {
            handlePubEventData(data)
        }

        override fun onLifeInfoChanged(lifeInfoOut: MeetingLifeInfoOut) {
            // Life info for any other meeting is dropped. A null sessionId keeps the stored
            // sessionId, because updateMeetingInfos applies sessionId ?: it.sessionId.
            val isCurrentMeeting = isCurrentMeeting(lifeInfoOut.meetingId)
            if (isCurrentMeeting) {
                LogHelper.writeInfo(logTag, "onMeetingLifeChanged:$lifeInfoOut")
                updateMeetingInfos(lifeInfoOut, null)
            }
        }

        override fun onResourceStateChanged(stateDown: MeetingResourceStateDown) {
            handleResourceStateChanged(stateDown)
        }

        override fun onRoomClosed(roomId: String, reasonCode: Int) {
            LogHelper.writeInfo(logTag, "onRtcKick:$roomId")
            // Both checks must pass. A room closed after the session already has isLeaved set
            // emits nothing and leaves meetingState as it is.
            if (!basicInfo.value.isLeaved && isCurrentMeeting(roomId)) {
                // basicInfo is updated before the event is emitted. The new Disconnected value
                // also trips the take(1) watcher in init, which then detaches the listener.
                basicInfo.updateState { it.copy(meetingState = MeetingState.Disconnected) }
                emitEvent(
                    MeetingControlEvent.MeetingLifeEvent.OnLeaveMeeting(
                        roomId,
                        // An RTC kick: CyleRexManager routes these by the kick reason (codes 2, 3)
                        // on the isFromLocal side; server kicks (code 100) are isFromLocal = false.
                        isFromLocal = true,
                        isKicked = true,
                        kickReasonCode = reasonCode
                    )
                )
            }
        }

        override fun onMeetingAttrsChanged(data: PubMeetingAttrsData) {
            applyPubMeetingAttrs(data)
        }

        override fun onUserStateChanged(userStateDown: MeetingUserStateDown) {
        }

        override fun onMeetingStateChanged(meetingStateDown: MeetingStateDown) {
        }
    }

    init {
        // The listener is attached before the watcher below starts, so the watcher's null always
        // follows this registration.
        controlRepository.setEventListener(repositoryListener)
        // A StateFlow hands a new collector its current value. If the processor is built with a
        // state that is already Disconnected or Disconnecting, the listener is therefore cleared
        // right away.
        basicInfo
            .filter { basicInfo ->
                basicInfo.meetingState == MeetingState.Disconnected
                        || basicInfo.meetingState == MeetingState.Disconnecting
            }
            // Only the first: a later one could clear the listener of the session that replaced this one.
            .take(1)
            .onEach { controlRepository.setEventListener(null) }
            .launchIn(this)

        // Because the StateFlow replays its current value, one SpeakerChangedEvent is emitted for
        // the starting speakerUid. After that, an event is emitted only when speakerUid itself
        // changes; edits to other fields emit nothing.
        basicInfo.map { it.speakerUid }
            .distinctUntilChanged()
            .onEach {
                emitEvent(MeetingControlEvent.SignalUserEvent.SpeakerChangedEvent(it))
            }.launchIn(this)
        // Logs each event that passes through the hub, including those this class emits.
        events().onEach {
            LogHelper.writeInfo(logTag, "eventFlow:$it")
        }.launchIn(this)
        // The callback hands over the shared MutableStateFlow itself, not a snapshot, so
        // updateBasicInfo can write to the same state the handlers here update.
        controlRepository.registerListener {
            it.updateBasicInfo(basicInfo)
        }
    }

    /**
     * userState 101 maps to WaitingRoom(isPending = true) and 110 to WaitingRoom(isPending = false). Any
     * other code counts as Connected.
     */
    private fun toUserState(self: MeetingUserOut): MeetingState = MeetingState.Connected(
        when (self.userState) {
            101 -> ConnectedState.WaitingRoom(isPending = true)
            110 -> ConnectedState.WaitingRoom(isPending = false)
            else -> ConnectedState.Connected
        }
    )

    /**
     * The state is reset only for the current meeting, but OnEndMeeting is posted for any
     * meetingId, always as not local (the end came from the server; CyleRexManager shows the
     * remote-end notice for it).
     */
    private fun onMeetingEnded(meetingId: String) {
        // The state is reset only for the current meeting, but the end event below is emitted
        // whatever the id.
        if (isCurrentMeeting(meetingId)) {
            // 是当前会议
            basicInfo.updateState { it.copy(meetingState = MeetingState.Disconnected) }
        }
        emitEvent(MeetingControlEvent.MeetingLifeEvent.OnEndMeeting(meetingId, isFromLocal = false))
    }

    private fun handlePubEventData(data: PubEventData) {
        // The JSON is only log text. A class without a serializer, or an encoding that throws,
        // falls back to toString, so logging never stops the handler below.
        val dataJson = if (PubEventData::class.serializerOrNull() != null) {
            try {
                Json.encodeToString(PubEventData.serializer(), data)
            } catch (e: Exception) {
                data.toString()
            }
        } else {
            data.toString()
        }
        LogHelper.logInfo(
            logTag,
            "onPubEvent" to dataJson
        )
        // With no stored meetingId, isCurrentMeeting returns false, and every eventType is
        // ignored.
        if (isCurrentMeeting(data.meetingId)) {
            when (data.eventType) {
                // Event types 1 and 4 share this path: set Disconnected, call switchHost, then
                // emit OnLeaveMeeting with the positional arguments false, true and 100.
                1, 4 -> {
                    if (data.meetingId == basicInfo.value.meetingId) {
                        basicInfo.updateState { it.copy(meetingState = MeetingState.Disconnected) }
                        // switchHost receives false and an empty string. Both callbacks only log,
                        // so a failed call does not undo the Disconnected state set just above.
                        controlRepository.switchHost(false, "", object : ResultCallback2<String> {
                            override fun onSuccess(result: String) {
                                LogHelper.logMainInfo(
                                    logTag,
                                    "onPubEvent leaveMeeting success" to result
                                )
                            }

                            override fun onError(code: Int, message: String?) {
                                LogHelper.logMainError(
                                    logTag,
                                    "onPubEvent leaveMeeting error,code" to code,
                                    "message" to message
                                )
                            }

                        })
                    }
                    // The leave event is emitted whether or not the inner meetingId comparison
                    // matched.
                    emitEvent(
                        MeetingControlEvent.MeetingLifeEvent.OnLeaveMeeting(
                            data.meetingId,
                            false,
                            true, 100
                        )
                    )
                }

                // Types 2, 3, 7 and 8 emit a fixed singleton event and leave basicInfo unchanged.
                // Types 3 and 7 share the same singleton.
                2 -> {
                    emitEvent(MeetingControlEvent.WaitRoomEvent.WaitRoomIdleEventC.instance)
                }

                3, 7 -> {
                    emitEvent(MeetingControlEvent.WaitRoomEvent.WaitRoomIdleEventD.instance)
                }

                8 -> {
                    emitEvent(MeetingControlEvent.WaitRoomEvent.WaitRoomIdleEventE.instance)
                }

                9 -> {
                    // Type 9 takes the same path as onMeetingClosed. Since the outer check passed,
                    // the state reset inside onMeetingEnded also runs.
                    onMeetingEnded(data.meetingId)
                }


                10 -> {
                    // When eventArgs is null, the whole mute branch is skipped: no state change
                    // and no event.
                    data.eventArgs?.let { eventArgs ->
                        val muteAll = Json.decodeFromString(MuteAllArgs.serializer(), eventArgs)
                        // Only 1 counts as set. For example, allMuteState 1 with enableUserUnMute
                        // 0 stores muteAll = true and allowOpenMic = false, then emits MuteAll.
                        val allMute = muteAll.allMuteState == 1
                        val enableUserUnMute = muteAll.enableUserUnMute == 1
                        basicInfo.updateState {
                            it.copy(
                                meetingDeviceInfo = it.meetingDeviceInfo.copy(
                                    muteAll = allMute,
                                    allowOpenMic = enableUserUnMute
                                )
                            )
                        }
                        // The last argument is true only when the sender equals the stored hostUid
                        // at the time of the event.
                        if (allMute) {
                            // 全体禁麦
                            emitEvent(
                                MeetingControlEvent.ResourceControlEvent.MuteAll(
                                    data.fromUserId,
                                    enableUserUnMute,
                                    data.fromUserId == basicInfo.value.hostUid
                                )
                            )
                        } else {
                            // 全体解除禁麦
                            emitEvent(
                                MeetingControlEvent.ResourceControlEvent.UnMuteAll(
                                    data.fromUserId,
                                    enableUserUnMute,
                                    data.fromUserId == basicInfo.value.hostUid
                                )
                            )
                        }

                    }
                }

                // If fromUserId is null, the stored fileAuthUid is kept, but AuthorizeDocShare is
                // still emitted with that null value.
                11 -> {
                    // 授权
                    basicInfo.updateState {
                        it.copy(
                            shareInfo = it.shareInfo.copy(
                                fileAuthUid = data.fromUserId ?: it.shareInfo.fileAuthUid
                            )
                        )
                    }
                    emitEvent(MeetingControlEvent.ResourceControlEvent.AuthorizeDocShare(data.fromUserId))
                }

                12 -> {
                    // When eventArgs is null, the camera permission is left unchanged.
                    data.eventArgs?.let { eventArgs ->
                        val resp = Json.decodeFromString(SetCameraAccessResp.serializer(), eventArgs)
                        basicInfo.updateVideoPermission(VideoPermission.fromCode(resp.cameraAccessState))
                    }
                }
            }
        }
    }

    private fun applyPubMeetingAttrs(data: PubMeetingAttrsData) {
        // This uses the same log-only JSON fallback as handlePubEventData.
        val dataJson = if (PubMeetingAttrsData::class.serializerOrNull() != null) {
            try {
                Json.encodeToString(PubMeetingAttrsData.serializer(), data)
            } catch (e: Exception) {
                data.toString()
            }
        } else {
            data.toString()
        }
        LogHelper.logInfo(
            logTag,
            "onPubMeetingAttrs" to dataJson
        )
        if (isCurrentMeeting(data.meetingId)) {
            // For example, "a,b" splits into ["a","b"] and hostUid becomes "a". An empty string
            // splits into [""], so hostUid would become "". A null list keeps both hostUids and
            // hostUid.
            val hostUids = data.joinHostIds?.split(",")
            // The old host is read before the update so that checkHostChanged can compare it with
            // the new list.
            val oldHostId = basicInfo.value.hostUid
            // share is taken from the value current before the update block runs. When it is
            // empty, the block also clears fileAuthUid.
            val share = data.shareResourceUserId ?: basicInfo.value.shareInfo.shareUid
            basicInfo.updateState {
                it.copy(
                    meetingId = data.meetingId,
                    speakerUid = data.speakerId ?: it.speakerUid,
                    hostUids = (hostUids ?: it.hostUids),
                    hostUid = hostUids?.firstOrNull() ?: it.hostUid,
                    locked = data.isLocked() ?: it.locked,
                    meetingDeviceInfo = it.meetingDeviceInfo.copy(
                        muteAll = data.isMuteAll() ?: it.meetingDeviceInfo.muteAll,
                        allowOpenMic = data.isEnableUserUnMute() ?: it.meetingDeviceInfo.allowOpenMic
                    ),
                    enableWaiting = data.isEnableWaiting() ?: it.enableWaiting,
                    shareInfo = it.shareInfo.copy(
                        shareUid = share,
                        // 停止分享,清除授权对象
                        fileAuthUid = if (share.isEmpty()) "" else it.shareInfo.fileAuthUid,
                    )
                )
            }
            // controlEnable is true only when controlRepository.getMeetingId() (the local user id) appears in the
            // comma-separated list. A null list keeps the previous value.
            recordInfo.update {
                // For example, joinEnableRecordUserIds "u1,u2" with getMeetingId() returning "u2"
                // gives true, and "u1" gives false. A null getRecordState() keeps taskState.
                it.copy(
                    controlEnable = data.joinEnableRecordUserIds?.split(",")?.contains(controlRepository.getMeetingId())
                        ?: it.controlEnable,
                    taskId = data.recordTaskId ?: it.taskId,
                    taskState = data.getRecordState() ?: it.taskState
                )
            }
            // This runs after both flows are updated, so collectors of HostChangeEvent already see
            // the new hostUid.
            checkHostChanged(hostUids, oldHostId)
        }
    }

    /**
     * updateMeetingInfos also calls this. For example, current "a" and list ["b","c"] emit
     * HostChangeEvent(a to b), UserUpdate(a, not host) and UserUpdate(b, host). A list that starts
     * with "a", or a null or empty list, emits nothing.
     */
    fun checkHostChanged(changedHostId: List<String>?, currHostUid: String) {
        // 主持人发生变化
        LogHelper.logInfo(
            logTag,
            "checkHostChanged" to changedHostId, "currHostUid" to currHostUid
        )
        if (isHostChanged(changedHostId, currHostUid)) {
            emitEvent(
                MeetingControlEvent.SignalUserEvent.HostChangeEvent(
                    fromUserId = currHostUid,
                    curHostId = changedHostId!![0]
                )
            )
            // When the previous host is empty, for example before any host was known, no demotion
            // update is sent.
            if (currHostUid.isNotEmpty()) {
                emitEvent(
                    MeetingControlEvent.SignalUserEvent.UserUpdate(
                        userId = currHostUid,
                        isHost = false
                    )
                )
            }
            emitEvent(
                MeetingControlEvent.SignalUserEvent.UserUpdate(
                    userId = changedHostId!![0],
                    isHost = true
                )
            )
        }
    }

    private fun applyPubUserAttrs(data: PubUserAttrsData) {
        // This path changes no stored state; it only forwards the user attributes as a UserUpdate
        // event.
        if (isCurrentMeeting(data.meetingId)) {
            // 发生变化的为当前会议
            LogHelper.writeInfo(
                logTag,
                "onPubUserAttrs:$data"
            )
            emitEvent(
                MeetingControlEvent.SignalUserEvent.UserUpdate(
                    userId = data.userId,
                    userName = data.nickName,
                    userIcon = data.userPic,
                    handUpState = data.handUpState?.let {
                        // A null handUpState passes null on. 1 maps to HAND_UP, and any other
                        // value, such as 0 or 2, maps to HAND_DOWN.
                        if (it == 1) {
                            HandUpState.HAND_UP
                        } else {
                            HandUpState.HAND_DOWN
                        }
                    },
                    isCoHost = if (data.coHostState == null) null else data.coHostState == 1,
                )
            )
        }
    }

    private fun handleResourceStateChanged(stateDown: MeetingResourceStateDown) {
        // This uses the same log-only JSON fallback as the other handlers.
        val stateDownJson = if (MeetingResourceStateDown::class.serializerOrNull() != null) {
            try {
                Json.encodeToString(MeetingResourceStateDown.serializer(), stateDown)
            } catch (e: Exception) {
                stateDown.toString()
            }
        } else {
            stateDown.toString()
        }
        LogHelper.logInfo(
            logTag,
            "onResourceStateChanged" to stateDownJson
        )
        // Only the five actions listed emit anything; any other resourceAction is ignored without
        // changing state.
        if (isCurrentMeeting(stateDown.meetingId)) {
            // 当前会议的资源状态
            when (stateDown.resourceAction) {
                // fromHost compares the sender with the host stored at the time of the event.
                MeetingResourceStateDown.RESOURCE_ACTION_REQUEST -> {
                    // A null resourceUserId becomes "" in each event built below, and the resource
                    // type is resolved through ResourceType.fromCode.
                    emitEvent(
                        MeetingControlEvent.ResourceControlEvent.ReceiveRequest(
                            userId = stateDown.resourceUserId ?: "",
                            fromUserId = stateDown.fromUserId,
                            resourceType = ResourceType.fromCode(stateDown.resourceType),
                            isOn = isResourceOn(stateDown),
                            fromHost = stateDown.fromUserId == basicInfo.value.hostUid,
                        )
                    )
                }

                MeetingResourceStateDown.RESOURCE_ACTION_ACCEPT -> {
                    emitEvent(
                        MeetingControlEvent.ResourceControlEvent.ReceiveAccept(
                            stateDown.resourceUserId ?: "",
                            stateDown.fromUserId,
                            ResourceType.fromCode(stateDown.resourceType),
                            isResourceOn(stateDown),
                        )
                    )
                }

                MeetingResourceStateDown.RESOURCE_ACTION_REJECT -> {
                    emitEvent(
                        MeetingControlEvent.ResourceControlEvent.ReceiveReject(
                            stateDown.resourceUserId ?: "",
                            stateDown.fromUserId,
                            ResourceType.fromCode(stateDown.resourceType),
                            isResourceOn(stateDown),
                        )
                    )
                }

                MeetingResourceStateDown.RESOURCE_ACTION_COMMOND -> {
                    emitEvent(
                        MeetingControlEvent.ResourceControlEvent.ReceiveCommand(
                            resourceUserId = stateDown.resourceUserId ?: "",
                            fromUserId = stateDown.fromUserId,
                            resourceType = ResourceType.fromCode(stateDown.resourceType),
                            isOn = isResourceOn(stateDown),
                            fromHost = stateDown.fromUserId == basicInfo.value.hostUid,
                        )
                    )
                }

                MeetingResourceStateDown.RESOURCE_ACTION_NOTICE -> {
                    emitEvent(
                        MeetingControlEvent.ResourceControlEvent.ReceiveNotice(
                            resourceUserId = stateDown.resourceUserId ?: "",
                            fromUserId = stateDown.fromUserId,
                            resourceType = ResourceType.fromCode(stateDown.resourceType),
                            isOn = isResourceOn(stateDown),
                        )
                    )
                    // A screen notice both emits and changes the stored share state. The event
                    // goes out first, so it is emitted before shareUid changes.
                    if (stateDown.resourceType == MeetingResourceStateDown.RESOURCE_TYPE_SCREEN) {
                        updateScreenShareState(stateDown)
                    }
                }
            }
        }
    }

    private fun isHostChanged(
        changedHostId: List<String>?,
        currHostUid: String
    ): Boolean {
        // For example, ["a"] with "b" gives true, ["b","a"] with "b" gives false, and null or an
        // empty list gives false.
        return !changedHostId.isNullOrEmpty() && changedHostId[0] != currHostUid
    }

    /**
     * Any resourceState other than RESOURCE_STATE_ON counts as off.
     */
    private fun isResourceOn(stateDown: MeetingResourceStateDown) =
        stateDown.resourceState == MeetingResourceStateDown.RESOURCE_STATE_ON

    /**
     * Unlike the pub handlers, this method does not check isCurrentMeeting and writes meetingId
     * from lifeInfoOut. It is therefore the only place here that can set a meeting id while none
     * is stored. onLifeInfoChanged passes sessionId null and no joinTime.
     */
    fun updateMeetingInfos(lifeInfoOut: MeetingLifeInfoOut, sessionId: String?, joinTime: Long? = null) {
        val lifeInfoJson = if (MeetingLifeInfoOut::class.serializerOrNull() != null) {
            try {
                Json.encodeToString(MeetingLifeInfoOut.serializer(), lifeInfoOut)
            } catch (e: Exception) {
                lifeInfoOut.toString()
            }
        } else {
            lifeInfoOut.toString()
        }
        LogHelper.logMainInfo(
            logTag,
            "updateMeetingInfos_lifeInfoOut" to lifeInfoJson
        )
        // This uses the same comma split as applyPubMeetingAttrs; a null hostIds keeps the stored
        // hosts.
        val hostUids = lifeInfoOut.hostIds?.split(",")
        // The old host is captured before the update below, for the checkHostChanged call that
        // follows it.
        val oldHostId = basicInfo.value.hostUid
        // Finds this client's own entry by matching controlRepository.getMeetingId(). If the entry is
        // absent, meetingState stays as it is.
        val self = lifeInfoOut.meetingUsers.find { it.userId == controlRepository.getMeetingId() }
        basicInfo.updateState {
            val resourceAccess = lifeInfoOut.resourceAccess
            val shareUid = lifeInfoOut.shareResourceUserId ?: it.shareInfo.shareUid
            val fileUrl = lifeInfoOut.shareFileUrl ?: it.shareInfo.fileUrl
            // Each raw incoming value is compared with the stored one. For example, stored
            // shareUid "u1" with incoming shareResourceUserId null counts as different, so
            // fileAuthUid is cleared even though shareUid stays "u1" through the fallback.
            val isNeedAuth = if (lifeInfoOut.shareResourceUserId != it.shareInfo.shareUid
                || lifeInfoOut.shareFileUrl != it.shareInfo.fileUrl
            ) 1 else 0
            // Most fields keep the stored value when the incoming one is null. meetingNumber and
            // startTs are always taken from lifeInfoOut, and meetingState changes only when the
            // local entry was found.
            it.copy(
                meetingId = lifeInfoOut.meetingId,
                obMeetingId = lifeInfoOut.obMeetingId ?: it.obMeetingId,
                sessionId = sessionId ?: it.sessionId,
                joinLimit = lifeInfoOut.membersLimit ?: it.joinLimit,
                orgCode = lifeInfoOut.meetingOrgId ?: it.orgCode,
                speakerUid = lifeInfoOut.speakerId ?: it.speakerUid,
                hostUids = (hostUids ?: it.hostUids),
                hostUid = hostUids?.firstOrNull() ?: it.hostUid,
                locked = lifeInfoOut.isLocked ?: it.locked,
                anonymousPwd = lifeInfoOut.publicPassword ?: it.anonymousPwd,
                shareUrl = lifeInfoOut.shareUrl ?: it.shareUrl,
                meetingNumber = lifeInfoOut.meetingCode,
                meetingTitle = lifeInfoOut.meetingSubject ?: it.meetingTitle,
                creatorId = lifeInfoOut.crtUserId ?: it.creatorId,
                creatorName = lifeInfoOut.crtUserName ?: it.creatorName,
                ticket = lifeInfoOut.ticket ?: it.ticket,
                enableWaiting = lifeInfoOut.isEnableWaiting ?: it.enableWaiting,
                joinTime = joinTime ?: it.joinTime,
                meetingDeviceInfo = if (resourceAccess != null) {
                    // When resourceAccess is present, both flags are recomputed, and only 1 counts
                    // as true. When it is absent, the whole device info is kept.
                    it.meetingDeviceInfo.copy(
                        muteAll = resourceAccess.muteAllState == 1,
                        allowOpenMic = resourceAccess.enableUserUnMute == 1
                    )
                } else it.meetingDeviceInfo,
                shareInfo = it.shareInfo.copy(
                    shareUid = shareUid,
                    fileUrl = fileUrl,
                    fileAuthUid = if (isNeedAuth == 1) "" else it.shareInfo.fileAuthUid
                ),
                startTs = lifeInfoOut.startTime,
                meetingState = self?.let { toUserState(self) }
                    ?: it.meetingState,
            )
        }
        // The old host is compared with the first id of the new list after the state update.
        checkHostChanged(hostUids, oldHostId)
        val resourceAccess = lifeInfoOut.resourceAccess
        if (resourceAccess != null) {
            // Camera permission is applied as a separate update after the main copy, and only when
            // resourceAccess is present.
            basicInfo.updateVideoPermission(VideoPermission.fromCode(resourceAccess.cameraAccessState))
        }
        recordInfo.update {
            // taskState is overwritten even when recordState is null. controlEnable tests the
            // incoming list, or else the stored list. For example, stored ["u1","u2"] and
            // getMeetingId() "u2" give true.
            it.copy(
                taskId = lifeInfoOut.recordTaskId ?: it.taskId,
                taskState = lifeInfoOut.recordState,
                controlEnable = (lifeInfoOut.enableRecordUserIds?.split(",") ?: it.enableRecordUserIds).contains(
                    controlRepository.getMeetingId()
                ),
                enableRecordUserIds = lifeInfoOut.enableRecordUserIds?.split(",") ?: it.enableRecordUserIds
            )
        }
        val users = lifeInfoOut.meetingUsers
        // An empty user list emits no UserUpdate. Each user is logged, mapped and then emitted in
        // list order.
        if (users.isNotEmpty()) {
            LogHelper.writeInfo(
                logTag,
                "updateMeetingInfos users:${lifeInfoOut.meetingUsers}"
            )
            val signalUserEvents = users.map {
                LogHelper.writeInfo(
                    logTag,
                    "updateMeetingInfos users:$it"
                )
                // The host passed in is the first incoming host id, or else basicInfo's hostUid,
                // which the update above has already refreshed. speakerId is passed raw and may be
                // null.
                it.toUserUpdate(hostUids?.firstOrNull() ?: basicInfo.value.hostUid, lifeInfoOut.speakerId)
            }
            signalUserEvents.forEach {
                emitEvent(it)
            }
        }
        // A mutable copy of leaveUserIds is emitted, and only when the list is not empty.
        if (lifeInfoOut.leaveUserIds.isNotEmpty()) {
            emitEvent(
                MeetingControlEvent.SignalUserEvent.UserLeave(
                    lifeInfoOut.meetingId,
                    lifeInfoOut.leaveUserIds.toMutableList()
                )
            )
        }
    }

    private fun updateScreenShareState(stateDown: MeetingResourceStateDown) {
        basicInfo.updateState {
            // For example, on with resourceUserId "u3" stores "u3". On with a null id keeps the
            // stored shareUid. Off stores "", and an empty result also clears fileAuthUid.
            val resourceUserId = if (isResourceOn(stateDown)) {
                stateDown.resourceUserId ?: it.shareInfo.shareUid
            } else {
                ""
            }
            it.copy(
                shareInfo = it.shareInfo.copy(
                    shareUid = resourceUserId,
                    fileAuthUid = if (resourceUserId.isEmpty()) ""
                    else it.shareInfo.fileAuthUid
                )
            )
        }
    }

    fun isCurrentMeeting(meetingId: String): Boolean {
        // With an empty stored id, every meetingId is treated as not current, including an empty
        // one.
        return if (basicInfo.value.meetingId.isEmpty()) {
            false
        } else {
            basicInfo.value.meetingId == meetingId
        }
    }
}
