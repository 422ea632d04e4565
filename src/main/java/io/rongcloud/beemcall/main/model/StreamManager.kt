package io.rongcloud.beemcall.main.model

import callevent.CallEventDispatcher
import com.qualatec.rtc.common.business.stream.StreamCancelCallback
import app.callback2.ValueListener
import callsdk.CallClient
import call.model.CallSession
import call.model.CallSnapshot
import callsdk.ErrorCode
import cn.rongcloud.rtc.api.stream.RCRTCInputStream
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream
import cn.rongcloud.rtc.base.RCRTCMediaType
import cn.rongcloud.rtc.base.RCRTCStreamType
import com.qualatec.rtc.common.business.stream.RtcStreamWrapper
import com.qualatec.rtc.common.business.stream.StreamListener
import com.qualatec.rtc.common.business.stream.StreamSubscribeCallback
import com.qualatec.rtc.common.business.stream.StreamSubscriptionManager
import com.qualatec.rtc.common.business.stream.StreamType
import com.qualatec.rtc.common.business.stream.SubscriptionUpdater
import com.qualatec.rtc.common.business.stream.toStreamWrapper
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.calllog.mainlist.view.containsMatch
import io.rongcloud.beemcall.calllog.mainlist.view.describe
import io.rongcloud.beemcall.calllog.mainlist.view.joinForLog
import io.rongcloud.beemcall.endTask
import io.rongcloud.beemcall.logErrorWithTag
import io.rongcloud.beemcall.logTaskEvent
import io.rongcloud.beemcall.logText
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.utils.ShenCeManager
import io.rongcloud.beemcall.startTask
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics2.TaskTag
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Owns publishing of the local streams, subscription of remote streams, and the start/end
 * analytics reports that wrap each of those steps.
 */
class StreamManager(private val businessModel: CallBusinessModel) : Taggable {

    override fun getTAG() = tagName

    private val tagName = "StreamManager"

    private val rcStreamTag = "unKnowError"

    private val bindStreamStartTag = "requestBindStream-S"

    private val scheduler = ae0.a_2.c()

    /**
     * user id/cur record start time
     */
    private val userStartTimes = HashMap<String, String>()

    /**
     * Every subscription change goes through this updater, which sends exactly one client request
     * per batch and maps its result onto subscribeCallBack.
     */
    private val streamSubscriber = StreamSubscriptionManager<RtcStreamWrapper>(object : SubscriptionUpdater {
        override fun updateSubscriptions(
            subStreams: List<RtcStreamWrapper>,
            unSubStreams: List<RtcStreamWrapper>,
            subscribeCallBack: StreamSubscribeCallback
        ) {
            // When both lists have entries they are sent in one changeSubscriptions call, so
            // subscribing and unsubscribing happen in a single request.
            if (subStreams.isNotEmpty() && unSubStreams.isNotEmpty()) {
                businessModel.callClient.changeSubscriptions(
                    subStreams.map { it.rcStream },
                    unSubStreams.map { it.rcStream },
                    object : StreamCancelCallback() {
                        override fun onFailed(errorCode: ErrorCode?) {
                            // A null ErrorCode becomes -1 with rcStreamTag as the reason, so
                            // subscribeCallBack always receives a code and a text.
                            subscribeCallBack.onFailed(errorCode?.value ?: -1, errorCode?.reason ?: rcStreamTag)
                        }

                        override fun onSuccess() {
                            subscribeCallBack.onSuccess()
                        }
                    }
                )
            } else if (unSubStreams.isEmpty()) {
                businessModel.callClient.addSubscriptions(
                    subStreams.map { it.rcStream },
                    object : StreamCancelCallback() {
                        override fun onFailed(errorCode: ErrorCode?) {
                            subscribeCallBack.onFailed(errorCode?.value ?: -1, errorCode?.reason ?: rcStreamTag)
                        }

                        override fun onSuccess() {
                            subscribeCallBack.onSuccess()
                        }
                    }
                )
            } else {
                // only unsubscriptions are pending here
                businessModel.callClient.removeSubscriptions(
                    unSubStreams.map { it.rcStream },
                    object : StreamCancelCallback() {
                        override fun onFailed(errorCode: ErrorCode?) {
                            subscribeCallBack.onFailed(errorCode?.value ?: -1, errorCode?.reason ?: rcStreamTag)
                        }

                        override fun onSuccess() {
                            subscribeCallBack.onSuccess()
                        }
                    }
                )
            }
        }
    }, businessModel)

