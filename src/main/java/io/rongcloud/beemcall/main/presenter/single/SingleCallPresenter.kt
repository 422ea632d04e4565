package io.rongcloud.beemcall.main.presenter.single

import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.main.model.CallModel
import io.rongcloud.beemcall.main.presenter.CallPresenterUi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rtc.engine.api.MediaTrack

/**
 * The one-to-one call's presenter: shows the call's state on the single call page and binds the
 * members' streams through the call model.
 */
class SingleCallPresenter(
    private val parentPresenter: CallPresenterUi,
    private val callModel: CallModel,
) : SinglePresenter {

    private val loading = MutableStateFlow(false)
    override val loadingFlow: StateFlow<Boolean> = loading

    private val singleView get() = parentPresenter.view?.getSingleCallView()

    /** The page's state: 1 calling out, 2 ringing in, 3 in the call (as the parent's call state). */
    fun getUiState(): Int = parentPresenter.getCallState()

    /**
     * Shows the call by its state; a call its user places that is not started yet (status 0, also
     * after a redial) is started.
     */
    override fun init() {
        val callInfo = parentPresenter.getCallModel()
        if (callInfo.isOut && callInfo.getCallStatus() == 0) {
            parentPresenter.startCall()
        }
        when (getUiState()) {
            1 -> singleView?.showOutgoingCall(callInfo, CallApi.context.getString(R.string.rc_voip_call_calling))
            // The ringing page: answer or decline.
            2 -> singleView?.bindCallInfo(callInfo)
            // In the call: the audio page, or the video pages of the call's members; a video call not yet
            // connected (below 402, as the small windows read it) shows the other user's name and its state.
            else -> if (callInfo.isAudio) singleView?.showRingingCall(callInfo)
                else if (callInfo.getCallStatus() < 402) singleView?.showMembersWithSubtitle(callInfo, callInfo.memberList,
                    CallApi.context.getString(if (callInfo.isOut) R.string.rc_voip_call_calling else R.string.rc_voip_call_connecting))
                else singleView?.showMembersOrientation(callInfo, callInfo.memberList, parentPresenter.view?.getOrientation() ?: 1)
        }
    }

    override fun loadStreamsByIdList(currentIdList: List<String>, callback: (List<Pair<String, MediaTrack<*>>>) -> Unit) {
        loading.value = true
        callModel.getRtcController().requestBindStream(currentIdList) {
            loading.value = false
            // Called back only with streams, so callers may read the first one.
            if (it.isNotEmpty()) callback(it)
        }
    }

    fun onOrientationChanged(orientation: Int) {
        singleView?.showCallState(parentPresenter.getCallModel())
    }

    /** An audio call goes on with video: the camera opens. */
    fun switchToVideo() {
        callModel.getRtcController().startCamera(parentPresenter.getCurrentCallId())
    }

    /** After a member was invited the call is shown again (it may have become a group call). */
    override fun showDialog() {
        parentPresenter.view?.showCallInfo(parentPresenter.getCallModel())
    }

    override fun onEndCall() {
        parentPresenter.view?.showCallInfo(parentPresenter.getCallModel())
    }

    override fun showNoResult() {
        loading.value = false
    }

    override fun onCancel() {
        parentPresenter.hangupCall()
    }

    override fun dismiss() {
        singleView?.dismiss()
    }

    override fun onRingStart() {
        singleView?.showRingingCall(parentPresenter.getCallModel())
    }

    override fun onStart() {
        parentPresenter.onResume()
    }

    override fun onStop() {
    }

    override fun destroy() {
        release()
    }

    override fun release() {
        loading.value = false
    }
}
