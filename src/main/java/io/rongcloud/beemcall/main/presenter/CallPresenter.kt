/*
 * Presenter for the call screen that sits between a CallView and the call model layer. It resolves
 * the model, the controller and two sub-presenters (one-to-one and group) lazily. It turns user
 * actions such as start, accept, join, hang up, invite and device toggles into controller calls
 * whose callbacks update the view. Accept and join share one path: guard checks, marking the
 * call's status 203, then a main-thread coroutine that awaits permission, leaves any meeting and
 * hands off to the controller, rolling the status back on failure. All coroutines run in this
 * object's own scope, so release() must be the last call; it cancels that scope and drops the
 * view.
 */
package io.rongcloud.beemcall.main.presenter

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import app.call3.CallIdStore
import app.call3.CallConnectionState
import app.call3.FlagStore

import com.qualatec.protocol.rtc.RTCProvider
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus
import io.rongcloud.beemcall.main.model.CallBusinessModel

import rtc.engine.api.MediaTrack

import app.analytics2.TaskTag

import app.util5.AppContext
import app.util5.NetworkUtils

import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.logTaskEvent
import io.rongcloud.beemcall.logTaskStateByCallId
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.logWithTag
import io.rongcloud.beemcall.reportErrorAsync
import io.rongcloud.beemcall.startTask
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.fetchBlockList
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.main.model.CallModel
import io.rongcloud.beemcall.main.model.CallModel2
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.model.beans.UserInfo2
import io.rongcloud.beemcall.main.model.listener.ResultCallback2
import io.rongcloud.beemcall.main.presenter.group.GroupCallPresenter
import io.rongcloud.beemcall.main.presenter.group.GroupPresenter
import io.rongcloud.beemcall.main.presenter.single.SingleCallPresenter
import io.rongcloud.beemcall.main.presenter.single.SinglePresenter
import io.rongcloud.beemcall.main.utils.CallPresenterConfig
import io.rongcloud.beemcall.main.utils.MultiClickUtil
import io.rongcloud.beemcall.main.utils.PlayRingingManager
import io.rongcloud.beemcall.main.utils.ShenCeManager
import io.rongcloud.beemcall.main.utils.ToastHelper
import io.rongcloud.beemcall.main.view.CallView
import io.rongcloud.beemcall.main.view.group.AdapterData

