package io.rongcloud.beemcall.main.presenter

import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.presenter.group.GroupPresenter
import io.rongcloud.beemcall.main.presenter.single.SinglePresenter
import io.rongcloud.beemcall.main.view.CallView
import io.rongcloud.beemcall.main.view.group.AdapterData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import rtc.engine.api.MediaTrack

/**
 * The call screen's presenter as [CallPresenter] implements it and its listeners, pages and the
 * call screen call it (function forms, unlike [CallPresenter2]'s properties).
 */
interface CallPresenterUi {
    var view: CallView?
    val state: StateFlow<Map<Int, List<Pair<String, MediaTrack<*>?>>>>
    /** The pages' streams that are there (as the video pages bind them). */
    val memberStreamsFlow: StateFlow<Map<Int, List<Pair<String, MediaTrack<*>>>>>
    fun isVideoEnabled(): Boolean
    fun getCallModel(): CallInfo
    fun getCurrentCallId(): String
    fun getCallInfoById(callId: String): CallInfo
    fun getCallSessionSnapshot(): CallInfo?
    fun refreshRingingView()
    fun refreshUi()
    fun switchSpeaker()
    fun onResume()
    fun switchMic()
    fun switchOnOffCamera()
    fun switchCamera()
    fun acceptCall(callId: String = getCallModel().callId)
    fun joinCall(callId: String = getCallModel().callId, joinAgain: Boolean = false)
    fun hangupCall(
        ringingViewCall: Boolean = false,
        callId: String = getCallModel().callId,
        realInCall: Boolean = false,
        runnable: Runnable? = null,
    )
    fun ignoreCall(callId: String = getCallModel().callId)
    fun acceptNotificationCall(notificationClickAcceptCallId: String)
    fun startCall(mediaType: Int = 0, hasPublicKeyIncorrect: Boolean = false)
    fun onCallStarted(callId: String)
    fun redial()
    fun callAgain(callUserInfo: CallUserInfo)
    fun updateMemberList(memberMap: List<CallUserInfo>, topAddButton: Boolean)
    fun onCallStateChanged()
    fun setAdapterDataFlow(adapterDataFlow: Flow<List<AdapterData>>)
    fun isAudioCall(): Boolean
    fun isCaller(): Boolean
    fun isEncrypted(): Boolean
    fun release()
    fun stopIncomingRinging(): Boolean
    fun isInRoom(): Boolean
    fun setOrientation(orientation: Int)
    fun removeCall(callId: String)
    fun isCallActive(): Boolean
    fun getCallState(): Int
    fun setCallState(callState: Int)
    fun initCallState()
    fun setBigUser(bigUserInfo: CallUserInfo)
    fun onCameraButtonClick()
    fun checkNetworkError(finish: Boolean = false): Boolean
    fun getGroupPresenter(): GroupPresenter
    fun getSinglePresenter(): SinglePresenter
    fun clearCallData()
    fun isMinimized(): Boolean
}