    /**
     * Registered once per StreamManager. Both the call and the record outcome are reported for the
     * callId the dispatcher delivers.
     */
    init {
        CallEventDispatcher.addCallListener(object : ValueListener<String> {
            override fun onError(errorCode: ErrorCode) {
                // nothing to report
            }

            override fun onData(callId: String) {
                reportCallResult(businessModel.getCurrentCallInfo(callId), true, "")
                reportRecordResult(businessModel.getCurrentCallInfo(callId).recordId, true, "")
                // The missed-call time is updated only for single calls, and the check reads
                // currentCallInfo2, not the info looked up by callId.
                if (businessModel.currentCallInfo2.isSingle) {
                    businessModel.missedCallManager.updateCallTime(callId)
                }
            }

            // A null errorCode is rendered by the string template as "null,null".
            override fun onDataResult(callId: String, errorCode: ErrorCode?) {
                reportCallResult(
                    businessModel.getCurrentCallInfo(callId),
                    false,
                    "${errorCode?.value},${errorCode?.reason}"
                )
                reportRecordResult(
                    businessModel.getCurrentCallInfo(callId).recordId,
                    false,
                    "${errorCode?.value},${errorCode?.reason}"
                )
            }

        })
    }

    /**
     * The request id is the current time in milliseconds as decimal text, so two calls within the
     * same millisecond share an id.
     */
    fun beginSubscribeRecord(streamList: List<RCRTCInputStream>): String {
        val requestId = System.currentTimeMillis().toString()
        // Group calls only: each audio stream's user is mapped to this request id, and a later
        // call overwrites the entry for the same user.
        if (!businessModel.currentCallInfo2.isSingle) {
            streamList.filter { it.mediaType == RCRTCMediaType.AUDIO }.forEach {
                userStartTimes[it.userId] = requestId
            }
        }
        if (businessModel.currentCallInfo2.isSingle) {
            reportRecordStart(requestId)
        } else {
            // The start report lists the users of every stream passed in, audio and video alike,
            // with an empty unsubscribe list.
            ShenCeManager.reportSubscribeStart(
                businessModel.currentCallInfo2,
                requestId,
                true,
                streamList.map {
                    it.userId
                },
                arrayListOf<String>()
            )
        }
        return requestId
    }

    /**
     * recordId must be the id returned by beginSubscribeRecord. subSet is read at report time, so
     * streams already removed from it are left out of the report.
     */
    fun reportSubscribeResult(
        recordId: String,
        subSet: HashSet<RtcStreamWrapper>,
        isSuccess: Boolean,
        failReason: String
    ) {
        if (businessModel.currentCallInfo2.isSingle) {
            reportRecordResult(recordId, isSuccess, failReason)
        } else {
            ShenCeManager.reportSubscribeEnd(
                businessModel.currentCallInfo2,
                recordId,
                true,
                subSet.map {
                    it.uid
                },
                arrayListOf<String>(),
                isSuccess,
                failReason
            )
        }
    }

    /**
     * A null callback is passed, so the result of unpublishing is not observed here.
     */
    fun clearLocalStream() {
        CallClient.getInstance().unpublishStream(businessModel.streamBinder.localStreams?.videoStream, null)
    }

    /**
     * user id/cur record start time
     */
    fun getUserStartTimes(): HashMap<String, String> {
        return userStartTimes
    }

    /**
     * The current user gets the local video stream, any other user gets the video stream of their
     * device; null when neither exists.
     */
    fun getStreamForUser(callUserInfo: CallUserInfo): h0.q_2<*>? {
        return if (callUserInfo.userId == CurrentUserLoader.getUserSync().userId) {
            businessModel.streamBinder.localStreams?.videoStream
        } else {
            callUserInfo.deviceInfo?.findVideoStream()
        }
    }