import dialog.AlertDialogBuilder

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CallPresenter(view: CallView) :CoroutineScope ,CallPresenterUi,Taggable{
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others. Default is the
     * base dispatcher, so every block that touches the view switches to Dispatchers.Main
     * explicitly.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()
    override val TAG: String = "call_call_presenter"
    /**
     * Nullable because release() sets it to null; every view call below uses ?. and does nothing
     * once the presenter is released.
     */
    override var view: CallView? = view
    /**
     * The call model is built on first use by the CallServiceGetter initializer and is then shared
     * by everything below.
     */
    private val callModelLazy = lazy(CallServiceGetter)
    /**
     * Sub-presenters are created only on first request; each receives this presenter and the same
     * model.
     */
    private val singlePresenterLazy = lazy { SingleCallPresenter(this, getCallModel2()) }
    val groupPresenterLazy = lazy { GroupCallPresenter(this, getCallModel2()) }
    private val callManagerLazy = lazy { getCallModel2().getRtcController() }
    /**
     * Read eagerly during construction, so it must stay below the lazy fields it goes through;
     * property initializers run top to bottom. The !! throws here if the controller has no call
     * session when the presenter is created.
     */
    private val stateFlow:StateFlow<Map<Int, List<Pair<String, MediaTrack<*>?>>>> = getCallManager().getCallSession()!!.pageStreamFlow
    /**
     * Stays -1 until initCallState() sets 1, 2 or 3, or until setCallState() is called.
     */
    private var callState: Int = -1
    companion object {}

    /**
     * Returns whether the current call is one-to-one. setOrientation() and initCallState() use it
     * to choose the single presenter over the group presenter.
     */
    override fun isVideoEnabled(): Boolean {
        return getCallModel().isSingle
    }

    fun requireGroupPresenter(): GroupCallPresenter {
        return groupPresenterLazy.value
    }

    fun requireSinglePresenter(): SingleCallPresenter {
        return singlePresenterLazy.value
    }

    override fun getCallModel(): CallInfo {
        return getBusinessModel().getCallInfo()
    }

    /**
     * Maps a null id to "", so callers can test for no current call with TextUtils.isEmpty.
     */
    override fun getCurrentCallId(): String {
        return getCallManager().getCurrentCallId().orEmpty()
    }

    override fun getCallInfoById(callId: String): CallInfo {
        return getCallManager().getCallInfo(callId)
    }

    override fun getCallSessionSnapshot(): CallInfo? {
        return getCallManager().getActiveCallInfo()
    }

    /**
     * A one-to-one call with status 202 loads the stream for the current call id and binds the
     * first returned track. A one-to-one call in any other status hides the ringing view. A group
     * call is handled only when its first member has video enabled, and then it binds or hides the
     * group ringing view the same way. The callbacks read it[0], so they expect the returned list
     * to be non-empty.
     */
    fun showRingingView() {
        if (getCallModel().isSingle) {
            if (getCallModel().getCallStatus() == 202) {
                getSinglePresenter().loadStreamsByIdList(arrayListOf(getCurrentCallId())) { view?.getSingleCallView()?.bindStream(it[0].second, false) }
            } else {
                view?.getSingleCallView()?.hideRinging()
            }
        } else if (getCallModel().memberList.value.isNotEmpty() && getCallModel().memberList.value[0].deviceInfo
                .videoEnabled
        ) {
            if (getCallModel().getCallStatus() == 202) {
                if (getCallModel().isSingle){
                    getGroupPresenter().getStreamByIdList(arrayListOf(getCurrentCallId())) {
                        view?.getSingleCallView()?.bindStream(it[0].second, false)
                    }
                }else{
                    getGroupPresenter().getStreamByIdList(arrayListOf(getCurrentCallId())) {
                        view?.getGroupVideoView()?.ringingViewBindStream(it[0].second, false)
                    }
                }
            } else {
                view?.getGroupVideoView()?.hideRingingView()
            }

        }
    }

    /**
     * An active video session with a non-empty id takes priority and shows the accepted-call view.
     * Otherwise a video call falls through to showRingingView(). A one-to-one audio call binds its
     * stream only while the single presenter reports UI state 3; any other audio case changes
     * nothing.
     */
    override fun refreshRingingView() {
        val snapshot = getCallSessionSnapshot()
        if (snapshot != null && !TextUtils.isEmpty(snapshot.callId) && !snapshot.isAudio) {
            showAcceptedView()
            return
        }
        if (!getCallModel().isAudio) {
            showRingingView()
        } else if (getCallModel().isAudio && getCallModel().isSingle && requireSinglePresenter().getUiState() == 3) {
            getSinglePresenter().loadStreamsByIdList(arrayListOf(getCurrentCallId())) {
                view?.getSingleCallView()?.bindStream(it[0].second, false)
            }
        }
    }

    /**
     * Only reads the model's current device flags and pushes them to the view; it changes no
     * device state.
     */
    override fun refreshUi() {
        view?.setCameraEnabled(getBusinessModel().getCallManager().isCameraOpen)
        view?.setLocalAudioEnabled(getCallManager().isSpeakerOn())
        view?.setSpeakerOn(getCallManager().isVideoEnabled())
    }

    /**
     * The callback receives the resulting on/off state. On failure it reports
     * ACTION_SWITCH_SPEAKER without closing the screen.
     */
    override fun switchSpeaker() {
        getCallManager().attachCallback(object : ResultCallback2 {
            override fun onSuccess(isOpen: Boolean) {
                view?.setSpeakerOn(isOpen)
                onCallStateChanged()
            }

            override fun onError(errorCode: Int?, errorMsg: String?) {
                showError("ACTION_SWITCH_SPEAKER", false)
            }

        })
    }

    override fun onResume() {
        // Lets the controller bring the camera back after the screen returns to the foreground,
        // then refreshes dependent state.
        getBusinessModel().getCallManager().restartCameraIfNeeded()
        onCallStateChanged()

    }

    fun showAcceptedView() {
        // The !! throws when there is no active session. refreshRingingView() calls this only
        // after it has checked that the snapshot is not null.
        val callType = getCallSessionSnapshot()!!.isSingle
        if (callType) {
            getSinglePresenter().loadStreamsByIdList(arrayListOf(getCurrentCallId())) {
                view?.newCallRingingViewBindStream(true,it[0].second, false)
            }
        } else {
            getGroupPresenter().getStreamByIdList(arrayListOf(getCurrentCallId())){
                view?.newCallRingingViewBindStream(false,it[0].second, false)
            }
        }
    }

    /**
     * Same pattern as switchSpeaker: success shows the reported mic state, and failure reports
     * ACTION_SWITCH_MIC with finish=false.
     */
    override fun switchMic() {
        getCallManager().removeCallback(object : ResultCallback2 {
            override fun onSuccess(isOpen: Boolean) {
                view?.setLocalAudioEnabled(isOpen)
                onCallStateChanged()
            }

            override fun onError(errorCode: Int?, errorMsg: String?) {
                showError("ACTION_SWITCH_MIC", false)
            }

        })
    }

    override fun switchOnOffCamera() {
        // The logged flag is true only for a one-to-one video call.
        this@CallPresenter.logTextWithTag("switchOnOffCamera:${!getCallModel().isAudio && getCallModel().isSingle}")
        getCallManager().addCallback(object : ResultCallback2 {
            override fun onError(errorCode: Int?, errorMsg: String?) {
                this@CallPresenter.logTextWithTag("switchOnOffCamera:onFail $errorCode:$errorMsg")
                showError("ACTION_SWITCH_CAMERA", false)
            }

            override fun onSuccess(isOpen: Boolean) {
                this@CallPresenter.logTextWithTag("switchOnOffCamera:onSuccess")
                view?.setCameraEnabled(isOpen)
                onCallStateChanged()
            }
        })
    }

    /**
     * A call whose status is already negative is left as it is, so a rollback cannot revive it.
     * For example, a call at -101 stays at -101 even when asked to return to 202.
     */
    fun setCallStateById(callId: String, state: Int) {
        val callInfo = getCallManager().getCallInfo(callId)
        if (callInfo.getCallStatus() < 0) {
            return
        }
        callInfo.updateCallState(state)
    }

    override fun acceptCall(callId: String) {
        this@CallPresenter.logTextWithTag("acceptCall:${getCallManager().getCallInfo(callId).getCallStatus()}"
        )
        logByCallId(CallTraceTags.acceptCallStart(), arrayOf(), callId = callId)
        // The record id is created, and the click reported, before the empty-id check, so even an
        // ignored tap with an empty id produces a record.
        val recordId = startRecord(callId)
        if (TextUtils.isEmpty(callId)) {
            return
        }
        // Status 203 or higher means an accept is already under way, and updateCallState(203)
        // below sets exactly that. A second tap made while the permission prompt is open is
        // therefore logged as a repeat and dropped, as is any tap that MultiClickUtil treats as
        // rapid.
        if (getCallManager().getCallInfo(callId)
                .getCallStatus() >= 203 || MultiClickUtil.isRapidClick(
                "acceptCall"
            )
        ) {
            logByCallId(
                CallTraceTags.acceptCallRepeat(), arrayOf("error" to "repeat_click"), callId = callId
            )
            return
        }
        // The network result is logged whether it passes or fails. On failure checkNetworkError()
        // has already shown the error, so this method only returns.
        if (checkNetworkError().also {
                logByCallId(
                    CallTraceTags.preCheckStateNetwork(), arrayOf("netWork_error" to "$it"),
                    callId = callId
                )
            }) {
            return
        }
        // Marking 203 before the asynchronous permission step is what makes the repeat guard above
        // work. Every failure path in checkPermissionAndAccept sets the status back to 202.
        getCallManager().getCallInfo(callId).updateCallState(203)
        checkPermissionAndAccept(callId, recordId)
    }

    fun checkPermissionAndAccept(callId: String, recordId: String) {
        // Runs on Main because awaitPermission suspends on the view, where it may show a system
        // prompt. A released view yields false and follows the denied path.
        launch(Dispatchers.Main) {
            val hasPermission = view?.awaitPermission(getCallModel().isAudio) ?: false
            logByCallId(
                CallTraceTags.preCheckStatePermission(), arrayOf("hasPermission" to "$hasPermission"),
                callId = callId
            )
            if (!hasPermission) {
                // Accept always rolls back to 202, unlike the join path, which restores whatever
                // status it captured earlier.
                setCallStateById(callId, 202)
                view?.showPermissionFailedAlert(getCallModel().isAudio) {
                    this@CallPresenter.logWithClassTag("hangupCall",
                        "showRequestPermissionFailedAlter hangupCall[822]" to "callId = $callId"
                    )
                    hangupCall()
                    view?.showCallEndedTip()
                }
            } else {
                // If leaving an ongoing meeting fails, the accept is abandoned and the call
                // returns to 202 so the user can try again.
                if (!quitMeeting()) {
                    setCallStateById(callId, 202)
                    return@launch
                }
                ShenCeManager.reportCalleeUserAcceptMethodRequest(getCallInfoById(callId), recordId)
                //检查房间是否需要踢人
                val kickInRoom =
                    if (RTCProvider.hasMeeting()) 1 else 0

                // kickInRoom, computed just above, is evaluated after quitMeeting(), so it is 1
                // only if a meeting still remains. The task started here is handed on so the
                // listener can log the task's end.
                val joinTask = startTask(
                    CallTraceTags.callingAcceptCall(), arrayOf("hasRemoteCall" to "false",
                    "kickInRoom" to kickInRoom.toString()),
                    callId = callId
                )
                realAcceptCall(callId, kickInRoom, joinTask, recordId)
            }
        }
    }

    fun realAcceptCall(callId: String, kickInRoom: Int, logTaskStart: TaskTag?, recordId: String) {
        // AcceptCallListener receives the task, call id, presenter and record id, so it can close
        // the trace and report the outcome for the same record.
        getCallManager().joinCall(callId, kickInRoom, AcceptCallListener(logTaskStart, callId, this@CallPresenter, recordId))
    }


    suspend fun quitMeeting():Boolean{
        // The meeting call state is set to 2 before the check, whether or not a meeting exists.
        RTCProvider.meetingCallState(2)
        return if (RTCProvider.hasMeeting()){
            // Turns the callback-based quit into a suspend point. The caller stays suspended until
            // QuitMeetingCallback completes the deferred, or until release() cancels the scope.
            var result = CompletableDeferred<Boolean>()
            RTCProvider.quitMeeting(QuitMeetingCallback(result))
            result.await()
        }else{
            true
        }
    }

    /**
     * The flag named boolean is true when a join is repeated (joinAgain) and false for a first
     * join. It selects which analytics event fires, here and in recordJoinResult. beforeState is
     * the status captured before 203 was set, and it is restored on failure.
     */
    fun realJoinCall(callId: String, kickInRoom: Int, joinTask: TaskTag?, boolean: Boolean, recordId: String, beforeState: Int) {
        getCallManager().reconnectCall(
            callId,
            kickInRoom,

            object : ResultCallback2 {
                override fun onSuccess(isOpen: Boolean) {
                    // The camera is started only after joining succeeds, and only for video calls.
                    if (!getCallModel().isAudio) {
                        getCallManager().startCamera(callId)
                    }
                    onCallStateChanged()
                    joinTask?.logTaskEvent(false)
                    logByCallId(
                        CallTraceTags.acceptCallEnd(), arrayOf(), callId = callId
                    )
                    recordJoinResult(boolean, callId, recordId,  true, "")
                }
                override fun onError(errorCode: Int?, errorMessage: String?) {
                    // The status is restored first, so every error branch below starts from the
                    // pre-join status.
                    setCallStateById(callId, beforeState)
                    when (errorCode) {
                        // For 41017 the user is asked to confirm. Confirming retries the join with
                        // kickInRoom forced to 1 and a fresh trace task, through the same method,
                        // so another 41017 prompts again. Cancelling hangs up and shows the ended
                        // tip.
                        41017 -> {
                            showConfirmDialog(callId, Runnable {
                                val retryTask = startTask(
                                    CallTraceTags.callingAcceptCall(), arrayOf("hasRemoteCall" to "false",
                                    "errorCode" to "41017",
                                    "kickInRoom" to "1"),
                                    callId = callId
                                )
                                // The accept-request event is reported again only on a first join,
                                // matching checkPermissionAndJoin.
                                if (!boolean) {
                                    ShenCeManager.reportCalleeUserAcceptMethodRequest(getCallInfoById(callId), recordId)
                                }
                                realJoinCall(callId, 1, retryTask, boolean, recordId, beforeState)
                            }, Runnable {
                                setCallStateById(callId, beforeState)
                                this@CallPresenter.logWithClassTag("hangupCall", "realJoinCall#onFail hangupCall" to "callId = $callId, errorCode = $errorCode, errorMessage = $errorMessage")
                                hangupCall()
                                view?.showCallEndedTip()
                            })
                        }
                        // For 41010 no error dialog is shown; the group view's subtitle shows the
                        // call-ended text, using the connecting subtitle for audio calls and the
                        // call subtitle for video.
                        41010 -> {
                            if (getCallModel().isAudio) {
                                view?.getGroupVideoView()
                                    ?.showConnectingSubtitle(
                                        getCallModel(),
                                        CallApi.context.getString(R.string.rc_voip_call_end)
                                    )
                            } else {
                                view?.getGroupVideoView()
                                    ?.showCallSubtitle(
                                        getCallModel(),
                                        CallApi.context.getString(R.string.rc_voip_call_end)
                                    )
                            }
                        }
                        else -> {
                            showError("ACTION_JOIN_CALL", false)
                        }
                    }
                    // This runs for every error code, so on 41017 the first attempt is logged and
                    // recorded as failed before any retry the user confirms.
                    joinTask?.logTaskEvent(
                        true,
                        "errorCode" to "$errorCode", "errorMsg" to "$errorMessage"
                    )
                    logByCallId(CallTraceTags.acceptCallEnd(), arrayOf(), callId = callId)
                    recordJoinResult(boolean, callId, recordId, false,"$errorCode $errorMessage")
                }
            }
        )


    }

    override fun switchCamera() {
        getCallManager().detachCallback(object : ResultCallback2 {
            // Only triggers a state refresh; the front/back flag passed in is not used.
            override fun onSuccess(isFrontCamera: Boolean) {
                onCallStateChanged()
            }

            override fun onError(errorCode: Int?, errorMsg: String?) {
                showError("ACTION_TURN_CAMERA", false)
            }
        })
    }

    /**
     * Callers often pass only some arguments, for example hangupCall() or hangupCall(true,
     * callId); the missing ones come from defaults on the overridden CallPresenterUi declaration.
     */
    override fun hangupCall(ringingViewCall:Boolean,callId:String,realInCall:Boolean,runnable: Runnable?) {
        val callSessionId = getBusinessModel().getCurrentCallInfo2().clientCallId
        this@CallPresenter.logWithClassTag("startCallAndJoinRoom", "hangupCall -> clientCallId" to "$callSessionId")
        // The flag for this client call id is set before the end request is sent, so anything
        // checking FlagStore sees the hang-up even while endCall is still pending.
        FlagStore.getInstance().setFlag(callSessionId, true)
        if (getBusinessModel().getCurrentCallSession() != null && !realInCall) {
            this@CallPresenter.logWithClassTag(CallPresenterConfig.makeCallAction,
                "onHangupClick(hangupCall)" to Gson().toJson("clientCallId = ${callSessionId}, callSession is not null")
            )
        } else {
            this@CallPresenter.logWithClassTag(CallPresenterConfig.makeCallAction,
                "onHangupClick(hangupCall)" to Gson().toJson("callSession is null, clientCallId = $callSessionId")
            )
        }
        // The CallInfo is read before ending the call, so the leave report and the listener
        // receive its state from before the hang-up.
        val callInfo = getCallInfoById(callId)
        val recordId = System.currentTimeMillis().toString()
        if (!callInfo.isSingle){
            ShenCeManager.reportGroupConnectionLeaveClick(callInfo,recordId)
        }
        logWithTag(TAG, "hangupCall: $callId")
        CallIdStore.getInstance().setStoredCallId(callId)
        // The optional runnable goes to HangupCallListener together with the CallInfo and a fresh
        // record id. acceptNotificationCall relies on this to chain accepting a new call after
        // this one ends.
        getCallManager().endCall(callId,HangupCallListener(runnable, this@CallPresenter,ringingViewCall,callInfo,recordId))
        // If the controller already reports no active call right after endCall, the end tip is
        // shown immediately instead of waiting for the listener.
        if (getCallManager().getActiveCallInfo() == null) {
            showCallEndTip(callId)
        }

    }



    /**
     * Refuses to redial while offline. Otherwise it resets the status to 0, re-initialises the
     * one-to-one page, and reports an audio or video redial for the same call id.
     */
    override fun redial() {
        if (checkNetworkError()) {
            return
        }
        getCallModel().updateCallState(0)
        requireSinglePresenter().init()
        if (getCallModel().isAudio){
            ShenCeManager.reportAudioCallRedial(getCallModel().callId)
        }else ShenCeManager.reportVideoCallRedial(getCallModel().callId)
    }

    override fun onCallStateChanged() {
    }

    /**
     * Raw page map from the session, with page index mapped to (id, track) pairs; tracks may be
     * null.
     */
    override val state: StateFlow<Map<Int, List<Pair<String, MediaTrack<*>?>>>>
        get() =stateFlow

    /**
     * Derived once, on first access. Within each page it drops pairs whose track is null, so ("a",
     * t1), ("b", null) becomes just ("a", t1). stateIn with Eagerly keeps collecting in this scope
     * until release() cancels it, and emits emptyMap until the first upstream value arrives.
     */
    override val memberStreamsFlow: StateFlow<Map<Int, List<Pair<String, MediaTrack<*>>>>> by lazy {
        stateFlow.map { pages -> pages.mapValues { (_, streams) -> streams.mapNotNull { (id, track) -> track?.let { id to it } } } }
            .stateIn(this, SharingStarted.Eagerly, emptyMap())
    }

    /**
     * Wraps the adapter list and the controller's group info as page flows. distinctUntilChanged
     * passes only values that differ from the previous one to the session. The !! throws if there
     * is no call session.
     */
    override fun setAdapterDataFlow(adapterDataFlow: Flow<List<AdapterData>>) {
        val callSession = getCallManager().getCallSession()
        val pageDataFlow = PageDataFlow(adapterDataFlow).distinctUntilChanged()
        val pageInfoFlow = getCallManager().groupInfoFlow
        callSession!!.collectPageFlows(pageDataFlow, PageInfoFlow(pageInfoFlow).distinctUntilChanged())
    }



    override fun isEncrypted(): Boolean = getCallModel().secretChat.enabled

    /** The one-to-one page's data goes when the call goes on as a group call. */
    override fun clearCallData() {
        requireSinglePresenter().release()
    }

    /** The call screen is not in front (the call shows in the small window). */
    override fun isMinimized(): Boolean = !CallApi.isCallActivityResumed()

    /**
     * Reads the current call model; no cached copy is kept.
     */
    override fun isAudioCall(): Boolean {
        return getCallModel().isAudio
    }

    override fun isCaller(): Boolean {
        return getCallModel().isOut
    }

    /**
     * Order matters: RTC is released first, both sub-presenters are then released (this creates
     * any that were never used, since value forces the lazy), and the view is dropped before
     * cancel() stops all pending coroutines and flows started here.
     */
    override fun release() {
        getCallModel2().releaseRtc()
        view?.stopChangeOrientation()
        requireSinglePresenter().release()
        requireGroupPresenter().release()
        view = null
        cancel()

    }

    /**
     * The default id is read from the current model at each call. A tip appears only when the id
     * is empty or the call was outgoing: "ended" when the first member's extra is 402, otherwise
     * "cancelled".
     */
    fun showCallEndTip(callId: String = getCallModel().callId) {
        if (callId.isEmpty() || getCallInfoById(callId).isOut) {
            view?.setTitleAndSubtitle(
                getCallModel().title,
                if (getCallModel().getFirstMemberExtra() == 402) {
                    CallApi.context.getString(R.string.rc_voip_call_ended)
                } else {
                    CallApi.context.getString(R.string.rc_voip_call_cancelled)
                }
            )
        }
    }

    /**
     * Only the callee side stops ringing here; the return value says whether anything was actually
     * stopped.
     */
    override fun stopIncomingRinging(): Boolean {
        if (!isCaller() && PlayRingingManager.isRinging()
        ) {
            PlayRingingManager.stopRinging()
            return true
        }
        return false
    }

    fun recordJoinResult(
        boolean: Boolean,
        callId: String,
        recordId: String,
        isSuccess: Boolean,
        failReason: String
    ) {
        // true goes to the join result report used by joinCall; false goes to the callee accept
        // result report used by acceptCall and first joins.
        if (boolean){
            ShenCeManager.reportJoinCallResult(
                getCallInfoById(callId),
                recordId,
                isSuccess,
                failReason
            )
        }else{
           ShenCeManager.reportCalleeUserAcceptResult(
                getCallInfoById(callId),
                recordId,
                isSuccess,
                failReason
            )
        }

    }

    fun startRecord(callId: String): String {
        // The record id is the current time in milliseconds. It is stored on the CallInfo so later
        // reports for this call share it. Two calls within the same millisecond get the same id.
        val s = System.currentTimeMillis().toString()
        val callInfo = getCallInfoById(callId)

        callInfo.recordId = s
        ShenCeManager.reportCalleeUserAcceptClick(callInfo, s)
        return s
    }

    fun startInviteRecord(
        list:List<CallUserInfo>
    ): String {
        // Unlike startRecord, this id is only returned and is not stored on any CallInfo.
        val recordId = System.currentTimeMillis().toString()


        ShenCeManager.reportConnectionAddParticipantsJoinCallRequestClick(
            getCallModel(),
            list,
            recordId
        )
        return recordId
    }
    /**
     * Same as startRecord but reports a join click, for joinAgain requests.
     */
    fun startRejoinRecord(callId: String): String {
        val recordId = System.currentTimeMillis().toString()
        val callInfo = getCallInfoById(callId)
        callInfo.recordId = recordId
        ShenCeManager.reportJoinCallClick(callInfo, recordId)
        return recordId
    }

    /**
     * Mirrors acceptCall: the record is created before the empty-id check, and the same 203 and
     * rapid-click guard applies. The difference is that the status is captured before 203 is set
     * and is restored on any failure.
     */
    override fun joinCall(callId: String, joinAgain: Boolean) {
        this@CallPresenter.logTextWithTag("joinCall:${getCallManager().getCallInfo(callId).getCallStatus()}"
        )
        logByCallId(CallTraceTags.acceptCallStart(), arrayOf(), callId = callId)
        val recordId = if (joinAgain) startRejoinRecord(callId) else startRecord(callId)
        if (TextUtils.isEmpty(callId)) {
            return
        }
        if (getCallManager().getCallInfo(callId)
                .getCallStatus() >= 203 || MultiClickUtil.isRapidClick(
                "joinCall"
            )
        ) {
            logByCallId(
                CallTraceTags.acceptCallRepeat(), arrayOf("error" to "repeat_click"), callId = callId
            )
            return
        }
        if (checkNetworkError().also {
                logByCallId(
                    CallTraceTags.preCheckStateNetwork(), arrayOf("netWork_error" to "$it"),
                    callId = callId
                )
            }) {
            return
        }
        // Captured before the overwrite. For example, 202 is captured, 203 is set, and a denied
        // permission returns the call to 202.
        val callStatus = getCallManager().getCallInfo(callId).getCallStatus()
        getCallManager().getCallInfo(callId).updateCallState(203)
        checkPermissionAndJoin(callId, callStatus, joinAgain,recordId)
    }

    fun checkPermissionAndJoin(callId: String, statusBeforeDetectionStart: Int, boolean: Boolean, recordId: String) {
        launch(Dispatchers.Main) {
            val hasPermission = view?.awaitPermission(getCallModel().isAudio) ?: false
            logByCallId(
                CallTraceTags.preCheckStatePermission(), arrayOf("hasPermission" to "$hasPermission"),
                callId = callId
            )

            // Denial restores the captured status and offers a hang-up through the alert. A failed
            // quitMeeting also restores it and stops.
            if (!hasPermission) {
                setCallStateById(callId, statusBeforeDetectionStart)
                view?.showPermissionFailedAlert(getCallModel().isAudio) {
                    this@CallPresenter.logWithClassTag("checkPermission",
                        "showRequestPermissionFailedAlter hangupCall[598]" to "callId = $callId"
                    )
                    hangupCall()
                    view?.showCallEndedTip()
                }
            } else {
                if (!quitMeeting()) {
                    setCallStateById(callId, statusBeforeDetectionStart)
                    return@launch
                }
                // Only a first join reports the accept request; a repeated join already reported
                // its click in startRejoinRecord.
                if (!boolean){
                    ShenCeManager.reportCalleeUserAcceptMethodRequest(getCallInfoById(callId), recordId)
                }
                //检查房间是否需要踢人
                val kickInRoom =
                    if (RTCProvider.hasMeeting()) 1 else 0

                val joinTask = startTask(
                    CallTraceTags.callingAcceptCall(), arrayOf("hasRemoteCall" to "false",
                    "kickInRoom" to kickInRoom.toString()),
                    callId = callId
                )
                realJoinCall(callId, kickInRoom, joinTask,boolean,recordId, statusBeforeDetectionStart)
            }
        }
    }

    override fun isInRoom(): Boolean {
        return getCallModel2().getRtcController().isInRoom()
    }

    /**
     * One-to-one calls send orientation to the single presenter; group calls send it to the group
     * presenter.
     */
    override fun setOrientation(orientation: Int) {
        if (isVideoEnabled()) {
            requireSinglePresenter().onOrientationChanged(orientation)
        } else {
            requireGroupPresenter().orientationRefresh(orientation)
        }
    }

    /**
     * single is the flag returned by the invite callback. In the one-to-one case the trace task
     * ends as a success tagged with the media type; an audio call then shows the single
     * presenter's dialog, while a video call runs its onEndCall. In the group case the group list
     * is refreshed.
     */
    fun upgradeCall(single: Boolean,  part: TaskTag?) {
        if (single){
            part?.let {
                logTaskStateByCallId(
                    false,it,"upgradeType" to (if (getCallModel().isAudio) "audio" else "video")
                )
            }
            if (getCallModel().isAudio){
                getSinglePresenter().showDialog()
            }else{
                getSinglePresenter().onEndCall()
            }
        }else{
            getGroupPresenter().refreshList()
        }
    }

    /**
     * The controller returned by the model's getRtcController, resolved once and reused.
     */
    fun getCallManager(): CallModel2 {
        return callManagerLazy.value
    }

    fun getCallModel2(): CallModel {
        return callModelLazy.value
    }

    /** The call model's business model (the same object as [getCallManager]) for what the interface lacks. */
    fun getBusinessModel(): CallBusinessModel = getCallModel2().getCallManager()

    /**
     * Hands the id to the controller's releaseCall.
     */
    override fun removeCall(callId: String) {
        getCallManager().releaseCall(callId)
    }

    override fun isCallActive(): Boolean {
        return getBusinessModel().isCallActive()
    }

    override fun getCallState(): Int {
        return callState
    }

    override fun setCallState(callState: Int) {
        this.callState = callState
    }

    override fun initCallState() {
        // Status 301 or above gives 3 regardless of direction. Below that, outgoing gives 1 and
        // incoming gives 2. For example, status 302 gives 3, and an incoming call at 202 gives 2.
        // The matching sub-presenter is initialised afterwards.
        callState = if (getCallModel().getCallStatus() >= 301) 3 else if (getCallModel().isOut) 1 else 2
        if (isVideoEnabled()) {
            requireSinglePresenter().init()
        } else {
            requireGroupPresenter().init()
        }
    }

    override fun setBigUser(bigUserInfo: CallUserInfo) {
        // The chosen user is wrapped in BigUserSelector, which the controller applies when it
        // updates the group info.
        getCallManager().updateGroupInfo(BigUserSelector(bigUserInfo))
    }

    override fun onCameraButtonClick() {
        // In a one-to-one audio call the camera button first asks to switch to video; the mode is
        // updated to 0 only after the user confirms. In any other call it toggles the camera and
        // refreshes the button straight away, before the toggle result arrives.
        if (getCallModel().isSingle && getCallModel().isAudio) {
            view?.showSwitchToVideoDialog {
                requireSinglePresenter().switchToVideo()
                view?.updateCallMode(0)
            }
        } else {
            switchOnOffCamera()
            view?.refreshCameraButton()
        }
    }

    override fun checkNetworkError(finish: Boolean): Boolean {
        // Makes sure AppContext holds an application before NetworkUtils is queried.
        if (AppContext.getInstance().getApplication() == null) {
            AppContext.getInstance().setApplication(CallApi.application)
        }
        // Returns true and shows NETWORK_ERROR when offline; finish decides whether the error also
        // ends the screen.
        if (!NetworkUtils.isConnected()) {
            showError("NETWORK_ERROR", finish)
            return true
        }
        return false
    }

    internal fun showError(action: String, finish: Boolean) {
        // The caller's stack trace is logged so each error can be traced to the action that raised
        // it.
        val stackTrace = Thread.currentThread().stackTrace
        logWithTag(TAG, "showError: $action," + stackTrace.joinToString("\n"))
        // Posted to Main so it can be called from callbacks on any thread; with finish it also
        // shows the call-end tip.
        launch(Dispatchers.Main) {
            view?.showActionError(action, finish)
            if (finish) {
                showCallEndTip()
            }
        }
    }

    fun launchWithActivity(context: Activity, block: () -> Unit) {
        // The check runs when the block is dispatched, so an activity that started finishing in
        // the meantime skips the block.
        launch(Dispatchers.Main) {
            if (!context.isFinishing) {
                block()
            }
        }
    }

    fun showConfirmDialog(callId: String, onConfirm: Runnable?, onCancel: Runnable?) {
        logByCallId(CallTraceTags.preCheckOnUiStateCheckKick(), arrayOf(), callId = callId)
        // The dialog needs an Activity. When the view is not one, onConfirm runs at once, so the
        // caller proceeds as if the user had confirmed.
        if (view is Activity) {
            logByCallId(CallTraceTags.preCheckOnUiStateShowKick(), arrayOf())
            val activity = view as Activity
            val dialog: Dialog = AlertDialogBuilder(activity)
                .setMessage(CallApi.context.getString(R.string.tips_has_call))
                .setConfirmText(CallApi.context.getString(R.string.baselib_confirm))
                .setCancelText(CallApi.context.getString(R.string.baselib_cancel))
                .init()
                .setConfirmListener {
                    logByCallId(CallTraceTags.preCheckOnUiStateKick(), arrayOf(), callId = callId)
                    onConfirm?.run()
                }
                .setCancelListener {
                    logByCallId(CallTraceTags.preCheckOnUiStateCancelKick(), arrayOf(), callId = callId)
                    onCancel?.run()
                }
            // The dialog cannot be dismissed by touching outside it, so either confirm or cancel
            // always runs.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } else {
            onConfirm?.run()
        }
    }

    override fun callAgain(callUserInfo: CallUserInfo) {
        // The invite record is created before the network check, so an offline attempt still
        // reports its click.
        val startInviteRecord: String = startInviteRecord(ArrayList<CallUserInfo>().apply {  add(callUserInfo) })
        if (checkNetworkError()) {
            return
        }
        // Only runs when the current call has at least two members; the block check uses the
        // member at index 1 of the current call's list.
        if (getCallModel().memberList.value.size > 1) {
            launch(Dispatchers.Main) {
                // fetchBlockList suspends; the launch on Main keeps the toast and the invite on
                // the UI thread.
                val inBlackList = fetchBlockList().contains(getCallModel().memberList.value[1].userId)
                this@CallPresenter.logWithClassTag("ACTION_CALL_AGAIN", "inBlackList" to "$inBlackList")
                if (inBlackList) {
                    ToastHelper.showToast(CallApi.context.getString(R.string.call_block_can_not_call))
                    return@launch
                }
                // Invites just the one user, with InviteCallListener handling the result and the
                // record id from above.
                getCallManager().inviteCall(mutableListOf<UserInfo2>().apply {
                    add(
                        UserInfo2(
                            callUserInfo.userId,
                            callUserInfo.baseInfo.userName,
                            callUserInfo.baseInfo.profileUrl
                        )
                    )
                }, startInviteRecord,InviteCallListener(this@CallPresenter), true)
            }
        }

    }
    override fun updateMemberList(memberMap: List<CallUserInfo>,topAddButton: Boolean) {
        val recordId = startInviteRecord(memberMap)
        if (checkNetworkError()) {
            return
        }
        // A trace task is started only in a one-to-one call, where an invite turns the call into a
        // group call. For group calls part is null, so neither callback logs a task.
        val part = if (getCallModel().isSingle) startTask(
            CallTraceTags.onSingleCallUpgradeGroupCallCaller(), arrayOf()) else null
        val list = memberMap.map { UserInfo2(it.userId,it.baseInfo.userName,it.baseInfo.profileUrl) }
        getCallManager().inviteCall(list,recordId,object :ResultCallback2{
            override fun onSuccess(isSingle: Boolean) {
                // The flag from the controller, not the current model, decides whether upgradeCall
                // takes the one-to-one or the group path.
                upgradeCall(isSingle, part)
            }

            override fun onError(errorCode: Int?, errorMsg: String?) {
                // A failure is logged to the task only while the model still reports a one-to-one
                // call.
                if (getCallModel().isSingle) {
                    part?.let {
                        logTaskStateByCallId(true, it,
                            "upgradeType" to (if (getCallModel().isAudio) "audio" else "video")
                        )
                    }
                }
            }
        })
    }

    override fun onCallStarted(callId: String) {
        // The camera starts for the given id and the state is refreshed.
        getCallManager().startCamera(callId)
        onCallStateChanged()
    }

    override fun ignoreCall(callId: String) {
        // Offline, the error is shown with finish=true and no hang-up is sent.
        if (checkNetworkError(true)) return
        this@CallPresenter.logWithClassTag("ignoreCall", "ignoreCall call hangupCall" to "callId = $callId")
        // ringingViewCall is true, marking a hang-up that comes from the ringing screen.
        hangupCall(true, callId)
    }

    override fun getGroupPresenter(): GroupPresenter {
        return requireGroupPresenter()
    }

    override fun getSinglePresenter(): SinglePresenter {
        return requireSinglePresenter()
    }

    override fun acceptNotificationCall(notificationClickAcceptCallId: String) {
        // The new call's info is read before any hang-up, so the chained accept below still sees
        // the new call's data.
        val userInfo = getCallInfoById(notificationClickAcceptCallId)
        // Same id, or no current call: accept directly. A different current call is hung up first,
        // and the runnable passed to the hang-up listener clears the dialogs and controls, starts
        // the camera for a video call, and then accepts the new call.
        if (getCallModel().callId != notificationClickAcceptCallId) {
            if (TextUtils.isEmpty(getCallModel().callId)) {
                acceptCallIfNeeded(userInfo, notificationClickAcceptCallId)
            } else {
                this@CallPresenter.logWithClassTag("hangupCall", "autoAccept#onFail hangupCall" to "callId = ${getCallModel().callId}, notificationClickAcceptCallId = $notificationClickAcceptCallId")
                hangupCall(runnable = Runnable {
                    view?.dismissDialogs()
                    view?.hideCallControls()
                    if (!userInfo.isAudio) {
                        onCallStarted(notificationClickAcceptCallId)
                    }
                    acceptCallIfNeeded(userInfo, notificationClickAcceptCallId)
                })
            }
        } else {
            acceptCallIfNeeded(userInfo, notificationClickAcceptCallId)
        }
    }

    fun acceptCallIfNeeded(userInfo: CallInfo, notificationClickAcceptCallId: String) {
        // One-to-one calls use the accept path; group calls use joinCall with its default
        // arguments.
        if (userInfo.isSingle) {
            acceptCall(notificationClickAcceptCallId)
        } else {
            joinCall(notificationClickAcceptCallId)
        }
    }

    override fun startCall(mediaType: Int, hasPublicKeyIncorrect: Boolean) {
        // Starting a call needs an Activity for the controller; without one the request is dropped
        // silently.
        if (this.view !is Activity) {
            return
        }
        if (getCallModel().isSingle){
            // The peer id is the member at index 1 when the list has more than one entry,
            // otherwise "".
            ShenCeManager.reportConnectionSingleRequestClickResult(getCallModel().clientSessionId,getCallModel().isAudio,true,"",getCurrentCallId(),if (getBusinessModel().getCallInfo().memberList.value.size>1){getBusinessModel().getCallInfo().memberList.value[1].userId}else "")
        }
        logWithTag(TAG, "startCall $mediaType")
        val currentActivity = view as Activity
        getCallManager().startCall(currentActivity, object : ResultCallback2 {
            override fun onSuccess(isOpen: Boolean) {
                // Status -101 on success triggers a delayed end of the new call. The delay is 501
                // minus the time since the last hangupCall click; an elapsed 200 ms gives 301 ms.
                // A negative result makes the Handler run the end as soon as possible.
                if (getBusinessModel().getCallInfo().getCallStatus() == -101) {
                    val passTime = MultiClickUtil.getElapsedSinceLastClick("hangupCall")
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(
                        { val callId = getBusinessModel().getCallInfo().callId
                            getCallManager().endCall(callId, CallEndListener(this@CallPresenter)) },
                        501 - passTime
                    )
                }
                onCallStateChanged()
            }

            override fun onError(errorCode: Int?, errorMsg: String?) {
                this@CallPresenter.reportErrorAsync("startCall fail","$errorCode" to "$errorMsg"
                )
                // The status is reset to 0 before any branch, so each error case starts from a
                // cleared call.
                getBusinessModel().getCallInfo().updateCallState(0)
                when (errorCode) {
                    // Error 100 shows a block toast only for that exact message, then always shows
                    // the error and closes the screen.
                    100 -> {
                        if (errorMsg == "START_CALL_ERROR_BLOCK_USER"){
                            view?.showToast(CallApi.context.getString(R.string.call_block_can_not_call))
                        }
                        showError("ACTION_START_CALL_PREVIOUS_CHECK", true)
                    }
                    // 41017 schedules a DelayedRetryAction on Main, but only if the view is an
                    // Activity that is not finishing.
                    41017 -> {
                        this@CallPresenter.logWithClassTag("startCall fail", "$errorCode" to "startCall Again"
                        )
                        if (view is Activity) {
                            launchWithActivity(
                                view as Activity,
                                DelayedRetryAction(this@CallPresenter)
                            )
                        }
                    }
                    // 41014 and 59015 both set the connection state to 59015 and post
                    // "call_in_call" on the default EventBus; only 59015 also closes the screen,
                    // and only for an outgoing call.
                    41014 -> {
                        CallConnectionState.getInstance().setState(59015)
                        EventBus.getDefault().post("call_in_call")
                        this@CallPresenter.logWithClassTag("startCall fail 41014 MSG_IS_ON_CALL handle acceptCall")
                    }
                    // 41026 only refreshes the block list; there is no error UI.
                    41026 -> {
                        launch(Dispatchers.Main) { fetchBlockList() }
                    }
                    59015 -> {
                        CallConnectionState.getInstance().setState(59015)
                        EventBus.getDefault().post("call_in_call")
                        this@CallPresenter.logWithClassTag("startCall fail 59015 MSG_IS_ON_CALL handle acceptCall")
                        if (getBusinessModel().getCurrentCallInfo2().isOut) {
                            this@CallPresenter.logWithClassTag("startCall fail 59015 MSG_IS_ON_CALL hangupCall, isOut = ${getBusinessModel().getCurrentCallInfo2().isOut}")
                            showError("ACTION_START_CALL", true)
                        }
                    }
                    41027 -> {
                        launch(Dispatchers.Main) { view?.showCallEndedTip() }
                    }
                    // 41028 starts a new call attempt with hasPublicKeyIncorrect set to true; each
                    // 41028 response triggers another attempt. The early return skips the
                    // stopRinging below, which was already called.
                    41028 -> {
                        PlayRingingManager.stopRinging()
                        startCall(mediaType, true)
                        return
                    }
                    else -> showError("ACTION_START_CALL", true)
                }
                // Runs for every error code except 41028.
                PlayRingingManager.stopRinging()
            }
        }, mediaType, hasPublicKeyIncorrect)
    }
}
