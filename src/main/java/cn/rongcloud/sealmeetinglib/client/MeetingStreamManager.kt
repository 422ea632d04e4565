/*
 * Turns lists of RTC input streams into batched track requests on a local room, routed through a
 * StreamSubscriptionManager. Callers' streams are wrapped as StreamItem and handed to that
 * controller, and StreamSubscriptionListener is the SubscriptionUpdater given to it. When asked to
 * update, the listener picks setTracks, publishTracks or subscribeTracks according to which lists
 * are non-empty, then forwards the result to the supplied callback. Each batch gets a random
 * request id that is reported to StreamBatchTracker and logged at request time and again on
 * success or failure. Combined updates are launched on the manager's own single-thread coroutine
 * scope.
 */
package cn.rongcloud.sealmeetinglib.client

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback
import cn.rongcloud.rtc.api.stream.RCRTCInputStream
import cn.rongcloud.rtc.base.RCRTCMediaType
import cn.rongcloud.rtc.base.RTCErrorCode
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.rtc.common.business.stream.StreamSubscribeCallback
import com.qualatec.rtc.common.business.stream.StreamSubscriptionManager
import com.qualatec.rtc.common.business.stream.SubscriptionUpdater
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import rtc.engine.api.LocalRoom
import tracker.StreamBatchTracker

@ExperimentalCoroutinesApi
internal class MeetingStreamManager(rcrtcRoom: LocalRoom) : CoroutineScope {

    private val logTag = "meetingLog"
    private val className = MeetingStreamManager::class.simpleName
    private val defaultError = "unknown error"

    /**
     * A dedicated single thread runs every coroutine launched here one at a time. The
     * SupervisorJob keeps one failed child from cancelling the scope or its siblings.
     */
    override val coroutineContext =
        newSingleThreadContext("MeetingStreamManager") + SupervisorJob()
    /**
     * Passes this manager to the listener during construction. The fields the listener reads
     * (className, defaultError) are declared above, so they are already set.
     */
    val streamController =
        StreamSubscriptionManager(
            StreamSubscriptionListener(rcrtcRoom, this),
            this
        )

    init {
        // Runs during construction, so the retry limit of 2 is in place before any request can be
        // made.
        streamController.setMaxRetryCount(2)
    }

    fun destroy() {
        streamController.release()
    }

    /**
     * Each call builds a fresh wrapper, so two wraps of the same stream are distinct objects.
     */
    fun RCRTCInputStream.wrapStream(): StreamItem {
        return StreamItem(this)
    }

    /**
     * The three log helpers share one pattern: report to StreamBatchTracker under the batch's
     * request id, then write a debug log tagged with the class name plus a per-event suffix. A
     * request line can then be matched to its success or fail line by that id.
     */
    private fun logBatchRequest(requestId: String, extraInfo: String?) {
        StreamBatchTracker.reportRequest(requestId, extraInfo)
        UmbrellaLog.d(
            2,
            logTag,
            className + "_streamBatchRequest",
            "requestId=$requestId extraInfo=$extraInfo"
        )
    }

    private fun logBatchSuccess(requestId: String) {
        StreamBatchTracker.reportSuccess(requestId)
        UmbrellaLog.d(
            2,
            logTag,
            className + "_streamBatchSuccess",
            "requestId=$requestId"
        )
    }

    private fun logBatchFail(requestId: String, reason: Any?) {
        StreamBatchTracker.reportFail(requestId, reason)
        UmbrellaLog.d(
            2,
            logTag,
            className + "_streamBatchFail",
            "requestId=$requestId reason=$reason"
        )
    }


    /**
     * StreamItem does not override equals, so toSet keeps every wrapped item. The same RCRTCInputStream
     * listed twice yields two separate entries.
     */
    fun subscribeStreams(streams: List<RCRTCInputStream>, subscribeCallBackWithCancelled: CancelAwareCallback) {
        streamController.subscribe(streams.map { it.wrapStream() }.toSet(), subscribeCallBackWithCancelled)
    }

    /**
     * Wraps the streams the same way as subscribeStreams and, like it, calls the controller on the
     * caller's thread.
     */
    fun unsubscribeStreams(streams: List<RCRTCInputStream>, subscribeCallBackWithCancelled: CancelAwareCallback) {
        streamController.unsubscribe(streams.map { it.wrapStream() }.toSet(), subscribeCallBackWithCancelled)
    }

    fun updateSubscriptions(
        subList: List<RCRTCInputStream>,
        unSubList: List<RCRTCInputStream>,
        subscribeCallBackWithCancelled: CancelAwareCallback
    ) {
        // Unlike the two calls above, this goes through launch, so it returns at once and the
        // controller call runs later on the manager's single thread.
        launch {
            streamController.subAndUnSub(
                subList.map { it.wrapStream() }.toSet(),
                unSubList.map { it.wrapStream() }.toSet(),
                subscribeCallBackWithCancelled
            )
        }
    }