    /**
     * Each pair is (userId, isNormal). The key lambda separates the current user from everyone
     * else: the current user is served from the local stream, all others through
     * buildRemoteStreamObservableFor. The callback gets the combined list only on success; on
     * error the failure is only logged.
     */
    fun bindStreamsWithCallback(
        userIds: List<Pair<String, Boolean>>,
        selfUserId: String,
        autoUnsubscribe: Boolean,
        callback: (List<Pair<String, h0.q_2<*>>>) -> Unit
    ) {

        pd0.f_2.w(userIds)
            .B(scheduler)
            .x { it.first == selfUserId }
            .r { groupedObservable ->
                if (groupedObservable.S() == true) {
                    buildSelfStreamObservable(groupedObservable)
                        .m { logTextWithTag(this, bindStreamStartTag, "selfStream" to it.first) }
                } else {
                    // Built from every requested id, the current user included; the remote builder
                    // excludes that user when it logs missing streams.
                    val remoteIds = userIds.map { it.first }
                    buildRemoteStreamObservableFor(
                        remoteIds,
                        autoUnsubscribe,
                        groupedObservable
                    )
                        .m { logTextWithTag(this, bindStreamStartTag, "remoteStream" to it.first) }
                        .k { logTextWithTag(this, bindStreamStartTag, "remoteStream-complete" to "ssss") }
                }
            }
            .P()
            .c { list ->
                logTextWithTag(this, bindStreamStartTag, "all success" to joinForLog(list.map { it.first }))
            }
            .f(od0.b_2.c())
            .g({ list ->
                logTextWithTag(this, "requestBindStream-R", "all userIds" to joinForLog(list.map { it.first }))
                logText(this, "requestBindStream-R:all userIds:" + joinForLog(list.map { it.first }))
                callback(list)
            }, {
                it.printStackTrace()
                logErrorWithTag(this, "requestBindStream-E", "error" to it.message.toString())
            })

    }

    /**
     * The call-start report is sent before publishing, so it always comes before the end report
     * sent from the publish result.
     */
    fun publishCallStreams(callInfo: CallInfo) {
        beginCallRecord(callInfo)
        val taskTag: TaskTag
        // Audio calls publish only the audio stream; video calls publish audio and video. Entries
        // are null when localStreams is null.
        val streams = if (callInfo.isAudio) {
            taskTag = startTask(CallTraceTags.audioCallPublish())
            listOf(businessModel.streamBinder.localStreams?.audioStream)
        } else {
            taskTag = startTask(CallTraceTags.videoCallPublish())
            listOf(
                businessModel.streamBinder.localStreams?.audioStream,
                businessModel.streamBinder.localStreams?.videoStream
            )
        }
        businessModel.callClient.publish(
            streams,
            object : StreamCancelCallback() {
                override fun onFailed(errorCode: ErrorCode?) {
                    // The first argument of endTask is true on the failure path and false on
                    // success.
                    endTask(
                        true,
                        taskTag,
                        "error" to (errorCode?.reason ?: ""),
                        "list" to streams.toString()
                    )
                    logTextWithTag(
                        this@StreamManager,
                        "ACTION_PUBLISH_STREAM",
                        "mic onFailed" to (errorCode?.let { describe(it) } ?: "")
                    )
                    // The publish outcome is reported as the call outcome, with "value reason"
                    // separated by a space.
                    reportCallResult(callInfo, false, "${errorCode?.value} ${errorCode?.reason}")
                }

                override fun onSuccess() {
                    endTask(false, taskTag)
                    logTextWithTag(this@StreamManager, "ACTION_PUBLISH_STREAM", "mic onSuccess" to "")
                    reportCallResult(callInfo, true, "")
                }
            }
        )
    }

    fun publishLocalStream() {
        val taskStartTag = startTask(
            CallTraceTags.localStreamPublish()
        )
        val localStream = businessModel.streamBinder.localStreams?.videoStream
        businessModel.callClient.publishStream(
            localStream,
            object : StreamCancelCallback() {
                override fun onFailed(errorCode: ErrorCode?) {
                    endTask(
                        true,
                        taskStartTag,
                        "error" to (errorCode?.reason ?: ""),
                        "stream" to localStream.toString()
                    )
                }

                override fun onSuccess() {
                    endTask(false, taskStartTag)
                }
            }
        )
    }

