/*
 * Builds and sends analytics events for the calling feature. Each report method assembles a
 * HashMap of event properties from its arguments or from a CallInfo, StartCallParams or
 * CallSession, then passes it to track. track stamps shared timing fields, logs the payload and
 * forwards it to AnalyticsTracker. Most events encode a single call versus a group call as
 * conversationType 1 or 3, and an audio call versus a video call as "audio call" or "video call".
 * Many result methods also emit connectionSingleExceptionTrack with a step label when they receive
 * a failure, so one failure yields two events, and some methods flush the Sensors Data SDK right
 * after tracking.
 */
package io.rongcloud.beemcall.main.utils

import app.analytics.AnalyticsTracker
import call.model.CallService
import call.model.CallSession
import call.model.ConversationType
import call.model.UserData2
import cn.rongcloud.rtc.base.RCRTCMediaType
import com.qualatec.rtc.common.library.truetime.TrueTimeManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.calllog.mainlist.view.toJsonString
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.model.beans.StartCallParams
import util.ResourceUtils

/**
 * Holds no mutable state: TAG is a constant and myUserId is recomputed on each read. Every other
 * value comes from the arguments, so report methods need no setup of this object beyond what track
 * itself reads (CallApi.holder and CallService).
 */
object ShenCeManager : Taggable {

    /**
     * Tag required by the Taggable interface.
     */
    override val TAG: String = "ShenCeManager"
    /**
     * Read from CurrentUserLoader on every access and never cached, so each report uses the account
     * signed in when it is sent.
     */
    private val myUserId: String
        get() = CurrentUserLoader.getUserSync().userId

    /**
     * Reports a callee-side error while handling a system push. "${callId}" yields the same text
     * as callId, because it is already a String. conversationType follows isSingleCall, so false
     * gives 3 and true gives 1.
     */
    fun reportCalleeReceivedSystemPushHandleError(
        callId: String,
        callerId: String,
        calledId: String,
        isSingleCall: Boolean,
        isAudioCall: Boolean,
        mappingReason: String,
        extraContent: String
    ) {

        track(
            "calleeReceivedSystemPushHandleError", hashMapOf(
                "call_id" to "${callId}",
                "caller_id" to callerId,
                "called_id" to calledId,
                "conversationType" to if (isSingleCall) 1 else 3,
                "connection_type" to if (isAudioCall) "audio call" else "video call",
                "mapping_reason" to mappingReason,
                "extra_content" to extraContent
            )
        )
    }

    /**
     * Records a switch to audio in a one-to-one call, so connection_type is fixed at "audio call"
     * and conversationType at 1. system_language is not read from the locale. It is "Arabic"
     * whenever ResourceUtils.isRtlLayout() returns true and "English" otherwise.
     */
    fun reportSwitchAudioCall(
        callId: String,
        contactId: String,
        isMicOn: Boolean
    ) {
        track(
            "switchAudioCall", hashMapOf(
                "call_id" to "${callId}",
                "connection_type" to "audio call",
                "contact_id" to contactId,
                "conversationType" to 1,
                "is_mic_on" to isMicOn,
                "platform_type" to "Android",
                "system_language" to if (ResourceUtils.isRtlLayout()) {
                    "Arabic"
                } else {
                    "English"
                }
            )
        )
    }

    /**
     * ui_type is forwarded as the caller's integer, with no mapping done here.
     */
    fun reportCalleeShowIncomingCallUI(
        callId: String,
        callerId: String,
        uiType: Int,
        isSingleCall: Boolean,
        isAudioCall: Boolean
    ) {
        track(
            "calleeShowIncomingCallUI", hashMapOf(
                "call_id" to "${callId}",
                "caller_id" to callerId,
                "ui_type" to uiType,
                "conversationType" to if (isSingleCall) 1 else 3,
                "connection_type" to if (isAudioCall) "audio call" else "video call"
            )
        )
    }

    /**
     * Reports that the callee received a request to switch to video. connection_type stays fixed
     * at "audio call" and conversationType at 1, whatever arguments are passed.
     */
    fun reportSwitchVideoCallReceived(
        callId: String,
        contactId: String,
        isSpeakerOn: Boolean,
        isMicOn: Boolean,
        isCamera: Boolean
    ) {
        track(
            "switchVideoCallReceived", hashMapOf(
                "contact_id" to contactId,
                "connection_type" to "audio call",
                "call_id" to "${callId}",
                "is_speaker_on" to isSpeakerOn,
                "is_mic_on" to isMicOn,
                "is_camera" to isCamera,
                "conversationType" to 1
            )
        )
    }

    /**
     * All fields come from CallInfo: callingUserId becomes caller_id, isSingle picks
     * conversationType 1 or 3, and isAudio picks connection_type.
     */
    fun reportCalleeSubscribeStreamRequest(
        callInfo: CallInfo,
        recordId: String
    ){
        track("calleeSubscribeStreamRequest", hashMapOf(
                "call_id" to callInfo.callId,
                "caller_id" to callInfo.callingUserId,
                "conversationType" to if (callInfo.isSingle) 1 else 3,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
            )
        )
    }

    /**
     * connection_type follows connectionTypeIsAudio instead of being fixed, so the call site
     * decides which media type is reported. fail_reason is an Int here, while most other result
     * events take a String.
     */
    fun reportSwitchVideoCallResult(
        callId: String,
        connectionTypeIsAudio: Boolean,
        contactId: String,
        isSpeakerOn: Boolean,
        isMicOn: Boolean,
        isCameraOn: Boolean,
        isSuccess: Boolean,
        failReason: Int
    ) {
        track(
            "switchVideoCallResult", hashMapOf(
                "call_id" to "${callId}",
                "connection_type" to if (connectionTypeIsAudio) "audio call" else "video call",
                "contact_id" to contactId,
                "conversationType" to 1,
                "is_speaker_on" to isSpeakerOn,
                "is_mic_on" to isMicOn,
                "is_camera" to isCameraOn,
                "is_success" to isSuccess,
                "platform_type" to "Android",
                "fail_reason" to failReason,
                "system_language" to if (ResourceUtils.isRtlLayout()) {
                    "Arabic"
                } else {
                    "English"
                }
            )
        )
    }

    /**
     * conversationType is fixed at 1 here regardless of callInfo.isSingle, unlike the matching
     * request event.
     */
    fun reportCalleeSubscribeStreamResult(
        callInfo: CallInfo,
        isSuccess: Boolean,
        failReason: String,
    ) {
        track(
            "calleeSubscribeStreamResult", hashMapOf(
                "call_id" to callInfo.callId,
                "caller_id" to callInfo.callingUserId,
                "conversationType" to 1,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
                "is_success" to isSuccess,
                "fail_reason" to failReason,

            )
        )
        // On failure a second event is sent, with callingUserId as caller, the current user from
        // CurrentUserLoader as called, step callee_subscribe_failed and the same failReason.
        if (!isSuccess) {
            reportConnectionSingleExceptionTrack(callInfo.callId,
                callInfo.callingUserId,myUserId,"callee_subscribe_failed",failReason)
        }
    }

