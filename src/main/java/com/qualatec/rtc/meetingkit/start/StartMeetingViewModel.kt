/*
 * Backs the screen shown before starting or joining a meeting. It passes device toggles, preview,
 * camera binding and the start or join action to a start presenter, and turns that presenter's
 * event and error flows into its own view-event and join-result flows. Either startMeeting or
 * joinMeeting must run first, because the reporting and start paths read the lateinit initParams
 * they set. For meeting-number input, a text watcher calls onInputTextChanged before the change
 * and applyInputFormat after it; the second call reads the mode, start position and old text that
 * the first one stored. When the presenter reports basic meeting info, an invite message is sent
 * to the conversation that startMeeting recorded.
 */
package com.qualatec.rtc.meetingkit.start

import android.text.Editable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.im.db.model.type.OrgMemberRoleType
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.message.MeetingInviteMessage
import com.qualatec.protocol.model.OrgBusinessConfigInfo
import com.qualatec.protocol.model.OrgMemberInfo
import com.qualatec.protocol.org.OrgInfoProvider
import com.qualatec.protocol.org.OrgMemberInfoProvider
import com.qualatec.protocol.rtc.interf.MediaParams
import com.qualatec.protocol.rtc.model.JoinMeetingParam
import com.qualatec.protocol.rtc.model.StartMeetingParam
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.emitInScope
import com.qualatec.rtc.meeting.MeetingManager2
import com.qualatec.rtc.meeting.application.start.MeetingStartPresenter
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LockScene
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meetingkit.R
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.IRongCallback
import meeting2.StartOrJoinMeeting
import meeting.start.StartMeetingState
import startevent.MeetingStartView
import startevent.MeetingStartEvent
import analytics.trackEvent
import app.util5.AppContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The presenter defaults to the one from MeetingManager2.getStartService(), but a caller can pass
 * in a different one. Its state, events and errors are the only source for this ViewModel.
 */
