/*
 * Publishes the local call streams, subscribes and unsubscribes remote ones, and hands out
 * (userId, MediaTrack) pairs for rendering, reporting each request and result through
 * ShenCeManager and trace tasks. Every RTC client call goes through businessModel.getCallClient(),
 * and call state is read back from businessModel, mostly via getCurrentCallInfo2(). Batched
 * subscription changes pass through streamSubscriber, whose updater picks one client call per
 * batch and treats the listener's onResult as failure and onClosed as success. The bind methods
 * build an RxJava chain that splits the current user from remote users, subscribes remote video,
 * and calls back on the main thread with all pairs at once.
 */
package io.rongcloud.beemcall.main.model

import app.call.work.PublishAndSubscribeWork
import app.callback2.ConnectionListener
import app.callback2.ValueListener
import app.user.VideoSinkController
import call.model.CallErrorCode
import call.model.CallService
import call.model.CallSession
import cn.rongcloud.rtc.api.stream.RCRTCInputStream
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream
import cn.rongcloud.rtc.base.RCRTCMediaType
import cn.rongcloud.rtc.base.RCRTCStreamType
import com.qualatec.rtc.common.business.stream.RtcStreamWrapper
import com.qualatec.rtc.common.business.stream.StreamListener
import com.qualatec.rtc.common.business.stream.StreamSubscribeCallback
import com.qualatec.rtc.common.business.stream.StreamSubscriptionManager
import com.qualatec.rtc.common.business.stream.StreamType
import com.qualatec.rtc.common.business.stream.SubscriptionUpdater
import com.qualatec.rtc.common.business.stream.toStreamWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observables.GroupedObservable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.calllog.mainlist.view.anyMatch
import io.rongcloud.beemcall.calllog.mainlist.view.listToString
import io.rongcloud.beemcall.calllog.mainlist.view.toJsonString
import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.logTaskStateByCallId
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.utils.ShenCeManager
import io.rongcloud.beemcall.reportErrorAsync
import io.rongcloud.beemcall.startTask
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.analytics2.TaskTag
import rtc.engine.api.MediaTrack
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Takes businessModel as its only dependency; each instance calls addListener on
 * PublishAndSubscribeWork.CallbackRegistry once, during construction.
 */
class StreamManager(private val businessModel: CallBusinessModel) : Taggable {

    override val TAG = "StreamManager"

    /**
     * Failure reason passed to subscribeCallBack.onFailed when the client reports a null error
     * code; the code part then falls back to -1.
     */
    private val rcStreamTag = "unKnowError"

    /**
     * Log tag shared by the progress entries of the bind chain in bindStreamsWithCallback.
     */
    private val bindStreamStartTag = "requestBindStream-S"

    /**
     * IO scheduler the bind chain moves to before grouping, so stream lookup, capture-type changes
     * and subscription setup run off the main thread; results return to the main thread only right
     * before the callback.
     */
    private val scheduler = Schedulers.io()

    /**
     * user id/cur record start time
     */
    private val userStartTimes = HashMap<String, String>()