    /**
     * Sends only the call id plus environment fields. is_groupcall_version is the string "true",
     * not a Boolean, so its type differs from the is_success fields elsewhere.
     */
    fun reportVideoCallRedial(
        callId: String
    ) {
        track(
            "VideoCallRedial", hashMapOf(
                "call_id" to "${callId}",
                "system_language" to if (ResourceUtils.isRtlLayout()) {
                    "Arabic"
                } else {
                    "English"
                },
                "platform_type" to "Android",
                "is_groupcall_version" to "true"
            )
        )
    }

    /**
     * app_status is inferred from fromPage: exactly "push_page" gives "dead", and any other value
     * gives "alive". is_available holds isFromPush rendered as text.
     */
    fun reportCalleeUserAcceptClick(
        callInfo: CallInfo,
        recordId:String
    ) {
        track(
            "calleeUserAcceptClick", hashMapOf(
                "client_session_id"  to callInfo.clientSessionId,
                "record_id" to recordId,
                "call_id" to callInfo.callId,
                "caller_id" to callInfo.callingUserId,
                "app_status" to if (callInfo.fromPage == "push_page") "dead" else "alive",
                "conversationType" to if (callInfo.isSingle) 1 else 3,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
                "from_page" to callInfo.fromPage,
                "is_available" to "${callInfo.isFromPush}"
            )
        )
        // Asks the Sensors Data SDK to send its queued events now instead of waiting for its
        // batching. This runs after track has already handed the click to AnalyticsTracker.
        SensorsDataAPI.sharedInstance().flush()
    }

    /**
     * called_id is the current user read from CurrentUserLoader at this moment, not a field of
     * callInfo. No caller_id is sent.
     */
    fun reportCalleeUserAcceptMethodRequest(
        callInfo: CallInfo,
        recordId:String
    ) {
        track(
            "calleeUserAcceptMethodRequest",
            hashMapOf(

                "client_session_id" to callInfo.clientSessionId,
                "record_id" to recordId,
                "call_id" to callInfo.callId,
                "called_id" to myUserId,
                "conversationType" to if (callInfo.isSingle) 1 else 3,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call"

        ))
        SensorsDataAPI.sharedInstance().flush()
    }

    /**
     * Uses the same app_status and is_available rules as reportCalleeUserAcceptClick, plus the
     * outcome fields.
     */
    fun reportCalleeUserAcceptResult(
        callInfo: CallInfo,
        recordId:String,
        isSuccess: Boolean,
        failReason: String,
    ) {
        track(
            "calleeUserAcceptResult", hashMapOf(
                "client_session_id" to callInfo.clientSessionId,
                "record_id" to recordId,
                "call_id" to callInfo.callId,
                "caller_id" to callInfo.callingUserId,
                "app_status" to if (callInfo.fromPage == "push_page") "dead" else "alive",
                "conversationType" to if (callInfo.isSingle) 1 else 3,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
                "is_success" to isSuccess,
                "fail_reason" to failReason,
                "is_available" to "${callInfo.isFromPush}"

            )
        )
        // A failure adds an exception event with step callee_accept_failed. The flush below runs
        // in both branches, after the optional second event, so that event is included in the
        // flush.
        if (!isSuccess){
            reportConnectionSingleExceptionTrack(callInfo.callId,
                callInfo.callingUserId, myUserId,"callee_accept_failed",failReason)
        }
        SensorsDataAPI.sharedInstance().flush()
    }

    /**
     * callerId defaults to the empty string and only feeds the exception event. A failing call
     * that omits it therefore reports caller_id "" there, and the callerConnected event itself
     * carries no caller_id.
     */
    fun reportCallerConnected(
        callId: String, //会议Id
        calledId: String, //被叫Id
        isSingleCall: Boolean,
        isAudioCall: Boolean,
        isSuccess: Boolean,
        failReason: String,
        callerId: String = ""
    ) {
        track(
            "callerConnected", hashMapOf(
                "call_id" to "${callId}",
                "called_id" to calledId,
                "conversationType" to if (isSingleCall) 1 else 3,
                "connection_type" to if (isAudioCall) "audio call" else "video call",
                "is_success" to isSuccess,
                "fail_reason" to failReason,
            )
        )

        // The exception event for a failed RTC join reuses calledId as its called_id, with step
        // caller_join_rtc_failed.
        if (!isSuccess) {
            reportConnectionSingleExceptionTrack(callId,
                callerId,calledId,"caller_join_rtc_failed",failReason)
        }
    }

    /**
     * called_id comes from callInfo.getSecondMemberId() and conversationType is fixed at 1. Like
     * the other one-to-one first-frame events, it is flushed immediately.
     */
    fun reportCallerFirstAudioFrameDecoded(
        callInfo: CallInfo
    ) {
        track(
            "callerFirstAudioFrameDecoded", hashMapOf(
                "call_id" to callInfo.callId,
                "called_id" to callInfo.getSecondMemberId(),
                "conversationType" to  1,
                "connection_type" to if (callInfo.isAudio) "audio call" else "video call",
            )
        )
        SensorsDataAPI.sharedInstance().flush()
    }

    /**
     * Same payload as the caller's first audio frame event under a different name. connection_type
     * still follows callInfo.isAudio, so an audio call would report "audio call" here.
     */
    fun reportCallerFirstVideoFrameDecoded(
        callInfo: CallInfo
    ) {
        track(
            "callerFirstVideoFrameDecoded", hashMapOf(

                "call_id" to callInfo.callId,
                "called_id" to callInfo.getSecondMemberId(),
                "conversationType" to 1,
                "connection_type" to if (callInfo.isAudio) "audio call" else "video call",
            )
        )
        SensorsDataAPI.sharedInstance().flush()
    }

    /**
     * Unlike reportCallerPublishStreamResult, conversationType here follows callInfo.isSingle.
     */
    fun reportCallerPublishStreamRequest(
        callInfo: CallInfo
    ) {
        track(
            "callerPublishStreamRequest", hashMapOf(
                "call_id" to callInfo.callId,
                "called_id" to callInfo.getSecondMemberId(),
                "conversationType" to if (callInfo.isSingle) 1 else 3,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call"

            )
        )
    }

    /**
     * conversationType is fixed at 1, even though the matching request event derives it from
     * isSingle.
     */
    fun reportCallerPublishStreamResult(
        callInfo: CallInfo,
        isSuccess: Boolean,
        failReason: String,
    ) {
        track(
            "callerPublishStreamResult", hashMapOf(
                "call_id" to callInfo.callId,
                "called_id" to callInfo.getSecondMemberId(),
                "conversationType" to 1,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
                "is_success" to isSuccess,
                "fail_reason" to failReason,
            )
        )
        // The exception event names the current user as caller and the second member as called,
        // with step caller_publish_failed.
        if (!isSuccess) {
            reportConnectionSingleExceptionTrack(callInfo.callId,
                myUserId,callInfo.getSecondMemberId(),"caller_publish_failed",failReason)
        }
    }

