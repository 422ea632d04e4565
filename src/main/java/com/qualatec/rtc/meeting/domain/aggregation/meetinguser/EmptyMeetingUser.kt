package com.qualatec.rtc.meeting.domain.aggregation.meetinguser

import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.device.MeetingDeviceAggregate
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.device.MeetingDeviceControl
import com.qualatec.rtc.meeting.domain.aggregation.session.state.CameraPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MicPermission
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import meeting.event.MeetingError
import meeting.event.MeetingEvent

/**
 * userId defaults to "", so an instance built without arguments reports an empty id from
 * getUserId() and from the info it creates.
 */
@Suppress("RemoveExplicitTypeArguments")
class EmptyMeetingUser<V : Any>(
    private val userId: String = ""
) : MeetingUserController<V>, FlowHub<MeetingEvent, MeetingError> {

    /**
     * The single event and error hub for this object, so emitting here and subscribing through
     * events() or errors() both use the same delegate.
     */
    private val flowDelegate = InternalFlowable<MeetingEvent, MeetingError>()

    /**
     * Lazy so the flow is built and logged only on the first getUserInfoFlow() call. Later calls
     * return that same instance.
     */
    private val infoFlow: Lazy<MutableStateFlow<MeetingUserInfo>> = lazy {
        LogHelper.writeInfo("MeetingUserEmpty", "MeetingUserEmpty.infoFlow init")
        MutableStateFlow(MeetingUserInfo(userId))
    }

    /**
     * Built only when getDeviceController() is first called, and keyed by the same userId as the info flow.
     */
    private val remoteDevice: Lazy<MeetingDeviceAggregate<V>> = lazy {
        LogHelper.writeInfo("MeetingUserEmpty", "MeetingUserEmpty.remoteDevice init")
        MeetingDeviceAggregate<V>(userId)
    }
    /**
     * Built from MeetingUserData's default constructor on the first getVideoViewFlow() call, which
     * logs once; later calls return the same flow.
     */
    private val meetingUserDataFlow: Lazy<MutableStateFlow<MeetingUserData>> = lazy {

        LogHelper.writeInfo("MeetingUserEmpty", "MeetingUserEmpty.meetingUserDataFlow init")

        MutableStateFlow(
            MeetingUserData(
            )
        )
    }

    override fun getUserId(): String = userId

    override fun getUserName(): String = ""

    override fun isSelf(): Boolean = false

    /**
     * Each call returns a new deferred that this class never completes, so await() on it suspends
     * until the caller completes or cancels it.
     */
    override fun getCameraEnabledFlow(): CompletableDeferred<Boolean> {
        return CompletableDeferred()
    }

    override fun release() {
        flowDelegate.release()
    }

    override fun isVideoShown(videoView: V)=false
    override fun isVideoAttached(videoView: V)=false
    override fun isVideoBound(videoView: V)=false
    override fun isVideoFrontCamera(videoView: V)=false

    override fun isHandRaised(): Boolean = false

    /**
     * Like getCameraEnabledFlow(), this returns a fresh, uncompleted deferred on every call.
     */
    override fun getMicEnabledFlow(): CompletableDeferred<Boolean> {
        return CompletableDeferred<Boolean>()
    }

    override fun getDeviceCount(): Int = hashCode()

    override fun getUserInfoFlow(): StateFlow<MeetingUserInfo> = infoFlow.value

    /**
     * Ignored, so getUserInfoFlow() always holds MeetingUserInfo(userId).
     */
    override fun setUserInfo(data: MeetingUserInfo) {

    }

    /**
     * Exposes the lazily built device aggregate through its control interface, so repeated calls
     * return the same object.
     */
    override fun getDeviceController(): MeetingDeviceControl<V> {
        return remoteDevice.value
    }

    override fun getRole(): Int {
        return 0
    }

    override fun events(): SharedFlow<MeetingEvent> = flowDelegate.events()

    override fun errors(): SharedFlow<MeetingError> = flowDelegate.errors()

    override fun refreshDevices() {
    }

    override fun getVideoViewFlow(): StateFlow<MeetingUserData> {
        return meetingUserDataFlow.value
    }

    override fun stopCamera() {

    }

    /**
     * The deferred is already completed with null, so await() returns null at once; stopSampling()
     * behaves the same way.
     */
    override fun releaseDocShare(): CompletableDeferred<Boolean?> = CompletableDeferred(null)

    override fun stopSampling(): CompletableDeferred<Boolean?> = CompletableDeferred(null)

    override fun bindVideo(videoView: V) {

    }

    override fun unbindVideo(videoView: V) {

    }

    override fun stopMic() {
    }

    override fun startCamera() {
    }

    override fun startMic() {
    }

    override fun updateUser(userUpdate: MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SignalUserEvent.UserUpdate) {
    }

    /**
     * Hands both the source and the caller's scope to flowDelegate, which owns any collection
     * started; remove() passes a source back to the same delegate.
     */
    override fun collect(
        flowable: EventFlowSource<out MeetingEvent, out MeetingError>,
        scope: CoroutineScope
    ) {
        flowDelegate.collect(flowable, scope)
    }

    override fun remove(flowable: EventFlowSource<MeetingEvent, MeetingError>) {
        flowDelegate.remove(flowable)
    }

    /**
     * Taken from the delegate, so coroutines launched on this object run in the delegate's
     * context.
     */
    override val coroutineContext: CoroutineContext
        get() = flowDelegate.coroutineContext

    override fun emitEvent(event: MeetingEvent) {
        flowDelegate.emitEvent(event)
    }

    override fun emitError(error: MeetingError) {
        flowDelegate.emitError(error)
    }

    fun refreshAvatar() {
    }

    override fun setCameraPermissionFlow(cameraPermissionFlow: Flow<CameraPermission>) {
    }

    override fun setMicPermissionFlow(micPermission: Flow<MicPermission>) {
    }

    /**
     * Returns "" whatever userId was given, unlike getUserId().
     */
    override fun getRemoteId(): String {
        return ""
    }

    /**
     * An empty companion, which still allows extension functions to be declared on
     * EmptyMeetingUser.Companion.
     */
    companion object
}
