/*
 * Turns RTC and call-signalling callbacks into updates of the call business model: current and
 * pending call info, member state flows, stream subscriptions, ringing, audio routing and
 * analytics reports. Each callback either acts on the caller's thread or launches a coroutine on
 * Dispatchers.Main, and most of them pass the change on to every listener from
 * callBusinessModel.getListeners(). The model holds one current call and at most one pending
 * second call. onRoomJoin promotes a matching pending call to current, and startNewCall parks a
 * call that arrives during another as pending. onRoomUpdated runs dispatchCallDisconnected,
 * checkMissedDisconnect, onCallFailed and onCallDisconnected in that order to tear one or both
 * calls down. Id sets and maps on the instance carry state between callbacks, such as join times,
 * calls still waiting for a first frame, and stored end reasons.
 */
package io.rongcloud.beemcall.main.model.listener

import app.analytics2.AnalyticsApi
import app.analyzer.LogAnalyzer
import android.text.TextUtils
import rtc.engine.api.AudioRouteManager
import call.model.CallErrorCode
import call.model.CallSession
import call.model.CallSnapshot
import call.model.CallState
import call.model.CallUserStatus
import call.model.ConversationType
import app.callback2.RtcEventHandler
import cn.rongcloud.rtc.base.RTCErrorCode
import cn.rongcloud.rtc.base.RCRTCAudioEventCode
import cn.rongcloud.rtc.base.RCRTCMediaType
import cn.rongcloud.rtc.base.RCRTCResourceState
import com.qualatec.protocol.common.CommonProvider
import com.qualatec.protocol.rtc.RTCProvider
import com.qualatec.rtc.common.business.rating.bean.Periods
import app.call4.InviteUserInfoImpl
import app.rating.RateManager
import com.qualatec.rtc.common.business.stream.RtcStreamWrapper
import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.reportErrorAsync
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.api.DefaultFeedBackProvider
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.calllog.mainlist.view.toJsonString
import io.rongcloud.beemcall.main.model.CallBusinessModel
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.utils.CallUtils
import io.rongcloud.beemcall.main.utils.PlayRingingManager
import io.rongcloud.beemcall.main.utils.ShenCeManager
import io.rongcloud.beemcall.main.utils.VolumeManager
import io.rongcloud.beemcall.main.view.group.GroupViewManager
import java.util.Collections
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import cn.rongcloud.rtc.api.stream.RCRTCInputStream
import org.json.JSONException
import org.json.JSONObject
import state.CallStateHolder
import tracking2.MeetingType
import app.voip.VoipStateManager
import io.rongcloud.beemcall.voip.BRConnectionService