    /**
     * ringingTime is passed straight through as an Int, with no unit conversion here.
     */
    fun reportCallerReceivedCalleeJoinRoom(
        callId: String, //会议Id
        calledId: String, // 被叫Id
        ringingTime: Int, // 相差时间
        isAudioCall: Boolean
    ) {
        track(
            "callerReceivedCalleeJoinRoom", hashMapOf(
                "call_id" to "${callId}", //会议Id
                "called_id" to calledId, // 被叫Id
                "ringing_time" to ringingTime, // 相差时间
                "conversationType" to 1,
                "connection_type" to if (isAudioCall) "audio call" else "video call",

                )
        )
    }

    /**
     * Reports that the called party, the second member of callInfo, is busy.
     */
    fun reportCallerReceivedRemoteBusyLine(
        callInfo: CallInfo
    ) {
        track(
            "callerReceivedRemoteBusyLine", hashMapOf(
                "call_id" to callInfo.callId, //会议Id
                "called_id" to callInfo.getSecondMemberId(), // 被叫Id
                "conversationType" to if (callInfo.isSingle) 1 else 3,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call"

            )
        )
    }

    /**
     * Every field comes from the arguments and nothing is read from a CallInfo, so call sites must
     * pass ids that belong to the same call.
     */
    fun reportCallerRemoteRing(
        callId: String,
        calledId: String,
        isSingleCall: Boolean,
        isAudioCall: Boolean
    ) {
        track(
            "callerRemoteRing", hashMapOf(
                "call_id" to callId,
                "called_id" to calledId,
                "conversationType" to if (isSingleCall) 1 else 3,
                "connection_type" to if (isAudioCall) "audio call" else "video call",

                )
        )
    }

    /**
     * call_id is always the empty string, and both client_session_id and record_id carry
     * callInfo.clientSessionId. For a single call, called_id is the second member and contact_id
     * is empty. For a group call it is the reverse, and contact_id lists every member through
     * joinContactIds, e.g. members A, B, C give "A,B,C". memberList.value is dereferenced with !!
     * only in the group branch, where null would throw.
     */
    fun reportCallerStartCallMethodRequest(callInfo: CallInfo) {
        track("callerStartCallMethodRequest", hashMapOf(
            "client_session_id" to callInfo.clientSessionId,
            "record_id" to callInfo.clientSessionId,
            "call_id" to "",
            "called_id" to (if (callInfo.isSingle) callInfo.getSecondMemberId() else ""),
            "contact_id" to (if (callInfo.isSingle) "" else joinContactIds(callInfo.memberList.value!!)),
            "conversationType" to (if (callInfo.isSingle) 1 else 3),
            "connection_type" to if(callInfo.isAudio) "audio call" else "video call",

        ))
    }

    /**
     * Uses the same field rules as the request, except that call_id is now callInfo.callId. On
     * failure the exception event passes clientSessionId as its call_id and the second member as
     * called_id, even for group calls, with step caller_start_failed.
     */
    fun reportCallerStartCallMethodResult(
        callInfo: CallInfo,
        callerId: String,
        isSuccess: Boolean,
        failReason: String,
    ) {
        track(
            "callerStartCallMethodResult", hashMapOf(
                "client_session_id" to callInfo.clientSessionId,
                "record_id" to callInfo.clientSessionId,
                "call_id" to callInfo.callId,
                "called_id" to (if (callInfo.isSingle) callInfo.getSecondMemberId() else ""),
                "contact_id" to (if (callInfo.isSingle) "" else joinContactIds(callInfo.memberList.value!!)),
                "conversationType" to (if (callInfo.isSingle) 1 else 3),
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
                "is_success" to isSuccess,
                "fail_reason" to failReason,

            )
        )
        if (!isSuccess){
            reportConnectionSingleExceptionTrack(callInfo.clientSessionId,
                callerId,callInfo.getSecondMemberId(),"caller_start_failed",failReason)
        }
    }

    /**
     * called_id is the second member, and conversationType follows isSingle.
     */
    fun reportCallerSubscribeStreamRequest(
        callInfo: CallInfo,
        recordId: String
    ) {
        track(
            "callerSubscribeStreamRequest", hashMapOf(

                "call_id" to callInfo.callId,
                "called_id" to callInfo.getSecondMemberId(),
                "conversationType" to if (callInfo.isSingle) 1 else 3,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",

            )
        )
    }

    /**
     * Outcome of the caller's subscription. The payload rules match the request event.
     */
    fun reportCallerSubscribeStreamResult(
        callInfo: CallInfo,
        recordId: String,
        isSuccess: Boolean,
        failReason: String,
    ) {
        track(
            "callerSubscribeStreamResult", hashMapOf(
                "call_id" to callInfo.callId,
                "called_id" to callInfo.getSecondMemberId(),
                "conversationType" to if (callInfo.isSingle) 1 else 3,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
                "is_success" to isSuccess,
                "fail_reason" to failReason,
            )
        )
        // The exception event uses callingUserId as caller and the second member as called, with
        // step caller_subscribe_failed.
        if (!isSuccess){
            reportConnectionSingleExceptionTrack(callInfo.callId,
                callInfo.callingUserId,callInfo.getSecondMemberId(),"caller_subscribe_failed",failReason)
        }
    }

    /**
     * Treats a timeout as a one-to-one event: conversationType is fixed at 1 and only the call id
     * and media type are sent.
     */
    fun reportCallerTimeOut(
        callId: String,
        isAudioCall: Boolean
    ) {
        track(
            "callerTimeOut", hashMapOf(
                "call_id" to callId,
                "conversationType" to 1,
                "connection_type" to if (isAudioCall) "audio call" else "video call",
            )
        )
    }

    /**
     * The exit reason is reported under mapping_reason, not fail_reason.
     */
    fun reportConnectionAbnormalExit(
        callInfo: CallInfo,
        reason: String
    ) {
        track(
            "connectionAbnormalExit", hashMapOf(

                "call_id" to callInfo.callId,
                "conversationType" to if (callInfo.isSingle) 1 else 3,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
                "mapping_reason" to reason

            )
        )
        // Only single calls get the exception event, with step in_the_call. called_id depends on
        // direction: the second member when isOut is true, the current user when it is false.
        // caller_id is callingUserId either way.
        if (callInfo.isSingle){
            reportConnectionSingleExceptionTrack(callInfo.callId,
                callInfo.callingUserId,if (callInfo.isOut) callInfo.getSecondMemberId() else myUserId,
                "in_the_call",reason)
        }
    }

    /**
     * initiating_entry maps the button that was tapped: topAddButton true gives "console", false
     * gives "add_people".
     */
    fun reportConnectionAddParticipantsClick(
        callInfo: CallInfo,
        topAddButton: Boolean
    ) {
        track(
            "connectionAddParticipantsClick", hashMapOf(

                "client_session_id" to callInfo.clientSessionId,
                "call_id" to callInfo.callId,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
                "conversationType" to if (callInfo.isSingle) 1 else 3,
                "initiating_entry" to if(topAddButton) "console" else "add_people",

            )
        )
    }