    private class StreamSubscriptionListener(
        private val rCRTCRoom: LocalRoom?,
        private val streamManager: MeetingStreamManager
    ) : SubscriptionUpdater<StreamItem> {
        /**
         * Picks one room call by which lists are non-empty. Both non-empty gives setTracks with
         * both lists, only subStreams gives publishTracks, and only unSubStreams gives
         * subscribeTracks. For example, 3 sub and 0 unsub streams logs extraInfo "subStreams=3"
         * and calls publishTracks.
         */
        override fun updateSubscriptions(
            subStreams: List<StreamItem>,
            unSubStreams: List<StreamItem>,
            subscribeCallBackWithCancelled: StreamSubscribeCallback
        ) {
            // A fresh id per batch ties the request log to its outcome log.
            val requestId = UUID.randomUUID().toString()
            // If the room or its stream manager is null, the elvis branch fails the batch with
            // code -1. Otherwise the when yields Unit, so that branch never runs after a request
            // has been sent.
            rCRTCRoom?.streamManager?.let { localUser ->
                when {
                    subStreams.isNotEmpty() && unSubStreams.isNotEmpty() -> {
                        streamManager.logBatchRequest(
                            requestId,
                            "subStreams=${subStreams.size} unSubStreams=${unSubStreams.size}"
                        )
                        localUser.setTracks(
                            subStreams.map { it.stream },
                            unSubStreams.map { it.stream },
                            object : IRCRTCResultCallback() {
                                // A null error code gives the callback -1 and the default message,
                                // while the tracker receives the text "null" from toString.
                                override fun onFailed(errorCode: RTCErrorCode?) {
                                    streamManager.logBatchFail(
                                        requestId,
                                        errorCode?.reason.toString()
                                    )
                                    subscribeCallBackWithCancelled.onFailed(
                                        errorCode?.value ?: -1,
                                        errorCode?.reason ?: streamManager.defaultError
                                    )
                                }

                                override fun onSuccess() {
                                    streamManager.logBatchSuccess(requestId)
                                    subscribeCallBackWithCancelled.onSuccess()
                                }
                            })
                    }
                    // Reached only when unSubStreams is empty, because the combined case is tested
                    // first.
                    subStreams.isNotEmpty() -> {
                        streamManager.logBatchRequest(requestId, "subStreams=${subStreams.size}")
                        localUser.publishTracks(
                            subStreams.map { it.stream },
                            object : IRCRTCResultCallback() {
                                override fun onFailed(errorCode: RTCErrorCode?) {
                                    streamManager.logBatchFail(
                                        requestId,
                                        errorCode?.reason.toString()
                                    )
                                    subscribeCallBackWithCancelled.onFailed(
                                        errorCode?.value ?: -1,
                                        errorCode?.reason ?: streamManager.defaultError
                                    )
                                }

                                override fun onSuccess() {
                                    streamManager.logBatchSuccess(requestId)
                                    subscribeCallBackWithCancelled.onSuccess()
                                    Logger.get().d(
                                        streamManager.className,
                                        "streamSubAndUnSubManager.subscribeStreams 订阅成功!"
                                    )
                                }
                            })
                    }
                    // Reached only when subStreams is empty. If both lists are empty, the else
                    // below sends nothing, logs nothing and never calls the callback.
                    unSubStreams.isNotEmpty() -> {
                        streamManager.logBatchRequest(requestId, "unSubStreams=${unSubStreams.size}")
                        localUser.subscribeTracks(
                            unSubStreams.map { it.stream },
                            object : IRCRTCResultCallback() {
                                override fun onFailed(errorCode: RTCErrorCode?) {
                                    streamManager.logBatchFail(
                                        requestId,
                                        errorCode?.reason.toString()
                                    )
                                    subscribeCallBackWithCancelled.onFailed(
                                        errorCode?.value ?: -1,
                                        errorCode?.reason ?: streamManager.defaultError
                                    )
                                }

                                override fun onSuccess() {
                                    streamManager.logBatchSuccess(requestId)
                                    subscribeCallBackWithCancelled.onSuccess()
                                    Logger.get().d(
                                        streamManager.className,
                                        "streamSubAndUnSubManager.unsubscribeStreams 订阅成功!"
                                    )
                                }
                            })
                    }
                    else -> Unit
                }
            } ?: let {
                streamManager.logBatchFail(requestId, "rCRTCRoom?.localUser is null")
                subscribeCallBackWithCancelled.onFailed(-1, "rCRTCRoom?.localUser is null")
                // Returns from updateSubscriptions once the failure has been reported to both the
                // tracker and the callback.
                return
            }
        }

    }

    /**
     * Adapts an RCRTC input stream to the common Stream interface; each property is read from the
     * wrapped stream every time it is accessed.
     */
    class StreamItem(rcrtcVideoStream: RCRTCInputStream) : com.qualatec.rtc.common.business.stream.Stream {
        val stream: RCRTCInputStream = rcrtcVideoStream

        /**
         * Joins the tag, the stream id and the media type's description with underscores, so audio
         * and video from the same stream get different ids.
         */
        override val id: String
            get() = stream.tag.toString() + "_" + stream.streamId + "_" + stream.mediaType.description
        /**
         * A null userId becomes an empty string.
         */
        override val uid: String
            get() = stream.userId?: ""

        override val mediaType: String
            get() {
                // Every media type other than VIDEO is reported as AUDIO.
                return if (stream.mediaType == RCRTCMediaType.VIDEO) "VIDEO" else "AUDIO"
            }
    }
}