    /**
     * The record id is taken before any task starts, so every report in this subscription shares
     * it.
     */
    fun subscribeStreams(streamList: List<RCRTCInputStream>) {
        val recordId = beginSubscribeRecord(streamList)
        // Captured now so that onSuccess updates the session that was current when the
        // subscription began, even if currentCallInfo2 has changed by then.
        val needSlSessionId = businessModel.currentCallInfo2.clientSessionId
        // Keyed by user id, so when a user has both audio and video only the tag of the later
        // stream in the list is kept.
        val subscribeTimes = LinkedHashMap<String, TaskTag>()
        streamList.forEachIndexed { index, rcStream ->
            subscribeTimes[rcStream.userId] =
                startTask(
                    if (rcStream.mediaType == RCRTCMediaType.AUDIO) {
                        CallTraceTags.audioStreamSubscribe()
                    } else {
                        CallTraceTags.videoStreamSubscribe()
                    },
                    "userId" to rcStream.userId
                )
        }
        val subscribeSet = streamList.mapTo(HashSet()) { it.toStreamWrapper() }
        streamSubscriber.subscribe(
            subscribeSet,
            object : StreamListener<RtcStreamWrapper> {
                // A cancelled subscription is removed from the set and its task is closed, so the
                // later onSuccess or onFailed report leaves that user out.
                override fun onCancelled(stream: RtcStreamWrapper, type: StreamType) {
                    if (type == StreamType.SUB) {
                        subscribeSet.remove(stream)
                        subscribeTimes.remove(stream.uid)?.let {
                            endTask(
                                true,
                                it,
                                "errorCode" to "Cancelled",
                                "userId" to stream.uid
                            )
                        }
                    }
                }

                override fun onFailed(code: Int, message: String) {
                    subscribeSet.forEach {
                        subscribeTimes[it.uid]?.let { tag ->
                            endTask(
                                true,
                                tag,
                                "errorCode" to "$code $message",
                                "userId" to it.uid
                            )
                        }
                    }
                    reportSubscribeResult(
                        recordId,
                        subscribeSet,
                        false,
                        "$code $message"
                    )
                }

                override fun onSuccess() {
                    subscribeSet.forEach {
                        subscribeTimes[it.uid]?.let { tag ->
                            endTask(
                                false,
                                tag,
                                "userId" to it.uid
                            )
                        }
                    }
                    reportSubscribeResult(
                        recordId,
                        subscribeSet,
                        true,
                        ""
                    )
                    // The missed-call time is updated only for single calls that subscribed at
                    // least one audio stream.
                    if (businessModel.currentCallInfo2.isSingle) {
                        if (streamList.any { it.mediaType == RCRTCMediaType.AUDIO }) {
                            businessModel.missedCallManager.updateCallTime(needSlSessionId)
                        }
                    }
                }
            }
        )
    }