    /**
     * contact_id lists the invitees through joinInviteeIds, e.g. invitees u1 and u2 give "u1,u2"
     * and an empty list gives "".
     */
    fun reportConnectionAddParticipantsInviteMethodRequest(
        callInfo: CallInfo,
        inviteList: List<UserData2>,
        recordId: String
    ) {
        track(
            "connectionAddParticipantsInviteMethodRequest", hashMapOf(

                "client_session_id" to callInfo.clientSessionId,
                "record_id" to recordId,
                "call_id" to callInfo.callId,
                "contact_id" to joinInviteeIds(inviteList),
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
                "conversationType" to if (callInfo.isSingle) 1 else 3,

                )
        )
    }

    /**
     * Unlike most result methods, a failure here sends no exception event. Only the join outcome
     * is tracked.
     */
    fun reportConnectionAddParticipantsJoinCall(
        callInfo: CallInfo,
        inviteList: List<UserData2>,
        isSuccess: Boolean,
        failReason: String,
        recordId: String
    ) {
        track(
            "connectionAddParticipantsJoinCall", hashMapOf(

                "client_session_id" to callInfo.clientSessionId,
                "call_id" to callInfo.callId,
                "record_id" to recordId,
                "contact_id" to joinInviteeIds(inviteList),
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
                "conversationType" to if (callInfo.isSingle) 1 else 3,
                "is_success" to isSuccess,
                "fail_reason" to failReason,

                )
        )
    }

    /**
     * Takes CallUserInfo rather than UserData2, so it joins the ids with joinContactIds instead of
     * joinInviteeIds.
     */
    fun reportConnectionAddParticipantsJoinCallRequestClick(
        callInfo: CallInfo,
        inviteList: List<CallUserInfo>,
        recordId: String
    ) {
        track(
            "connectionAddParticipantsJoinCallRequestClick", hashMapOf(
                "client_session_id" to callInfo.clientSessionId,
                "call_id" to callInfo.callId,
                "record_id" to recordId,
                "contact_id" to joinContactIds(inviteList),
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
                "conversationType" to if (callInfo.isSingle) 1 else 3,

                )
        )
    }

    /**
     * Joins the userId of every member in memberList.value with commas, e.g. members A and B give
     * "A,B". memberList.value is dereferenced with !!, so a null value throws instead of returning
     * "".
     */
    fun formatContactIds(callInfo: CallInfo): String {
        val sb = StringBuilder()
        if (callInfo.memberList.value!!.isNotEmpty()) {
            callInfo.memberList.value!!.indices.forEach { i ->
                sb.append(callInfo.memberList.value!![i].userId)
                // A comma follows every element except the last, so there is never a trailing
                // separator.
                if (i != callInfo.memberList.value!!.size - 1) {
                    sb.append(",")
                }
            }
        }
        return sb.toString()
    }

    /**
     * Free-form debug event, holding only extra_content plus the fields track adds.
     */
    fun reportConnectionDebugContent(
        extra: String
    ) {
        track(
            "connectionDebugContent", hashMapOf(
                "extra_content" to extra,
            )
        )
    }

    /**
     * Joins the callId of each remote user, not a user id, e.g. remote users with callIds c1 and
     * c2 give "c1,c2". A null or empty remoteUsers gives "", because the safe call is compared
     * with true.
     */
    fun joinParticipantIds(callSession: CallSession): String {
        val sb = StringBuilder()
        if (callSession.remoteUsers?.isNotEmpty() == true) {
            callSession.remoteUsers!!.indices.forEach { i ->
                sb.append(callSession.remoteUsers!![i].callId)
                if (i != callSession.remoteUsers!!.size - 1) {
                    sb.append(",")
                }
            }
        }
        return sb.toString()
    }

    /**
     * is_caller is sent as the string "true" or "false" here, while groupConnectionConnected sends
     * isOut as a Boolean. network_error_num is passed through unchanged.
     */
    fun reportConnectionEnd(
        recordId: String,
        callId: String,
        isOut: Boolean,
        isAudioCall: Boolean,
        isSpeakerOn: Boolean,
        isMicOn: Boolean,
        isSingleCall: Boolean,
        networkErrorNum: Int,
        failReason: String
    ) {
        track(
            "connectionEnd",
            hashMapOf(
                "record_id" to recordId,
                "call_id" to callId,
                "is_caller" to if (isOut) "true" else "false",
                "connection_type" to if (isAudioCall) "audio call" else "video call",
                "is_speaker_on" to isSpeakerOn,
                "is_mic_on" to isMicOn,
                "conversationType" to if (isSingleCall) 1 else 3,
                "network_error_num" to networkErrorNum,
                "fail_reason" to failReason,
                "is_groupcall_version" to "true"
            )
        )
    }

    /**
     * Returns "" for an empty list and never adds a trailing comma: [A] gives "A" and [A, B, C]
     * gives "A,B,C". Duplicate ids are kept as they come.
     */
    fun joinContactIds(list: List<CallUserInfo>): String {
        val sb = StringBuilder()
        if (list.isNotEmpty()) {
            list.indices.forEach { i ->
                sb.append(list[i].userId)
                if (i != list.size - 1) {
                    sb.append(",")
                }
            }
        }
        return sb.toString()
    }

    /**
     * The myUserId parameter shadows the object's myUserId property, so the value passed in is
     * used, not CurrentUserLoader. isOut sets direction: true makes myUserId caller_id and
     * remoteUserId called_id, and false swaps them.
     */
    fun reportConnectionHangupCallClick(
        recordId: String,
        callId: String,
        myUserId: String,
        remoteUserId: String,
        isOut: Boolean,
        callStatus: String,
        appStatus: String,
        isSingleCall: Boolean,
        isAudioCall: Boolean
    ) {
        track(
            "connectionHangupCallClick",
            hashMapOf(
                "record_id" to recordId,
                "call_id" to callId,
                "caller_id" to if (isOut) myUserId else remoteUserId,
                "called_id" to if (isOut) remoteUserId else myUserId,
                "is_caller" to if (isOut) "true" else "false",
                "call_status" to callStatus,
                "app_status" to appStatus,
                "conversationType" to if (isSingleCall) 1 else 3,
                "connection_type" to if (isAudioCall) "audio call" else "video call",
            )
        )
    }

    /**
     * Performs the same comma join as joinContactIds, but for UserData2 lists, reading each
     * userId.
     */
    fun joinInviteeIds(list: List<UserData2>): String {
        val sb = StringBuilder()
        if (list.isNotEmpty()) {
            list.indices.forEach { i ->
                sb.append(list[i].userId)
                if (i != list.size - 1) {
                    sb.append(",")
                }
            }
        }
        return sb.toString()
    }

    /**
     * cmd is reported exactly as given, with no mapping.
     */
    fun reportConnectionPubCmdTrack(
        callId: String, callerId: String, calledId: String, cmd: String
    ) {
        track(
            "connectionPubCmdTrack",
            hashMapOf(
                "call_id" to callId,
                "caller_id" to callerId,
                "called_id" to calledId,
                "cmd" to cmd
            )
        )
    }