    /**
     * Updater handed to StreamSubscriptionManager together with businessModel; it receives the
     * streams to add and drop and reports the outcome through subscribeCallBack.
     */
    private val streamSubscriber = StreamSubscriptionManager<RtcStreamWrapper>(object : SubscriptionUpdater<RtcStreamWrapper> {
        override fun updateSubscriptions(
            subStreams: List<RtcStreamWrapper>,
            unSubStreams: List<RtcStreamWrapper>,
            subscribeCallBack: StreamSubscribeCallback
        ) {
            // Both lists non-empty go to updateUsers. An empty unsubscribe list goes to
            // removeUsers with the subscribe list, which also covers both lists being empty. Only
            // a non-empty unsubscribe list with nothing to subscribe reaches unsubscribeStreams.
            // Each branch passes the wrapped rcRtcVideoStream objects, not the wrappers.
            if (subStreams.isNotEmpty() && unSubStreams.isNotEmpty()) {
                businessModel.getCallClient().updateUsers(
                    subStreams.map { it.rcRtcVideoStream },
                    unSubStreams.map { it.rcRtcVideoStream },
                    object : ConnectionListener() {
                        // onResult is the failure path here: a null errorCode becomes code -1 with
                        // rcStreamTag as the reason.
                        override fun onResult(errorCode: CallErrorCode?) {
                            subscribeCallBack.onFailed(errorCode?.value ?: -1, errorCode?.reason ?: rcStreamTag)
                        }

                        // onClosed is the success path of ConnectionListener in all three
                        // branches.
                        override fun onClosed() {
                            subscribeCallBack.onSuccess()
                        }
                    }
                )
            } else if (unSubStreams.isEmpty()) {
                businessModel.getCallClient().removeUsers(
                    subStreams.map { it.rcRtcVideoStream },
                    object : ConnectionListener() {
                        // Same failure mapping as the updateUsers branch.
                        override fun onResult(errorCode: CallErrorCode?) {
                            subscribeCallBack.onFailed(errorCode?.value ?: -1, errorCode?.reason ?: rcStreamTag)
                        }

                        override fun onClosed() {
                            subscribeCallBack.onSuccess()
                        }
                    }
                )
            } else {
                // only unsubscriptions are pending here
                businessModel.getCallClient().unsubscribeStreams(
                    unSubStreams.map { it.rcRtcVideoStream },
                    object : ConnectionListener() {
                        // Same failure mapping as the other two branches.
                        override fun onResult(errorCode: CallErrorCode?) {
                            subscribeCallBack.onFailed(errorCode?.value ?: -1, errorCode?.reason ?: rcStreamTag)
                        }

                        override fun onClosed() {
                            subscribeCallBack.onSuccess()
                        }
                    }
                )
            }
        }
    }, businessModel)

    init {
        // Results arrive by call id: onData reports both the publish result and the subscribe
        // record of that call as successful, onDataResult reports both as failed.
        PublishAndSubscribeWork.CallbackRegistry.addListener(object : ValueListener<String>() {
            // This overload carries no call id, so there is no call to report against and it does
            // nothing.
            override fun onResult(errorCode: CallErrorCode) {
                // nothing to report
            }

            override fun onData(callId: String) {
                reportCallResult(businessModel.getCallInfo(callId), true, "")
                reportRecordResult(businessModel.getCallInfo(callId).recordId, true, "")
                // The single-call check reads the current call, not the call looked up by callId,
                // while the disconnect mark uses the callback's callId.
                if (businessModel.getCurrentCallInfo2().isSingle) {
                    businessModel.getMissedCallManager().markCallDisconnected(callId)
                }
            }

            override fun onDataResult(callId: String, errorCode: CallErrorCode?) {
                // The failure reason is "value,reason"; with a null errorCode both parts render as
                // null, giving "null,null".
                reportCallResult(
                    businessModel.getCallInfo(callId),
                    false,
                    "${errorCode?.value},${errorCode?.reason}"
                )
                reportRecordResult(
                    businessModel.getCallInfo(callId).recordId,
                    false,
                    "${errorCode?.value},${errorCode?.reason}"
                )
            }

        })
    }

