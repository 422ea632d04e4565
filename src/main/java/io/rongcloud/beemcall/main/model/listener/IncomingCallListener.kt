/*
 * Handles call-session callbacks from the call library and turns them into analytics reports,
 * trace logs and call-log updates. onStreamAdded and onStreamRemoved report received or
 * intercepted invite signals, split into the push channel and the pull-KV channel. onRoomLeft
 * takes a new incoming session: it logs trace events, records the call as missed, stores the
 * session in currentCallSession and BRConnectionService.callSessionMap, hangs up callManager, and
 * hands the session to BRVoipCallHelper. onStatsUpdated stores call records and posts missed-call
 * notifications. The remaining callbacks refresh progress calls or forward session updates, and
 * most call-log work is launched on CallApi's coroutine scope.
 */
package io.rongcloud.beemcall.main.model.listener

import app.callback2.SessionHandler
import call.model.CallErrorCode
import call.model.CallInfo
import call.model.CallSession
import call.model.CallSessionStatus
import call.model.CallSignalType
import call.model.CallSnapshot
import call.model.CallUserStatus
import call.model.ConversationType
import cn.rongcloud.rtc.base.RCRTCMediaType
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.calllog.mainlist.model.NotificationUtils
import io.rongcloud.beemcall.calllog.mainlist.view.toJsonString
import io.rongcloud.beemcall.logSessionEvent
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.main.utils.ShenCeManager
import io.rongcloud.beemcall.voip.BRConnectionService
import io.rongcloud.beemcall.voip.BRVoipCallHelper
import kotlinx.coroutines.launch
import org.json.JSONObject

class IncomingCallListener : SessionHandler(), Taggable {
    override val TAG = "IncomingCallListener"

    companion object {
        /**
         * Written only from onRoomLeft, and nothing in this class ever clears it.
         */
        var currentCallSession: CallSession? = null
            private set
    }

    /**
     * 直接接收到信令时触发，按信令来源分别打点
     */
    override fun onStreamAdded(refer: CallSignalType, map: Map<String, Any?>) {
        try {
            // If "extra" is missing or is not a String, the cast throws. Malformed JSON also
            // throws. Both cases are caught below, while missing keys just give "" from optString
            // and 0 from optInt.
            val extra = map["extra"] as String
            val jsonObject = JSONObject(extra)
            val callId = jsonObject.optString("callId")
            val callType = jsonObject.optInt("callType")
            val mediaType = jsonObject.optInt("mediaType")
            val callingUserId = jsonObject.optString("callingUserId")
            //接受信令push行为，做打点
            if (refer == CallSignalType.PUB_INVITE_CALL) {
                ShenCeManager.reportCallLibHandlePubInviteCall(
                    callId,
                    callingUserId,
                    callType == ConversationType.PRIVATE.value,
                    mediaType == RCRTCMediaType.AUDIO.value,
                    extra
                )
            } else {
                ShenCeManager.reportCallLibHandleInviteCallPullKV(
                    callId,
                    callingUserId,
                    callType == ConversationType.PRIVATE.value,
                    mediaType == RCRTCMediaType.AUDIO.value,
                    extra
                )
            }
        } catch (e: Exception) {
            // Parse failures are reported as debug content and do not reach the caller.
            e.printStackTrace()
            ShenCeManager.reportConnectionDebugContent("onDirectReceivedSignal parse json error:${e.message}")
        }
    }

    override fun onStreamRemoved(refer: CallSignalType, map: Map<String, Any?>) {
        try {
            // The map must hold a CallErrorCode under "reason", otherwise the cast throws and the
            // failure is reported as debug content. Illegal pull-KV signals are dropped without a
            // missed report.
            val reason = (map["reason"] as CallErrorCode).reason
            if (reason == CallErrorCode.PULL_KV_SIGNAL_ILLEGAL.reason) {
                return
            }
            val callId = (map["callId"] ?: "") as String
            val callingUserId = (map["callingUserId"] ?: "") as String
            // These values stay untyped with a default of -1. For example, a missing mediaType
            // gives -1, which is not equal to RCRTCMediaType.AUDIO.value, so the call is reported
            // as not audio.
            val mediaType = map["mediaType"] ?: -1
            val callType = map["callType"] ?: -1
            // Uses 0 for the push channel and 1 otherwise, the same split as onStreamAdded.
            val channelType = if (refer == CallSignalType.PUB_INVITE_CALL) 0 else 1
            val extra = (map["extra"] ?: "") as String
            ShenCeManager.reportCallLibInviteCallMissed(callId, callingUserId,
                callType == ConversationType.PRIVATE.value, mediaType == RCRTCMediaType.AUDIO.value,
                reason, channelType, extra)
        } catch (e: Exception) {
            e.printStackTrace()
            ShenCeManager.reportConnectionDebugContent("onInterceptSignal parse json error:${e.message}")
        }
    }