    /**
     * Sends the same fields as the published-command event, plus the reason under mapping_reason.
     */
    fun reportConnectionReqCmdTrack(
        callId: String,
        callerId: String,
        calledId: String,
        cmd: String,
        reason: String
    ) {
        track(
            "connectionReqCmdTrack",
            hashMapOf(
                "call_id" to callId,
                "caller_id" to callerId,
                "called_id" to calledId,
                "cmd" to cmd,
                "mapping_reason" to reason
            )
        )
    }

    /**
     * Returns the first invitee id, or "" when the list is empty, e.g. ["u1", "u2"] gives "u1".
     * reportConnectionSingleRequestClick uses it as called_id.
     */
    fun getFirstContactId(startCallParams: StartCallParams): String {
        if (startCallParams.inviteUserList.isNotEmpty()) {
            return startCallParams.inviteUserList[0]
        }
        return ""
    }

    /**
     * Tracks only the entry point and the source page, plus track's fields.
     */
    fun reportConnectionRequestClick(
        initiatingEntry: String, fromPage: String
    ) {
        track(
            "connectionRequestClick",
            hashMapOf(
                "initiating_entry" to initiatingEntry,
                "from_page" to fromPage
            )
        )
    }

    /**
     * Joins raw string ids in list order and keeps duplicates, e.g. ["a", "a", "b"] gives "a,a,b"
     * and an empty list gives "".
     */
    fun joinUserIds(list: List<String>): String {
        val sb = StringBuilder()
        if (list.isNotEmpty()) {
            list.indices.forEach { i ->
                sb.append(list[i])
                if (i != list.size - 1) {
                    sb.append(",")
                }
            }
        }
        return sb.toString()
    }

    /**
     * 记录过程异常
     */
    fun reportConnectionSingleExceptionTrack(
        callId: String,
        callerId: String,
        calledId: String,
        step: String,
        reason: String
    ) {
        // This is the shared sink for step failures: call sites pass labels such as
        // caller_start_failed or callee_accept_failed. The reason goes under mapping_reason.
        // callId may be a call id, a clientSessionId or a recordId, depending on the call site.
        track(
            "connectionSingleExceptionTrack",
            hashMapOf(
                "call_id" to callId,
                "caller_id" to callerId,
                "called_id" to calledId,
                "step" to step,
                "mapping_reason" to reason,
            )
        )
    }

    /**
     * Mutates args in place before sending. It adds track_time as the wall-clock milliseconds
     * string, ntp_time from TrueTimeManager, and the first two entries of
     * CallService.getInstance().getRoomIds(). Any same-named key from a call site is overwritten.
     * Every report method builds a fresh map, so the mutation is not seen elsewhere.
     */
    fun track(eventId: String, args: HashMap<String, Any>) {
        args["track_time"] = System.currentTimeMillis().toString()
        // Reading CallApi.holder.context means CallApi.holder must be set up before any report is
        // tracked.
        args["ntp_time"] = TrueTimeManager.instance.getCurrentTime(
            CallApi.holder.context
        )
        // getRoomIds() is called once for each of these two lines and must return at least two
        // elements, or the indexing throws before the event is sent.
        args["server_cal_time"] = CallService.getInstance().getRoomIds()[0]
        args["server_cal_duration"] = CallService.getInstance().getRoomIds()[1]
        // Logs the complete payload, including the added timing fields, before forwarding it.
        logWithClassTag("ShenCe", "shence track" to "${eventId}, ${args.toJsonString()}")
        // Hands the finished map to the app's analytics reporter under eventId.
        AnalyticsTracker.getInstance().reporter().track(eventId, args)
    }

    /**
     * record_id is the start params' clientSessionId, and called_id is the first invitee or ""
     * when there is none. Any mediaType other than RCRTCMediaType.AUDIO reports "video call".
     */
    fun reportConnectionSingleRequestClick(startParams: StartCallParams) {
        track(
            "connectionSingleRequestClick", hashMapOf(
                "record_id" to startParams.clientSessionId,
                "called_id" to getFirstContactId(startParams),
                "connection_type" to if (startParams.mediaType == RCRTCMediaType.AUDIO) "audio call" else "video call",
                "initiating_entry" to startParams.initiatingEntry,
                "from_page" to startParams.fromPage
            )
        )
    }

    /**
     * Same payload as reportVideoCallRedial under the AudioCallRedial event name.
     */
    fun reportAudioCallRedial(
        callId: String
    ) {
        track(
            "AudioCallRedial", hashMapOf(
                "call_id" to "${callId}",
                "system_language" to if (ResourceUtils.isRtlLayout()) {
                    "Arabic"
                } else {
                    "English"
                },
                "platform_type" to "Android",
                "is_groupcall_version" to "true"
            )
        )
    }

    /**
     * callerId only feeds the exception event; this event carries called_id but no caller_id. On
     * failure, recordId becomes the exception's call_id, with step caller_start_failed.
     */
    fun reportConnectionSingleRequestClickResult(
        recordId: String,
        isAudioCall: Boolean,
        isSuccess: Boolean,
        failReason: String,
        callerId: String,
        calledId: String,
    ) {
        track(
            "connectionSingleRequestClickResult", hashMapOf(
                "record_id" to recordId,
                "called_id" to calledId,
                "connection_type" to if (isAudioCall) "audio call" else "video call",
                "is_success" to isSuccess,
                "fail_reason" to failReason,
            )
        )
        if (!isSuccess) {
            reportConnectionSingleExceptionTrack(recordId,
                callerId,calledId,"caller_start_failed",failReason)
        }
    }

    /**
     * Derives every field from CallSession. caller_id is roomId, and is_caller is "true" only when
     * roomId equals the myUserId argument, which shadows the property. connection_type is "audio
     * call" when engineInfo equals RCRTCMediaType.AUDIO. conversationType is 1 when localUser
     * equals ConversationType.PRIVATE, else 3.
     */
    fun reportCallDidDisconnect(
        callSession: CallSession, myUserId: String,
        mappingReason:String
    ) {
        track(
            "callDidDisconnect",
            hashMapOf(
                "call_id" to callSession.callId,
                "caller_id" to callSession.roomId,
                "is_caller" to if (callSession.roomId == myUserId) "true" else "false",
                "connection_type" to if (callSession.engineInfo == RCRTCMediaType.AUDIO) "audio call" else "video call",
                "conversationType" to if (callSession.localUser == ConversationType.PRIVATE) 1 else 3,
                "mapping_reason" to mappingReason
            )
        )
    }

    /**
     * Fixed to a one-to-one video context: connection_type "video call" and conversationType 1.
     */
    fun reportConnectionTurnOffCamera(
        callId: String,
        contactId: String,
        isSpeakerOn: Boolean,
        isMicOn: Boolean
    ) {
        track(
            "connectionTurnOffCamera", hashMapOf(

                "call_id" to callId,
                "connection_type" to "video call",
                "contact_id" to contactId,
                "conversationType" to 1,
                "is_speaker_on" to isSpeakerOn,
                "is_mic_on" to isMicOn,
                "platform_type" to "Android"
            )
        )
    }

