/*
 * Declares the call presenter contract. It exposes the current call's id, info and snapshot, its
 * encryption and video flags, the view, and per-member media streams. Group and single layouts are
 * handed to their own sub-presenters. Callers drive a call through the start, accept, join, ignore
 * and hang-up methods and through the onResume, onStart and onStop hooks.
 */
package io.rongcloud.beemcall.main.presenter

import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.presenter.group.GroupPresenter
import io.rongcloud.beemcall.main.presenter.single.SinglePresenter
import io.rongcloud.beemcall.main.view.CallView
import io.rongcloud.beemcall.main.view.group.AdapterData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.Pair
import mvp.CallLogListActions
import rtc.engine.api.MediaTrack

interface CallPresenter2: CallLogListActions {
    /** 当前通话Id */
    val currentCallId: String
    /** 当前通话内容 */
    val callModel: CallInfo
    /** 当前 callModel 的快照 */
    val callSessionSnapshot: CallInfo?

    /**
     * 视频通话是否开启
     */
    val isVideoEnabled: Boolean

    /**
     * UI View
     */
    val view: CallView

    /**
     * Each Int key maps to a list of string and track pairs; collectors always read the latest
     * map.
     */
    val memberStreamsFlow: StateFlow<Map<Int, List<Pair<String, MediaTrack<*>>>>>
    val groupPresenter: GroupPresenter
    val singlePresenter: SinglePresenter

    fun setBigUserInfo(bigUserInfo: CallUserInfo)

    fun setAdapterDataFlow(adapterDataFlow: Flow<List<AdapterData>>)

    var callState: Int
    fun setOrientation(orientation: Int)

    fun onResume()

    fun startCall(kickInRoom: Int = 0, hasPublicKeyIncorrect: Boolean = false)

    fun onCallStarted(callId: String)

    fun handleCall(callId: String)

    /**
     * 接听通话
     */
    fun acceptCall(callId: String = callModel.callId)

    /**
     * 处理来自通知的接通
     *
     */
    fun acceptNotificationCall(
        notificationClickAcceptCallId: String,
    )

    /**
     * When no id is passed, the default is read from callModel at call time, so it follows
     * whichever call is current.
     */
    fun ignoreCall(callId: String = callModel.callId)

    fun checkNetworkError(finish: Boolean = false): Boolean

    fun isInRoom(): Boolean

    fun onRingStart()

    fun onStart()

    fun onStop()

    fun isCallActive(): Boolean

    /**
     * joinAgain defaults to false; like the other defaulted ids, the call id comes from the
     * current callModel.
     */
    fun joinCall(callId: String = callModel.callId, joinAgain: Boolean = false)

    /**
     * Every parameter has a default, so a bare call hangs up the current call with no runnable.
     */
    fun hangupCall(
        ringingViewCall: Boolean = false,
        callId: String = callModel.callId,
        realInCall: Boolean = false,
        runnable: Runnable? = null,
    )

    /**
     * 是否为加密通话
     */
    val isEncrypted: Boolean

    fun unsubscribe()

    fun initView()

    fun onUserJoined(userInfo: CallUserInfo)

    fun updateMemberList(
        newMemberList: List<CallUserInfo>,
        topAddButton: Boolean,
    )

    fun clearCallData()

    fun refreshUi()

    fun hideLoading()

    fun isAnswered(): Boolean

    fun isInMeeting(): Boolean
}