    /**
     * Returns the current millisecond count as a string, e.g. 1234 becomes "1234"; two calls in
     * the same millisecond get the same id. In group calls each audio stream's user gets this id
     * in userStartTimes, overwriting an earlier value. Single calls report the start through
     * reportRecordStart, group calls through the group request with the flag true, every stream's
     * user id (a user with audio and video appears twice) and an empty unsubscribe list.
     */
    fun beginSubscribeRecord(streamList: List<RCRTCInputStream>): String {
        val requestId = System.currentTimeMillis().toString()
        if (!businessModel.getCurrentCallInfo2().isSingle) {
            streamList.filter { it.mediaType == RCRTCMediaType.AUDIO }.forEach {
                userStartTimes[it.userId] = requestId
            }
        }
        if (businessModel.getCurrentCallInfo2().isSingle) {
            reportRecordStart(requestId)
        } else {
            ShenCeManager.reportGroupConnectionSubscribeStreamRequest(
                businessModel.getCurrentCallInfo2(),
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
     * Single calls go to reportRecordResult; group calls send the uids still in subSet, so streams
     * removed on cancellation are not listed, with the same true flag as the request sent by
     * beginSubscribeRecord.
     */
    fun reportSubscribeResult(
        recordId: String,
        subSet: HashSet<RtcStreamWrapper>,
        isSuccess: Boolean,
        failReason: String
    ) {
        if (businessModel.getCurrentCallInfo2().isSingle) {
            reportRecordResult(recordId, isSuccess, failReason)
        } else {
            ShenCeManager.reportGroupConnectionSubscribeStreamResult(
                businessModel.getCurrentCallInfo2(),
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
     * Passes the active session's eventHandler and null to setVideoQuality; with no active session
     * the first argument is null as well.
     */
    fun clearLocalStream() {
        CallService.getInstance().setVideoQuality(businessModel.getActiveCallSession()?.eventHandler, null)
    }

    /**
     * user id/cur record start time
     */
    fun getUserStartTimes(): HashMap<String, String> {
        // Returns the live map rather than a copy, so a caller's writes change what
        // beginSubscribeRecord later overwrites.
        return userStartTimes
    }

    /**
     * The current user's track comes from the active session's eventHandler, anyone else's from
     * the first VIDEO member of their entry; the result is null when there is no session, no
     * entry, no video member, or the object is not a MediaTrack.
     */
    fun getStreamForUser(callUserInfo: CallUserInfo): MediaTrack<*>? {
        return if (callUserInfo.userId == CurrentUserLoader.getUserSync().userId) {
            businessModel.getActiveCallSession()?.eventHandler as? MediaTrack<*>
        } else {
            callUserInfo.findUserEntry()?.members?.find { it.mediaType == RCRTCMediaType.VIDEO } as? MediaTrack<*>
        }
    }

    /**
     * Resolves tracks for (userId, isNormal) pairs and calls callback once on the main thread.
     * Items are grouped by whether they equal selfUserId; the self group emits as each item
     * arrives, while the remote group emits only after all input has arrived, so a self pair comes
     * before remote pairs in the list. Users with no track are left out rather than failing the
     * chain. On error the callback is skipped and the error is printed and reported. An empty
     * input still reaches the callback with an empty list.
     */
    fun bindStreamsWithCallback(
        userIds: List<Pair<String, Boolean>>,
        selfUserId: String,
        autoUnsubscribe: Boolean,
        callback: (List<Pair<String, MediaTrack<*>>>) -> Unit
    ) {

        Observable.fromIterable(userIds)
            .observeOn(scheduler)
            .groupBy { it.first == selfUserId }
            .flatMap { groupedObservable ->
                if (groupedObservable.key == true) {
                    buildSelfStreamObservable(groupedObservable)
                        .doOnNext { this.logWithClassTag(bindStreamStartTag, "selfStream" to it.first) }
                } else {
                    // Every requested id is passed, the current user's included; the remote
                    // builder leaves that id out when it logs missing users.
                    val remoteIds = userIds.map { it.first }
                    buildRemoteStreamObservableFor(
                        remoteIds,
                        autoUnsubscribe,
                        groupedObservable
                    )
                        .doOnNext { this.logWithClassTag(bindStreamStartTag, "remoteStream" to it.first) }
                        .doOnComplete { this.logWithClassTag(bindStreamStartTag, "remoteStream-complete" to "ssss") }
                }
            }
            .toList()
            .doOnSuccess { list ->
                this.logWithClassTag(bindStreamStartTag, "all success" to list.map { it.first }.listToString())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                this.logWithClassTag("requestBindStream-R", "all userIds" to list.map { it.first }.listToString())
                logTextWithTag("requestBindStream-R:all userIds:" + list.map { it.first }.listToString())
                callback(list)
            }, {
                it.printStackTrace()
                reportErrorAsync("requestBindStream-E", "error" to it.message.toString())
            })

    }

    /**
     * Sends the publish-request report first so the result reported by the listener has a matching
     * request. Audio calls publish only the session's callTimer stream, video calls callTimer and
     * eventHandler; with no active session those list entries are null.
     */
    fun publishCallStreams(callInfo: CallInfo) {
        beginCallRecord(callInfo)
        // Assigned in whichever branch runs, so the trace task name matches the stream set being
        // published.
        val taskTag: TaskTag
        val streams = if (callInfo.isAudio) {
            taskTag = startTask(CallTraceTags.onCallPublishAudio(), emptyArray())
            listOf<RCRTCOutputStream?>(businessModel.getActiveCallSession()?.callTimer)
        } else {
            taskTag = startTask(CallTraceTags.onCallPublishAudioAndVideo(), emptyArray())
            listOf<RCRTCOutputStream?>(
                businessModel.getActiveCallSession()?.callTimer,
                businessModel.getActiveCallSession()?.eventHandler
            )
        }
        businessModel.getCallClient().publishStreams(
            streams,
            object : ConnectionListener() {
                // Ends the trace task as failed and reports failure with "value reason"; onClosed
                // ends it as successful and reports success.
                override fun onResult(errorCode: CallErrorCode?) {
                    logTaskStateByCallId(
                        true,
                        taskTag,
                        "error" to (errorCode?.reason ?: ""),
                        "list" to streams.toString()
                    )
                    this@StreamManager.logWithClassTag("ACTION_PUBLISH_STREAM",
                        "mic onFailed" to (errorCode?.let { it.toJsonString() } ?: "")
                    )
                    reportCallResult(callInfo, false, "${errorCode?.value} ${errorCode?.reason}")
                }

                override fun onClosed() {
                    logTaskStateByCallId(false, taskTag)
                    this@StreamManager.logWithClassTag("ACTION_PUBLISH_STREAM", "mic onSuccess" to "")
                    reportCallResult(callInfo, true, "")
                }
            }
        )
    }

    /**
     * Publishes only the active session's eventHandler under a video trace task; unlike
     * publishCallStreams it only logs the outcome and sends no report.
     */
    fun publishLocalStream() {
        val taskStartTag = startTask(CallTraceTags.onCallPublishVideo(), emptyArray())
        val localStream = businessModel.getActiveCallSession()?.eventHandler
        businessModel.getCallClient().publishStream(
            localStream,
            object : ConnectionListener() {
                override fun onResult(errorCode: CallErrorCode?) {
                    logTaskStateByCallId(
                        true,
                        taskStartTag,
                        "error" to (errorCode?.reason ?: ""),
                        "stream" to localStream.toString()
                    )
                }

                override fun onClosed() {
                    logTaskStateByCallId(false, taskStartTag)
                }
            }
        )
    }

    /**
     * Subscribes the given remote streams as one record: each stream gets a trace task, and the
     * listener ends the tasks of streams still in subscribeSet and reports with the id from
     * beginSubscribeRecord.
     */
    fun subscribeStreams(streamList: List<RCRTCInputStream>) {
        val recordId = beginSubscribeRecord(streamList)
        // Read before the asynchronous subscribe, so the success handler marks the session id that
        // was current when the request began.
        val needSlSessionId = businessModel.getCurrentCallInfo2().clientSessionId
        // Keyed by stream id, so a user with both audio and video keeps one tag per stream.
        val subscribeTimes = LinkedHashMap<String, TaskTag>()
        streamList.forEachIndexed { index, rcStream ->
            subscribeTimes[rcStream.toStreamWrapper().id] =
                startTask(if (rcStream.mediaType == RCRTCMediaType.AUDIO) {
                        CallTraceTags.onCallSubscribeAudio()
                    } else {
                        CallTraceTags.onCallSubscribeVideo()
                    }, arrayOf("userId" to rcStream.userId))
        }
        // Mutable set shared with the listener: cancelled streams are removed, so failure and
        // success only cover the rest. Subscribing audio and video of one user and cancelling the
        // video leaves one entry to log and report.
        val subscribeSet = streamList.mapTo(HashSet()) { it.toStreamWrapper() }
        streamSubscriber.subscribe(
            subscribeSet,
            object : StreamListener<RtcStreamWrapper> {
                override fun onCancelled(stream: RtcStreamWrapper, type: StreamType) {
                    if (type == StreamType.SUB) {
                        subscribeSet.remove(stream)
                        // Removing the tag ends the cancelled stream's task here; since the stream
                        // also left subscribeSet, a later result does not end it again.
                        subscribeTimes.remove(stream.id)?.let {
                            logTaskStateByCallId(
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
                        subscribeTimes[it.id]?.let { tag ->
                            logTaskStateByCallId(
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
                        subscribeTimes[it.id]?.let { tag ->
                            logTaskStateByCallId(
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
                    // Only single calls whose original list held an audio stream mark the call
                    // disconnected, cancelled streams included in that check.
                    if (businessModel.getCurrentCallInfo2().isSingle) {
                        if (streamList.any { it.mediaType == RCRTCMediaType.AUDIO }) {
                            businessModel.getMissedCallManager().markCallDisconnected(needSlSessionId)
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
        groupedObservable: GroupedObservable<Boolean, Pair<String, Boolean>>
    ): Observable<Pair<String, MediaTrack<*>>> {
        // Candidates: the first VIDEO member of each remote member's entry, with the current user
        // and repeated user ids removed; members with no entry or no video member drop out.
        val remoteStreams = businessModel.getCurrentCallInfo2().memberList.value
            .filter { it.userId != CurrentUserLoader.getUserSync().userId }
            .distinctBy { it.userId }
            .mapNotNull { user -> user.findUserEntry()?.members?.find { it.mediaType == RCRTCMediaType.VIDEO } }
        // With no remote video at all, each requested non-self id is logged as missing and nothing
        // is emitted; the grouped items are not consumed and no subscription changes.
        if (remoteStreams.isEmpty()) {
            userIds.filter { it != CurrentUserLoader.getUserSync().userId }.forEach { userId ->
                logByCallId(CallTraceTags.getRemoteVideoStreamEmpty(), arrayOf("userId" to userId))
                logByCallId(CallTraceTags.remoteStreamBindMissing(), arrayOf("userId" to userId))
            }
            return Observable.empty()
        }
        // Shared by the doOnSuccess block and its listener, which removes cancelled streams so
        // later reports list only streams still pending.
        val subscribeSet = HashSet<RtcStreamWrapper>()
        val unsubscribeSet = HashSet<RtcStreamWrapper>()
        // Only users who have a remote video stream pass. findVideoStream must return a
        // VideoSinkController (the remote video stream) here, otherwise the cast throws ClassCastException.
        return groupedObservable
            .filter { (userId, _) -> remoteStreams.any { it.userId == userId } }
            .map<Pair<String, MediaTrack<*>>> { (userId, isNormal) ->
                val videoStream = remoteStreams.find { it.userId == userId } as VideoSinkController
                // true selects the NORMAL stream type and false the TINY one; this is set in the
                // map step, before any subscription request is made.
                videoStream.setCapturerObserver(if (isNormal) RCRTCStreamType.NORMAL else RCRTCStreamType.TINY)
                userId to videoStream
            }
            .toList()
            .doOnSuccess { result ->
                subscribeSet.addAll(result.map { (it.second as RCRTCInputStream).toStreamWrapper() })
                // With autoUnsubscribe, every candidate input stream whose user has no pair joins
                // the unsubscribe set. With remote video from A, B and C and a request for A, A is
                // subscribed and B and C unsubscribed; without the flag B and C are left alone.
                if (autoUnsubscribe) {
                    unsubscribeSet.addAll(
                        remoteStreams
                            .filter { stream -> subscribeSet.find { it.uid == stream.userId } == null }
                            .filterIsInstance<RCRTCInputStream>()
                            .map { it.toStreamWrapper() }
                    )
                }
                // When both sets are empty nothing is requested or reported, and the missing-user
                // logging below is skipped as well.
                if (subscribeSet.isNotEmpty() || unsubscribeSet.isNotEmpty()) {
                    // Trace tasks are keyed by uid here; the candidate list holds one video stream
                    // per user.
                    val logTaskMap = HashMap<String, TaskTag>()
                    for (stream in subscribeSet) {
                        logByCallId(CallTraceTags.getStreamWithCacheOrSubscribe(), arrayOf("userId" to stream.uid))
                        logTaskMap[stream.uid] =
                            startTask(CallTraceTags.onCallSubscribeVideo(), arrayOf("userId" to stream.uid))
                    }
                    // Separate millisecond-based id for this batch; the group request carries the
                    // flag false, unlike the true used by subscribeStreams, plus both the
                    // subscribe and unsubscribe uids.
                    val recordId = System.currentTimeMillis().toString()
                    if (!businessModel.getCurrentCallInfo2().isSingle) {
                        ShenCeManager.reportGroupConnectionSubscribeStreamRequest(
                            businessModel.getCurrentCallInfo2(),
                            recordId,
                            false,
                            subscribeSet.map { it.uid },
                            unsubscribeSet.map { it.uid }
                        )
                    }
                    // Members in the unsubscribe set are flagged before the client call starts, so
                    // their state changes whether or not the unsubscribe later succeeds.
                    markUnsubscribedStreams(unsubscribeSet)
                    logTextWithTag("requestBindStream subscribeSet:${subscribeSet.map { it.uid }} unsubscribeSet:${unsubscribeSet.map { it.uid }}"
                    )
                    // The subscription runs in a coroutine launched on businessModel, so this
                    // block finishes and the pairs are emitted downstream without waiting for the
                    // subscribe result.
                    businessModel.launch {
                        streamSubscriber.subAndUnSub(
                            subscribeSet,
                            unsubscribeSet,
                            object : StreamListener<RtcStreamWrapper> {
                                override fun onCancelled(stream: RtcStreamWrapper, type: StreamType) {
                                    // A cancelled subscribe leaves the set, ends its task, and in
                                    // group calls is reported on its own as failed with reason
                                    // "cancel".
                                    if (type == StreamType.SUB) {
                                        subscribeSet.remove(stream)
                                        logTaskMap.remove(stream.uid)?.let {
                                            logTaskStateByCallId(
                                                true,
                                                it,
                                                "errorCode" to "cancelled",
                                                "userId" to stream.uid
                                            )
                                        }
                                        if (!businessModel.getCurrentCallInfo2().isSingle) {
                                            ShenCeManager.reportGroupConnectionSubscribeStreamResult(
                                                businessModel.getCurrentCallInfo2(),
                                                recordId,
                                                false,
                                                arrayListOf(stream.uid),
                                                arrayListOf<String>(),
                                                false,
                                                "cancel"
                                            )
                                        }
                                    } else if (type == StreamType.UN_SUB) {
                                        // A cancelled unsubscribe is only dropped from the set and
                                        // reported; the member flag written by
                                        // markUnsubscribedStreams stays as it is.
                                        unsubscribeSet.remove(stream)
                                        if (!businessModel.getCurrentCallInfo2().isSingle) {
                                            ShenCeManager.reportGroupConnectionSubscribeStreamResult(
                                                businessModel.getCurrentCallInfo2(),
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

                                // Ends every pending subscribe task as failed; only group calls
                                // get a result report from this listener, single calls get none.
                                override fun onFailed(code: Int, message: String) {
                                    subscribeSet.forEach {
                                        logTaskMap[it.uid]?.let { tag ->
                                            logTaskStateByCallId(
                                                true,
                                                tag,
                                                "errorCode" to "$code $message",
                                                "userId" to it.uid
                                            )
                                        }
                                    }
                                    if (!businessModel.getCurrentCallInfo2().isSingle) {
                                        ShenCeManager.reportGroupConnectionSubscribeStreamResult(
                                            businessModel.getCurrentCallInfo2(),
                                            recordId,
                                            false,
                                            subscribeSet.map { it.uid },
                                            unsubscribeSet.map { it.uid },
                                            false,
                                            "$code $message"
                                        )
                                    }
                                }

                                // Ends pending tasks as successful; as with failure, only group
                                // calls are reported.
                                override fun onSuccess() {
                                    subscribeSet.forEach {
                                        logTaskMap[it.uid]?.let { tag ->
                                            logTaskStateByCallId(
                                                false,
                                                tag,
                                                "userId" to it.uid
                                            )
                                        }
                                    }
                                    if (!businessModel.getCurrentCallInfo2().isSingle) {
                                        ShenCeManager.reportGroupConnectionSubscribeStreamResult(
                                            businessModel.getCurrentCallInfo2(),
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
                    // Requested users with no pair who are not the current user are logged as
                    // missing; a request for A and D with video only from A logs D.
                    userIds.filter { userId ->
                        !result.anyMatch { it.first == userId } &&
                            userId != CurrentUserLoader.getUserSync().userId
                    }.forEach { userId ->
                        logByCallId(CallTraceTags.getRemoteVideoStreamEmpty(), arrayOf("userId" to userId))
                        logByCallId(CallTraceTags.remoteStreamBindMissing(), arrayOf("userId" to userId))
                    }
                }
            }
            .toObservable()
            .flatMap { Observable.fromIterable(it) }
    }

    /**
     * Pairs each id with true, so every remote stream is bound at NORMAL quality, after logging a
     * bind request for each non-self id.
     */
    fun bindStreams(
        userIds: List<String>,
        autoUnsubscribe: Boolean,
        callback: (List<Pair<String, MediaTrack<*>>>) -> Unit
    ) {
        this.logWithClassTag("requestBindStream-T", "all userIds" to userIds.toString())
        val selfUserId = CurrentUserLoader.getUserSync().userId
        userIds.filter { it != selfUserId }.forEach { userId ->
            logByCallId(CallTraceTags.remoteStreamBindRequest(), arrayOf("userId" to userId))
            logByCallId(CallTraceTags.getRemoteVideoStream(), arrayOf("userId" to userId))
        }
        bindStreamsWithCallback(userIds.map { it to true }, selfUserId, autoUnsubscribe, callback)
    }

    /**
     * Each pair picks NORMAL (true) or TINY (false); the trace logs carry the whole pair's text as
     * the userId value.
     */
    fun bindStreamsWithQuality(
        userIds: List<Pair<String, Boolean>>,
        autoUnsubscribe: Boolean,
        callback: (List<Pair<String, MediaTrack<*>>>) -> Unit
    ) {
        this.logWithClassTag("requestBindStream-T", "all userIds" to userIds.toString())
        val selfUserId = CurrentUserLoader.getUserSync().userId
        userIds.filter { it.first != selfUserId }.forEach { pair ->
            logByCallId(CallTraceTags.remoteStreamBindRequest(), arrayOf("userId" to pair.toString()))
            logByCallId(CallTraceTags.getRemoteVideoStream(), arrayOf("userId" to pair.toString()))
        }
        bindStreamsWithCallback(userIds, selfUserId, autoUnsubscribe, callback)
    }

    /**
     * Matches current members by uid and rewrites each one's stream info with update, which
     * applies the copy atomically to the flow's current value; only the first constructor argument
     * changes, the other fields are kept.
     */
    fun markUnsubscribedStreams(unSub: HashSet<RtcStreamWrapper>) {
        // flag the users whose streams were unsubscribed as no longer subscribed
        val unsubId = unSub.map { it.uid }
        businessModel.getCurrentCallInfo2().memberList.value
            .filter { unsubId.contains(it.userId) }
            .forEach {
                it.streamInfoFlow.update { curr ->
                    curr.copy(
                        false
                    )
                }
            }
    }

    /**
     * Emits (userId, track) for each self entry using the active session's eventHandler as read at
     * that moment; when it is missing or not a MediaTrack the entry is logged as missing and emits
     * nothing, leaving the current user out of the callback.
     */
    private fun buildSelfStreamObservable(groupedObservable: GroupedObservable<Boolean, Pair<String, Boolean>>): Observable<Pair<String, MediaTrack<*>>> {
        return groupedObservable.flatMap { (userId) ->
            logByCallId(CallTraceTags.selfStreamBindRequest(), arrayOf("userId" to userId))
            logByCallId(CallTraceTags.getLocalVideoStream(), arrayOf("userId" to userId))
            val selfSnapshot = businessModel.getActiveCallSession()?.eventHandler as? MediaTrack<*>
            logTextWithTag("selfStreamObservable:$userId,$selfSnapshot"
            )
            if (selfSnapshot != null) {
                Observable.just(Pair(userId, selfSnapshot))
            } else {
                logByCallId(CallTraceTags.getLocalVideoStreamEmpty(), arrayOf("userId" to userId))
                logByCallId(CallTraceTags.selfStreamBindMissing(), arrayOf("userId" to userId))
                Observable.empty<Pair<String, MediaTrack<*>>>()
            }
        }
    }

    /**
     * In single calls the remote user whose callId equals callInfo.callingUserId supplies audio
     * only (audio call) or all its streams (video call); group calls take audio from every remote
     * user. A null or empty list skips subscribeStreams, so no record is started.
     */
    fun subscribeAudioStreamsForCall(callInfo: CallInfo, callSession: CallSession) {
        val subscribeList = if (callInfo.isSingle && callInfo.isAudio) {// peer's audio streams only
            callSession.remoteUsers.find { user ->
                user.callId == callInfo.callingUserId
            }?.members?.filter { stream ->
                stream.mediaType == RCRTCMediaType.AUDIO
            }
        } else if (callInfo.isSingle && !callInfo.isAudio) {// all of the peer's streams
            callSession.remoteUsers.find { user ->
                user.callId == callInfo.callingUserId
            }?.members
        } else {// audio streams of every user
            callSession.remoteUsers.flatMap { it.members }.filter { stream ->
                stream.mediaType == RCRTCMediaType.AUDIO
            }
        }
        if (subscribeList?.isNotEmpty() == true) {
            subscribeStreams(subscribeList)
        }
    }

    /**
     * Reports the call start.
     */
    fun beginCallRecord(callInfo: CallInfo) {
        // Picks the publish-request report from the passed callInfo: caller or callee for single
        // calls by isOut, the group report otherwise.
        if (callInfo.isSingle) {
            if (callInfo.isOut) {
                ShenCeManager.reportCallerPublishStreamRequest(
                    callInfo
                )
            } else {
                ShenCeManager.reportCalleePublishStreamRequest(
                    callInfo
                )
            }
        } else {
            ShenCeManager.reportGroupConnectionPublishStreamRequest(
                callInfo
            )
        }
    }

    /**
     * Uses the same single and outgoing split as beginCallRecord, so each result goes to the
     * report family of its request.
     */
    fun reportCallResult(callInfo: CallInfo, isSuccess: Boolean, errorMessage: String) {
        if (callInfo.isSingle) {
            if (callInfo.isOut) {
                ShenCeManager.reportCallerPublishStreamResult(
                    callInfo,
                    isSuccess,
                    errorMessage
                )
            } else {
                ShenCeManager.reportCalleePublishStreamResult(
                    callInfo,
                    isSuccess,
                    errorMessage
                )
            }
        } else {
            ShenCeManager.reportGroupConnectionPublishStreamResult(
                callInfo,
                isSuccess,
                errorMessage
            )
        }
    }

    /**
     * Unlike the publish reports, the caller or callee choice comes from the current call, not
     * from a passed call.
     */
    fun reportRecordStart(recordId: String) {
        if (businessModel.getCurrentCallInfo2().isOut) {
            ShenCeManager.reportCallerSubscribeStreamRequest(
                businessModel.getCurrentCallInfo2(),
                recordId
            )
        } else {
            ShenCeManager.reportCalleeSubscribeStreamRequest(
                businessModel.getCurrentCallInfo2(),
                recordId
            )
        }
    }

    /**
     * Only the caller report receives recordId; the callee report is sent with the current call,
     * the success flag and the reason.
     */
    fun reportRecordResult(recordId: String, isSuccess: Boolean, failReason: String) {
        if (businessModel.getCurrentCallInfo2().isOut) {
            ShenCeManager.reportCallerSubscribeStreamResult(
                businessModel.getCurrentCallInfo2(),
                recordId,
                isSuccess,
                failReason
            )
        } else {
            ShenCeManager.reportCalleeSubscribeStreamResult(
                businessModel.getCurrentCallInfo2(),
                isSuccess,
                failReason
            )
        }
    }
}