    /**
     * Fields come straight from the arguments, and extra_content carries whatever text the call
     * site supplies.
     */
    fun reportCallLibHandleInviteCallPullKV(
        callId: String,
        callerId: String,
        isSingleCall: Boolean,
        isAudioCall: Boolean,
        extraContent: String,
    ) {
        track(
            "callLibHandleInviteCallPullKV", hashMapOf(
                "call_id" to "${callId}",
                "caller_id" to callerId,
                "conversationType" to if (isSingleCall) 1 else 3,
                "connection_type" to if (isAudioCall) "audio call" else "video call",
                "extra_content" to extraContent
            )
        )
    }

    /**
     * ringing_time is always 0, and is_caller is the Boolean isOut. On failure the exception event
     * uses the current user as called_id regardless of direction, with step
     * callee_join_rtc_failed.
     */
    fun reportGroupConnectionConnected(
        callInfo: CallInfo, isSuccess: Boolean,
        failReason: String,
    ) {
        track("groupConnectionConnected", hashMapOf(
            "client_session_id" to callInfo.clientSessionId,
            "call_id" to callInfo.callId,
            "ringing_time" to 0,
            "conversationType" to (if (callInfo.isSingle) 1 else 3),
            "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
            "is_success" to isSuccess,
            "is_caller" to callInfo.isOut,
            "fail_reason" to failReason

        ))
        if (!isSuccess) {
            reportConnectionSingleExceptionTrack(callInfo.callId
                ,callInfo.callingUserId,myUserId,"callee_join_rtc_failed",failReason)
        }
    }

    /**
     * Same field layout as reportCallLibHandleInviteCallPullKV under a different event name.
     */
    fun reportCallLibHandlePubInviteCall(
        callId: String,
        callerId: String,
        isSingleCall: Boolean,
        isAudioCall: Boolean,
        extraContent: String,
    ) {
        track(
            "callLibHandlePubInviteCall", hashMapOf(

                "call_id" to "${callId}",
                "caller_id" to callerId,
                "conversationType" to if (isSingleCall) 1 else 3,
                "connection_type" to if (isAudioCall) "audio call" else "video call",
                "extra_content" to extraContent,
            )
        )
    }

    /**
     * conversationType is fixed at 3, and contact_id is the single userId whose first audio frame
     * was decoded. No flush follows, unlike the one-to-one first-frame events.
     */
    fun reportGroupConnectionFirstAudioFrameDecoded(
        callInfo: CallInfo,
        userId: String,
        recordId:String
    ) {
        track(
            "groupConnectionFirstAudioFrameDecoded", hashMapOf(

                "client_session_id" to callInfo.clientSessionId,
                "record_id" to recordId,
                "call_id" to callInfo.callId,
                "contact_id" to userId,
                "conversationType" to 3,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
            )
        )
    }

    /**
     * refer_type is forwarded as an Int, and the reason goes under mapping_reason.
     */
    fun reportCallLibInviteCallMissed(
        callId: String,
        callerId: String,
        isSingleCall: Boolean,
        isAudioCall: Boolean,
        mappingReason: String,
        referType: Int,
        extraContent: String,
    ) {
        track(
            "callLibInviteCallMissed",
            hashMapOf(

                "call_id" to callId,
                "caller_id" to callerId,
                "conversationType" to if (isSingleCall) 1 else 3,
                "connection_type" to if (isAudioCall) "audio call" else "video call",
                "mapping_reason" to mappingReason,
                "refer_type" to referType,
                "extra_content" to extraContent,
            )
        )
    }

    /**
     * Mirrors reportGroupConnectionFirstAudioFrameDecoded for video frames, with the same fixed
     * conversationType 3 and no flush.
     */
    fun reportGroupConnectionFirstVideoFrameDecoded(
        callInfo: CallInfo,
        userId: String,
        recordId:String
    ) {
        track(
            "groupConnectionFirstVideoFrameDecoded", hashMapOf(

                "client_session_id" to callInfo.clientSessionId,
                "record_id" to recordId,
                "call_id" to callInfo.callId,
                "contact_id" to userId,
                "conversationType" to 3,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
            )
        )
    }

    /**
     * Not tied to a call: only the three selection strings are sent, plus track's fields.
     */
    fun reportCallLogDeletion(
        selectType: String,
        initiatingEntry: String,
        logType: String
    ) {
        track(
            "callLogDeletion",
            hashMapOf(

                "select_type" to selectType,
                "initiating_entry" to initiatingEntry,
                "log_type" to logType,
            )
        )
    }

    /**
     * connection_length is forwarded unchanged as a Long. contact_id lists all members in
     * memberList.value, which must be non-null because of the !!.
     */
    fun reportGroupConnectionLeave(
        callInfo: CallInfo,
        connectionLength: Long,
        isSpeakerOn: Boolean,
        isMicOn: Boolean,
        failReason: String,
        recordId: String
    ) {
        track("groupConnectionLeave", hashMapOf(

            "client_session_id" to callInfo.clientSessionId,
            "record_id" to recordId,
            "call_id" to callInfo.callId,
            "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
            "conversationType" to 3,
            "connection_length" to connectionLength,
            "contact_id" to joinContactIds(callInfo.memberList.value!!),
            "is_speaker_on" to isSpeakerOn,
            "is_mic_on" to isMicOn,
            "fail_reason" to failReason,

            ))
    }

    /**
     * client_session_id is looked up from CallApi.holder by callSession.callId. caller_id,
     * conversationType and connection_type use the same CallSession rules as
     * reportCallDidDisconnect, and is_available is isConnected as text. Flushed immediately.
     */
    fun reportCalledConnection(
        callSession: CallSession
    ) {
        track(
            "CalledConnection", hashMapOf(

                "client_session_id" to CallApi.holder.getClientSessionId(callSession.callId),
                "call_id" to callSession.callId,
                "caller_id" to callSession.roomId,
                "inviteReceive" to "true",
                "conversationType" to if (callSession.localUser == ConversationType.PRIVATE) 1 else 3,
                "connection_type" to if (callSession.engineInfo == RCRTCMediaType.AUDIO) "audio call" else "video call",
                "is_groupcall_version" to "true",
                "is_available" to "${callSession.isConnected}",

                )
        )
        SensorsDataAPI.sharedInstance().flush()
    }

    /**
     * The leave click carries only identifiers and media type, with conversationType fixed at 3.
     */
    fun reportGroupConnectionLeaveClick(
        callInfo: CallInfo,
        recordId: String
    ) {
        track("groupConnectionLeaveClick", hashMapOf(
            "client_session_id" to callInfo.clientSessionId,
            "record_id" to recordId,
            "call_id" to callInfo.callId,
            "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
            "conversationType" to 3,


            ))
    }