class CallListener(val callBusinessModel: CallBusinessModel) : RtcEventHandler(), Taggable,
    CoroutineScope {
    override val TAG: String = "CallListener"
    /**
     * Wall-clock start of the interval that connectUser reports in seconds for outgoing single
     * calls. makeCallInfo sets it for a new single call, and handleUserInvited sets it again when
     * the callee starts ringing, so the report measures from whichever of the two came last.
     */
    var callStartMillis: Long = 0L
    /**
     * The scope's own dispatcher is one background thread, and SupervisorJob keeps a failing child
     * coroutine from cancelling its siblings or the scope. Every launch in this class passes
     * Dispatchers.Main, which replaces that dispatcher, so the scope mainly contributes the
     * SupervisorJob.
     */
    override val coroutineContext: CoroutineContext =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher() + SupervisorJob()

    /**
     * Runs when the local side has joined a call's room. The join time, the connected-id entry and
     * the connected analytics are recorded before checkCallId. They therefore happen even for an
     * id that matches neither the current nor the pending call; only the Main-thread work below is
     * skipped for such an id.
     */
    override fun onRoomJoin(callSession: CallSession) {
        // Start of the window used later by reportCallTimeRange and reportCloudCallLog; without
        // this entry both reports are skipped for the call.
        callStartTimes[callSession.callId] = System.currentTimeMillis()
        // Marks the call as joined but still without a first remote frame. onMessage and
        // onResolutionChanged remove it, and onCallFailed sends a frame-failure report for private
        // calls still listed here.
        connectedCallIds.add(callSession.callId)
        refreshCallState(callSession)
        logByCallId(CallTraceTags.onCallStart(), arrayOf("session" to callSession.toJsonString()))
        logByCallId(CallTraceTags.onCallConnected(), arrayOf("userId" to CurrentUserLoader.getUserSync().userId,
            "callingUserId" to callSession.roomId), callId = callSession.callId)
        logByCallId(CallTraceTags.onCallOverviewReceived(), arrayOf("userId" to CurrentUserLoader.getUserSync().userId,
            "callingUserId" to callSession.roomId), callId = callSession.callId)
        // 检查id合法性
        if (!checkCallId(callSession.callId, "onCallConnected")) return
        launch(Dispatchers.Main) {
            // Detaches the model's call state listener and clears its recent speaker set before
            // anything else runs. restoreAudioSession then reapplies the mic state only if a
            // session is active.
            callBusinessModel.unbindCallStateListener()
            callBusinessModel.getCallStateListener().recentSpeakerSets.clear()
            restoreAudioSession()
            // 判断是否有等待连接的电话
            val pendingCallInfo: CallInfo? = callBusinessModel.getPendingCallInfo()
            // A pending call that has just been joined becomes the current call here, so every
            // getCurrentCallInfo2() below refers to it. Example: current A, pending B, join of B
            // moves B into current and clears the pending slot.
            if (pendingCallInfo != null && callSession.callId == pendingCallInfo.callId) {
                callBusinessModel.setCurrentCallInfo(pendingCallInfo)
                callBusinessModel.setPendingCallInfo(null)
            }
            // 同步key-stream状态
            CallUtils.syncStreamStates(callSession, callBusinessModel.getCurrentCallInfo2())
            // 判断当前通话类型
            if (callBusinessModel.getCallInfo(callSession.callId).isSingle) {
                if (!callBusinessModel.getCallInfo(callSession.callId).isOut) {
                    callBusinessModel.getStreamBinder().beginCallRecord(callBusinessModel.getCurrentCallInfo2())
                    callBusinessModel.getStreamBinder().reportRecordStart(callBusinessModel.getCurrentCallInfo2().clientSessionId)
                }
            } else {
                callBusinessModel.getStreamBinder().publishCallStreams(callBusinessModel.getCurrentCallInfo2())
                // 发布后订阅所有人
                callBusinessModel.getStreamBinder().subscribeAudioStreamsForCall(callBusinessModel.getCurrentCallInfo2(),
                    callSession)
            }
            // 回调
            callBusinessModel.getListeners().forEach {
                it.onCallSessionUpdated(callSession.callId, callSession)
            }
            // 更新当前通话状态
            if (callBusinessModel.getCallInfo(callSession.callId).isSingle) {
                if (callBusinessModel.getCallInfo(callSession.callId).getCallStatus() < 402) {
                    callBusinessModel.updateCallState(401)
                }
            } else {
                callBusinessModel.updateCallState(402)
                callBusinessModel.getListeners().forEach {
                    it.onCallDurationUpdated("00:00")
                }
            }
            // Ringing stops here for incoming calls and for every single call. Only an outgoing
            // group call keeps ringing past this point; onUserOnCall, startNewCall and
            // onAllCallsEnded stop it later.
            if (!callBusinessModel.getCurrentCallInfo2().isOut ||
                callBusinessModel.getCurrentCallInfo2().isSingle
            ) {
                PlayRingingManager.stopRinging()
            }
            // 更新通话在线状态
            val onCall = callBusinessModel.hasActiveSession()
            if (onCall) {
                callBusinessModel.updateOnCallStatus(onCall)
            }
            CallApi.holder.getCallLogModel().markCallLogRead(callSession.callId)
            // 通话进行中，更新通话记录
            CallApi.holder.getCallLogModel().updateProgressCall(TAG + "_onCallConnected")
            // 添加到通话任务
            callBusinessModel.getSessionManager().addActiveCall(callBusinessModel
                .getCurrentCallInfo2())
            // 同步电话状态
            callBusinessModel.getTelephonyListener().needsStartLog = true
            logWithClassTag("CALLBACK_BUSINESS_CALL_CONNECTED_CALL_INFO",
                "member list size" to "${callBusinessModel.getCurrentCallInfo2().memberList.value.size}",
                "callInfo" to callBusinessModel.getCurrentCallInfo2().toJsonString())
            logWithClassTag("CALLBACK_BUSINESS_CALL_CONNECTED",
                "callSession" to callSession.toJsonString())
        }
    }

    /**
     * Runs when a call's room ends, and the four steps must keep their order.
     * dispatchCallDisconnected decides which call ended while current and pending info are still
     * untouched, checkMissedDisconnect stores the end reason, and onCallFailed reports. Only then
     * does onCallDisconnected swap or clear the call info; run first, it would remove the ended
     * call's id before the others could match it.
     */
    override fun onRoomUpdated(session: CallSession, reason: CallState) {
        launch(Dispatchers.Main) {
            // The ended call's system call (its self-managed connection) ends with it (EndCallLambda).
            BRConnectionService.destroyConnectionById(session.callId)
            val (isCurrentCallDisconnected, allCallDisconnected) = dispatchCallDisconnected(session, reason)
            checkMissedDisconnect(session, reason)
            onCallFailed(reason, session)
            onCallDisconnected(isCurrentCallDisconnected,
                reason,
                allCallDisconnected,
                session)
        }
    }

    override fun onUsersUpdated(callId: String, inviteUserId: String, callUserList: List<CallSnapshot>) {
        // The id check runs inside the Main coroutine, so it compares against the current and
        // pending info as they are when the coroutine starts, not as they were when the callback
        // fired.
        launch(Dispatchers.Main) {
            if (!checkCallId(callId, "onRemoteUserInvited")) return@launch
            UpdateCallUsersLambda(callUserList, callId, this@CallListener, inviteUserId)()
        }
    }

    /**
     * Works out which of the one or two calls ended and whether any call remains, and tells each
     * listener through onCallStatusChanged. It returns the pair (current call ended, all calls
     * ended) for onCallDisconnected. An id matching neither call gives (false, true).
     */
    suspend fun dispatchCallDisconnected(
        session: CallSession,
        reason: CallState,
    ): Pair<Boolean, Boolean> {
        val isCurrentCallDisconnected: Boolean // 当前通话结束
        var allCallDisconnected = true // 所有通话结束
        val pendingCallInfo = callBusinessModel.getPendingCallInfo()
        // 当前通话的数量
        val callCount =
            if (TextUtils.isEmpty(pendingCallInfo?.callId)) 1 else 2
        // 两通通话的类型是否不同
        val callTypeChanged =
            callCount == 2 && (pendingCallInfo == null || callBusinessModel.getCurrentCallInfo2().isSingle != pendingCallInfo.isSingle)

        // 当前通话结束
        isCurrentCallDisconnected =
            session.callId == callBusinessModel.getCurrentCallInfo2().callId
        // The current call ended while a pending call waits, so the pending call survives.
        // Example: current A, pending B, A ends → (true, false).
        if (isCurrentCallDisconnected) {
            // 当前通话结束，但是有通话未接，则会话没有结束
            if (pendingCallInfo != null &&
                !TextUtils.isEmpty(pendingCallInfo.callId)
            ) {
                allCallDisconnected = false
            }
        } else if (session.callId == pendingCallInfo?.callId) {
            callBusinessModel.setPendingCallInfo(null)
            // 当前通话中,disconnect为通话未接断开
            if (!TextUtils.isEmpty(callBusinessModel.getCurrentCallInfo2().callId) &&
                callBusinessModel.getCurrentCallInfo2().getCallStatus() != 101
            ) {
                allCallDisconnected = false
            }
            // 之前是否有等待回调的电话
            callBusinessModel.setCallState(hasPendingCallBack)
        }
        // 新来电时暂停过当前通话，等待的电话结束后恢复
        if (audioRoutePending && callCount == 2 && !isCurrentCallDisconnected &&
            !callBusinessModel.getCurrentCallInfo2().isAudio
        ) {
            // Stopping and then starting the camera again undoes the stop from startNewCall. The
            // flag is cleared so this runs only once per pause.
            callBusinessModel.getCallManager().stopCameraSilently()
            callBusinessModel.getCallManager().startCameraSilently()
            audioRoutePending = false
        }
        // Every end marks the call's log entry unread, the counterpart of markCallLogRead in
        // onRoomJoin.
        CallApi.holder.getCallLogModel().markCallLogUnread(session.callId)
        // Listeners hear the result before onCallDisconnected changes the call info, so they can
        // still find the ended call as current or pending.
        callBusinessModel.getListeners().forEach {
            logTextWithTag("CallDisconnected CallbackList :${it}")
            it.onCallStatusChanged(isCurrentCallDisconnected,
                allCallDisconnected,
                callCount,
                callTypeChanged,
                session.callId,
                reason)
        }
        logWithClassTag("CALLBACK_BUSINESS_CALL_DISCONNECTED",
            "allCallDisConnected" to "$allCallDisconnected",
            "currentCallDisconnected" to "$isCurrentCallDisconnected",
            "callCount" to "$callCount",
            "reason" to reason.name,
            "callBackSize" to "${callBusinessModel.getListeners().size}",
            "session" to session.toJsonString())
        return Pair(isCurrentCallDisconnected, allCallDisconnected)
    }

    /**
     * Entry point for a call to be answered or shown. Both early returns read state on the
     * caller's thread: the session is already the current call past status 101, or it is already
     * the pending call. Otherwise the Main coroutine chooses between parking it as a second call
     * and making it the current call.
     */
    fun joinCall(callSession: CallSession, isMove: Boolean, functionName: String) {
        logByCallId(CallTraceTags.onNewCallIncoming(), arrayOf("callSession" to callSession.toJsonString(),
            "userId" to CurrentUserLoader.getUserSync().userId,
            "callingUserId" to callSession.roomId))
        val pendingCallInfo = callBusinessModel.getPendingCallInfo()
        // 直接接听 当前通话
        if (callSession.callId == callBusinessModel.getCurrentCallInfo2().callId
            && callBusinessModel.getCurrentCallInfo2().getCallStatus() != 101
        ) return
        // 再次呼叫当前正在呼叫的用户
        if (callSession.callId == pendingCallInfo?.callId) return
        launch(Dispatchers.Main) {
            // 标识当前是否在通话中
            val isCurrentCall =
                callBusinessModel.getCurrentCallInfo2().getCallStatus() >= 0 &&
                        callBusinessModel.getCurrentCallInfo2().getCallStatus() != 101 &&
                        !CallStateHolder.instance.isConnected()
            if (isCurrentCall) {
                startNewCall(callSession, isMove, functionName)
            } else {
                onNewCallIncoming(callSession, functionName)
                CallStateHolder.instance.setState(0)
            }
        }
    }

    /**
     * Fills the current call info in place from the session, and opens the camera for non-audio
     * calls before any listener runs. It then reports the call with onNewCall(..., false), whereas
     * startNewCall passes true for a parked call.
     */
    fun onNewCallIncoming(session: CallSession, functionName: String) {
        makeCallInfo(session, callBusinessModel.getCurrentCallInfo2(), functionName = functionName)
        if (!callBusinessModel.getCurrentCallInfo2().isAudio) {
            callBusinessModel.startCamera()
        }
        callBusinessModel.getListeners().forEach {
            it.onNewCall(callBusinessModel.getCurrentCallInfo2(), false)
        }
        logWithClassTag("CALLBACK_BUSINESS_ON_NEW_CALL_INCOMING_CALL_INFO",
            "MyState" to "STATE_DISCONNECTED",
            "callInfo" to callBusinessModel.getCurrentCallInfo2().toJsonString())
    }

    /**
     * Applies the pair from dispatchCallDisconnected. When the current call ends with nothing
     * left, endCurrentCall runs, then onAllCallsEnded. When the current call ends with a pending
     * call, endCurrentCall promotes that call and the session stays. When the pending call ends
     * and a current call remains, the session manager's clearSession runs. An id that matched
     * neither call goes to onAllCallsEnded alone.
     */
    fun onCallDisconnected(
        isCurrentCallDisconnected: Boolean,
        reason: CallState,
        allCallDisconnected: Boolean,
        session: CallSession,
    ) {
        if (isCurrentCallDisconnected) {
            endCurrentCall(reason)
        }
        // 清除等待电话
        callBusinessModel.setPendingCallInfo(null)
        if (allCallDisconnected) {
            onAllCallsEnded(reason, session)
        } else {
            if (!isCurrentCallDisconnected) {
                callBusinessModel.getSessionManager().clearSession()
            }
        }
    }

    /**
     * The status is written before the swap below, while the ended call is still the current one.
     * An outgoing call ending with NO_ANSWER gets -104; every other end gets -103.
     */
    fun endCurrentCall(reason: CallState) {
        if (callBusinessModel.getCurrentCallInfo2().isOut &&
            reason == CallState.NO_ANSWER
        ) {
            callBusinessModel.updateCallState(-104)
        } else {
            callBusinessModel.updateCallState(-103)
        }
        // 处理正在等待连接的电话
        val pendingCallInfo = callBusinessModel.getPendingCallInfo()
        // With a pending call, that object itself becomes current. Without one, the current object
        // stays but its id is blanked, so afterwards a callback carrying an empty id passes
        // checkCallId.
        if (pendingCallInfo != null) {
            // 取出等待的通话作为当前通话
            callBusinessModel.setCurrentCallInfo(pendingCallInfo)
            callBusinessModel.setPendingCallInfo(null)
        } else {
            // 当前通话没有正在等待的电话
            callBusinessModel.getCurrentCallInfo2().callId = ""
        }
        // Hangs up through the call manager and cancels every outstanding invite timeout, whatever
        // the end reason.
        CallApi.holder.callManager.hangUp()
        // 取消所有通话请求
        callBusinessModel.getCallRequestSender().cancelAllInviteTimeouts()
    }

    /**
     * Runs only when no call remains: ringing, model call state, audio routing, RTC and the VoIP
     * state (only when its type is CALL) are all reset. reportCallTimeRange and reportCloudCallLog
     * both need the join time saved by onRoomJoin, so a call that never joined gets neither the
     * feedback prompt nor the log upload.
     */
    fun onAllCallsEnded(reason: CallState, session: CallSession) {
        PlayRingingManager.stopRinging()
        // 结束当前通话
        callBusinessModel.endCall(reason)
        // 重置相关服务
        AudioRouteManager.getInstance().reset()
        AudioRouteManager.getInstance().setListener(null)
        CallApi.holder.callModel.releaseRtc()
        if (VoipStateManager.getVoipType() == VoipStateManager.VoipType.CALL) {
            VoipStateManager.selectVoipType(VoipStateManager.VoipType.CALL).onVoipEnd()
        }
        RTCProvider.meetingCallState(1)
        reportCallTimeRange(session)
        // 埋点
        reportCloudCallLog(session)
        AnalyticsApi.analytics.clearProfile(MeetingType.CALL)
        // 重置音量模式
        VolumeManager.restoreVolume()
        GroupViewManager.instance.dismiss()
    }

    /**
     * Only reports the code and reason as debug text, and changes no call state. A null argument
     * puts "null,null" into the text.
     */
    override fun onConnectionState(rtcErrorCode: RTCErrorCode?) {
        val errorCode = rtcErrorCode?.value
        val errorReason = rtcErrorCode?.reason
        ShenCeManager.reportConnectionDebugContent("callListener onError:$errorCode,$errorReason")
    }

    override fun onFailure(
        signalCode: Int,
        signalName: String?,
        signalInfo: String?,
        responseData: String?,
        errorCode: CallErrorCode?,
    ) {
        // The failure goes to the base handler first; after that only signal codes 10002 and 10003
        // are reported, and any other code ends here.
        super.onFailure(signalCode, signalName, signalInfo, responseData, errorCode)
        when (signalCode) {
            // Reported only while the current call is single. The fallback id is "" when an error
            // code came with the failure and "parseJsonError" when it did not. The parsed callId
            // replaces it, optString gives "" for a missing key, and empty or malformed
            // responseData throws JSONException and keeps the fallback.
            10002 ->
                if (callBusinessModel.getCurrentCallInfo2().isSingle) {
                    val errorCode2 = if (errorCode != null) "" else "parseJsonError"

                    var callId = errorCode2
                    try {
                        callId = JSONObject(responseData.orEmpty()).optString("callId")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    ShenCeManager.reportConnectionReqCmdTrack(callId,
                        callBusinessModel.getCurrentCallId(),
                        callBusinessModel.getCurrentCallInfo2().getSecondMemberId(),
                        signalName.orEmpty(),
                        errorCode?.reason.toString())
                }
            10003 -> {
                // signalInfo is expected as "callId=<id>", and removing the prefix gives the id:
                // "callId=abc" → "abc", null → "". This branch passes the second member before the
                // current call id, the opposite order to the 10002 branch, and a null errorCode
                // yields the text "null".
                val callId = signalInfo?.replace("callId=", "").orEmpty()
                val callInfo = callBusinessModel.getCallInfo(callId)
                ShenCeManager.reportConnectionReqCmdTrack(callId,
                    callInfo.getSecondMemberId(),
                    callBusinessModel.getCurrentCallId(),
                    signalName.orEmpty(),
                    errorCode?.reason.toString())
            }
        }
    }

    /**
     * Only the pubInviteCall key is handled, and checking it here guarantees that
     * handlePubInviteCall finds the key it force-unwraps.
     */
    override fun onExtraInfo(map: MutableMap<String, String>?) {
        super.onExtraInfo(map)
        if (map != null) {
            if (map.containsKey("pubInviteCall")) {
                handlePubInviteCall(map)
            }
        }
    }

    /**
     * Only records trace logs for the local first video frame; the userId field of these logs
     * carries the current call id.
     */
    override fun onVideoSize(tag: String?, width: Int, height: Int) {
        super.onVideoSize(tag, width, height)
        launch(Dispatchers.Main) {
            logByCallId(CallTraceTags.onCallReceiveLocalFirstFrameVideo(), arrayOf("userId" to callBusinessModel.getCurrentCallId()))
            logByCallId(CallTraceTags.showLocalVideoEnd(), arrayOf("userId" to callBusinessModel.getCurrentCallId()))
        }
    }

    /**
     * Treated as the first remote video frame of a user. Removing the current call id from
     * connectedCallIds stops onCallFailed from reporting a frame failure for it. A single call
     * below 402 becomes 402 on the callback thread, before the Main coroutine below runs.
     */
    override fun onResolutionChanged(userId: String, tag: String?, width: Int, height: Int) {
        super.onResolutionChanged(userId, tag, width, height)
        connectedCallIds.remove(callBusinessModel.getCurrentCallInfo2().callId)
        if (callBusinessModel.getCurrentCallInfo2().isSingle && callBusinessModel.getCurrentCallInfo2().getCallStatus() < 402) {
            callBusinessModel.updateCallState(402)
        }
        launch(Dispatchers.Main) {
            // receiveFirstFrame is set inside the loop over listeners, so it is set once per
            // listener and not at all when no listener is registered.
            callBusinessModel.getListeners().forEach {
                callBusinessModel.getCurrentCallInfo2().memberList.value.filter { it.userId == userId }
                    .forEach {
                        it.streamInfoFlow.updateAndGet { streamInfo ->
                            streamInfo.copy(receiveFirstFrame = true)
                        }
                    }
            }
        }
        // handleUserRemoved only sends the first-video-frame decode report; it changes no member
        // list.
        handleUserRemoved(userId)
        logByCallId(CallTraceTags.onCallReceiveFirstFrameVideo(), arrayOf("userId" to userId))

        logByCallId(CallTraceTags.onCallStartRenderVideoEnd(), arrayOf("userId" to userId))
        logByCallId(CallTraceTags.showRemoteVideoEnd(), arrayOf("userId" to userId))
    }

    override fun onDelayReport(callId: String?, duration: Long) {
        logTextWithTag("onReceivedCallDuration:${callId}: $duration   ")
    }

    /**
     * Handles a remote user's state change in one call. ON_PHONE and ON_PHONE_ENDED update the
     * on-phone flag and then fall through to the status handling. BUSY_LINE_RINGING only notifies
     * onUserBusyLine and returns, so its status is ignored.
     */
    override fun onMediaUpdated(callId: String, userId: String, callUserStatus: CallUserStatus, callReason: CallState) {
        if (!checkCallId(callId,
                "onRemoteUserStatusChange：status:$callUserStatus,reason:$callReason")
        ) return
        logWithClassTag("CALLBACK_BUSINESS_REMOTE_USER_STATUS_CHANGE",
            "callId" to callId,
            "userId" to userId,
            "status" to callUserStatus.name,
            "reason" to callReason.name)
        when (callReason) {
            CallState.ON_PHONE -> {
                handleOnThePhone(callId, userId, true)
                logByCallId(CallTraceTags.onOtherSideTelephonyCall(), arrayOf("status" to "onPhone"))
            }
            CallState.ON_PHONE_ENDED -> {
                handleOnThePhone(callId, userId, false)
                logByCallId(CallTraceTags.onOtherSideTelephonyCall(), arrayOf("status" to "onPhoneEnd"))
            }
            CallState.BUSY_LINE_RINGING -> {
                launch(Dispatchers.Main) {
                    callBusinessModel.getListeners().forEach {
                        it.onUserBusyLine(arrayListOf(userId))
                    }
                }
                return
            }
            else -> {}
        }
        // IDLE and ENDED go to handleCallTimeout with timeout left false. INVITED goes to
        // handleUserInvited for group calls only, CONNECTING and ON_CALL have their own handlers,
        // and any other status also goes to handleUserInvited, single calls included.
        when (callUserStatus) {
            CallUserStatus.IDLE, CallUserStatus.ENDED -> {
                handleCallTimeout(callId, userId)
            }
            CallUserStatus.INVITED -> {
                val callInfo = callBusinessModel.getCallInfo(callId)
                if (callInfo.isSingle) return
                handleUserInvited(callId, userId)
            }
            CallUserStatus.CONNECTING -> {
                connectUser(callId, userId)
            }
            CallUserStatus.ON_CALL -> {
                onUserOnCall(callId, userId)
            }
            else -> {
                handleUserInvited(callId, userId)
            }
        }
    }

    /**
     * Treated as a user's first remote audio frame. It clears the current call from
     * connectedCallIds, lifts a single call below 402 to 402 on the callback thread, and feeds the
     * first-audio report in handleUserLeft.
     */
    override fun onMessage(userId: String, tag: String?) {
        super.onMessage(userId, tag)
        logByCallId(CallTraceTags.onCallReceiveFirstFrameAudio(), arrayOf("userId" to userId))
        logByCallId(CallTraceTags.onRemoteUserJoinEnd(), arrayOf("userId" to userId))
        connectedCallIds.remove(callBusinessModel.getCurrentCallInfo2().callId)
        if (callBusinessModel.getCurrentCallInfo2().isSingle && callBusinessModel.getCurrentCallInfo2().getCallStatus() < 402) {
            callBusinessModel.updateCallState(402)
            launch(Dispatchers.Main) {
                // stopRinging sits inside the listener loop, so it runs once per listener and not
                // at all when none is registered.
                callBusinessModel.getListeners().forEach {
                    it.onCallDurationUpdated("00:00")
                    PlayRingingManager.stopRinging()
                }
            }
        }
        handleUserLeft(userId)
    }

    /**
     * For single calls, the first-audio report goes out only once both this call and
     * markCallDisconnected have happened for the call, in either order. If markCallDisconnected
     * came first, the id is in pendingDisconnectIds and the report goes out now; otherwise the id
     * is parked in deferredUserIds for markCallDisconnected to finish. Example: first audio then
     * disconnect → parked first, reported on disconnect.
     */
    fun handleUserLeft(userId: String) {
        val info = callBusinessModel.getCurrentCallInfo2()
        if (info.isSingle) {
            // 当前会话已断开
            if (pendingDisconnectIds.contains(info.callId)) {
                if (info.isOut) {
                    ShenCeManager.reportCallerFirstAudioFrameDecoded(info)
                } else {
                    ShenCeManager.reportCalleeFirstAudioFrameDecoded(info)
                }
                pendingDisconnectIds.remove(info.callId)
            } else {
                deferredUserIds.add(info.callId)
            }
        } else {
            // Group calls report at once, with the user's start time from the stream binder or ""
            // when it has none.
            callBusinessModel.getStreamBinder().let {
                ShenCeManager.reportGroupConnectionFirstAudioFrameDecoded(info,
                    userId,
                    it.getUserStartTimes()[userId].orEmpty())
            }
        }
    }

    /**
     * Sends only the first-video-frame decode report: the caller or callee variant by isOut for
     * single calls, and the group variant with an empty start time otherwise.
     */
    fun handleUserRemoved(userId: String) {
        val callInfo = callBusinessModel.getCurrentCallInfo2()
        if (callInfo.isSingle) {
            if (callInfo.isOut) {
                ShenCeManager.reportCallerFirstVideoFrameDecoded(callInfo)
            } else {
                ShenCeManager.reportCalleeFirstVideoFrameDecoded(callInfo)
            }
        } else {
            ShenCeManager.reportGroupConnectionFirstVideoFrameDecoded(callInfo, userId, "")
        }
    }

    /**
     * The mute flag is written to the member's micMute and reported through onUserMuteChanged. The
     * log line runs on the callback thread and can appear before the Main coroutine has updated
     * the member.
     */
    override fun onPublished(userId: String, stream: RCRTCInputStream, mute: Boolean) {
        launch(Dispatchers.Main) {
            callBusinessModel.getCurrentCallInfo2().memberList.value.filter {
                it.userId == userId
            }.forEach {
                it.deviceInfoFlow.updateAndGet { deviceInfo ->
                    deviceInfo.copy(micMute = mute)
                }
            }
            callBusinessModel.getListeners().forEach {
                it.onUserMuteChanged(userId, mute)
            }
        }
        logWithClassTag("CALLBACK_BUSINESS_USER_MUTE_AUDIO",
            "userId" to userId,
            "mute" to "$mute")
    }

    /**
     * The mute flag is written to the member's cameraMute and reported through onUserMuteVideo
     * with true as the third argument; the log again runs before the Main update.
     */
    override fun onUnpublished(userId: String, stream: RCRTCInputStream, mute: Boolean) {
        launch(Dispatchers.Main) {
            // 通话状态flow更新
            callBusinessModel.getCurrentCallInfo2().memberList.value.filter {
                it.userId == userId
            }.forEach {
                it.deviceInfoFlow.updateAndGet { deviceInfo ->
                    deviceInfo.copy(cameraMute = mute)
                }
            }
            callBusinessModel.getListeners().forEach {
                it.onUserMuteVideo(userId, mute, true)
            }
        }
        logWithClassTag("CALLBACK_BUSINESS_USER_MUTE_VIDEO",
            "userId" to userId,
            "mute" to "$mute")
    }

    /**
     * Single calls take every stream. Group calls take only streams whose mediaType is RCRTCMediaType.AUDIO.
     */
    override fun onTracksAdded(userId: String, streams: List<RCRTCInputStream>) {
        launch(Dispatchers.Main) {
            // 单人通话订阅全部流，多人通话只订阅音频流
            if (callBusinessModel.getCurrentCallInfo2().isSingle) {
                callBusinessModel.getStreamBinder().subscribeStreams(streams)
            } else {
                callBusinessModel.getStreamBinder().subscribeStreams(streams.filter {
                    it.mediaType == RCRTCMediaType.AUDIO
                })
            }
            // Each stream's resourceState sets the member's mute flag, and DISABLED means muted.
            // An audio stream for a user not in the list is skipped silently, while a video stream
            // for a missing user is reported as an error. Video streams in a group call still
            // update cameraMute, although only audio was subscribed above.
            for (stream in streams) {
                if (stream.mediaType == RCRTCMediaType.AUDIO) {
                    logByCallId(CallTraceTags.onCallRemotePublishAudio(), arrayOf("userId" to userId))
                    callBusinessModel.getCurrentCallInfo2().memberList.value.filter {
                        it.userId == userId
                    }.forEach { member ->
                        member.deviceInfoFlow.updateAndGet { deviceInfo ->
                            deviceInfo.copy(micMute = stream.resourceState == RCRTCResourceState.DISABLED)
                        }
                        callBusinessModel.getListeners().forEach {
                            it.onUserMuteChanged(userId, member.deviceInfo.micMute)
                        }
                    }
                    continue
                }
                if (stream.mediaType == RCRTCMediaType.VIDEO) {
                    logByCallId(CallTraceTags.onCallRemotePublishVideo(), arrayOf("userId" to userId))
                    val member =
                        callBusinessModel.getCurrentCallInfo2().memberList.value.firstOrNull {
                            it.userId == userId
                        }
                    if (member == null) {
                        reportErrorAsync("list not contains this user",
                            "uid" to userId,
                            "list size" to "${callBusinessModel.getCurrentCallInfo2().memberList.value.size}")
                    } else {
                        member.deviceInfoFlow.updateAndGet { deviceInfo ->
                            deviceInfo.copy(cameraMute = stream.resourceState == RCRTCResourceState.DISABLED)
                        }
                        callBusinessModel.getListeners().forEach {
                            it.onUserMuteVideo(userId, member.deviceInfo.cameraMute, true)
                        }
                    }
                }
            }
            // Called once per batch, after the subscriptions and all mute updates.
            callBusinessModel.getCallSession().updateStreams()
        }
    }

    /**
     * The streams are wrapped in RtcStreamWrapper and handed to markUnsubscribedStreams as one set
     * on Main. The log line runs first, on the callback thread.
     */
    override fun onTracksRemoved(userId: String, streams: List<RCRTCInputStream>) {
        launch(Dispatchers.Main) {
            callBusinessModel.getStreamBinder().markUnsubscribedStreams(streams.map { RtcStreamWrapper(it) }.toHashSet())
        }
        logWithClassTag("CALLBACK_BUSINESS_ON_REMOTE_USER_UNPUBLISH_RESOURCE",
            "userId" to userId)
    }

    /**
     * Only END_INTERRUPTION acts, reapplying the mic state through restoreAudioSession; every
     * other event, and null, does nothing beyond the base call.
     */
    override fun onStreamStats(rtcEvent: RCRTCAudioEventCode?) {
        super.onStreamStats(rtcEvent)
        when (rtcEvent) {
            RCRTCAudioEventCode.END_INTERRUPTION -> {
                restoreAudioSession()
            }
            else -> {}
        }
    }

    /**
     * Shared by onRoomJoin and the END_INTERRUPTION path; without an active session neither of
     * them changes the mic state.
     */
    fun restoreAudioSession() {
        if (callBusinessModel.hasActiveSession()) {
            callBusinessModel.setMicState(false, true)
        }
    }

    /**
     * A second call arriving during a call goes into pendingCallInfo, and the current call is left
     * in place. A non-audio current call with its camera open has the camera stopped, and audioRoutePending
     * is set so dispatchCallDisconnected can resume it later.
     */
    fun startNewCall(newCallSession: CallSession, isMove: Boolean, functionName: String) {
        if (!callBusinessModel.getCurrentCallInfo2().isAudio && callBusinessModel.isCallActive()) {
            audioRoutePending = true
            callBusinessModel.getCallManager().stopCameraSilently()
        }
        // An outgoing group call that is still inviting has its invite timeouts cancelled and its
        // ringing stopped when a second call arrives; a single current call keeps both.
        if (callBusinessModel.getCurrentCallInfo2().isOut &&
            !callBusinessModel.getCurrentCallInfo2().isSingle
        ) {
            callBusinessModel.getCallRequestSender().cancelAllInviteTimeouts()
            PlayRingingManager.stopRinging()
        }
        // The missed call manager's hasPendingCallBack takes the speaker state at this moment; it
        // is a different flag from this class's hasPendingCallBack.
        callBusinessModel.getMissedCallManager().hasPendingCallBack =
            callBusinessModel.getCallManager().isSpeakerOn
        // A fresh CallInfo replaces any earlier pending call. It gets the session id first and is
        // then filled by makeCallInfo, with isMove and functionName passed through.
        callBusinessModel.setPendingCallInfo(CallInfo())
        callBusinessModel.getPendingCallInfo()!!.callId = newCallSession.callId
        makeCallInfo(newCallSession, callBusinessModel.getPendingCallInfo()!!, isMove, functionName)
        // 通话类型非语音通话，切路由
        if (null != callBusinessModel.getPendingCallInfo() &&
            !callBusinessModel.getPendingCallInfo()!!.isAudio
        ) {
            // Only a non-audio pending call becomes the active call id; an audio second call
            // leaves the active id where it was.
            callBusinessModel.setActiveCallId(newCallSession.callId)
        }
        callBusinessModel.getPendingCallInfo()?.let {
            callBusinessModel.getListeners().forEach { callback ->
                callback.onNewCall(it, true)
            }
        }
        callBusinessModel.getSessionManager().restoreSession()
        logWithClassTag("CALLBACK_BUSINESS_ON_NEW_CALL_INCOMING_CALL_INFO",
            "newCallInfo" to (callBusinessModel.getPendingCallInfo()?.toJsonString() ?: "null"))
    }

    /**
     * Each of these four callbacks calls its base handler and then forwards the transaction to a
     * different session manager method. onTrackAdded goes to onCancelChange, onTrackUpdated to
     * onRequestChange, onTrackMuted to onAllowChange and onTrackRemoved to onRefuseChange.
     */
    override fun onTrackAdded(transactionId: String, userId: String, activeType: RCRTCMediaType) {
        super.onTrackAdded(transactionId, userId, activeType)
        callBusinessModel.getSessionManager().onCancelChange(transactionId, userId)
        logWithClassTag("CALLBACK_BUSINESS_ON_CANCEL_CHANGE_MEDIA_TYPE",
            "userId" to userId,
            "transactionId" to transactionId,
            "mediaType" to activeType.name)
    }

    override fun onTrackUpdated(transactionId: String, userId: String, activeType: RCRTCMediaType) {
        super.onTrackUpdated(transactionId, userId, activeType)
        callBusinessModel.getSessionManager().onRequestChange(transactionId,
            userId,
            activeType)
        logWithClassTag("CALLBACK_BUSINESS_ON_REQUEST_CHANGE_MEDIA_TYPE",
            "userId" to userId,
            "transactionId" to transactionId,
            "mediaType" to activeType.name)
    }

    override fun onTrackMuted(transactionId: String, userId: String, activeType: RCRTCMediaType) {
        super.onTrackMuted(transactionId, userId, activeType)
        callBusinessModel.getSessionManager().onAllowChange(transactionId,
            userId,
            activeType)
        logWithClassTag("CALLBACK_BUSINESS_ON_SERVER_ALLOW_MEDIA_CHANGE",
            "userId" to userId,
            "transactionId" to transactionId,
            "mediaType" to activeType.name)
    }

    override fun onTrackRemoved(transactionId: String, userId: String, activeType: RCRTCMediaType) {
        super.onTrackRemoved(transactionId, userId, activeType)
        callBusinessModel.getSessionManager().onRefuseChange(transactionId,
            userId,
            activeType)
        logWithClassTag("CALLBACK_BUSINESS_ON_REFUSE_CHANGE_MEDIA_TYPE",
            "userId" to userId,
            "transactionId" to transactionId,
            "mediaType" to activeType.name)
    }

    /**
     * Accepts an id equal to the current or the pending call's id, and reports anything else
     * together with the caller's tag. Example: current "A", pending "B": "B" → true, "C" → false
     * plus a debug report naming both known ids.
     */
    fun checkCallId(callId: String, from: String): Boolean {
        val pendingCallInfo = callBusinessModel.getPendingCallInfo()
        return if (callId == callBusinessModel.getCurrentCallInfo2().callId ||
            callId == pendingCallInfo?.callId
        ) {
            true
        } else {
            ShenCeManager.reportConnectionDebugContent("$from:call id illegal：callId:$callId" +
                    ",currentCallId:${callBusinessModel.getCurrentCallInfo2().callId}" +
                    ",newCallId:${callBusinessModel.getPendingCallInfo()?.callId}")
            false
        }
    }

    /**
     * Each field starts as "error" and keeps that value if parsing throws before the field is set.
     * The JSON object is built first, so a malformed value leaves all three as "error". The report
     * is sent in every case, and optString yields "" for a missing key.
     */
    fun handlePubInviteCall(map: Map<String, String>) {
        var callId = "error"
        var userId = "error"
        var invitedUserId = "error"
        try {
            val obj = JSONObject(map.get("pubInviteCall")!!)

            callId = obj.optString("callId")
            invitedUserId = InviteUserInfoImpl(obj).inviteUserId
            userId = obj.optString("callingUserId")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ShenCeManager.reportConnectionPubCmdTrack(callId, userId, invitedUserId, "pubInviteCall")
    }

    /**
     * missedCallBack is true when no listener reports an active call, including when there are no
     * listeners. An id found in missedCallIds is removed when its call ends, and its reason goes
     * into callEndReasons only when no listener is active. handleCallTimeout then uses that reason
     * instead of CANCELED; ids not in the set are ignored.
     */
    fun checkMissedDisconnect(newCallSession: CallSession, reason: CallState) {
        val missedCallBack = !callBusinessModel.getListeners().any {
            it.isCallActive()
        }
        logWithClassTag("checkMissedDisconnected",
            "noIncomingUICallBack" to "$missedCallBack")
        if (missedCallIds.contains(newCallSession.callId)) {
            missedCallIds.remove(newCallSession.callId)
            if (missedCallBack) {
                callEndReasons[newCallSession.callId] = reason
            }
        }
    }

    /**
     * Sends the connected-success report on Main: the caller variant for outgoing single calls,
     * the callee variant for incoming ones, and the group variant otherwise. onCallFailed sends
     * the failure versions for JOIN_RTC_ERROR.
     */
    fun refreshCallState(callSession: CallSession) {
        launch(Dispatchers.Main) {
            val callInfo = callBusinessModel.getCallInfo(callSession.callId)
            if (callInfo.isSingle) {
                if (callInfo.isOut) {
                    ShenCeManager.reportCallerConnected(callSession.callId,
                        callInfo.getSecondMemberId(),
                        callInfo.isSingle,
                        callInfo.isAudio,
                        true,
                        "")
                } else {
                    ShenCeManager.reportCalleeConnected(callInfo, true, "")
                }
            } else {
                ShenCeManager.reportGroupConnectionConnected(callInfo, true, "")
            }
        }
    }

    /**
     * Fills the given CallInfo in place from the session, using the current call id and the call
     * manager's camera and mic states. The default target is read at call time, so omitting it
     * writes into the current call. The block passed to initCallFromSession tells every listener
     * about the created call, and callStartMillis is reset only for a single call that is not a
     * move.
     */
    fun makeCallInfo(
        callSession: CallSession,
        currentCallInfos2: CallInfo = callBusinessModel.getCurrentCallInfo2(),
        isMove: Boolean = false,
        functionName: String,
    ) = let {
        logTextWithTag("makeCallInfoWithSession:${callSession.toJsonString()}")
        CallUtils.initCallFromSession(
            callSession,
            currentCallInfos2,
            callBusinessModel.getCurrentCallId(),
            callBusinessModel.getCallManager().isCameraEnabled,
            callBusinessModel.getCallManager().isMicEnabled,
            isMove,
            functionName) {
            for (listener in callBusinessModel.getListeners()) {
                listener.onCallCreated(currentCallInfos2)
            }
        }
        logTextWithTag("makeCallInfoWithSession result:${currentCallInfos2.toJsonString()}")
        if (!isMove && currentCallInfos2.isSingle) {
            callStartMillis = System.currentTimeMillis()
        }
    }

    /**
     * Runs only when cloud logging is enabled and the call has a saved join time. The window is
     * padded by two minutes (120000 ms) on each side. Example: join at 1,000,000 and end at
     * 1,500,000 give 880,000 to 1,620,000.
     */
    fun reportCloudCallLog(session: CallSession) {
        if (CommonProvider.getInstance().enableCloudLog()) {
            if (callStartTimes.containsKey(session.callId)) {
                val startTime: Long = callStartTimes[session.callId]!!
                val minimumDuration = 60 * 2 * 1000L
                val endTime = System.currentTimeMillis() + minimumDuration

                LogAnalyzer.analyzeAsync(session,
                    session.callId, startTime - minimumDuration, endTime)
            }
        }
    }

    /**
     * Uses the same padded window as reportCloudCallLog, wrapped in one Periods entry. It shows
     * the feedback prompt with the call id as target and module "Call"; a call with no saved join
     * time gets no prompt.
     */
    fun reportCallTimeRange(session: CallSession) {
        if (callStartTimes.containsKey(session.callId)) {
            val startTime: Long = callStartTimes[session.callId]!!
            val minimumDuration = 60 * 2 * 1000L
            val endTime = System.currentTimeMillis() + minimumDuration

            val timeRanges =
                arrayListOf<Periods>(
                    Periods(startTime - minimumDuration, endTime)
                )


            val callConnectionApi = DefaultFeedBackProvider()
            callConnectionApi.timeRange = timeRanges
            callConnectionApi.targetId = session.callId
            callConnectionApi.module = "Call"
            RateManager.showFeedbackOnTopActivity(callConnectionApi)
        }
    }

    /**
     * Marks the member as 202 in the named call's list on Main. The call itself moves to 201 only
     * for the current outgoing single call, when the invited user is the member at index 1 and the
     * status is below 401; a one-member list skips this. Outside the coroutine, an outgoing single
     * call resets callStartMillis and reports remote ringing at once.
     */
    fun handleUserInvited(callId: String, userId: String) {
        launch(Dispatchers.Main) {
            // 通话状态flow更新
            callBusinessModel.getCallInfo(callId).memberList.value.filter {
                it.userId == userId
            }.forEach {
                it.baseInfoFlow.updateAndGet { baseInfo ->
                    baseInfo.copy(callState = 202)
                }
            }

            var info = callBusinessModel.getCurrentCallInfo2()
            if (callId == info.callId) {
                if (info.isOut &&
                    info.isSingle && info.memberList.value.size > 1 &&
                    userId == info.memberList.value[1].userId
                ) {
                    // 更新通话状态
                    if (info.getCallStatus() < 401) {
                        callBusinessModel.updateCallState(201)
                    }
                }
            }
            callBusinessModel.getListeners().forEach {
                it.onUserInvited(callId, userId)
            }
            logByCallId(CallTraceTags.onCallRemoteRinging(), arrayOf("userId" to userId), callId = callId)
        }
        val info = callBusinessModel.getCallInfo(callId)
        if (info.isSingle) {
            if (info.isOut) {
                callStartMillis = System.currentTimeMillis()
                ShenCeManager.reportCallerRemoteRing(callId, info.getSecondMemberId(), true,
                    info.isAudio)
            }
        }
    }


    /**
     * A member already at 402 returns before anything else, so repeated ON_CALL callbacks for the
     * same user notify listeners only once. A user missing from the list still triggers the
     * notifications. When the current group call itself is at 402, its remaining invites stop
     * timing out and ringing stops.
     */
    private fun onUserOnCall(callId: String, userId: String) {
        launch(Dispatchers.Main) {
            // 通话状态flow更新
            val member =
                callBusinessModel.getCallInfo(callId).memberList.value.firstOrNull {
                    it.userId == userId
                }
            if (member != null
                && member.baseInfo?.callState == 402
            ) return@launch
            member?.baseInfoFlow?.updateAndGet { baseInfo ->
                baseInfo.copy(callState = 402)
            }
            callBusinessModel.getListeners().forEach {
                it.onUserRemoved(callId, userId)
            }
            // 取消其他呼叫成员
            val info = callBusinessModel.getCurrentCallInfo2()
            if (info.getCallStatus() == 402 &&
                info.callId == callId
            ) {
                if (!info.isSingle) {
                    callBusinessModel.getCallRequestSender().cancelAllInviteTimeouts()
                    PlayRingingManager.stopRinging()
                }
            }
            logByCallId(CallTraceTags.onRemoteUserJoinStart(), arrayOf("userId" to userId), callId = callId)
            logByCallId(CallTraceTags.onCallRemoteUserJoin(), arrayOf("userId" to userId), callId = callId)
        }
    }

    /**
     * callInfo is read before the launch, so the group-at-402 check uses its state from callback
     * time. Callers here never pass timeout, so the cancel reason is the stored end reason or,
     * failing that, CANCELED.
     */
    fun handleCallTimeout(callId: String, userId: String, timeout: Boolean = false) {
        val callInfo = callBusinessModel.getCallInfo(callId)
        launch(Dispatchers.Main) {
            // 群聊会话已建立，在线成员超时，取消呼叫成员
            if (!callInfo.isSingle
                && callInfo.getCallStatus() == 402
            ) {
                // 通知listener成员超时退出
                callBusinessModel.getListeners().forEach { listener ->
                    listener.onUserRemoved(callId, userId)
                }
                return@launch
            }
            // 通话状态flow更新
            val member =
                callBusinessModel.getCallInfo(callId).memberList.value.firstOrNull {
                    it.userId == userId
                }
            // 获取挂断原因
            val disconnectReason = callEndReasons.get(callId)
            // 避免人为拒绝 被回调成 超时
            if (timeout && disconnectReason == CallState.DECLINED) return@launch
            val cancelReason =
                disconnectReason ?: if (timeout) CallState.NO_ANSWER else
                    CallState.CANCELED
            callBusinessModel.getListeners().forEach {
                it.onUserCanceledByOtherDevice(callId, userId, cancelReason)
            }
            // Only a member still at 202, the state set by handleUserInvited and addInvitedUsers,
            // in an outgoing single call gets the timeout and exception reports. The member's
            // state is read after the listeners were notified.
            if (member?.baseInfo?.callState == 202) {
                if (callInfo.isSingle) {
                    if (callInfo.isOut) {
                        ShenCeManager.reportCallerTimeOut(callInfo.callId,
                            !callInfo.isAudio)
                    }
                    if (callInfo.isOut) {
                        ShenCeManager.reportConnectionSingleExceptionTrack(callInfo.callId,
                            callInfo.getSecondMemberId(),
                            callBusinessModel.getCurrentCallId(),
                            "callee time out",
                            "")
                    }
                }
            }
        }
    }

    // 未接听时上报超时与通话结束
    fun reportNoAnswer(reason: CallState, session: CallSession) {
        // Does nothing unless the reason is NO_ANSWER. A session whose roomId equals the current
        // call id, which onCallFailed treats as the caller side, also sends the timeout report.
        // Every NO_ANSWER sends the connection-end report with fixed values ("", true, 0) and the
        // reason's numeric value as text.
        if (reason == CallState.NO_ANSWER) {
            if (session.roomId == callBusinessModel.getCurrentCallId()) {
                ShenCeManager.reportCallerTimeOut(session.callId, session.engineInfo == RCRTCMediaType.AUDIO)
            }
            ShenCeManager.reportConnectionEnd("",
                session.callId,
                session.roomId == callBusinessModel.getCurrentCallId(),
                session.engineInfo == RCRTCMediaType.AUDIO,
                callBusinessModel.isVideoEnabled(),
                callBusinessModel.isSpeakerOn(),
                true,
                0,
                reason.value.toString())
        }
    }

    /**
     * For the current outgoing single call, the second member connecting moves the call to 301
     * unless it has already reached 401. The onUserConnecting check runs after that update: a
     * single call below 401, including the new 301, notifies, and one at 401 or above does not.
     * Group calls always notify.
     */
    private fun connectUser(callId: String, userId: String) {
        launch(Dispatchers.Main) {
            if (callBusinessModel.getCurrentCallInfo2().isOut &&
                callBusinessModel.getCurrentCallInfo2().isSingle &&
                callBusinessModel.getCurrentCallInfo2().memberList.value.size > 1 &&
                userId == callBusinessModel.getCurrentCallInfo2().memberList.value[1].userId &&
                callBusinessModel.getCurrentCallInfo2().getCallStatus() < 401
            ) {
                callBusinessModel.updateCallState(301)
            }
            if (!callBusinessModel.getCurrentCallInfo2().isSingle ||
                callBusinessModel.getCurrentCallInfo2().isSingle && callBusinessModel.getCurrentCallInfo2().getCallStatus() < 401
            ) {
                callBusinessModel.getListeners().forEach {
                    it.onUserConnecting(callId, userId)
                }
            }
            logByCallId(CallTraceTags.onCallRemoteUserConnecting(), arrayOf("userId" to userId), callId = callId)
            // Whole seconds since callStartMillis, truncated by integer division: 12,900 ms → 12.
            if (callBusinessModel.getCurrentCallInfo2().isSingle && callBusinessModel.getCurrentCallInfo2().isOut) {
                // 上报从发起呼叫到对方开始连接的秒数
                ShenCeManager.reportCallerReceivedCalleeJoinRoom(callId,
                    callBusinessModel.getCurrentCallInfo2().getSecondMemberId(),
                    ((System.currentTimeMillis() - callStartMillis) / 1000).toInt(),
                    callBusinessModel.getCurrentCallInfo2().isAudio)
            }
        }
    }

    /**
     * Called for every room end, not only for failures, so the disconnect report goes out each
     * time. The frame-failure report applies only to private calls still in connectedCallIds,
     * meaning they joined but never got a first audio or video frame. It is split into caller and
     * callee by comparing roomId with the current call id.
     */
    fun onCallFailed(errorCode: CallState, session: CallSession) {
        ShenCeManager.reportCallDidDisconnect(session,
            callBusinessModel.getCurrentCallId(),
            errorCode.name)
        if (session.localUser == ConversationType.PRIVATE &&
            connectedCallIds.contains(session.callId)
        ) {
            if (session.roomId == callBusinessModel.getCurrentCallId()) { // 发起者
                ShenCeManager.reportConnectionSingleExceptionTrack(session.callId,
                    session.roomId,
                    ShenCeManager.joinParticipantIds(session),
                    "caller_catch_frame_failed",
                    "")
            } else { // 接听者
                ShenCeManager.reportConnectionSingleExceptionTrack(session.callId,
                    session.roomId,
                    ShenCeManager.joinParticipantIds(session),
                    "callee_catch_frame_failed",
                    "")
            }
        }
        val callInfo = callBusinessModel.getCallInfo(session.callId)
        // JOIN_RTC_ERROR sends the failed versions of the reports from refreshCallState. The
        // callee and group variants get the reason's numeric value and name joined with no
        // separator.
        if (errorCode == CallState.JOIN_RTC_ERROR) {
            if (callInfo.isSingle) {
                if (callInfo.isOut) {
                    ShenCeManager.reportCallerConnected(session.callId,
                        callInfo.getSecondMemberId(),
                        callInfo.isSingle,
                        callInfo.isAudio,
                        false,
                        errorCode.name,
                        callBusinessModel.getCurrentCallId())
                } else {
                    ShenCeManager.reportCalleeConnected(callInfo,
                        false,
                        "${errorCode.value}${errorCode.name}")
                }
            } else {
                ShenCeManager.reportGroupConnectionConnected(callInfo,
                    false,
                    "${errorCode.value}${errorCode.name}")
            }
        }
        reportNoAnswer(errorCode, session)
        logDisconnectReason(errorCode, callInfo)
    }

    /**
     * Seven reasons map to fixed text for the abnormal-exit report; any other reason maps to ""
     * and sends nothing.
     */
    fun logDisconnectReason(reason: CallState, callInfo: CallInfo) {
        val str: String
        when (reason) {
            CallState.KICKED_BY_SERVER -> str = "server"
            CallState.OTHER_CLIENT_LOGIN -> str = "other client login"
            CallState.LOGOUT -> str = "im logout"
            CallState.OTHER_JOINED_RTC -> str = "other joined room"
            CallState.SUBSCRIBE_ERROR -> str = "subscribe stream retry error"
            CallState.PUBLISH_ERROR -> str = "publish stream retry error"
            CallState.CONNECTION_ERROR -> str = "Ping time out"
            else -> str = ""
        }
        if (!TextUtils.isEmpty(str)) {
            ShenCeManager.reportConnectionAbnormalExit(callInfo, str)
        }
    }

    /**
     * Sets the member's onThePhone flag in the named call and skips a user not in the list, but
     * listeners are notified either way. The log records the current call id, which can differ
     * from callId.
     */
    private fun handleOnThePhone(callId: String, userId: String, isOnThePhone: Boolean) {
        launch(Dispatchers.Main) {
            // 通话状态flow更新
            callBusinessModel.getCallInfo(callId).memberList.value.firstOrNull {
                it.userId == userId
            }?.deviceInfoFlow?.updateAndGet { deviceInfo ->
                deviceInfo.copy(onThePhone = isOnThePhone)
            }
            callBusinessModel.getListeners().forEach {
                it.onUserOnPhoneChanged(callId, userId, isOnThePhone)
            }
            logWithClassTag("CALLBACK_BUSINESS_USER_ON_THE_PHONE",
                "callId" to callBusinessModel.getCurrentCallInfo2().callId,
                "userId" to userId,
                "isOnThePhone" to "$isOnThePhone")
        }
    }


    // 是否正在等待回拨
    var hasPendingCallBack: Boolean = false
    // 新来电时是否暂停了当前通话
    var audioRoutePending: Boolean = false

    /**
     * Filled by checkMissedDisconnect and read by handleCallTimeout as the cancel reason for that
     * call id.
     */
    val callEndReasons = HashMap<String, CallState>() // END 原因
    /**
     * Consumed by checkMissedDisconnect, which removes an id when its call ends.
     */
    val missedCallIds = HashSet<String>()      // 待检查未接的通话id
    /**
     * Written by onRoomJoin; an entry's presence gates both end-of-call reports.
     */
    val callStartTimes = HashMap<String, Long>()        // 通话连接时间

    /**
     * Together with deferredUserIds, pairs markCallDisconnected with the first audio frame in
     * handleUserLeft, whichever arrives first.
     */
    private val pendingDisconnectIds = HashSet<String>()    // 已断开的通话id
    private val deferredUserIds = HashSet<String>()    // 延迟上报首帧的通话id
    /**
     * The only set wrapped as synchronized. onRoomJoin, onMessage and onResolutionChanged touch it
     * on the callback thread, while onCallFailed reads it on Main.
     */
    private val connectedCallIds: MutableSet<String> = Collections.synchronizedSet(HashSet())    // 已连接的通话id

    /**
     * Adds only users not yet in the member list, matching each snapshot's callId against member
     * userIds, then marks each added member as 202. Example: members a and b, snapshots b and c →
     * only c is added. The filter reads the list before anything is added, so an id repeated
     * within userList is collected twice.
     */
    fun addInvitedUsers(callInfo: CallInfo, userList: List<CallSnapshot>) {
        var snapList = ArrayList<String>()
        userList.filter { snapshot ->
            val baseInfos = callInfo.memberList.value
            !baseInfos.any { it.userId == snapshot.callId } // 此用户当前不在列表中
        }.forEach {
            snapList.add(it.callId)
        }
        // Listeners get onCallCreated through the addMembers callback; the 202 marking below runs
        // after addMembers returns.
        callInfo.addMembers(snapList) {
            callBusinessModel.getListeners().forEach {
                it.onCallCreated(callInfo)
            }
        }
        for(id in snapList) {
            val flow =
                callInfo.memberList.value.firstOrNull {
                    it.userId == id
                }?.baseInfoFlow
            flow?.updateAndGet { baseInfo ->
                baseInfo.copy(callState = 202)
            }
        }
    }

    /**
     * Second half of the first-audio pairing: records the id and, if the first frame already
     * arrived, replays handleUserLeft, which now finds the id, reports and removes it.
     * handleUserLeft checks the current call's id, so the replay only reports when callId is the
     * current call.
     */
    fun markCallDisconnected(callId: String) {
        pendingDisconnectIds.add(callId)
        if (deferredUserIds.contains(callId)) {
            handleUserLeft(callBusinessModel.getCurrentCallInfo2().getSecondMemberId())
            deferredUserIds.remove(callId)
        }
    }
}