    /**
     * Subscribes the remote video streams of the grouped users and emits them as (userId, stream) pairs.
     */
    private fun buildRemoteStreamObservableFor(
        userIds: List<String>,
        autoUnsubscribe: Boolean,
        groupedObservable: xd0.a_2<Boolean, Pair<String, Boolean>>
    ): pd0.f_2<Pair<String, h0.q_2<*>>> {
        // One video stream per remote user; users without a video stream drop out, and the current
        // user is always excluded.
        val remoteStreams = businessModel.userManager.users.value
            .filter { it.userId != CurrentUserLoader.getUserSync().userId }
            .distinctBy { it.userId }
            .mapNotNull { it.deviceInfo?.findVideoStream() }
        // With no remote video at all, every requested remote user is logged as missing and
        // nothing is subscribed.
        if (remoteStreams.isEmpty()) {
            userIds.filter { it != CurrentUserLoader.getUserSync().userId }.forEach { userId ->
                logTaskEvent(CallTraceTags.remoteStreamMissing(), "userId" to userId)
                logTaskEvent(CallTraceTags.remoteStreamBindMissing(), "userId" to userId)
            }
            return pd0.f_2.o()
        }
        val subscribeSet = HashSet<RtcStreamWrapper>()
        val unsubscribeSet = HashSet<RtcStreamWrapper>()
        // Only users who have a remote video stream pass. findVideoStream must return an
        // RCRTCVideoInputStream here, otherwise the cast throws ClassCastException.
        return groupedObservable
            .p { (userId, _) -> remoteStreams.any { it.userId == userId } }
            .A<Pair<String, h0.q_2<*>>> { (userId, isNormal) ->
                val videoStream = remoteStreams.find { it.userId == userId } as RCRTCVideoInputStream
                videoStream.J(if (isNormal) RCRTCStreamType.NORMAL else RCRTCStreamType.TINY)
                userId to videoStream
            }
            .P()
            .c { result ->
                subscribeSet.addAll(result.map { (it.second as RCRTCInputStream).toStreamWrapper() })
                if (autoUnsubscribe) {
                    unsubscribeSet.addAll(
                        remoteStreams
                            .filter { stream -> subscribeSet.find { it.uid == stream.userId } == null }
                            .filterIsInstance<RCRTCInputStream>()
                            .map { it.toStreamWrapper() }
                    )
                }
                // When both sets are empty no request is sent and the missing-user logging below
                // is skipped as well.
                if (subscribeSet.isNotEmpty() || unsubscribeSet.isNotEmpty()) {
                    val logTaskMap = HashMap<String, TaskTag>()
                    for (stream in subscribeSet) {
                        logTaskEvent(CallTraceTags.remoteStreamSubscribe(), "userId" to stream.uid)
                        logTaskMap[stream.uid] =
                            startTask(CallTraceTags.videoStreamSubscribe(), "userId" to stream.uid)
                    }
                    // A separate millisecond record id for this batch; it is reported only for
                    // group calls.
                    val recordId = System.currentTimeMillis().toString()
                    if (!businessModel.currentCallInfo2.isSingle) {
                        ShenCeManager.reportSubscribeStart(
                            businessModel.currentCallInfo2,
                            recordId,
                            false,
                            subscribeSet.map { it.uid },
                            unsubscribeSet.map { it.uid }
                        )
                    }
                    // Users are marked as unsubscribed before the request is sent, not after it
                    // succeeds.
                    markUnsubscribedStreams(unsubscribeSet)
                    logText(
                        this,
                        "requestBindStream subscribeSet:${subscribeSet.map { it.uid }} unsubscribeSet:${unsubscribeSet.map { it.uid }}"
                    )
                    // The request runs in businessModel's coroutine scope, so the stream list is
                    // emitted without waiting for the subscription result; the reports below
                    // arrive later.
                    businessModel.launch {
                        streamSubscriber.applySubscriptions(
                            subscribeSet,
                            unsubscribeSet,
                            object : StreamListener<RtcStreamWrapper> {
                                // A cancelled stream is removed from its set, so the final success
                                // or failure report leaves it out. Each cancellation is also
                                // reported on its own with the reason "cancel".
                                override fun onCancelled(stream: RtcStreamWrapper, type: StreamType) {
                                    if (type == StreamType.SUB) {
                                        subscribeSet.remove(stream)
                                        logTaskMap.remove(stream.uid)?.let {
                                            endTask(
                                                true,
                                                it,
                                                "errorCode" to "cancelled",
                                                "userId" to stream.uid
                                            )
                                        }
                                        if (!businessModel.currentCallInfo2.isSingle) {
                                            ShenCeManager.reportSubscribeEnd(
                                                businessModel.currentCallInfo2,
                                                recordId,
                                                false,
                                                arrayListOf(stream.uid),
                                                arrayListOf<String>(),
                                                false,
                                                "cancel"
                                            )
                                        }
                                    } else if (type == StreamType.UN_SUB) {
                                        unsubscribeSet.remove(stream)
                                        if (!businessModel.currentCallInfo2.isSingle) {
                                            ShenCeManager.reportSubscribeEnd(
                                                businessModel.currentCallInfo2,
                                                recordId,
                                                false,
                                                arrayListOf<String>(),
                                                arrayListOf(stream.uid),
                                                false,
                                                "cancel"
                                            )
                                        }
                                    }
                                }

                                override fun onFailed(code: Int, message: String) {
                                    subscribeSet.forEach {
                                        logTaskMap[it.uid]?.let { tag ->
                                            endTask(
                                                true,
                                                tag,
                                                "errorCode" to "$code $message",
                                                "userId" to it.uid
                                            )
                                        }
                                    }
                                    if (!businessModel.currentCallInfo2.isSingle) {
                                        ShenCeManager.reportSubscribeEnd(
                                            businessModel.currentCallInfo2,
                                            recordId,
                                            false,
                                            subscribeSet.map { it.uid },
                                            unsubscribeSet.map { it.uid },
                                            false,
                                            "$code $message"
                                        )
                                    }
                                }

                                override fun onSuccess() {
                                    subscribeSet.forEach {
                                        logTaskMap[it.uid]?.let { tag ->
                                            endTask(
                                                false,
                                                tag,
                                                "userId" to it.uid
                                            )
                                        }
                                    }
                                    if (!businessModel.currentCallInfo2.isSingle) {
                                        ShenCeManager.reportSubscribeEnd(
                                            businessModel.currentCallInfo2,
                                            recordId,
                                            false,
                                            subscribeSet.map { it.uid },
                                            unsubscribeSet.map { it.uid },
                                            true,
                                            ""
                                        )
                                    }
                                }
                            }
                        )
                    }
                    // Requested users who are neither in the result nor the current user are
                    // logged as missing.
                    userIds.filter { userId ->
                        !containsMatch(result) { it.first == userId } &&
                            userId != CurrentUserLoader.getUserSync().userId
                    }.forEach { userId ->
                        logTaskEvent(CallTraceTags.remoteStreamMissing(), "userId" to userId)
                        logTaskEvent(CallTraceTags.remoteStreamBindMissing(), "userId" to userId)
                    }
                }
            }
            .j()
            .r { pd0.f_2.w(it) }
    }