    /**
     * record_id is callInfo.clientSessionId and ringing_time is always 0. On failure the exception
     * event uses step callee_join_rtc_failed and the current user as called_id.
     */
    fun reportCalleeConnected(
        callInfo: CallInfo, isSuccess: Boolean,
        failReason: String,
    ) {
        track("calleeConnected", hashMapOf(
            "call_id" to callInfo.callId,
            "caller_id" to callInfo.callingUserId,
            "ringing_time" to 0,
            "conversationType" to (if (callInfo.isSingle) 1 else 3),
            "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
            "is_success" to isSuccess,
            "fail_reason" to failReason,
            "record_id" to callInfo.clientSessionId,

            ))
        if (!isSuccess) {
            reportConnectionSingleExceptionTrack(callInfo.callId
                ,callInfo.callingUserId,myUserId,"callee_join_rtc_failed",failReason)
        }
    }

    /**
     * Built from the bare call id and the audio flag rather than a CallInfo, with conversationType
     * fixed at 3.
     */
    fun reportGroupConnectionOngoingClick(
        callId: String,
        isAudio: Boolean
    ){
        track("groupConnectionOngoingClick", hashMapOf(
            "call_id" to callId,
            "connection_type" to if(isAudio) "audio call" else "video call",
            "conversationType" to 3,


            ))
    }

    /**
     * caller_id is callingUserId and conversationType is fixed at 1. Flushed right after tracking.
     */
    fun reportCalleeFirstAudioFrameDecoded(
        callInfo: CallInfo
    ) {
        track("calleeFirstAudioFrameDecoded", hashMapOf(

            "call_id" to callInfo.callId,
            "caller_id" to callInfo.callingUserId,
            "conversationType" to 1,
            "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
        ))
        SensorsDataAPI.sharedInstance().flush()
    }

    /**
     * Carries the preview outcome directly, and a failure sends no exception event.
     */
    fun reportGroupConnectionOngoingPreviewShow(
        callId: String,
        isAudio: Boolean,
        isSuccess: Boolean,
        failReason: String
    ){
        track("groupConnectionOngoingPreviewShow", hashMapOf(
            "call_id" to callId,
            "connection_type" to if(isAudio) "audio call" else "video call",
            "conversationType" to 3,
            "is_success" to isSuccess,
            "fail_reason" to failReason,


            ))
    }

    /**
     * Same payload as the callee's first audio frame event under the video event name, also
     * flushed immediately.
     */
    fun reportCalleeFirstVideoFrameDecoded(
        callInfo: CallInfo
    ) {
        track("calleeFirstVideoFrameDecoded", hashMapOf(
            "call_id" to callInfo.callId,
            "caller_id" to callInfo.callingUserId,
            "conversationType" to 1,
            "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
        ))
        SensorsDataAPI.sharedInstance().flush()
    }

    /**
     * caller_id is filled with callInfo.clientSessionId, and is_caller is the Boolean isOut.
     */
    fun reportGroupConnectionPublishStreamRequest(
        callInfo: CallInfo
    ) {
        track(
            "groupConnectionPublishStreamRequest", hashMapOf(

                "client_session_id" to callInfo.clientSessionId,
                "call_id" to callInfo.callId,
                "caller_id" to callInfo.clientSessionId,
                "conversationType" to 3,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
                "is_caller" to callInfo.isOut,

            )
        )
    }

    /**
     * caller_id is filled with callInfo.clientSessionId, not callingUserId, and conversationType
     * follows isSingle.
     */
    fun reportCalleePublishStreamRequest(
        callInfo: CallInfo
    ) {
        track(
            "calleePublishStreamRequest", hashMapOf(

                "call_id"  to callInfo.callId,
                "caller_id" to callInfo.clientSessionId,
                "conversationType" to  (if (callInfo.isSingle) 1 else 3),
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",


                )
        )
    }

    /**
     * is_caller is the Boolean isOut and conversationType is fixed at 3.
     */
    fun reportGroupConnectionPublishStreamResult(
        callInfo: CallInfo,
        isSuccess: Boolean,
        failReason: String,
    ) {
        track(
            "groupConnectionPublishStreamResult", hashMapOf(

                "client_session_id" to callInfo.clientSessionId,
                "call_id" to callInfo.callId,
                "is_caller" to callInfo.isOut,
                "conversationType" to 3,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
                "is_success" to isSuccess,
                "fail_reason" to failReason,


                )
        )
        // The step is caller_publish_failed in both directions. called_id is "" when isOut is true
        // and the current user otherwise, while caller_id is always callingUserId.
        if (!isSuccess){
            reportConnectionSingleExceptionTrack(callInfo.callId,
                callInfo.callingUserId,
                if (callInfo.isOut) "" else myUserId,
                "caller_publish_failed",failReason)
        }
    }

    /**
     * conversationType is fixed at 1, and caller_id is again callInfo.clientSessionId.
     */
    fun reportCalleePublishStreamResult(
        callInfo: CallInfo,
        isSuccess: Boolean,
        failReason: String,
    ) {
        track(
            "calleePublishStreamResult", hashMapOf(

                "call_id"  to callInfo.callId,
                "caller_id" to callInfo.clientSessionId,
                "conversationType" to 1,
                "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
                "is_success" to isSuccess,
                "fail_reason" to failReason,


                )
        )
        // The exception event uses callingUserId and the current user, with step
        // callee_publish_failed.
        if (!isSuccess) {
            reportConnectionSingleExceptionTrack(callInfo.callId,
                callInfo.callingUserId,
                myUserId,
                "callee_publish_failed",failReason)
        }
    }

    /**
     * sub_type is "audio" when isSubAudio is true and "video" otherwise. contact_id and
     * unsub_user_id are comma lists from joinUserIds, e.g. sub [a, b] and unsub [] give "a,b" and
     * "".
     */
    fun reportGroupConnectionSubscribeStreamRequest(
        callInfo: CallInfo,
        recordId: String,
        isSubAudio: Boolean,
        subList: List<String>,
        unsubList: List<String>
    ) {
        track("groupConnectionSubscribeStreamRequest", hashMapOf(
            "client_session_id" to callInfo.clientSessionId,
            "record_id" to recordId,
            "call_id" to callInfo.callId,
            "contact_id" to joinUserIds(subList),
            "unsub_user_id" to joinUserIds(unsubList),
            "sub_type" to  if (isSubAudio) "audio" else "video",
            "conversationType" to 3,
            "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
        ))
    }

    /**
     * ringingTime is passed through, and record_id is callInfo.clientSessionId.
     */
    fun reportCalleeReceivedCallerJoinRoom(
        callInfo: CallInfo,
        ringingTime: Int
    ) {
        track("calleeReceivedCallerJoinRoom", hashMapOf(
            "call_id" to callInfo.callId,
            "caller_id" to callInfo.callingUserId,
            "ringing_time" to  ringingTime,
            "conversationType" to 1,
            "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
            "record_id" to callInfo.clientSessionId
        ))
    }