    /**
     * The trace events are logged in a fixed order: push end, call start, overview, then receive
     * call.
     */
    override fun onRoomLeft(callSession: CallSession) {
        callSession.logSessionEvent(
            CallTraceTags.receivedCallPushEnd()
        )
        callSession.logSessionEvent(
            CallTraceTags.callStart()
        )
        callSession.logSessionEvent(
            CallTraceTags.onCallOverviewReceived(),
            "userId" to CurrentUserLoader.getUserSync().userId,
            "callingUserId" to callSession.roomId
        )
        callSession.logSessionEvent(
            CallTraceTags.receiveCall()
        )
        // 通话打点
        ShenCeManager.reportCalledConnection(callSession)
        // The callId is recorded as missed before the rest of the handoff. The session is also
        // saved in currentCallSession and in callSessionMap, keyed by callId, before
        // handleIncomingCall gets it.
        CallApi.instance.also { callApi ->
            callApi.getCallBusinessModel().addMissedCall(callSession.callId)
            IncomingCallListener.currentCallSession = callSession
            callApi.callManager.hangUp()
            BRConnectionService.callSessionMap[callSession.callId] = callSession
            val app = callApi.application
            BRVoipCallHelper.handleIncomingCall(
                app,
                callSession.callId,
                callSession
            )
        }
        // Deleting the existing log entry for this callId and refreshing progress calls run
        // asynchronously, so they may finish after the handoff above.
        CallApi.instance.launch {
            val callLogModel = CallApi.instance.getCallLogModel()
            callLogModel.markCallLogDeleted(callSession.callId)
            CallApi.instance.getCallLogModel()
                .updateProgressCall("${TAG}_onReceivedCall")
        }
    }


    override fun onStatsUpdated(record: CallInfo) {
        CallApi.instance.launch {
            logWithClassTag("onReceivedCallRecords", "record" to record.toJsonString())
            CallApi.instance.getCallLogModel()
                .updateProgressCall("${TAG}_onReceivedCallRecords")
            // The record is stored before the own-call check, so calls the user started are still
            // logged. Only their notification is skipped.
            CallApi.instance.getCallLogModel()
                .addCallLogs(CurrentUserLoader.getUserSync().userId, listOf(record), record.endTime)
            // 排除自己发起的通话
            if (record.roomId == CurrentUserLoader.getUserSync().userId) {
                return@launch
            }
            // Only MISSED or CANCELED records notify, and the caller name comes from
            // callManager.getUserInfo(roomId).
            if (record.userStatus == CallUserStatus.MISSED || record.userStatus == CallUserStatus.CANCELED) {
                // 未接或被取消的来电，显示通知
                NotificationUtils.notifyMissedCall(
                    record.callId,
                    CallApi.instance.callManager
                        .getUserInfo(record.roomId).userName,
                    record.mediaType
                )
            }
        }
    }

    override fun onTrackChanged(callId: String, status: CallSessionStatus, user: CallSnapshot) {
        logTextWithTag("onReceivedOtherClientCallChange:$status")
        CallApi.instance.launch {
            // Other statuses are only logged, and only ENDED or ON_CALL trigger a progress-call
            // refresh.
            if (status == CallSessionStatus.ENDED ||
                status == CallSessionStatus.ON_CALL
            ) {
                CallApi.instance.getCallLogModel()
                    .updateProgressCall("${TAG}_onReceivedOtherClientCallChange")
            }
        }
    }

    override fun onRoomDisconnected(callSession: CallSession) {
        // Forwards the session to the business model right away, without launching a coroutine.
        CallApi.instance.getCallBusinessModel().onCallSessionUpdated(callSession)
    }
}
