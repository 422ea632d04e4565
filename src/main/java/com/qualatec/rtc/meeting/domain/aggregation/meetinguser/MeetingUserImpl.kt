package com.qualatec.rtc.meeting.domain.aggregation.meetinguser

import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.common.extension.logInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.device.MeetingDeviceAggregate
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.device.MeetingDeviceControl
import com.qualatec.rtc.meeting.domain.aggregation.session.state.CameraPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MicPermission
import com.qualatec.rtc.meeting.domain.repository.MeetingRepository
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent
import shareapi.MeetingShareApi
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * One participant's state and controls. Events and errors go out through the delegated
 * InternalFlowable hub. Once bound to a local flow, that flow is the only writer of the user info.
 */
class MeetingUserImpl<V : Any>(
  private val userId: String,
  parentFlowable: FlowHub<MeetingEvent, MeetingError>?,
  private val repository: MeetingRepository<V> = getPlatformFactoryInternal().getMemberRepository(),
  private val imService: MeetingShareApi = getPlatformFactoryInternal().getRecorder()
) :
    MeetingUserController<V>,
    FlowHub<MeetingEvent, MeetingError> by InternalFlowable() {
  /**
   * Set by bindLocalUser and never cleared. While it is true, updateUser, setUserInfo and icon
   * updates are all dropped.
   */
  private var localBound = false
  val tag = "MeetingUserImpl"

  private val userInfoState = MutableStateFlow(MeetingUserInfo(userId))
  /**
   * The provider gets a getter rather than a snapshot, so it always reads the current info. Icons
   * it resolves go through updateUserIcon and are subject to the localBound guard.
   */
  private val userInfoProvider = MeetingUserIconProvider(
      { userInfoState.value },
      this,
      this::updateUserIcon,
      imService
  )

  private fun updateUserInfo(function: (MeetingUserInfo) -> MeetingUserInfo) {
    if (localBound) return
    applyUserInfoUpdate(function)
  }

  private val userInfoFlow = userInfoState.asStateFlow()

  override fun isSelf(): Boolean {
    return getVideoViewFlow().value.deviceInfo.isVideoOpen
  }

  override fun getUserId(): String {
    return userInfoState.value.userId
  }

  override fun getUserName(): String {
    return userInfoState.value.userName
  }

  override fun getRemoteId(): String {
    return userInfoProvider.getRemoteId()
  }

  override fun getUserInfoFlow(): StateFlow<MeetingUserInfo> {
    return userInfoFlow
  }

  override fun isHandRaised(): Boolean {
    return getVideoViewFlow().value.deviceInfo.isShareOpen
  }

  override fun getRole(): Int {
    return getDeviceController().getMicrophone().getAudioInfoFlow().value.audioLevel
  }

  private val device = MeetingDeviceAggregate<V>(userId)

  override fun getDeviceController(): MeetingDeviceControl<V> {
    return device
  }

  //区分摄像头的View和共享屏幕的View,便于用户观看, videoView对象
  override fun bindVideo(videoView: V) {
    logInfo(tag, "unBindCameraView" to "videoView=${videoView.hashCode()}, userId=$userId")
    getDeviceController().getCamera().unbindView(videoView)
  }

  override fun unbindVideo(videoView: V) {
    logInfo(tag, "unBindShareView" to "videoView=${videoView.hashCode()}, userId=$userId")
    getDeviceController().getSecondaryVideo().unbindView(videoView)
  }

  override fun isVideoAttached(videoView: V): Boolean {
    logInfo(tag, "bindCameraView" to "videoView=${videoView.hashCode()}, userId=$userId")
    return getDeviceController().getCamera().bindView(videoView)
  }

  override fun isVideoBound(videoView: V): Boolean {
    return getDeviceController().getCamera().isViewBound(videoView)
  }

  override fun isVideoShown(videoView: V): Boolean {
    logInfo(tag, "bindShareView" to "videoView=${videoView.hashCode()}, userId=$userId")
    return getDeviceController().getSecondaryVideo()
        .bindView(videoView)
  }

  override fun isVideoFrontCamera(videoView: V): Boolean {
    return getDeviceController().getSecondaryVideo()
        .isViewBound(videoView)
  }

  override fun setMicPermissionFlow(micPermissionFlow: Flow<MicPermission>) {
    // The role is taken from the user info flow, so later role changes reach the permission logic
    // without calling this again.
    getDeviceController().updateMicPermission(micPermissionFlow, getUserInfoFlow().map { it.userRole })
  }

  override fun setCameraPermissionFlow(cameraPermissionFlow: Flow<CameraPermission>) {
    getDeviceController().updateCameraPermission(cameraPermissionFlow, getUserInfoFlow().map { it.userRole })
  }

  override fun getDeviceCount(): Int {
    return hashCode()
  }

  /**
   * This has to stay below the userInfoFlow and device declarations. Property initializers run in
   * order, and moving it earlier would read them before they are assigned. Eagerly starts
   * collecting at once, and the value stays MeetingUserData() until both sources have emitted.
   */
  private val videoViewFlow = combine(
      getUserInfoFlow(),
      getDeviceController().getRemoteDeviceFlow(),
  ) { left, right ->
    MeetingUserData(left, right)
  }.stateIn(this, SharingStarted.Eagerly, MeetingUserData())

  override fun getVideoViewFlow(): StateFlow<MeetingUserData> {
    return videoViewFlow
  }

  /**
   * The flag is set before collection starts, so remote updates arriving meanwhile are already
   * ignored. Each call launches another collector.
   */
  fun bindLocalUser(localFlow: StateFlow<MeetingUserInfo>) {
    localBound = true
    localFlow.onEach {
      logInfo(tag, "bindLocalUser" to "userId=$userId, userInfo=$it")
      // the local flow bypasses the localBound guard
      applyUserInfoUpdate { _ -> it }
    }.launchIn(this)
  }

  override fun updateUser(userUpdate: MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserUpdate) {
    // Updates addressed to other users are ignored, so one event can be broadcast to every
    // participant.
    if (userId != userUpdate.userId) return
    updateUserInfo { userUpdate.toMeetingUserInfo(it) }
  }

  override fun setUserInfo(data: MeetingUserInfo) {
    if (userId != data.userId) return
    updateUserInfo { data }
  }

  //camera
  override fun stopCamera() {
    logInfo(tag, "closeCamera" to "userId=$userId")
    setCameraState(false)
  }

  //camera
  override fun startCamera() {
    logInfo(tag, "openCamera" to "userId=$userId")
    setCameraState(true)
  }

  override fun stopMic() {
    logInfo(tag, "closeMic" to "userId=$userId")
    setMicState(false)
  }

  override fun startMic() {
    logInfo(tag, "openMic" to "userId=$userId")
    setMicState(true)
  }

  /**
   * The result is true on success and null on failure. It is never false.
   */
  override fun releaseDocShare(): CompletableDeferred<Boolean?> {
    logInfo(tag, "closeDocShare" to "userId=$userId")
    return setDocShare(false)
  }

  override fun stopSampling(): CompletableDeferred<Boolean?> {
    logInfo(tag, "closeShare" to "userId=$userId")
    return setShareState(false)
  }

  private fun setCameraState(isOn: Boolean) {
    // The result is reported only as an event or error on this hub. The caller gets no return
    // value.
    repository.getUserRepository().controlCamera(this@MeetingUserImpl.userId, isOn, object : ResultCallback2<Unit> {
      override fun onSuccess(result: Unit) {
        onEvent(
            MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ControlResourceSuccess(
                userId,
                ResourceType.Camera,
                isOn
            )
        )
      }

      override fun onError(code: Int, message: String?) {
        onErrorEvent(
            MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RequestResourceError(
                userId,
                ResourceType.Camera,
                isOn,
                MeetingErrorCode.ExternalError(code, message)
            )
        )
      }
    })
  }

  private fun setMicState(isOn: Boolean) {
    repository.getUserRepository().controlMic(this@MeetingUserImpl.userId, isOn, object : ResultCallback2<Unit> {
      override fun onSuccess(result: Unit) {
        onEvent(
            MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ControlResourceSuccess(
                userId,
                ResourceType.Mic,
                isOn
            )
        )
      }

      override fun onError(code: Int, message: String?) {
        onErrorEvent(
            MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RequestResourceError(
                userId,
                ResourceType.Mic,
                isOn,
                MeetingErrorCode.ExternalError(code, message)
            )
        )
      }
    })
  }

  /**
   * The deferred is completed before the event is emitted, so awaiting callers do not depend on
   * event listeners.
   */
  private fun setDocShare(isOpen: Boolean): CompletableDeferred<Boolean?> {
    val deferred = CompletableDeferred<Boolean?>()
    repository.getUserRepository().controlDocShare(this@MeetingUserImpl.userId, isOpen, object : ResultCallback2<Unit> {
      override fun onSuccess(result: Unit) {
        deferred.complete(true)
        onEvent(
            MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ControlResourceSuccess(
                userId,
                ResourceType.Share,
                isOpen
            )
        )
      }

      override fun onError(code: Int, message: String?) {
        deferred.complete(null)
        onErrorEvent(
            MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RequestResourceError(
                userId,
                ResourceType.Share,
                isOpen,
                MeetingErrorCode.ExternalError(code, message)
            )
        )
      }
    })
    return deferred
  }

  private fun setShareState(isOpen: Boolean): CompletableDeferred<Boolean?> {
    val deferred = CompletableDeferred<Boolean?>()
    repository.getUserRepository().controlShare(this@MeetingUserImpl.userId, isOpen, object : ResultCallback2<Unit> {
      override fun onSuccess(result: Unit) {
        deferred.complete(true)
        onEvent(
            MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ControlResourceSuccess(
                userId,
                ResourceType.Share,
                isOpen
            )
        )
      }

      override fun onError(code: Int, message: String?) {
        deferred.complete(null)
        onErrorEvent(
            MeetingError.MeetingSessionError.MeetingControlError.ResourceControlError.RequestResourceError(
                userId,
                ResourceType.Share,
                isOpen,
                MeetingErrorCode.ExternalError(code, message)
            )
        )
      }
    })
    return deferred
  }


  /**
   * This runs after the property initializers declared above it. releaseAction frees the devices
   * first and then detaches from the parent hub.
   */
  init {
    releaseAction = {
      getDeviceController().release()
      parentFlowable?.removeFlowable(this)
    }
    parentFlowable?.bindFlowable(this, parentFlowable)
    userInfoState.onEach {
      logInfo(tag, "userInfoFlow" to "userId=$userId, userInfo=$it")
    }.launchIn(this)
  }

  /**
   * MutableStateFlow.update may run the lambda more than once under contention, so the function
   * must have no side effects. Because an empty icon falls back to the current one, no update
   * through this path can clear the icon.
   */
  private fun applyUserInfoUpdate(function: (MeetingUserInfo) -> MeetingUserInfo) {
    userInfoState.update {
      val localInfo = it
      val origin = function(localInfo)
      val updatedIcon = origin.userIcon
      // an update without an icon keeps the current one
      origin.copy(userIcon = if (updatedIcon.isEmpty()) localInfo.userIcon else updatedIcon)
    }
  }

  /**
   * The icon provider calls this. Once local-bound, the result is discarded.
   */
  private fun updateUserIcon(icon: String) {
    updateUserInfo {
      it.copy(userIcon = icon)
    }
  }
}