    /**
     * Same list encoding as the group subscribe request, plus the outcome fields.
     */
    fun reportGroupConnectionSubscribeStreamResult(
        callInfo: CallInfo,
        recordId: String,
        isSubAudio: Boolean,
        subList: List<String>,
        unsubList: List<String>,
        isSuccess: Boolean,
        failReason: String
    ) {
        track("groupConnectionSubscribeStreamResult", hashMapOf(
            "client_session_id" to callInfo.clientSessionId,
            "record_id" to recordId,
            "call_id" to callInfo.callId,
            "contact_id" to joinUserIds(subList),
            "unsub_user_id" to joinUserIds(unsubList),
            "sub_type" to  if (isSubAudio) "audio" else "video",
            "conversationType" to 3,
            "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
            "is_success" to isSuccess,
            "fail_reason" to failReason,
        ))
        // The step is callee_subscribe_failed in both directions. called_id is "" for an outgoing
        // call and the current user for an incoming one.
        if (!isSuccess){
            reportConnectionSingleExceptionTrack(callInfo.callId,
                callInfo.callingUserId,
                if (callInfo.isOut) "" else myUserId,
                "callee_subscribe_failed",failReason)
        }
    }

    /**
     * im_state is forwarded exactly as given, and conversationType follows isSingleCall.
     */
    fun reportCalleeReceivedMissedPush(
        callId: String,
        callerId: String,
        imState: String,
        isSingleCall: Boolean,
        isAudioCall: Boolean
    ) {
        track("calleeReceivedMissedPush", hashMapOf(
            "call_id" to callId,
            "caller_id" to callerId,
            "im_state" to imState,
            "conversationType" to (if (isSingleCall) 1 else 3),
            "connection_type" to if(isAudioCall) "audio call" else "video call",

            ))
    }

    /**
     * Both client_session_id and record_id come from startParams.clientSessionId, and
     * conversationType is fixed at 3. Any mediaType other than AUDIO reports "video call".
     */
    fun reportGroupConnectionVideoOrAudioClick(
        startParams: StartCallParams
    ){
        track("groupConnectionVideoOrAudioClick", hashMapOf(
            "client_session_id" to startParams.clientSessionId,
            "record_id" to startParams.clientSessionId,
            "conversationType" to 3,
            "connection_type" to if(startParams.mediaType == RCRTCMediaType.AUDIO) "audio call" else "video call",
            "initiating_entry" to startParams.initiatingEntry,
            "from_page" to startParams.fromPage

        ))
    }

    /**
     * is_voip is always the empty string. Flushed immediately after tracking.
     */
    fun reportCalleeReceivedPush(
        clientSessionId: String,
        callId: String,
        callerId: String,
        imState: String,
        isSingleCall: Boolean,
        isAudioCall: Boolean
    ) {
        track("calleeReceivedPush", hashMapOf(
            "client_session_id" to clientSessionId,
            "call_id" to callId,
            "caller_id" to callerId,
            "im_state" to imState,
            "is_voip" to "",
            "conversationType" to (if (isSingleCall) 1 else 3),
            "connection_type" to if (isAudioCall) "audio call" else "video call",

            ))
        SensorsDataAPI.sharedInstance().flush()
    }

    /**
     * from_page comes from callInfo.fromPage and conversationType is fixed at 3. Flushed
     * immediately.
     */
    fun reportJoinCallClick(
        callInfo: CallInfo,
        recordId: String
    ){
        track("joinCallClick", hashMapOf(
            "client_session_id" to callInfo.clientSessionId,
            "record_id" to recordId,
            "call_id" to callInfo.callId,
            "conversationType" to 3,
            "connection_type" to if(callInfo.isAudio) "audio call" else "video call",
            "from_page" to callInfo.fromPage

        ))
        SensorsDataAPI.sharedInstance().flush()
    }

    /**
     * Sends only the call id, plus track's fields.
     */
    fun reportCalleeReceivedPushImMonitoredEnd(
        callId: String,
    ){
        track("calleeReceivedPushImMonitoredEnd", hashMapOf(
            "call_id" to callId,
        ))
    }

    /**
     * The outcome of joining a group call also records callingUserId as caller_id.
     */
    fun reportJoinCallResult(
        callInfo: CallInfo,
        recordId: String,
        isSuccess: Boolean,
        failReason: String,
    ) {
        track("joinCallResult", hashMapOf(
            "client_session_id" to callInfo.clientSessionId,
            "call_id" to callInfo.callId,
            "caller_id" to callInfo.callingUserId,
            "conversationType" to 3,
            "connection_type" to if (callInfo.isAudio) "audio call" else "video call",
            "record_id" to recordId,
            "is_success" to isSuccess,
            "fail_reason" to failReason

        ))
        // A failure reuses step callee_accept_failed with the current user as called, and the
        // flush below runs in both branches.
        if (!isSuccess) {
            reportConnectionSingleExceptionTrack(callInfo.callId
                ,callInfo.callingUserId,myUserId,"callee_accept_failed",failReason)
        }
        SensorsDataAPI.sharedInstance().flush()
    }

    /**
     * The state change is reported as free text under mapping_reason.
     */
    fun reportCalleeReceivedPushImStateChange(
        callId: String,
        mappingReason: String
    ) {
        track("calleeReceivedPushImStateChange", hashMapOf(
            "call_id" to callId,
            "mapping_reason" to mappingReason,
        ))
    }

    /**
     * connection_type is fixed at "audio call" and conversationType at 1.
     */
    fun reportRequestSwitchVideoCall(
        callId: String, contactId: String, isSpeakerOn: Boolean,
        isMicOn: Boolean, isCameraOn: Boolean
    ) {
        track(
            "requestSwitchVideoCall", hashMapOf(
                "call_id" to callId,
                "connection_type" to "audio call",
                "contact_id" to contactId,
                "conversationType" to 1,
                "is_speaker_on" to isSpeakerOn,
                "is_mic_on" to isMicOn,
                "is_camera" to isCameraOn,
                "platform_type" to "Android",
            )
        )
    }

    /**
     * mapping_reason is derived from isMissed: true gives "missedCall" and false gives
     * "incomingCall".
     */
    fun reportCalleeReceivedSystemPush(
        callId: String,
        callerId: String,
        calledId: String,
        isSingleCall: Boolean,
        isAudioCall: Boolean,
        isMissed: Boolean,
        extraContent: String
    ) {
        track(
            "calleeReceivedSystemPush", hashMapOf(
                "call_id" to callId,
                "caller_id" to callerId,
                "called_id" to calledId,
                "conversationType" to if (isSingleCall) 1 else 3,
                "connection_type" to if (isAudioCall) "audio call" else "video call",
                "mapping_reason" to (if (isMissed) "missedCall" else "incomingCall"),
                "extra_content" to extraContent
            )
        )
    }

    /**
     * Sends no conversationType or contact field, only the call id, media type and the speaker and
     * microphone states.
     */
    fun reportSingleCallToGroupCall(
        callId: String,
        connectionTypeIsAudio: Boolean,
        isSpeakerOn: Boolean,
        isMicOn: Boolean,
    ) {
        track(
            "singleCallToGroupCall", hashMapOf(

                "call_id" to callId,
                "connection_type" to if (connectionTypeIsAudio) "audio call" else "video call",
                "is_speaker_on" to isSpeakerOn,
                "is_mic_on" to isMicOn,
            )
        )
    }
}
