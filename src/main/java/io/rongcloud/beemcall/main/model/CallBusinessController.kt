/*
 * Drives the client side of call actions (starting, accepting, joining, inviting into and hanging
 * up calls) by turning CallBusinessModel state into requests on its call client and routing the
 * client's listener results back to caller callbacks. Each action stores its callback in
 * listenersByAction under a fixed key (START, ACCEPT, JOIN, INVITE or HANGUP), and the listeners
 * look it up there when the client answers, usually after moving to the main thread. Background
 * work runs on a private single-thread dispatcher with a SupervisorJob, so jobs launched without
 * an explicit dispatcher run one at a time, and one failing job does not cancel the others.
 * startCallFromActivity arms a start by setting startPending, and realStartCall consumes it once;
 * a hangup with an empty call id while the start is armed cancels it locally. Ring and per-invitee
 * timeouts are kept as jobs so they can be replaced or cancelled.
 */
package io.rongcloud.beemcall.main.model

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.callback2.ConnectionListener
import app.callback2.MediaServerListener
import call.model.CallErrorCode
import call.model.CallParams
import call.model.CallParticipant
import call.model.CallSnapshot
import call.model.ConversationType
import call.model.SecretChatInfo
import call.model.StatusInfo
import call.model.TargetInfo
import call.model.TargetType
import call.model.UserData2
import app.call3.GroupCallSignal
import cn.rongcloud.calllib.signal.bean.HangupCallReqParams
import cn.rongcloud.rtc.base.RCRTCMediaType
import com.qualatec.baselib.RTCEncrypt
import com.qualatec.baselib.common.log.Logger
import com.qualatec.protocol.encrypted.BeemEncryptedProvider
import com.qualatec.protocol.encrypted.model.RCEncryptedSession
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback
import io.rong.imlib.ChannelClient
import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.logTaskStateByCallId
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.measureSuspendTime
import io.rongcloud.beemcall.reportErrorAsync
import io.rongcloud.beemcall.startTask
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.calllog.mainlist.view.listToString
import io.rongcloud.beemcall.calllog.mainlist.view.toJsonString
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.StartCallParams
import io.rongcloud.beemcall.main.model.beans.UserInfo2
import io.rongcloud.beemcall.main.model.listener.ResultCallback2
import io.rongcloud.beemcall.main.utils.CallUtils
import io.rongcloud.beemcall.main.utils.MainThreadRunner
import io.rongcloud.beemcall.main.utils.MultiClickUtil
import io.rongcloud.beemcall.main.utils.PlayRingingManager
import io.rongcloud.beemcall.main.utils.ShenCeManager
import app.util.GsonUtils
import app.rating.RateManager
import selvono.SelvoNoConstants
import app.analytics2.TaskTag
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class CallBusinessController(internal val callBusinessModel: CallBusinessModel) : Taggable, CoroutineScope {

    /**
     * A single worker thread backs every launch that names no dispatcher, so ring timeouts, invite
     * timeouts and the body of realStartCall run in order on that thread. The SupervisorJob stops
     * one failing child from cancelling its siblings or the scope.
     */
    override val coroutineContext: CoroutineContext = Executors.newSingleThreadExecutor()
        .asCoroutineDispatcher() + SupervisorJob()

    /**
     * Tag used by the logging helpers for this controller's entries.
     */
    override val TAG = "CallBusinessModel"
    /**
     * Set to true by startCallFromActivity and cleared by whichever comes first: realStartCall
     * sending the start request, or hangupCallNow cancelling a start that has no call id yet. Each
     * of them checks the flag before clearing it, so at most one of them acts on a given start.
     */
    private val startPending = AtomicBoolean(false)
    /**
     * Holds one callback per action key. Storing a new callback under the same key replaces the
     * old one, so only the latest START, ACCEPT, JOIN, INVITE or HANGUP caller is answered.
     */
    internal val listenersByAction = HashMap<String, ResultCallback2>()
    /**
     * The running ring-timeout job. startRingTimeout replaces it, and cancelTimeoutJob and
     * resetListeners cancel it.
     */
    private var restartTimeoutJob: Job? = null
    /**
     * Reference time in milliseconds for the callee join-room report in sendAcceptRequest. The
     * value is set from outside this class.
     */
    var timestamp: Long = 0L
    /**
     * Per-invitee timeout jobs keyed by user id. Each job removes its own entry when it finishes.
     */
    private val inviteTimeoutJobs = HashMap<String, Job>()

    /**
     * Ends any current and pending call before logout. When neither has a call id, the callback
     * finishes at once and no request is made.
     */
    fun logout(callback: LoginStatusCallback.LogoutCallback) {
        if (TextUtils.isEmpty(callBusinessModel.getCurrentCallInfo2().callId) && TextUtils.isEmpty(callBusinessModel.getPendingCallInfo()?.callId)) {
            callback.onFinish()
        } else {
            // One adapter serves both hangups below, so the HANGUP slot ends up holding the same
            // callback whichever hangup is stored last.
            val logoutCallback = LogoutCallbackAdapter(callback)
            if (!TextUtils.isEmpty(callBusinessModel.getCurrentCallInfo2().callId))
                // The current call goes through hangupCall and its rapid-click guard, but the
                // pending call goes straight to hangupCallNow, so the second hangup is not dropped
                // as a repeat click.
                hangupCall(callBusinessModel.getCurrentCallInfo2().callId, logoutCallback)
            if (callBusinessModel.getPendingCallInfo()?.callId != null)
                hangupCallNow(callBusinessModel.getPendingCallInfo()!!.callId!!, logoutCallback)
        }
    }

    /**
     * Public hangup entry point. A second call within 1000 ms of the previous one returns silently
     * and never invokes its callback.
     */
    fun hangupCall(callId: String, callBack: ResultCallback2) {
        if (MultiClickUtil.isRapidClick("hangupCall", 1000)) {
            return
        }
        hangupCallNow(callId, callBack)
    }

    /**
     * Reports the hangup, marks the call as ending, stores the callback under HANGUP, then either
     * cancels a not-yet-sent start locally or asks the call client to hang up.
     */
    private fun hangupCallNow(callId: String, callBack: ResultCallback2) {
        // Looks the call up by id, so this works for both the current and the pending call.
        val callInfo = callBusinessModel.getCallInfo(callId)
        // The millisecond clock is used as the record id that ties the click report to the end
        // report sent later from the hangup listeners.
        val recordId = System.currentTimeMillis().toString()
        // Chooses the status label for the report. Status 401 or higher gives the first label.
        // Below 401, an outgoing call gives the second and an incoming one the third. For example,
        // status 202 on an incoming call gives the third label.
        val operationUrl = if (callInfo.getCallStatus() >= 401) "on the phone" else if (callInfo.isOut) "caller initate" else "callee refuse"
        ShenCeManager.reportConnectionHangupCallClick(
            recordId = recordId,
            callId = callId,
            myUserId = callBusinessModel.getCurrentCallId(),
            remoteUserId = callInfo.getSecondMemberId(),
            isOut = callInfo.isOut,
            callStatus = operationUrl,
            appStatus = "alive",
            isSingleCall = callInfo.isSingle,
            isAudioCall = callInfo.isAudio
        )
        // Status 202 moves to -101 and every other status to -102. The state changes before the
        // request is sent.
        if (callInfo.getCallStatus() == 202) {
            callInfo.updateCallState(-101)
        } else {
            callInfo.updateCallState(-102)
        }
        logWithClassTag(
            "ACTION_HANGUP_CALL",
            "callId" to callId,
            "start" to "true"
        )
        // Stored before the request goes out, because the hangup listeners read this slot when the
        // client answers.
        listenersByAction["HANGUP"] = callBack
        val tag = startTask(CallTraceTags.onCallHangup(), arrayOf())
        // Checks the current call's secret-chat flag, not the flag of the call being hung up,
        // before releasing the cipher.
        if (callBusinessModel.getCurrentCallInfo2().secretChat.isSecretChat) {
            RTCEncrypt.releaseCipher()
        }
        // Ringing stops at once and does not wait for the server result.
        PlayRingingManager.stopRinging()
        // An empty id means the start has not produced a call id yet.
        if (TextUtils.isEmpty(callId)) {
            // If a start is still armed, disarming it here makes realStartCall skip its request
            // and report through NotCheckingStateNotifier. The HANGUP callback then gets error 101
            // and the server is never contacted.
            if (startPending.get()) {
                startPending.set(false)
                listenersByAction["HANGUP"]?.onError(
                    101,
                    ""
                )
                logTaskStateByCallId(
                    true,
                    tag
                )
                ShenCeManager.reportConnectionEnd(
                    recordId = recordId,
                    callId = callId,
                    isOut = callInfo.isOut,
                    isAudioCall = callInfo.isAudio,
                    isSpeakerOn = callBusinessModel.isVideoEnabled(),
                    isMicOn = callBusinessModel.isSpeakerOn(),
                    isSingleCall = callInfo.isSingle,
                    networkErrorNum = 0,
                    failReason = "101"
                )
            } else {
                // No start is armed, so the hangup is still sent with the empty id through
                // HangupCallback.
                callBusinessModel.getCallClient().hangup(HangupCallReqParams(callId), HangupCallback(tag, this, callId, recordId, callInfo))
            }
        } else {
            // With a real id, HangupAltCallback handles the result. It performs the same logging,
            // callback and report steps as HangupCallback.
            callBusinessModel.getCallClient().hangup(HangupCallReqParams(callId), HangupAltCallback(tag, this, callId, recordId, callInfo))
        }
    }

    /**
     * Adds users to the current call. The INVITE callback is answered from the listener: an error
     * comes through onResult, and success comes through onCompleted after the users are recorded
     * and the invite timeouts start.
     */
    fun inviteUsers(
        inviteUserList: List<UserInfo2>,
        recordId: String,
        callback: ResultCallback2,
        includeExisting: Boolean
    ) {
        listenersByAction["INVITE"] = callback
        // When includeExisting is false, users already in the member list are dropped. Each
        // remaining user becomes a target that points at the group id if there is one, and
        // otherwise at the user, with an empty orgId.
        val targetUsers = inviteUserList.filter { user ->
            includeExisting || callBusinessModel.getCurrentCallInfo2().memberList.value.none { it.userId == user.userId }
        }.map { buildTargetUser(it.userId, callBusinessModel.getCurrentCallInfo2().groupId, "") }.toMutableList()
        ShenCeManager.reportConnectionAddParticipantsInviteMethodRequest(
            callInfo = callBusinessModel.getCurrentCallInfo2(),
            inviteList = targetUsers,
            recordId = recordId
        )
        // The targets are handed to the client's kickUsers call, and the anonymous listener below
        // routes each kind of answer.
        callBusinessModel.getCallClient().kickUsers(targetUsers, object : MediaServerListener() {
            override fun onResult(errorCode: CallErrorCode?) {
                // The INVITE callback is answered on the main thread, while the error report and
                // the analytics report run on the thread that delivered the result.
                launch(Dispatchers.Main) {
                    inviteErrorCoroutine(errorCode)
                }
                this@CallBusinessController.reportErrorAsync(
                    "ACTION_INVITE_CALL",
                    "callId" to callBusinessModel.getCurrentCallInfo2().callId,
                    "inviteUserList" to GsonUtils.toJson(targetUsers),
                    "errorCode" to errorCode?.value.toString(),
                    "errorMessage" to (errorCode?.reason ?: "")
                )
                ShenCeManager.reportConnectionAddParticipantsJoinCall(
                    callInfo = callBusinessModel.getCurrentCallInfo2(),
                    inviteList = targetUsers,
                    isSuccess = false,
                    failReason = "${errorCode?.value} ${errorCode?.name}",
                    recordId = recordId
                )
            }

            // Ping results are ignored for invites.
            override fun onPingResult(callId: String, userList: List<CallSnapshot>?) {
            }

            override fun onCompleted() {
                // inviteCoroutine gets the filtered target list together with the original request
                // list. It uses the original list to start the invite timeouts.
                launch(Dispatchers.Main) {
                    inviteCoroutine(
                        targetUsers,
                        inviteUserList,
                        includeExisting,
                        recordId
                    )
                }
            }

            override fun onListUpdated(
                callId: String,
                list: List<StatusInfo>?
            ) {

                // Only group calls act on status updates. A single call or an empty list produces
                // nothing.
                if (!callBusinessModel.getCurrentCallInfo2().isSingle && !list.isNullOrEmpty()) {
                    val disabledUsers = list.filter { !it.isEnabled }.toMutableList()
                    if (disabledUsers.isNotEmpty())
                        // Users whose status is not enabled are passed on, and
                        // unsupportedUsersCoroutine delays 100 ms before notifying the listeners.
                        launch(Dispatchers.Main) {
                            unsupportedUsersCoroutine(disabledUsers)
                        }
                }
            }
        })
    }

    /**
     * Joins an existing call by id. The JOIN callback is stored first because JoinErrorNotifier
     * and JoinSuccessHandler look it up when the client answers.
     */
    fun joinCall(callId: String, kickInRoom: Int, callback: ResultCallback2) {
        // Broadcasts the incoming-accept action before joining, the same step acceptCall takes.
        CallApi.context
            .sendBroadcast(Intent(SelvoNoConstants.INCOMING_ACCEPT_ACTION))
        logTextWithTag("joinCall:$callId")
        RateManager.init()
        listenersByAction["JOIN"] = callback
        callBusinessModel.rebindMissedCallListener()
        val callInfo = callBusinessModel.getCallInfo(callId)
        // The media type comes from the call's audio flag. The recording and video-call flags both
        // follow the secret-chat flag.
        val callParams = buildCallOptionsWithKick(callInfo, kickInRoom)
        PlayRingingManager.stopRinging()
        callBusinessModel.getCallClient().joinCallById(
            callId,
            callParams,
            object : ConnectionListener() {
                override fun onResult(errorCode: CallErrorCode) {
                    launch(Dispatchers.Main) {
                        JoinErrorNotifier(this@CallBusinessController, errorCode)()
                    }
                    this@CallBusinessController.reportErrorAsync(
                        "ACTION_JOIN_CALL",
                        "callId" to callId,
                        "errorCode" to errorCode.value.toString(),
                        "errorMessage" to (errorCode.reason ?: "")
                    )
                }

                // onClosed is the success path for this listener. JoinSuccessHandler runs on the
                // main thread with the CallInfo that was looked up before the join.
                override fun onClosed() {
                    launch(Dispatchers.Main) {
                        JoinSuccessHandler(
                            callId,
                            this@CallBusinessController,
                            callInfo
                        )()
                    }
                    this@CallBusinessController.logWithClassTag(
                        "ACTION_JOIN_CALL",
                        "callId" to callId
                    )
                }
            })
    }

    /**
     * Reading this property has side effects for a secret call. It looks up the encrypted session
     * of the first member that has a secreteUserId, replaces the call's secretChat with a new
     * SecretChatInfo carrying the remote id, and installs the session key as the cipher when the
     * key is non-empty. A non-secret call returns an empty string and changes nothing.
     */
    private val remoteEncryptedId: String
        get() {
            return if (callBusinessModel.getCurrentCallInfo2().secretChat.isSecretChat) {
                val candidates =
                    callBusinessModel.getCurrentCallInfo2().memberList.value.filter { it.baseInfo.secreteUserId != null }
                val session =
                    BeemEncryptedProvider.getInstance()
                        .getEncryptedSession(candidates.first().baseInfo.secreteUserId)
                val secretId = session.getRemoteEncId()
                callBusinessModel.getCurrentCallInfo2().secretChat =
                    SecretChatInfo(true, secretId)
                logTextWithTag(
                    "custom_crypto key:${session.getRemoteEncId()} value:${session}"
                )
                // The cipher is set only when the session has a key. An empty key leaves any
                // earlier cipher in place.
                if (!TextUtils.isEmpty(session.getEncKey())) RTCEncrypt.setCipher(session.getEncKey())
                secretId
            } else ""
        }

    /**
     * Validates the member list, arms the start and resets devices, then chooses a start path: an
     * old-style private secret call, an end-to-end secret call that first fetches a key, a plain
     * single call, or a group call that goes through runCallAction. Everything runs on the main
     * thread.
     */
    fun startCallFromActivity(
        activity: Activity,
        callBack: ResultCallback2,
        kickInRoom: Int,
        hasPublicKeyIncorrect: Boolean
    ) {
        launch(Dispatchers.Main) {
            // Fewer than two members (for example, only the caller) fails with error code 0. The
            // start is never armed and the call state is left unchanged.
            if (callBusinessModel.getCurrentCallInfo2().memberList.value.size < 2) {
                callBack.onError(0, "member list is illegal!")
                val memberListIllegal = "member list is illegal!" to GsonUtils.toJson(callBusinessModel.getCurrentCallInfo2())
                this@CallBusinessController.reportErrorAsync(
                    "ACTION_START_CALL",
                    memberListIllegal
                )
                ShenCeManager.reportConnectionDebugContent(
                    "member list is illegal:recordId:${callBusinessModel.getCurrentCallInfo2().clientSessionId},initiatingEntry:${callBusinessModel.getCurrentCallInfo2().initiatingEntry},fromPage:${callBusinessModel.getCurrentCallInfo2().fromPage}"
                )
                return@launch
            }
            // Sets the call to state 102 before anything else, so later steps see a call that is
            // starting.
            callBusinessModel.getCurrentCallInfo2().updateCallState(102)
            RateManager.init()
            logByCallId(CallTraceTags.preCheckOnUiStart(), arrayOf())
            // Arms the start that realStartCall will consume. Until then, a hangup with an empty
            // id can cancel it.
            startPending.set(true)
            callBusinessModel.clearCallState()
            resetDeviceState()
            if (callBusinessModel.getCurrentCallInfo2().secretChat.isSecretChat) {
                this@CallBusinessController.logWithClassTag(
                    "ACTION_START_CALL",
                    "SecretTypeInfo" to GsonUtils.toJson("old = ${callBusinessModel.getCurrentCallInfo2().secretChat.isPrivate},new = ${callBusinessModel.getCurrentCallInfo2().secretChat.isE2ee}")
                )
                // An old-style private secret call starts only when it is a single call, with
                // isOldSecretChat set so realStartCall takes the key from remoteEncryptedId.
                // Either way the coroutine ends here.
                if (callBusinessModel.getCurrentCallInfo2().secretChat.isPrivate) {
                    if (callBusinessModel.getCurrentCallInfo2().isSingle) {
                        realStartCall(
                            callBack,
                            "",
                            kickInRoom,
                            isOldSecretChat = true
                        )
                    }
                    return@launch
                }
                // The member list has at least two entries here, so the callee is always the
                // second member.
                val calleeId = if (callBusinessModel.getCurrentCallInfo2().memberList.value.size > 1)
                    callBusinessModel.getCurrentCallInfo2().memberList.value[1].userId
                else ""
                val logValue =
                    "startSecretChatCall"
                this@CallBusinessController.logWithClassTag(
                    "ACTION_START_CALL",
                    "getKeyForCaller" to GsonUtils.toJson(logValue)
                )
                // The flag passed to getKeyForCaller is the inverse of hasPublicKeyIncorrect.
                // SecretChatKeyCallback receives both values and the activity so it can continue
                // the start once the key arrives.
                val publicKey = !hasPublicKeyIncorrect
                ChannelClient.getInstance().getKeyForCaller(
                    calleeId,
                    "<BUSINESS_SYSTEM_ID>",
                    SecretChatKeyCallback(
                        this@CallBusinessController,
                        publicKey,
                        this,
                        callBack,
                        kickInRoom,
                        hasPublicKeyIncorrect,
                        activity
                    ),
                    publicKey
                )
            } else if (callBusinessModel.getCurrentCallInfo2().isSingle)
                // A plain single call starts at once with no old room id.
                realStartCall(callBack, "", kickInRoom)
            else {
                // Group non-secret calls arm the ring timeout first, then start once the state
                // checks pass. Both result paths clear the stored start callback, and failure
                // also drops any pending call.
                startRingTimeout()
                // The boolean argument and the block are handed to runCallAction, which decides
                // whether and when realStartCall runs.
                callBusinessModel.runCallAction(activity, callBack, true) {
                    realStartCall(object : ResultCallback2 {
                        override fun onSuccess(data: Boolean) {
                            listenersByAction.remove("START")
                            callBack.onSuccess(data)
                        }

                        override fun onError(errorCode: Int?, errorMessage: String?) {
                            listenersByAction.remove("START")
                            callBack.onError(errorCode, errorMessage)
                            if (callBusinessModel.getPendingCallInfo() != null) {
                                callBusinessModel.setPendingCallInfo(null)
                            }
                        }
                    }, "", kickInRoom)
                }
            }
        }
    }



    /**
     * Runs AddCallUsersLambda on the IO dispatcher and suspends until it finishes, so the caller
     * resumes on its own dispatcher afterwards.
     */
    private suspend fun sendCallInfo(callInfo: CallInfo, userList: List<UserData2>) {
        withContext(Dispatchers.IO) {
            AddCallUsersLambda(userList, callInfo).run()
        }
    }


    /**
     * Cancels any earlier ring timeout before launching the new one, so at most one ringTimeout
     * job is active.
     */
    internal fun startRingTimeout() {
        restartTimeoutJob?.cancel()
        restartTimeoutJob = launch {
            ringTimeout()
        }
    }


    /**
     * Cancels only the ring timeout. Invite timeouts are left running.
     */
    fun cancelTimeoutJob(){
        restartTimeoutJob?.cancel()
    }
    /**
     * Drops every stored action callback and the ring timeout. Invite timeouts are not touched;
     * cancelAllInviteTimeouts handles those.
     */
    fun resetListeners() {
        listenersByAction.clear()
        cancelTimeoutJob()
    }

    // Starts a 60 second timeout for each invited user and marks unanswered ones as missed
    fun startInviteTimeouts(inviteUserList: List<String>) {
        // Inviting the same user again cancels that user's earlier job, so each user has at most
        // one pending timeout.
        inviteUserList.forEach { userId ->
            inviteTimeoutJobs[userId]?.cancel()
            inviteTimeoutJobs[userId] = launch {
                delay(60_000)
                // The member is looked up only after the delay, so the check uses the call's state
                // at that moment and not at invite time.
                val invitedMember = callBusinessModel.getCurrentCallInfo2().memberList.value.find { candidate ->
                    candidate.userId == userId
                }
                this@CallBusinessController.logTextWithTag(
                    "group call invite user timeout:${invitedMember?.userId}:${invitedMember?.baseInfo?.callState}"
                )
                if(invitedMember != null) {
                    // A missed-call timeout is raised only while the member is still in state 202.
                    // Members who left the call or changed state are skipped.
                    if (invitedMember.baseInfo.callState == 202) {
                        callBusinessModel.getMissedCallManager().handleCallTimeout(
                            callBusinessModel.getCurrentCallInfo2().callId,
                            invitedMember.userId,
                            timeout = true
                        )
                    }
                }
                // The entry is removed on the main thread, which is also where inviteCoroutine
                // adds entries through startInviteTimeouts.
                withContext(Dispatchers.Main) { inviteTimeoutJobs.remove(userId) }
            }
        }
    }



    /**
     * Cancels every pending invite timeout and empties the map, so no missed-call timeouts fire
     * afterwards.
     */
    fun cancelAllInviteTimeouts() {
        inviteTimeoutJobs.values.forEach { it.cancel() }
        inviteTimeoutJobs.clear()
    }

    /**
     * Accepts an incoming call. For a secret call it first installs the right cipher and hangs up
     * instead of accepting when no key can be found. Otherwise it stores the ACCEPT callback and
     * sends the accept request.
     */
    fun acceptCall(callId: String, kickInRoom: Int, callBack: ResultCallback2) {

        // The notification sync is launched on the controller's own thread and does not hold up
        // the accept.
        launch { NotificationSyncLambda().run() }
        CallApi.context
            .sendBroadcast(Intent(SelvoNoConstants.INCOMING_ACCEPT_ACTION))
        RateManager.init()

        val callInfo = callBusinessModel.getCallInfo(callId)
        if (callInfo.secretChat.isSecretChat) {
            when {
                // An old-style private call takes its key from the encrypted session stored under
                // "<key>;;;<userId>", where the user is the first member who is not the current
                // user. For example, key "k" and other member "u1" give "k;;;u1".
                callInfo.secretChat.isPrivate -> {
                    val secretKey = callInfo.secretChat.secretChatKey
                    val otherMembers =
                        callInfo.memberList.value.filter { it.userId != CurrentUserLoader.getUserSync().userId }
                    val sessionKey = "$secretKey;;;${otherMembers[0].userId}"
                    val encryptedSession: RCEncryptedSession? =
                        BeemEncryptedProvider.getInstance().getEncryptedSession(sessionKey)
                    this@CallBusinessController.logTextWithTag(
                        "custom_crypto onAudioCallClick: RTCEncrypt.setCipher key:$sessionKey ${!TextUtils.isEmpty(encryptedSession?.getEncKey())}"
                    )
                    // A missing session or an empty key hangs the call up and returns before the
                    // ACCEPT callback is stored, so callBack is never invoked on this path. Only
                    // log lines show the outcome.
                    if (encryptedSession == null || TextUtils.isEmpty(encryptedSession.getEncKey())) {
                        this@CallBusinessController.logWithClassTag(
                            "ACTION_ACCEPT_CALL",
                            "callId" to callId,
                            "aesKey" to "null",
                            "desc" to "hangupCall"
                        )
                        hangupCallNow(callId, object : ResultCallback2 {
                            override fun onError(errorCode: Int?, errorMessage: String?) {
                                this@CallBusinessController.logWithClassTag(
                                    "ACTION_ACCEPT_CALL",
                                    "callId" to callId,
                                    "aesKey" to "null",
                                    "desc" to "hangupCall#onFail",
                                    "errorCode" to errorCode.toString(),
                                    "errorMessage" to errorMessage.toString()
                                )
                            }

                            override fun onSuccess(result: Boolean) {
                                this@CallBusinessController.logWithClassTag(
                                    "ACTION_ACCEPT_CALL",
                                    "callId" to callId,
                                    "aesKey" to "null",
                                    "desc" to "hangupCall#onSuccess"
                                )
                            }
                        })
                        return
                    } else RTCEncrypt.setCipher(encryptedSession.getEncKey())
                }

                callInfo.secretChat.isE2ee -> {
                    Logger.get().d("secretChat acceptCall aes_key empty = ${TextUtils.isEmpty(callInfo.secretChat.decryptKey)}")
                    // When the call carries no decrypt key, the key from checkFcmPushCall is used
                    // instead. If that is empty too, the call is hung up and callBack is never
                    // invoked.
                    if (TextUtils.isEmpty(callInfo.secretChat.decryptKey)) {
                        val key = GroupCallSignal.getInstance().checkFcmPushCall()
                        if (!TextUtils.isEmpty(key))
                            RTCEncrypt.setCipher(key)
                        else {
                            this@CallBusinessController.logWithClassTag(
                                "ACTION_ACCEPT_CALL",
                                "callId" to callId,
                                "aesKey" to "from fcm push aes key is null",
                                "desc" to "hangupCall"
                            )
                            hangupCallNow(callId, object : ResultCallback2 {
                                override fun onError(errorCode: Int?, errorMessage: String?) {
                                    this@CallBusinessController.logWithClassTag(
                                        "ACTION_ACCEPT_CALL",
                                        "callId" to callId,
                                        "aesKey" to "from fcm push aes key is null",
                                        "desc" to "hangupCall#onFail",
                                        "errorCode" to errorCode.toString(),
                                        "errorMessage" to errorMessage.toString()
                                    )
                                }

                                override fun onSuccess(result: Boolean) {
                                    this@CallBusinessController.logWithClassTag(
                                        "ACTION_ACCEPT_CALL",
                                        "callId" to callId,
                                        "aesKey" to "from fcm push aes key is null",
                                        "desc" to "hangupCall#onSuccess"
                                    )
                                }
                            })
                            return
                        }
                    } else
                        RTCEncrypt.setCipher(callInfo.secretChat.decryptKey)
                }
            }
        }
        // Reached for non-secret calls, for secret calls whose key is in place, and for secret
        // calls that are neither private nor E2EE, which continue without setting any cipher.
        listenersByAction["ACCEPT"] = callBack
        callBusinessModel.rebindMissedCallListener()
        val builder = CallParams.CallParamsBuilder.create()
        // The recording and video-call flags both follow the secret-chat flag, the same as in
        // buildCallOptions.
        builder.setRecordingFlag(callInfo.secretChat.isSecretChat)
        builder.setVideoCall(callInfo.secretChat.isSecretChat)
        builder.setKickInRoom(kickInRoom)
        logTextWithTag("custom_crypto acceptCall:${callInfo.secretChat.isSecretChat}")
        PlayRingingManager.stopRinging()
        sendAcceptRequest(callId, builder, callInfo)
    }

    /**
     * Sends the accept through the client's sendInvite. onResult reports failure through
     * AcceptErrorNotifier, and onClosed completes the accept on the main thread.
     */
    private fun sendAcceptRequest(
        callId: String,
        builder: CallParams.CallParamsBuilder,
        callInfo: CallInfo
    ) {
        callBusinessModel.getCallClient().sendInvite(callId, builder.build(),
            object : ConnectionListener() {
                override fun onResult(errorCode: CallErrorCode?) {
                    launch(Dispatchers.Main) {
                        AcceptErrorNotifier(this@CallBusinessController, errorCode)()
                    }
                    this@CallBusinessController.reportErrorAsync(
                        "ACTION_ACCEPT_CALL",
                        "callId" to callId,
                        "errorCode" to errorCode?.value.toString(),
                        "errorMessage" to (errorCode?.reason ?: "")
                    )
                }

                override fun onClosed() {
                    // Device reset, camera start, promotion of the pending call and the ACCEPT
                    // success callback all run on the main thread, in that order.
                    MainThreadRunner.run {
                        resetDeviceState()
                        if (!callBusinessModel.getCurrentCallInfo2().isAudio) {
                            callBusinessModel.startCamera(callId)
                        }
                        // When the accepted id matches the pending call and not the current one,
                        // the pending call becomes current and the pending slot is cleared. The
                        // single-call check below then reads the promoted call.
                        if (callId != callBusinessModel.getCurrentCallInfo2().callId && callId == callBusinessModel.getPendingCallInfo()?.callId) {
                            callBusinessModel.setCurrentCallInfo(callBusinessModel.getPendingCallInfo()!!)
                            callBusinessModel.setPendingCallInfo(null)

                        }
                        if (callBusinessModel.getCurrentCallInfo2().isSingle) {
                            // Only single calls move to state 301 here, and the listeners then
                            // receive the CallInfo looked up before the request was sent.
                            callBusinessModel.getCurrentCallInfo2().updateCallState(301)
                            callBusinessModel.getListeners().let { listeners ->
                                listeners.forEach { it.onCallEnded(callInfo) }
                            }
                        }
                        listenersByAction["ACCEPT"]?.onSuccess(true)
                    }
                    this@CallBusinessController.logWithClassTag(
                        "ACTION_ACCEPT_CALL",
                        "callId" to callId
                    )
                    if(callBusinessModel.getCallInfo(callId).isSingle)
                    // The elapsed time is measured from timestamp and rounded down to whole
                    // seconds. For example, 12,500 ms gives 12. Only single calls send this
                    // report.
                    ShenCeManager.reportCalleeReceivedCallerJoinRoom(callBusinessModel.getCallInfo(callId), ((System.currentTimeMillis() - timestamp) / 1000).toInt())
                }
            })
    }

    /**
     * Builds start options from the call: audio or video media type, with both the video-call and
     * recording flags set to the secret-chat flag.
     */
    private fun buildCallOptions(currentCallInfo: CallInfo): CallParams {
        val builder = CallParams.CallParamsBuilder.create()
        builder.setMediaType(if (currentCallInfo.isAudio) RCRTCMediaType.AUDIO else RCRTCMediaType.VIDEO)
        builder.setVideoCall(currentCallInfo.secretChat.isSecretChat)
        builder.setRecordingFlag(currentCallInfo.secretChat.isSecretChat)
        return builder.build()
    }

    /**
     * Same options as buildCallOptions, plus the kick-in-room value that joinCall passes on.
     */
    private fun buildCallOptionsWithKick(
        callInfo: CallInfo,
        kickInRoom: Int
    ): CallParams {
        val builder = CallParams.CallParamsBuilder.create()
        builder.setMediaType(if (callInfo.isAudio) RCRTCMediaType.AUDIO else RCRTCMediaType.VIDEO)
        builder.setVideoCall(callInfo.secretChat.isSecretChat)
        builder.setRecordingFlag(callInfo.secretChat.isSecretChat)
        builder.setKickInRoom(kickInRoom)
        return builder.build()
    }

    /**
     * A group id, when present, becomes the target for every user in the group, and the user id
     * becomes the target only for calls without a group. For example, user "u1" in group "g1"
     * targets "g1" as GROUP.
     */
    private fun buildTargetUser(
        userId: String,
        groupId: String?,
        orgId: String
    ): UserData2 {
        val targetInfo = if (groupId.isNullOrEmpty()) {
            TargetInfo(userId, TargetType.PERSONAL)
        } else {
            TargetInfo(groupId, TargetType.GROUP)
        }
        return UserData2(userId, targetInfo, orgId)
    }


    /**
     * Fills the current CallInfo from the start parameters through CallUtils.initCall, using the
     * call manager's current camera and mic flags. The trailing block tells every listener that
     * the call was created, and the call info is logged before and after.
     */
    fun makeCallWithParams(startCallParams: StartCallParams) {
        logTextWithTag(
            "makeCallInfoWithParams:\nParams:${GsonUtils.toJson(startCallParams)}"
        )
        CallUtils.initCall(
            startCallParams,
            callBusinessModel.getCurrentCallInfo2(),
            callBusinessModel.getCurrentCallId(),
            callBusinessModel.getCallManager().isCameraEnabled,
            callBusinessModel.getCallManager().isMicEnabled
        ) {
            callBusinessModel.getListeners().forEach { obj ->
                obj.onCallCreated(
                    callBusinessModel.getCurrentCallInfo2()
                )
            }
        }
        logTextWithTag(
            "makeCallInfoWithParams result:\nParams:${GsonUtils.toJson(callBusinessModel.getCurrentCallInfo2())}"
        )
    }

    /**
     * Turns the camera on for video calls and off for audio calls, and always closes the mic, so
     * each start or accept begins muted.
     */
    internal fun resetDeviceState() {
        logTextWithTag("resetDeviceState")
        callBusinessModel.setCallState(!callBusinessModel.getCurrentCallInfo2().isAudio)
        if (callBusinessModel.getCurrentCallInfo2().isAudio) {
            callBusinessModel.stopCamera()
        }
        callBusinessModel.setMicState(isOpen = false)
    }

    /**
     * Builds the participant and target list on the controller's thread and sends the start
     * request. A single call uses joinCall with its one target, and a group call uses startCall
     * with all targets. The request goes out only if startPending is still armed.
     */
    internal fun realStartCall(
        callBack: ResultCallback2,
        singleOldRoomId: String = "",
        kickInRoom: Int = 0,
        secretTimeKey: String? = "",
        isOldSecretChat: Boolean = false,
        hasPublicKeyIncorrect: Boolean = false,
    ) {
        logByCallId(CallTraceTags.preCheckOnUiEnd(), arrayOf())
        logByCallId(CallTraceTags.callingStart(), arrayOf())
        // The rest runs on the controller's single thread, so it can suspend while the room id of
        // a group call is fetched.
        launch {
            logByCallId(CallTraceTags.callingMemberCheck(), arrayOf(Pair("memberList", callBusinessModel.getCurrentCallInfo2().memberList.value.listToString())))
            this@CallBusinessController.logTextWithTag(
                "callBusinessModel.getCurrentCallInfo2().memberList:" + callBusinessModel.getCurrentCallInfo2().memberList.value.map { it.userId } + " " + CurrentUserLoader.getUserSync().userId
            )
            // The START callback is stored on the main thread before any request. The notifiers
            // and the call listener read it from there.
            withContext(Dispatchers.Main) { listenersByAction["START"] = callBack }
            callBusinessModel.rebindMissedCallListener()
            val params = buildCallOptions(callBusinessModel.getCurrentCallInfo2())
            // The target is the current id as PERSONAL when there is no group id, and the group id
            // as GROUP otherwise.
            val targetInfo = if (TextUtils.isEmpty(callBusinessModel.getCurrentCallInfo2().groupId)) {
                TargetInfo(callBusinessModel.getCurrentCallId(), TargetType.PERSONAL)
            } else {
                TargetInfo(callBusinessModel.getCurrentCallInfo2().groupId, TargetType.GROUP)
            }
            val toUserList = inviteTargets
            logByCallId(CallTraceTags.callingToUsersCheck(), arrayOf(Pair("toUserList", toUserList.listToString())))
            this@CallBusinessController.logTextWithTag(
                "toUserList:" + toUserList.map { it.userId } + " " + CurrentUserLoader.getUserSync().userId
            )
            // No one to call besides the current id ends the start through EmptyUserListNotifier.
            // startPending stays armed in this case.
            if (toUserList.isEmpty()) {
                launch(Dispatchers.Main) {
                    EmptyUserListNotifier(callBack)()
                }
                return@launch
            }
            // Reading remoteEncryptedId on the old-style path also installs the session cipher and
            // rewrites the call's secretChat.
            val secretKey = if (isOldSecretChat) remoteEncryptedId else secretTimeKey
            // Starts from 1 for old-style calls or an incorrect public key, and from 2 otherwise,
            // then forces 1 whenever secretTimeKey is null or empty. For example, false, false and
            // "abc" give 2, while the same flags with "" give 1. Old-style calls pass the default
            // "" and always get 1.
            val rtcModel =
                (if (isOldSecretChat || hasPublicKeyIncorrect)
                    1 else 2)
                    .run { if (secretTimeKey.isNullOrEmpty()) 1 else this }
            // A fresh client call id is created for every attempt and stored on the current call
            // before the participant is built with it.
            val clientCallId = app.call3.CallUtils.createCallId()
            callBusinessModel.getCurrentCallInfo2().clientCallId = clientCallId
            this@CallBusinessController.logWithClassTag(
                "startCallAndJoinRoom",
                "rtcModel = $rtcModel, isOldSecretChat = $isOldSecretChat, hasPublicKeyIncorrect = $hasPublicKeyIncorrect, realStartCall clientCallId" to clientCallId.toString()
            )
            val roomId = if (callBusinessModel.getCurrentCallInfo2().isSingle) {
                singleOldRoomId // 单人模式使用旧房间号
            } else {
                this@CallBusinessController.measureSuspendTime("queryJoinedRoom") {
                    awaitCurrentRoomId() // 群组模式异步获取房间号
                }
            }
            val participant = CallParticipant.CallParticipantBuilder.create()
                .setRole(targetInfo)
                .setDisplayName(roomId) // 根据模式使用房间号
                .setType(kickInRoom)
                .setUserId(clientCallId)
                .setStatus(rtcModel)
                .build()
            // Checking and clearing the flag here means a hangup that arrived while the room id
            // was being fetched stops the request, and a second realStartCall for the same start
            // does nothing.
            if (startPending.get()) {
                startPending.set(false)
                val taskTag = startTask(CallTraceTags.callingStartCall(), arrayOf(Pair("config", participant.toJsonString())))
                // Ringing begins before the request is sent and uses the current call's audio
                // flag, calling user and call id.
                PlayRingingManager.beginRinging(io.rongcloud.beemcall.main.utils.CallInfo(true, callBusinessModel.getCurrentCallInfo2().isAudio, callBusinessModel.getCurrentCallInfo2().callingUserId, callBusinessModel.getCurrentCallInfo2().callId))
                val makeCallListener = createCallListener(taskTag)
                ShenCeManager.reportCallerStartCallMethodRequest(callInfo = callBusinessModel.getCurrentCallInfo2())
                if (callBusinessModel.getCurrentCallInfo2().isSingle) {
                    // The secret-chat info carries conversation type 1 for old-style calls and the
                    // E2EE type value otherwise. The secret flag is copied from the current call.
                    val secretChat = if (isOldSecretChat) SecretChatInfo(
                        callBusinessModel.getCurrentCallInfo2().secretChat.isSecretChat,
                        secretKey, 1
                    ) else SecretChatInfo(
                        callBusinessModel.getCurrentCallInfo2().secretChat.isSecretChat,
                        secretKey, ConversationType.E2EE.value
                    )
                    callBusinessModel.getCallClient().joinCall(
                        participant,
                        toUserList[0],
                        params,
                        secretChat,
                        makeCallListener
                    )
                } else {
                    callBusinessModel.getCallClient().startCall(
                        participant,
                        toUserList,
                        params,
                        makeCallListener
                    )
                }
            } else {
                // The start was disarmed, usually by an early hangup, so the caller is told
                // through NotCheckingStateNotifier instead of being left waiting.
                launch(Dispatchers.Main) {
                    NotCheckingStateNotifier(callBack)()
                }
            }
        }
    }

    /**
     * Turns the callback-based getDeviceList into a suspend call. It resumes only when
     * ServerAddressCallback completes the deferred, so until then the caller stays suspended.
     */
    internal suspend fun awaitCurrentRoomId(): String {
        val roomIdDeferred = CompletableDeferred<String>()
        callBusinessModel.getCallClient().getDeviceList(ServerAddressCallback(roomIdDeferred))
        return roomIdDeferred.await()
    }


    /**
     * Wraps the task tag and this controller in a CallListenerAdapter, which receives the start or
     * join result.
     */
    private fun createCallListener(logTaskStart: TaskTag) =
        CallListenerAdapter(logTaskStart, this)

    /**
     * Every member except the one whose id equals getCurrentCallId, mapped to a group target when
     * the call has a group id and otherwise to a personal one, with each member's orgId.
     */
    private val inviteTargets: List<UserData2>
        get() = callBusinessModel.getCurrentCallInfo2().memberList.value.filter {
            it.userId != (callBusinessModel.getCurrentCallId())
        }.map { member ->
            val targetInfo = if (callBusinessModel.getCurrentCallInfo2().groupId.isNullOrEmpty()) {
                TargetInfo(member.userId, TargetType.PERSONAL)
            } else {
                TargetInfo(callBusinessModel.getCurrentCallInfo2().groupId, TargetType.GROUP)
            }
            UserData2(member.userId, targetInfo, member.baseInfo.orgId)
        }





    /**
     * Runs on the main thread after the client accepts an invite. It records the users on IO,
     * starts timeouts for every requested user, turns a single call into a group call, answers the
     * INVITE callback, and may restart the ring.
     */
    private suspend fun inviteCoroutine(
        userIdList: List<UserData2>,
        inviteUserList: List<UserInfo2>,
        inviteAgain: Boolean,
        recordId: String
    ) {
        sendCallInfo(callBusinessModel.getCallInfo(), userIdList)
        val inviteUserIdList = inviteUserList.map { it.userId }
        // Timeouts start for the whole request list, including users that inviteUsers left out
        // because they were already members.
        startInviteTimeouts(inviteUserIdList)
        // The old single flag is captured before it is cleared, so the INVITE callback receives
        // true only when this invite turned a one-to-one call into a group call.
        val isSingle = callBusinessModel.getCallInfo().isSingle
        if (callBusinessModel.getCallInfo().isSingle) {
            callBusinessModel.getCallInfo().isSingle = false
        }
        // The title is recomputed after the flag changes, so it reflects the group form.
        callBusinessModel.getCallInfo().title = CallUtils.getCallTitle(callBusinessModel.getCallInfo())
        listenersByAction["INVITE"]?.onSuccess(isSingle)
        val memberList = callBusinessModel.getCallInfo().memberList.value
        val invitedUserList =
            memberList.filter { it.baseInfo.callState == 402 }
        // The default ring plays and the ring timeout restarts only when exactly one member is in
        // state 402. Zero or several such members leave both as they are.
        if (invitedUserList.size == 1) {
            PlayRingingManager.playDefaultRing()
            startRingTimeout()
        }
        this@CallBusinessController.logWithClassTag("ACTION_INVITE_CALL",
            "callId" to callBusinessModel.getCallInfo().callId,
            "inviteAgain" to "$inviteAgain",
            "inviteUserList" to GsonUtils.toJson(userIdList)
        )
        ShenCeManager.reportConnectionAddParticipantsJoinCall(
            callBusinessModel.getCallInfo(),
            userIdList,
            true,
            "",
            recordId
        )
    }

    /**
     * Waits 100 ms, then gives the list of users without support to every registered listener.
     */
    private suspend fun unsupportedUsersCoroutine(unsupportedGroupUserList: MutableList<StatusInfo>) {
        delay(100)
        for (listener in callBusinessModel.getListeners()) {
            listener.onUnsupportedUsers(unsupportedGroupUserList)
        }
    }

    /**
     * Answers the INVITE callback with the error's value and reason. Both are null when errorCode
     * is null.
     */
    private fun inviteErrorCoroutine(errorCode: CallErrorCode?) {
        listenersByAction["INVITE"]?.onError(errorCode?.value, errorCode?.reason)
    }

    /**
     * Listener for hangups sent with an empty call id. onResult is the failure path and onClosed
     * the success path. Each closes the trace task, answers the HANGUP callback on the main thread
     * and sends the end report under the shared record id.
     */
    class HangupCallback(
        private val taskTag: TaskTag,
        private val callScope: CallBusinessController,
        private val callId: String,
        private val recordId: String,
        private val callInfo: CallInfo
    ) : ConnectionListener() {
        override fun onResult(errorCode: CallErrorCode?) {
            // The first argument is true on this failure path and false in onClosed.
            logTaskStateByCallId(
                true, taskTag,
                "errorCode" to "${errorCode?.reason}"
            )
            // The callback runs on the main thread, while logging and reporting happen on the
            // thread that delivered the result.
            callScope.launch(Dispatchers.Main) {
                callScope.listenersByAction["HANGUP"]?.onError(errorCode?.value, errorCode?.reason)
            }
            callScope.reportErrorAsync("ACTION_HANGUP_CALL",
                "callId" to callId,
                "errorCode" to "${errorCode?.value}",
                "errorMessage" to (errorCode?.reason ?: "")
            )
            ShenCeManager.reportConnectionEnd(
                recordId,
                callId,
                callInfo.isOut,
                callInfo.isAudio,
                callScope.callBusinessModel.getCallManager().isMicEnabled,
                callScope.callBusinessModel.getCallManager().isCameraEnabled,
                callInfo.isSingle,
                0,
                "${errorCode?.value} ${errorCode?.reason}"
            )
        }

        override fun onClosed() {
            // The trace task is closed with false to mark a successful hangup.
            logTaskStateByCallId(false, taskTag)
            callScope.launch(Dispatchers.Main) {
                callScope.listenersByAction["HANGUP"]?.onSuccess(true)
            }
            callScope.logWithClassTag(
                "ACTION_HANGUP_CALL",
                "callId" to callId, "success" to "true"
            )
            ShenCeManager.reportConnectionEnd(
                recordId,
                callId,
                callInfo.isOut,
                callInfo.isAudio,
                callScope.callBusinessModel.getCallManager().isMicEnabled,
                callScope.callBusinessModel.getCallManager().isCameraEnabled,
                callInfo.isSingle,
                0,
                ""
            )
        }
    }

    /**
     * Listener for hangups sent with a non-empty call id. It follows the same steps as
     * HangupCallback: failure in onResult, success in onClosed, the HANGUP callback on the main
     * thread and one end report per result.
     */
    class HangupAltCallback(
        private val taskTag: TaskTag,
        private val callScope: CallBusinessController,
        private val callId: String,
        private val recordId: String,
        private val callInfo: CallInfo
    ) : ConnectionListener() {
        /**
         * The trace task is closed with true and the error reason, and the HANGUP callback
         * receives the error's value and reason, both null when errorCode is null.
         */
        override fun onResult(errorCode: CallErrorCode?) {
            logTaskStateByCallId(
                true, taskTag,
                "errorCode" to "${errorCode?.reason}"
            )
            callScope.launch(Dispatchers.Main) {
                callScope.listenersByAction["HANGUP"]?.onError(errorCode?.value, errorCode?.reason)
            }
            callScope.reportErrorAsync("ACTION_HANGUP_CALL",
                "callId" to callId,
                "errorCode" to "${errorCode?.value}",
                "errorMessage" to (errorCode?.reason ?: "")
            )
            ShenCeManager.reportConnectionEnd(
                recordId,
                callId,
                callInfo.isOut,
                callInfo.isAudio,
                callScope.callBusinessModel.getCallManager().isMicEnabled,
                callScope.callBusinessModel.getCallManager().isCameraEnabled,
                callInfo.isSingle,
                0,
                "${errorCode?.value} ${errorCode?.reason}"
            )
        }

        /**
         * On success the callback receives true, and the end report carries an empty fail reason.
         */
        override fun onClosed() {
            logTaskStateByCallId(false, taskTag)
            callScope.launch(Dispatchers.Main) {
                callScope.listenersByAction["HANGUP"]?.onSuccess(true)
            }
            callScope.logWithClassTag(
                "ACTION_HANGUP_CALL",
                "callId" to callId, "success" to "true"
            )
            ShenCeManager.reportConnectionEnd(
                recordId,
                callId,
                callInfo.isOut,
                callInfo.isAudio,
                callScope.callBusinessModel.getCallManager().isMicEnabled,
                callScope.callBusinessModel.getCallManager().isCameraEnabled,
                callInfo.isSingle,
                0,
                ""
            )
        }
    }
}
