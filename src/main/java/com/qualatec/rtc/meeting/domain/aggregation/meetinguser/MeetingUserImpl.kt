/*
 * Represents one meeting member: it holds the member's info in a state flow, owns a device
 * aggregate for its streams, and sends resource-control requests for that member through the
 * member repository. Info changes arrive from signalling updates, explicit sets and icon lookups,
 * and all of them pass through one update function that keeps the current icon when an update
 * brings none. After bindLocalUser is called, only the bound local flow can change the info.
 * Control results go out as events or errors on the delegated hub, which an optional parent hub
 * collects, and release frees the devices and detaches from that parent.
 */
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
 * Event emission, error emission and the coroutine scope used by stateIn and launchIn all come
 * from the delegated hub, so every collector launched here lives as long as that hub.
 */
internal class MeetingUserImpl<V : Any>(
  private val userId: String,
  parentFlowable: FlowHub<MeetingEvent, MeetingError>?,
  private val repository: MeetingRepository<V> = getPlatformFactoryInternal<V>().getMemberRepository(),
  private val imService: MeetingShareApi = getPlatformFactoryInternal<Any>().getRecorder(),
  // kept so that release can also free the devices and leave the parent hub (releaseAction)
  private val hub: InternalFlowable<MeetingEvent, MeetingError> = InternalFlowable(),
) :
    MeetingUserController<V>,
    FlowHub<MeetingEvent, MeetingError> by hub {
  /**
   * Once true it stays true: updateUserInfo then drops every update, so signalling events,
   * setUserInfo and icon lookups can no longer overwrite what the bound local flow provides.
   */
  private var localBound = false
  val tag = "MeetingUserImpl"

  /**
   * Starts with only the id filled in; every later change goes through applyUserInfoUpdate, so
   * this is the single source for getUserId, getUserName and the combined view flow.
   */
  private val userInfoState = MutableStateFlow(MeetingUserInfo(userId))
  /**
   * The provider reads the current info lazily through the lambda and writes icons back through
   * updateUserIcon, so its results are subject to the same local-binding guard as other updates.
   */
  private val userInfoProvider = MeetingUserIconProvider(
      { userInfoState.value },
      this,
      this::updateUserIcon,
      imService
  )

  /**
   * Entry point for every update except the local flow; after bindLocalUser it becomes a no-op.
   */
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
    return userInfoProvider.getIcon()
  }

  override fun getUserInfoFlow(): StateFlow<MeetingUserInfo> {
    return userInfoFlow
  }

  override fun isHandRaised(): Boolean {
    return getVideoViewFlow().value.deviceInfo.isShareOpen
  }

  override fun getRole(): Int {
    return getDeviceController().microphone.micAudioInfoState.value.audioLevel
  }

  /**
   * Declared before videoViewFlow and the init block, so it is already constructed when those
   * initializers call getDeviceController().
   */
  private val device = MeetingDeviceAggregate<V>(userId)

  override fun getDeviceController(): MeetingDeviceControl<V> {
    return device
  }

  //区分摄像头的View和共享屏幕的View,便于用户观看, videoView对象
  override fun bindVideo(videoView: V) {
    logInfo(tag, "unBindCameraView" to "videoView=${videoView.hashCode()}, userId=$userId")
    getDeviceController().camera.unbindView(videoView)
  }

  override fun unbindVideo(videoView: V) {
    logInfo(tag, "unBindShareView" to "videoView=${videoView.hashCode()}, userId=$userId")
    getDeviceController().secondaryVideo.unbindView(videoView)
  }

  override fun isVideoAttached(videoView: V): Boolean {
    logInfo(tag, "bindCameraView" to "videoView=${videoView.hashCode()}, userId=$userId")
    return getDeviceController().camera.bindView(videoView)
  }

  override fun isVideoBound(videoView: V): Boolean {
    return getDeviceController().camera.isBoundTo(videoView)
  }

  override fun isVideoShown(videoView: V): Boolean {
    logInfo(tag, "bindShareView" to "videoView=${videoView.hashCode()}, userId=$userId")
    return getDeviceController().secondaryVideo
        .bindView(videoView)
  }

  override fun isVideoFrontCamera(videoView: V): Boolean {
    return getDeviceController().secondaryVideo
        .isBoundTo(videoView)
  }

  /**
   * The role stream is derived from the info flow, so every info change re-emits the role, even
   * when only another field such as the name changed.
   */
  override fun setMicPermissionFlow(micPermissionFlow: Flow<MicPermission>) {
    getDeviceController().updateMicPermission(micPermissionFlow, getUserInfoFlow().map { it.userRole })
  }

  override fun setCameraPermissionFlow(cameraPermissionFlow: Flow<CameraPermission>) {
    getDeviceController().updateCameraPermission(cameraPermissionFlow, getUserInfoFlow().map { it.userRole })
  }

  override fun getDeviceCount(): Int {
    return hashCode()
  }

  /** Whether the member's mic is open right now (from its remote device state), already completed. */
  override fun getMicEnabledFlow(): CompletableDeferred<Boolean> {
    return CompletableDeferred(getDeviceController().remoteDeviceFlow.value.isMicOpen)
  }

  /** Whether the member's camera is open right now (from its remote device state), already completed. */
  override fun getCameraEnabledFlow(): CompletableDeferred<Boolean> {
    return CompletableDeferred(getDeviceController().remoteDeviceFlow.value.isVideoOpen)
  }

  /**
   * A remote member's devices follow the room's stream events by themselves (MeetingDeviceAggregate),
   * so there is nothing to re-read here (as in EmptyMeetingUser).
   */
  override fun refreshDevices() {
  }

  /**
   * Runs eagerly in this object's scope and shows an empty MeetingUserData until both sources have
   * produced a value; afterwards any change to the info or to the remote device state yields a new
   * pair.
   */
  private val videoViewFlow = combine(
      getUserInfoFlow(),
      getDeviceController().remoteDeviceFlow,
  ) { left, right ->
    MeetingUserData(left, right)
  }.stateIn(this, SharingStarted.Eagerly, MeetingUserData())

  override fun getVideoViewFlow(): StateFlow<MeetingUserData> {
    return videoViewFlow
  }

  /**
   * The flag is set before the collector starts, so a signalling update arriving in between is
   * already ignored. Because the local flow is a StateFlow, its current value is applied as soon
   * as the collector runs, and any later value replaces the whole info except for an empty icon.
   */
  fun bindLocalUser(localFlow: StateFlow<MeetingUserInfo>) {
    localBound = true
    localFlow.onEach {
      logInfo(tag, "bindLocalUser" to "userId=$userId, userInfo=$it")
      // the local flow bypasses the localBound guard
      applyUserInfoUpdate { _ -> it }
    }.launchIn(this)
  }

  /**
   * Events for other members are ignored; the update is merged onto the current info instead of
   * replacing it.
   */
  override fun updateUser(userUpdate: MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserUpdate) {
    if (userId != userUpdate.userId) return
    updateUserInfo { userUpdate.toMeetingUserInfo(it) }
  }

  /**
   * Replaces the whole info, but only for a matching id and only while no local flow is bound; an
   * empty icon in data still keeps the current icon.
   */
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

  override fun releaseDocShare(): CompletableDeferred<Boolean?> {
    logInfo(tag, "closeDocShare" to "userId=$userId")
    return setDocShare(false)
  }

  override fun stopSampling(): CompletableDeferred<Boolean?> {
    logInfo(tag, "closeShare" to "userId=$userId")
    return setShareState(false)
  }

  // MeetingControlApi's member names do not say what they send: each is picked by the resource
  // type ResourceControlRepository really puts on the wire (CAMERA: setUserAudio, MIC: setUserCamera,
  // SCREEN: setUserMicrophone, SHARE_DOC: setUserScreenShare).
  private fun setCameraState(isOn: Boolean) {
    // Nothing is returned; callers learn the outcome only from the ControlResourceSuccess event or
    // the RequestResourceError on this hub, both tagged with Camera and the requested state.
    repository.getUserRepository().setUserAudio(this@MeetingUserImpl.userId, isOn, object : ResultCallback2<Unit> {
      override fun onSuccess(result: Unit) {
        emitEvent(
            MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ControlResourceSuccess(
                userId,
                ResourceType.Camera,
                isOn
            )
        )
      }

      override fun onError(code: Int, message: String?) {
        emitError(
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
    // As with the camera, the result reaches callers only through hub events, here tagged with
    // Mic.
    repository.getUserRepository().setUserCamera(this@MeetingUserImpl.userId, isOn, object : ResultCallback2<Unit> {
      override fun onSuccess(result: Unit) {
        emitEvent(
            MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ControlResourceSuccess(
                userId,
                ResourceType.Mic,
                isOn
            )
        )
      }

      override fun onError(code: Int, message: String?) {
        emitError(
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
   * The deferred completes with true on success and null on error, never false, and it is
   * completed before the event or error is emitted; the repository error code and message are
   * wrapped in ExternalError.
   */
  private fun setDocShare(isOpen: Boolean): CompletableDeferred<Boolean?> {
    val deferred = CompletableDeferred<Boolean?>()
    repository.getUserRepository().setUserScreenShare(this@MeetingUserImpl.userId, isOpen, object : ResultCallback2<Unit> {
      override fun onSuccess(result: Unit) {
        deferred.complete(true)
        emitEvent(
            MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ControlResourceSuccess(
                userId,
                ResourceType.Share,
                isOpen
            )
        )
      }

      override fun onError(code: Int, message: String?) {
        deferred.complete(null)
        emitError(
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
   * Reports its result exactly like setDocShare and also tags it as ResourceType.Share, so
   * listeners cannot tell the two requests apart from the resource type alone.
   */
  private fun setShareState(isOpen: Boolean): CompletableDeferred<Boolean?> {
    val deferred = CompletableDeferred<Boolean?>()
    repository.getUserRepository().setUserMicrophone(this@MeetingUserImpl.userId, isOpen, object : ResultCallback2<Unit> {
      override fun onSuccess(result: Unit) {
        deferred.complete(true)
        emitEvent(
            MeetingEvent.MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.ControlResourceSuccess(
                userId,
                ResourceType.Share,
                isOpen
            )
        )
      }

      override fun onError(code: Int, message: String?) {
        deferred.complete(null)
        emitError(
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


  init {
    // Release frees the device aggregate and removes this user from the parent hub; with a null
    // parent only the devices are freed.
    hub.releaseAction = {
      getDeviceController().release()
      parentFlowable?.remove(this)
    }
    // the parent hub re-emits this user's events and errors in its own scope
    parentFlowable?.collect(this, parentFlowable)
    // Logs every info value, including the initial id-only one, because StateFlow replays its
    // current value to a new collector.
    userInfoState.onEach {
      logInfo(tag, "userInfoFlow" to "userId=$userId, userInfo=$it")
    }.launchIn(this)
  }

  /**
   * StateFlow.update retries on concurrent writes, so the function passed in may run more than
   * once and must not have side effects. For example, with the current icon "a", an update whose
   * icon is empty keeps "a", while one whose icon is "b" stores "b".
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
   * Used as the icon provider's callback; because an empty icon is dropped by applyUserInfoUpdate,
   * an empty value here leaves the stored icon unchanged.
   */
  private fun updateUserIcon(icon: String) {
    updateUserInfo {
      it.copy(userIcon = icon)
    }
  }
}
