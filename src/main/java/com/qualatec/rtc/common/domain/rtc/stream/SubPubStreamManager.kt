package com.qualatec.rtc.common.domain.rtc.stream

import app.rtc.events.RtcError
import app.rtc.events.RtcErrorCode
import app.rtc.events.RtcEvent
import com.qualatec.rtc.common.domain.rtc.stream.mergesub.StreamKind
import com.qualatec.rtc.common.domain.rtc.stream.mergesub.StreamSubAndUnSubManager
import com.qualatec.rtc.common.domain.rtc.stream.mergesub.SubscribeCallBack
import com.qualatec.rtc.common.domain.rtc.stream.mergesub.SubscribeCallBackWithCancelled
import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext

/**
 * The one FlowAbleSubPubManager (FlowAbleSubPubManager.getInstance): keeps the room's streams as
 * flows over the RTC room (RoomStreamManager, the event hub's streamRegistry).
 *
 * - publishedStreams: the remote users' streams published in the room (room events through
 *   StreamManagerImpl); RemoteDeviceVideoPresenter and MicAudioStateManager read them per user.
 * - subscribedStreams: the local user's own output streams (mic, camera, screen), created by
 *   prepareSync and published by syncStreams; the local camera/mic/share controllers read them.
 *
 * Results go out as RtcEvent.StreamResult events and RtcError.SubPub errors.
 */