class StartMeetingViewModel(private val startMeetingService: MeetingStartPresenter<RCRTCVideoView> = MeetingManager2.getStartService()) :
    ViewModel(), DefaultLifecycleObserver {

    /**
     * Set only by startMeeting or joinMeeting. reportPermissionStatus, reportJoinClick,
     * checkCanStart and buildStartParam read it, so calling any of them first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var initParams: InitParams
    /**
     * These three conversation fields are set only by startMeeting. After joinMeeting alone they
     * stay null, so sendInviteMessage returns without sending.
     */
    var targetId: String? = null
    var channelId: String? = null
    var conversationType: Conversation.ConversationType? = null
    val logTag: String = "StartMeetingViewModel"

    /**
     * Read once, when the ViewModel is built, and used later as the inviter on the invite message.
     */
    private val currentUserId: String = RongIMClient.getInstance().currentUserId

    /**
     * Holds the latest text from onTitleEdited. On the join path with no meetingId in the state,
     * buildStartParam sends this text as the meeting id.
     */
    private var inputTitle = ""

    /**
     * Carries cursor and edit-mode state from onInputTextChanged to applyInputFormat.
     */
    val inputState = MeetingIDFormatInfo()

    /**
     * Comes straight from the presenter. This class only reads .value snapshots of it and never
     * writes to it.
     */
    val uiState: StateFlow<StartMeetingState> = startMeetingService.observeState()

    // 私有的 Channel/Flow，用于内部发送信号 (Producer)
    private val viewEventChannel = MutableSharedFlow<MeetingEvent>()

    // 对外暴露的只读 SharedFlow (Consumer)
    val viewEvents = viewEventChannel.asSharedFlow()

    /**
     * Both flows here are MutableSharedFlow with no replay and no buffer. An emit with no
     * collector is dropped, and with collectors it suspends until each one takes the value.
     */
    private val joinResultChannel = MutableSharedFlow<JoinResult>()

    // 对外暴露的只读 SharedFlow (Consumer)
    val joinResults = joinResultChannel.asSharedFlow()

    init {
        // Both collectors run in viewModelScope, so they stop when the ViewModel is cleared.
        startMeetingService.events().onEach { event ->
            when (event) {
                is MeetingStartView.Basic -> {
                    // The invite is sent before the UI learns of the basic info. It is skipped
                    // when the conversation fields are missing.
                    sendInviteMessage(event.basicInfo)
                    viewEventChannel.emit(MeetingEvent.BasicInfoUpdated(event.basicInfo))
                }

                is MeetingStartView.JoinOld -> {
                    // isOpen and cameraState are only logged; the MediaParams below reads uiState
                    // again. Its arguments, in order, are: camera open, mic open, front camera,
                    // default speaker.
                    val isOpen = uiState.value.deviceInfo.cameraInfo.isClosed.not()
                    val cameraState = uiState.value.deviceInfo.cameraInfo.openedState
                    LogHelper.writeInfo(
                        logTag, "joinOldMeeting:$event $isOpen $cameraState"
                    )
                    viewEventChannel.emit(
                        MeetingEvent.JoinOldMeeting(
                            event.meetingNum, MediaParams(
                                uiState.value.deviceInfo.cameraInfo.isClosed.not(),
                                uiState.value.deviceInfo.micInfo.isOpened,
                                uiState.value.deviceInfo.cameraInfo.isFacingFront,
                                uiState.value.deviceInfo.speakerInfo.isDefaultSpeaker
                            )
                        )
                    )
                }

                is MeetingStartView.Background -> {
                    viewEventChannel.emit(MeetingEvent.BackgroundUpdated(event.updateId))
                }
            }
        }.launchIn(viewModelScope)

        // Failure and Error both emit ShowEvent(true) first and then a JoinResult carrying the
        // error code. Every other error type is ignored.
        startMeetingService.errors().onEach {
            when (it) {
                is MeetingStartEvent.Failure,
                is MeetingStartEvent.Error -> {
                    LogHelper.writeInfo(logTag, "error.errorCode = ${it.errorCode}")
                    viewEventChannel.emit(MeetingEvent.ShowEvent(true))
                    joinResultChannel.emit(JoinResult(it.errorCode))
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Every resume sets the presenter's lock scene to MeetingLock again.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        startMeetingService.updateLockScene(LockScene.MeetingLock)
    }

    /**
     * Each change first emits ShowEvent(false), whatever the mode. Only in join mode is the edit
     * classified, and the whole-text check comes first. For old text "123 456": replacing all of
     * it (start 0, count 7) gives MODE_ONE, even for a paste; deleting one char (after 0) gives
     * MODE_TWO; pasting 5 chars (after 5) gives MODE_FOUR; typing one char gives MODE_THREE.
     */
    fun onInputTextChanged(
        s: CharSequence,
        count: Int,
        start: Int,
        after: Int
    ) {
        viewEventChannel.emitInScope(
            MeetingEvent.ShowEvent(false),
            viewModelScope
        )
        if (uiState.value.isJoinMeeting) {
            inputState.beforeText = s.toString()
            if (s.length == count && start == 0 && count != 0) {
                // 处理删除所有文字
                inputState.mode = ModeConstants.MODE_ONE
            } else if (after == 0) {
                // 处理删除字符
                inputState.mode = ModeConstants.MODE_TWO
            } else if (after > 1) {
                // 处理粘贴多个字符
                inputState.mode = ModeConstants.MODE_FOUR
            } else {
                // 处理输入单个字符
                inputState.mode = ModeConstants.MODE_THREE
            }
            // start + count is the end of the changed span in the old text. calcCursorPosition
            // uses it as the base for the new cursor.
            inputState.beforeStart = start + count
        }
    }

    fun switchCameraOpenState() {
        startMeetingService.switchCameraOpenState()
    }

    /**
     * Only MODE_TWO (delete) and MODE_THREE (single insert) update curIndex; MODE_ONE and
     * MODE_FOUR keep the old value. The boolean argument is true for deletion and false for
     * insertion. Both calls pass the spaced form of the new text from MeetingIdUtils.addSpaces.
     */
    fun applyInputFormat(s: CharSequence) {
        if (uiState.value.isJoinMeeting) {
            if (inputState.mode == ModeConstants.MODE_TWO) {
                inputState.curIndex =
                    MeetingIdUtils.calcCursorPosition(
                        inputState.beforeStart,
                        true,
                        inputState.beforeText,
                        MeetingIdUtils.addSpaces(s)
                    )
            } else if (inputState.mode == ModeConstants.MODE_THREE) {
                inputState.curIndex =
                    MeetingIdUtils.calcCursorPosition(
                        inputState.beforeStart,
                        false,
                        inputState.beforeText,
                        MeetingIdUtils.addSpaces(s)
                    )
            }
        }
    }

    /**
     * 发送会议邀请消息
     */
    private fun sendInviteMessage(basicInfo: MeetingSessionBasicInfo) {
        // The mutable properties are copied into locals so they can be null-checked and then
        // passed on as non-null values.
        val type = conversationType
        val target = targetId
        val channel = channelId
        if ((type == null || target.isNullOrEmpty() || channel.isNullOrEmpty()) || channel.isNullOrEmpty()) {
            return
        }

        // 构建 MeetingInviteMessage
        val builder = MeetingInviteMessage.Builder()
            .meetingId(basicInfo.meetingId) // 设置会议 ID
            .subject(basicInfo.meetingTitle) // 设置会议标题
            .beginTime(System.currentTimeMillis()) // 设置开始时间（当前时间）
            .meetingNumber(basicInfo.meetingNumber) // 设置会议号
            .inviter(currentUserId) // 设置邀请人为当前用户 ID
            .creator(basicInfo.creatorId) // 设置创建者
            .creatorName(basicInfo.creatorName)

        // 构建消息体
        val meetingInviteMessage = builder.password(basicInfo.ticket ?: "")
            .endTime(basicInfo.endTime) // 设置结束时间
            .build()
        meetingInviteMessage.setMeetingVer(2)
        // 构建完整的消息对象，包括会话类型、目标 ID 和渠道 ID
        val message = Message.obtain(target, type, channel, meetingInviteMessage)

        // The outgoing message is marked as able to carry expansion data.
        message.setCanIncludeExpansion(true)

        // All three send callbacks are empty, so the result of sending the invite never reaches
        // the UI or joinResults.
        BaseIM.getInstance().sendMessage(
            message, null, null, object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {
                }

                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                }

                override fun onSuccess(message: Message) {
                }
            },
            true
        )

    }

    /**
     * 切换麦克风状态（开/关）
     */
    fun toggleMic() {
        startMeetingService.switchMic()
    }

    /**
     * 切换扬声器状态（开/关）
     */
    fun toggleSpeaker() {
        startMeetingService.switchSpeaker()
    }

    fun bindLocalView(localView: RCRTCVideoView) {
        startMeetingService.bindView(localView)
    }

    fun start() {
        startMeetingService.start()
    }

    fun release3() {
        startMeetingService.hideTips()
    }

    fun exit() {
        startMeetingService.exit()
    }

    /**
     * The team id comes from initParams, so this must run after startMeeting or joinMeeting.
     */
    fun reportPermissionStatus(recordId: Long, hasPermission: Boolean, failReason: String) {
        trackEvent(
            "startMeetsPermissionStatusReslut",
            "record_id" to recordId,
            "team_id" to initParams.selectOrgCode,
            "is_success" to hasPermission,
            "fail_reason" to failReason
        )
    }

    /**
     * The event name is picked from initParams.isJoinMeeting, not from uiState. The camera and mic
     * flags are read from the current uiState. The permission-check event after it is sent on both
     * paths.
     */
    fun reportJoinClick(recordId: Long) {
        if (initParams.isJoinMeeting) {
            trackEvent(
                "joinMeetingPreviewJoinButtonClick",
                "record_id" to recordId,
                "is_camera_on" to uiState.value.deviceInfo.cameraInfo.isClosed.not(),
                "is_mic_on" to uiState.value.deviceInfo.micInfo.isOpened,
                "team_id" to initParams.selectOrgCode
            )
        } else {
            trackEvent(
                "startMeetsPreviewJoinButtonClick",
                "record_id" to recordId,
                "is_camera_on" to uiState.value.deviceInfo.cameraInfo.isClosed.not(),
                "is_mic_on" to uiState.value.deviceInfo.micInfo.isOpened,
                "team_id" to initParams.selectOrgCode
            )
        }
        trackEvent(
            "startMeetsPermissionCheck",
            "record_id" to recordId,
            "team_id" to initParams.selectOrgCode
        )
    }

    fun bindCameraView(rcrtcVideoView: RCRTCVideoView, autoStartCamera: Boolean) {
        LogHelper.logInfo(logTag, "bindCameraView" to rcrtcVideoView)
        startMeetingService.bindViewAndStartCamera(rcrtcVideoView, autoStartCamera)
    }


    /**
     * Releases the presenter; viewModelScope is cancelled at the same time, which ends the flow
     * collectors started in init.
     */
    override fun onCleared() {
        super.onCleared()
        startMeetingService.release()
    }

    /**
     * 检查当前页面是否符合启动/加入会议的条件。
     *
     * @param callback 检查结果回调。
     */
    private fun checkCanStart(callback: (canStartMeeting: Boolean) -> Unit) {
        // 1. 如果是加入会议，直接成功
        if (initParams.isJoinMeeting) {
            // The join path skips the organisation checks and reports true at once.
            callback(true)
            return
        }

        // 2. 检查组织代码是否有效
        val orgCode = initParams.selectOrgCode
        // An empty org code, which includes the "" stored by startMeeting for a null code, emits
        // EmptyEvent and reports false.
        if (orgCode.isNullOrEmpty()) {
            viewModelScope.launch {
                viewEventChannel.emit(MeetingEvent.EmptyEvent())
            }
            callback(false)
            return
        }

        // 3. 异步检查组织业务配置
        OrgInfoProvider.getInstance().getBusinessConfig(initParams.selectOrgCode) { config: OrgBusinessConfigInfo? ->
            if (config?.status != 0) {
                // A null config gives false and a non-zero status gives true. Only status 0 goes
                // on to the member lookup.
                callback(config != null && config.status != 0)
            } else {
                // 4. 获取成功，检查用户权限
                OrgMemberInfoProvider.getInstance().getOrgMemberInfo(initParams.selectOrgCode, RongIMClient.getInstance().currentUserId) { info: OrgMemberInfo? ->
                    viewModelScope.launch {
                        // Admin or owner role gives canStart true. That result is sent only as
                        // OrgInfoEvent; the callback is not called on this branch, so
                        // startMeetingIfAllowed starts nothing here.
                        val canStart = info != null &&
                                (info.role == OrgMemberRoleType.TYPE_ADMIN.value ||
                                        info.role == OrgMemberRoleType.TYPE_OWNER.value)
                        viewEventChannel.emit(MeetingEvent.OrgInfoEvent(canStart, initParams.selectOrgCode))
                    }
                }
            }
        }
    }

    fun startPreview() {
        startMeetingService.showPreview()
    }

    /**
     * Builds join-mode initParams from the join request and passes a null password to the
     * presenter as "".
     */
    fun joinMeeting(joinMeetingParam: JoinMeetingParam) {
        initParams = InitParams.Builder()
            .setJoinMeeting(true)
            .setMeetingNum(joinMeetingParam.meetingNum)
            .setMeetingTitle(joinMeetingParam.meetingTitle)
            .setStartCalendarMeeting(joinMeetingParam.isStart)
            .setFromPage(joinMeetingParam.fromPage)
            .build()
        startMeetingService.init(true, joinMeetingParam.isStart, joinMeetingParam.meetingNum, joinMeetingParam.meetingTitle, joinMeetingParam.password?:"")
    }

    fun startMeeting(startMeetingParam: StartMeetingParam) {
        // The conversation fields set here are the ones the invite message is later sent to.
        conversationType = startMeetingParam.conversationType
        targetId = startMeetingParam.targetId
        channelId = startMeetingParam.channelId
        // The mode comes from isQuickStart: quick start means start mode, anything else means join
        // mode. A null org code becomes "".
        initParams = InitParams.Builder()
            .setJoinMeeting(startMeetingParam.isQuickStart.not())
            .setEntryType(startMeetingParam.entryType)
            .setFromPage(startMeetingParam.fromPage)
            .setJoinLimit(startMeetingParam.joinLimit)
            .setSelectOrgCode(startMeetingParam.selectOrgCode ?: "")
            .build()
        startMeetingService.init(initParams.isJoinMeeting)
    }

    /**
     * The initialised flag is logged whether or not the camera is then locked with MeetingLock.
     */
    fun lockCameraForDevice() {
        LogHelper.logInfo(logTag, "checkCamera" to AppContext.getInstance().isInitialized)
        if (AppContext.getInstance().isInitialized) {
            startMeetingService.lockCamera(LockScene.MeetingLock)
        }
    }

    fun onTitleEdited(s: Editable) {
        inputTitle = s.toString()
    }

    private fun buildStartParam(
        recordId: Long,
        force: Boolean,
        password: String
    ): StartOrJoinMeeting {
        // The branch follows uiState.isJoinMeeting. In join mode, a non-empty meetingId from the
        // state wins; otherwise the edited text is used as the meeting id.
        val param = if (uiState.value.isJoinMeeting) {
            if (uiState.value.meetingId.isNotEmpty()) {
                StartOrJoinMeeting(
                    meetingId = uiState.value.meetingId,
                    selectOrgCode = initParams.selectOrgCode,
                    forceJoin = force,
                    recordId = recordId,
                    password = password
                )
            } else {
                StartOrJoinMeeting(
                    meetingId = inputTitle,
                    selectOrgCode = initParams.selectOrgCode,
                    forceJoin = force,
                    recordId = recordId,
                    password = password
                )
            }
        } else {
            // When no title was typed, TitleEvent sends the default title and the current cursor
            // to the UI through a launched coroutine. The request uses that default title at once.
            val generateDefaultTitle = getDefaultTitle()
            if (inputTitle.isEmpty()) {
                LogHelper.writeInfo(logTag, "generateDefaultTitle = $generateDefaultTitle")
                viewModelScope.launch {
                    viewEventChannel.emit(MeetingEvent.TitleEvent(generateDefaultTitle, inputState.curIndex))
                }
            }
            StartOrJoinMeeting(
                title = inputTitle.ifEmpty { generateDefaultTitle },
                selectOrgCode = initParams.selectOrgCode,
                forceJoin = force,
                recordId = recordId,
                password = password
            )
        }
        return param
    }

    fun startMeetingIfAllowed(recordId: Long, force: Boolean, password: String) {
        checkCanStart { canstart ->
            if (canstart) {
                // The request is built and handed to the presenter only when checkCanStart reports
                // true.
                startMeetingService.handleStartOrJoin(buildStartParam(recordId,force, password))
            }
        }
    }

    private fun getDefaultTitle(): String {
        // The default title is the meeting_preview_default_title string resource formatted with
        // the current user's name.
        val userInfo = UserInfoProvider.getInstance().userInfoEntity
        val name = AppContext.getInstance().getApplication()
            .getString(R.string.meeting_preview_default_title, userInfo.name)
        return name
    }
}