    /**
     * Every user is requested with isNormal set to true.
     */
    fun bindStreams(
        userIds: List<String>,
        autoUnsubscribe: Boolean,
        callback: (List<Pair<String, h0.q_2<*>>>) -> Unit
    ) {
        logTextWithTag(this, "requestBindStream-T", "all userIds" to userIds.toString())
        val selfUserId = CurrentUserLoader.getUserSync().userId
        userIds.filter { it != selfUserId }.forEach { userId ->
            logTaskEvent(CallTraceTags.remoteStreamBindRequest(), "userId" to userId)
            logTaskEvent(CallTraceTags.remoteStreamRequest(), "userId" to userId)
        }
        bindStreamsWithCallback(userIds.map { it to true }, selfUserId, autoUnsubscribe, callback)
    }

    /**
     * Each pair carries its own isNormal flag. The whole pair text is logged under the "userId"
     * key.
     */
    fun bindStreamsWithQuality(
        userIds: List<Pair<String, Boolean>>,
        autoUnsubscribe: Boolean,
        callback: (List<Pair<String, h0.q_2<*>>>) -> Unit
    ) {
        logTextWithTag(this, "requestBindStream-T", "all userIds" to userIds.toString())
        val selfUserId = CurrentUserLoader.getUserSync().userId
        userIds.filter { it.first != selfUserId }.forEach { pair ->
            logTaskEvent(CallTraceTags.remoteStreamBindRequest(), "userId" to pair.toString())
            logTaskEvent(CallTraceTags.remoteStreamRequest(), "userId" to pair.toString())
        }
        bindStreamsWithCallback(userIds, selfUserId, autoUnsubscribe, callback)
    }

    /**
     * The users to mark are matched by uid against the current user list; users not in that list
     * are skipped.
     */
    fun markUnsubscribedStreams(unSub: HashSet<RtcStreamWrapper>) {
        // flag the users whose streams were unsubscribed as no longer subscribed
        val unsubId = unSub.map { it.uid }
        businessModel.userManager.users.value
            .filter { unsubId.contains(it.userId) }
            .forEach {
                // update retries the copy until it is stored, so a concurrent change to
                // streamInfoFlow is not lost.
                it.streamInfoFlow.update { curr ->
                    curr.copy(
                        false
                    )
                }
            }
    }