internal class SubPubStreamManager<V>(
    private val roomProvider: () -> RoomStreamManager<Any> = {
        getPlatformFactoryInternal<Any>().getEventHub().streamRegistry
    },
) : FlowAbleSubPubManager<V>, CoroutineScope {

    private val tag = "SubPubStreamManager"

    private val hub = InternalFlowable<RtcEvent.StreamResult, RtcError>(Dispatchers.Default)

    override val coroutineContext: CoroutineContext
        get() = hub.coroutineContext

    /** Remote streams in the room. */
    private val inputStreamFlow = MutableStateFlow<List<Stream>>(emptyList())

    /** The local user's output streams. */
    private val outputStreamFlow = MutableStateFlow<List<Stream>>(emptyList())

    private val statusReportFlow = MutableStateFlow<RoomStatusReport?>(null)

    private val connectionLostFlow = MutableStateFlow(ConnectionState.NetworkQualityStateExcellent)

    /** Stream size / first frame of rendered streams; the listener given to startRendering. */
    private val streamEventBridge = StreamEventBridge(this, inputStreamFlow)

    private val roomEvents = StreamManagerImpl(
        TAG = tag,
        inputStreamFlow = inputStreamFlow,
        outputStreamFlow = outputStreamFlow,
        statusReportFlow = statusReportFlow,
        connectionLostFlow = connectionLostFlow,
        onRoomNull = { message -> hub.emitError(RtcError.RoomNull(message)) },
        coroutineScope = this,
    )

    /** Merges subscribe/unsubscribe requests into batches; created by init, released by reset. */
    private var subscriber: StreamSubAndUnSubManager? = null

    /** view -> the stream rendered into it. */
    private val viewBindings = mutableMapOf<Any, Stream>()

    private val room: RoomStreamManager<Any>
        get() = roomProvider()

    override val publishedStreams: StateFlow<List<Stream>> = inputStreamFlow.asStateFlow()

    override val subscribedStreams: StateFlow<List<Stream>> = outputStreamFlow.asStateFlow()

    override val mediaStreamFlow: StateFlow<List<Stream>> =
        combine(inputStreamFlow, outputStreamFlow) { remote, local -> remote + local }.stateIn(this, SharingStarted.Eagerly, emptyList())

    /**
     * Binds the room's events to the stream flows and prepares the subscriber. Safe to call again
     * (the session calls it at init and on every JoinMeetingSuccess).
     */
    override fun init() {
        LogHelper.info(tag, "init" to "")
        room.setRoomEventListener(roomEvents)
        if (subscriber == null || subscriber?.isRelease == true) {
            subscriber = StreamSubAndUnSubManager(room)
        }
    }

    /** After joining: takes the streams the remote users already publish in the room. */
    override fun onJoinRoom() {
        val streams = room.subscribedStreams
        LogHelper.info(tag, "onJoinRoom" to streams.size)
        roomEvents.addStreams(streams)
    }

    /** Creates the local output streams (mic, camera, screen) once, before they are published. */
    override fun prepareSync() {
        if (outputStreamFlow.value.isEmpty()) {
            outputStreamFlow.value = room.publishedStreams
            LogHelper.info(tag, "prepareSync" to outputStreamFlow.value.joinToString { it.streamType.toString() })
        }
    }

    /**
     * Publishes [pubStreams] and subscribes [subStreams] in one request. Published streams go
     * Publishing -> Published, or back to Unpublished on failure.
     */
    override fun syncStreams(subStreams: Set<Stream>, pubStreams: Set<Stream>) {
        pubStreams.forEach { stream ->
            stream.stateFlow.update { it.copy(publishState = StreamState.PublishState.Publishing) }
        }
        room.subscribe(subStreams, pubStreams, object : SubscribeCallBack {
            override fun onSuccess() {
                pubStreams.forEach { stream ->
                    stream.stateFlow.update { it.copy(publishState = StreamState.PublishState.Published) }
                }
                if (pubStreams.isNotEmpty()) hub.emitEvent(RtcEvent.StreamResult.PublishSuccess(pubStreams))
                if (subStreams.isNotEmpty()) hub.emitEvent(RtcEvent.StreamResult.SubscribeSuccess(subStreams))
            }

            override fun onFailed(code: Int, message: String) {
                LogHelper.info(tag, "syncStreams-failed" to code, "message" to message)
                pubStreams.forEach { stream ->
                    stream.stateFlow.update { it.copy(publishState = StreamState.PublishState.Unpublished) }
                }
                val errorCode = RtcErrorCode.ExternalError(code, message)
                if (pubStreams.isNotEmpty()) hub.emitError(RtcError.SubPub.PublishFailed(pubStreams, errorCode))
                if (subStreams.isNotEmpty()) hub.emitError(RtcError.SubPub.SubscribeFailed(subStreams, errorCode))
            }
        })
    }

    override fun unpublishStreams(unPubStreams: Set<Stream>) {
        if (unPubStreams.isEmpty()) return
        unPubStreams.forEach { stream ->
            stream.stateFlow.update { it.copy(publishState = StreamState.PublishState.UnPublishing) }
        }
        room.unpublish(unPubStreams, object : SubscribeCallBack {
            override fun onSuccess() {
                unPubStreams.forEach { stream ->
                    stream.stateFlow.update { it.copy(publishState = StreamState.PublishState.Unpublished) }
                }
            }

            override fun onFailed(code: Int, message: String) {
                unPubStreams.forEach { stream ->
                    stream.stateFlow.update { it.copy(publishState = StreamState.PublishState.Published) }
                }
                hub.emitError(
                    RtcError.SubPub.UnPublishFailed(unPubStreams, RtcErrorCode.ExternalError(code, message))
                )
            }
        })
    }

    /**
     * Subscribes [subStreams] and drops [unSubStreams] through the merging subscriber. A stream
     * whose request is superseded or no longer published reports a Cancelled error.
     */
    override fun updateSubscriptions(subStreams: Set<Stream>, unSubStreams: Set<Stream>) {
        val merger = subscriber ?: StreamSubAndUnSubManager(room).also { subscriber = it }
        hub.emitEvent(RtcEvent.StreamResult.Subscribe(subStreams))
        hub.emitEvent(RtcEvent.StreamResult.Unsubscribe(unSubStreams))
        merger.updateSubscription(subStreams, unSubStreams, object : SubscribeCallBackWithCancelled {
            override fun onSuccess() {
                if (subStreams.isNotEmpty()) hub.emitEvent(RtcEvent.StreamResult.SubscribeSuccess(subStreams))
            }

            override fun onFailed(code: Int, message: String) {
                val errorCode = RtcErrorCode.ExternalError(code, message)
                if (subStreams.isNotEmpty()) hub.emitError(RtcError.SubPub.SubscribeFailed(subStreams, errorCode))
                if (unSubStreams.isNotEmpty()) hub.emitError(RtcError.SubPub.UnSubscribeFailed(unSubStreams, errorCode))
            }

            override fun onCancelled(stream: Stream, type: StreamKind) {
                val errorCode = RtcErrorCode.Cancelled(stream)
                hub.emitError(
                    if (type == StreamKind.SUB) RtcError.SubPub.SubscribeFailed(setOf(stream), errorCode)
                    else RtcError.SubPub.UnSubscribeFailed(setOf(stream), errorCode)
                )
            }
        })
    }

    /** Releases [view]: stops rendering whatever stream was drawn into it. */
    override fun bindView(view: V) {
        val key = view ?: return
        val stream = viewBindings.remove(key) ?: return
        room.stopRendering(stream, key)
    }

    /** Renders [stream] into [view]; size and first-frame reports go to the stream's state. */
    override fun bindStream(stream: Stream, view: V) {
        val key = view ?: return
        viewBindings[key] = stream
        room.startRendering(stream, key, streamEventBridge)
    }

    /** True when [stream] is the one rendered into [view]. */
    override fun attachView(stream: Stream, view: V): Boolean {
        val key = view ?: return false
        return viewBindings[key] === stream
    }

    override fun setScreenStreamMute(screenStream: Stream, mute: Boolean) {
        room.setStreamMute(screenStream, mute)
        screenStream.stateFlow.update { it.copy(mute = mute) }
    }

    override fun observeConnectionLost(): StateFlow<ConnectionState> = connectionLostFlow.asStateFlow()

    override fun observeRoomStatus(): StateFlow<RoomStatusReport?> = statusReportFlow.asStateFlow()

    /** On leaving: forgets every stream and binding and releases the subscriber. */
    override fun reset() {
        LogHelper.info(tag, "reset" to "")
        subscriber?.release()
        subscriber = null
        viewBindings.clear()
        inputStreamFlow.value = emptyList()
        outputStreamFlow.value = emptyList()
        statusReportFlow.value = null
        connectionLostFlow.value = ConnectionState.NetworkQualityStateExcellent
    }

    override fun events(): SharedFlow<RtcEvent.StreamResult> = hub.events()

    override fun errors(): SharedFlow<RtcError> = hub.errors()

    override fun release() {
        reset()
        hub.release()
    }
}