    /**
     * Emits (userId, local video stream) for the current user, or nothing when there is no local
     * video stream, in which case it logs the stream as missing.
     */
    private fun buildSelfStreamObservable(groupedObservable: xd0.a_2<Boolean, Pair<String, Boolean>>): pd0.f_2<Pair<String, CallSnapshot>> {
        return groupedObservable.r { (userId) ->
            logTaskEvent(
                CallTraceTags.selfStreamBindRequest(),
                "userId" to userId
            )
            logTaskEvent(
                CallTraceTags.selfStreamRequest(),
                "userId" to userId
            )
            val selfSnapshot = businessModel.streamBinder.localStreams?.videoStream
            logText(
                this,
                "selfStreamObservable:$userId,$selfSnapshot"
            )
            if (selfSnapshot != null) {
                pd0.f_2.z(Pair(userId, selfSnapshot))
            } else {
                logTaskEvent(CallTraceTags.selfStreamMissing(), "userId" to userId)
                logTaskEvent(CallTraceTags.selfStreamBindMissing(), "userId" to userId)
                pd0.f_2.o<Pair<String, CallSnapshot>>()
            }
        }
    }

    /**
     * A single audio call takes the peer's audio streams, and a single video call takes all of the
     * peer's streams. Any other call takes the audio streams of every call user.
     */
    fun subscribeAudioStreamsForCall(callInfo: CallInfo, callSession: CallSession) {
        val subscribeList = if (callInfo.isSingle && callInfo.isAudio) {// peer's audio streams only
            callSession.callUsers.find { user ->
                user.userId == callInfo.callingUserId
            }?.streams?.filter { stream ->
                stream.mediaType == RCRTCMediaType.AUDIO
            }
        } else if (callInfo.isSingle && !callInfo.isAudio) {// all of the peer's streams
            callSession.callUsers.find { user ->
                user.userId == callInfo.callingUserId
            }?.streams
        } else {// audio streams of every user
            callSession.callUsers.flatMap { it.streams }.filter { stream ->
                stream.mediaType == RCRTCMediaType.AUDIO
            }
        }
        // Null when the peer is not among the call users. A null or empty list subscribes nothing
        // and sends no reports.
        if (subscribeList?.isNotEmpty() == true) {
            subscribeStreams(subscribeList)
        }
    }

    /**
     * Reports the call start.
     */
    fun beginCallRecord(callInfo: CallInfo) {
        if (callInfo.isSingle) {
            if (callInfo.isOut) {
                ShenCeManager.reportSingleOutgoingCallStart(
                    callInfo
                )
            } else {
                ShenCeManager.reportSingleIncomingCallStart(
                    callInfo
                )
            }
        } else {
            ShenCeManager.reportGroupCallStart(
                callInfo
            )
        }
    }

    fun reportCallResult(callInfo: CallInfo, isSuccess: Boolean, errorMessage: String) {
        if (callInfo.isSingle) {
            if (callInfo.isOut) {
                ShenCeManager.reportSingleOutgoingCallEnd(
                    callInfo,
                    isSuccess,
                    errorMessage
                )
            } else {
                ShenCeManager.reportSingleIncomingCallEnd(
                    callInfo,
                    isSuccess,
                    errorMessage
                )
            }
        } else {
            ShenCeManager.reportGroupCallEnd(
                callInfo,
                isSuccess,
                errorMessage
            )
        }
    }

    /**
     * The direction comes from currentCallInfo2, not from the call the record belongs to.
     */
    fun reportRecordStart(recordId: String) {
        if (businessModel.currentCallInfo2.isOut) {
            ShenCeManager.reportOutgoingRecordStart(
                businessModel.currentCallInfo2,
                recordId
            )
        } else {
            ShenCeManager.reportIncomingRecordStart(
                businessModel.currentCallInfo2,
                recordId
            )
        }
    }

    /**
     * The direction comes from currentCallInfo2; on the incoming path recordId is not passed on.
     */
    fun reportRecordResult(recordId: String, isSuccess: Boolean, failReason: String) {
        if (businessModel.currentCallInfo2.isOut) {
            ShenCeManager.reportOutgoingRecordEnd(
                businessModel.currentCallInfo2,
                recordId,
                isSuccess,
                failReason
            )
        } else {
            ShenCeManager.reportIncomingRecordEnd(
                businessModel.currentCallInfo2,
                isSuccess,
                failReason
            )
        }
    }
}
