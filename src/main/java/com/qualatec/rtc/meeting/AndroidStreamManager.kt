/*
 * Connects the RongCloud RTC SDK to the domain RoomStreamManager. It forwards SDK room and status
 * callbacks to a RoomEventListener, attaches video views to streams, and sends publish and
 * subscribe requests for domain Streams whose realStream holds the SDK stream. Every room
 * operation goes through withRoom, which reports roomNotFound and does nothing when the engine has
 * no room. viewBindings records which view shows which stream: bindView fills it, unbindView
 * removes one entry, and leaveMeeting clears it. attachMeetingDelegate must be called before
 * publishedStreams is read.
 */
package com.qualatec.rtc.meeting

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener

import cn.rongcloud.rtc.api.callback.IRCRTCVideoInputFrameListener
import cn.rongcloud.rtc.api.callback.IRCRTCVideoSizeListener
import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.api.report.NetworkQualityState
import cn.rongcloud.rtc.api.report.StatusReport
import cn.rongcloud.rtc.api.stream.RCRTCInputStream
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream
import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.base.RCRTCRemoteVideoFrame
import cn.rongcloud.rtc.base.RCRTCStream
import cn.rongcloud.rtc.base.RCRTCVideoFrame
import cn.rongcloud.rtc.base.RTCErrorCode
import cn.rongcloud.rtc.base.RCRTCParamsType
import cn.rongcloud.rtc.base.RCRTCResourceState
import cn.rongcloud.rtc.base.RCRTCStreamType
import com.qualatec.rtc.common.domain.rtc.stream.RoomEventListener
import com.qualatec.rtc.common.domain.rtc.stream.RoomStatusReport
import com.qualatec.rtc.common.domain.rtc.stream.RoomStreamManager
import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.domain.rtc.stream.StreamListener
import com.qualatec.rtc.common.domain.rtc.stream.StreamSizeType
import com.qualatec.rtc.common.domain.rtc.stream.StreamState
import com.qualatec.rtc.common.domain.rtc.stream.StreamType
import com.qualatec.rtc.common.domain.rtc.stream.mergesub.SubscribeCallBack
import com.qualatec.rtc.common.extension.logInfo
import com.qualatec.rtc.common.extension.logMainInfo
import callback.RoomEventListener as RCRoomEventListener
import kotlinx.coroutines.flow.update
import rtc.engine.api.LocalRoom
import rtc.engine.api.RemoteUser
import video.FrameSink

/**
 * Open so that subclasses can override leaveMeeting and add their own steps.
 */
open class AndroidStreamManager : RoomStreamManager<RCRTCVideoView> {
    /**
     * Two-way mapping between a video view and the domain stream rendered in it. isBound treats a
     * pair as bound only when the lookups in both directions agree.
     */
    private val viewBindings = BiMap<RCRTCVideoView, Stream>()
    /**
     * Only createPublishedStreams reads this, so reading publishedStreams before
     * attachMeetingDelegate throws UninitializedPropertyAccessException.
     */
    lateinit var meetingDelegate: MeetingDelegate
    /**
     * Kept so that withRoom can report a missing room. leaveMeeting sets it back to null.
     */
    private var roomListener: RoomEventListener? = null
    val tag = "AndroidStreamManager"

    fun attachMeetingDelegate(meetingDelegate: MeetingDelegate) {
        this.meetingDelegate = meetingDelegate
    }

    /**
     * A non-null listener installs both the SDK room listener and the engine status listener. Null
     * only clears the stored field, so SDK listeners from an earlier call stay in place. When
     * there is no room the room callbacks are skipped, but the status listener is still registered
     * because it does not go through withRoom.
     */
    override fun setRoomEventListener(roomEventListener: RoomEventListener?) {
        this.roomListener = roomEventListener
        roomEventListener ?: return
        bindRoomEvents(roomEventListener)
        registerStatusListener(roomEventListener)
    }

    private fun bindRoomEvents(roomEventListener: RoomEventListener) {
        withRoom {
            it.setRoomListener(object : RCRoomEventListener() {
                override fun onRemoteUserMuteAudio(remoteUser: RemoteUser, stream: RCRTCInputStream, mute: Boolean) {
                    roomEventListener.onAudioMute(stream.getStreamKey(), mute)
                }

                override fun onRemoteUserMuteVideo(remoteUser: RemoteUser, stream: RCRTCInputStream, mute: Boolean) {
                    roomEventListener.onVideoMute(stream.getStreamKey(), mute)
                }

                override fun onUserJoined(remoteUser: RemoteUser) {
                    // The tracks of a joining user are marked Published before they are passed on,
                    // and their mute flag is copied from the SDK resource state.
                    val tracks = remoteUser.remoteTracks.map { rcStream -> rcStream.toDomainStream().apply {
                        stateFlow.update { it.copy(publishState = StreamState.PublishState.Published) }
                        this.syncStreamState(rcStream)
                    } }
                    // Every track of the joining user is passed on in one call, together with the
                    // user id.
                    roomEventListener.onStreamsAdded(tracks, remoteUser.userId)
                }

                // Leaving and going offline are both reported to the listener as onUserLeft.
                override fun onUserLeft(remoteUser: RemoteUser) {
                    roomEventListener.onUserLeft(remoteUser.userId)
                }

                override fun onUserOffline(remoteUser: RemoteUser) {
                    roomEventListener.onUserLeft(remoteUser.userId)
                }

                override fun onRemoteUserPublishResource(
                    remoteUser: RemoteUser,
                    streams: List<RCRTCInputStream>
                ) {
                    val resource = streams.map { rcStream -> rcStream.toDomainStream().apply {
                        stateFlow.update { it.copy(publishState = StreamState.PublishState.Published) }
                        this.syncStreamState(rcStream)
                    } }
                    // Newly published streams are reported as updates, not as additions, and carry
                    // the same Published state and mute flag as on join.
                    roomEventListener.onStreamsUpdated(resource)
                }

                override fun onRemoteUserUnpublishResource(
                    remoteUser: RemoteUser,
                    streams: List<RCRTCInputStream>
                ) {
                    // Only the stream keys are passed on, so the listener has to match them
                    // against streams it already holds.
                    roomEventListener.onStreamsRemoved(streams.map { it.getStreamKey() })
                }

                // Live stream publish and unpublish events are ignored.
                override fun onPublishLiveStreams(streams: List<RCRTCInputStream>?) {
                }

                override fun onUnpublishLiveStreams(streams: List<RCRTCInputStream>?) {
                }
            })
        }
    }

    override fun setRenderView(view: RCRTCVideoView) {
        // Views need no preparation here: startRendering attaches one to its stream.
    }

    /**
     * Rendering is just a binding. The listener passed here receives size and frame callbacks
     * until the view is unbound.
     */
    override fun startRendering(stream: Stream, view: RCRTCVideoView, streamListener: StreamListener?) {
        bindView(stream, view, streamListener)
    }

    /** Detaches view when it is the one stream is rendered into; false when they were not bound. */
    override fun stopRendering(stream: Stream, view: RCRTCVideoView): Boolean {
        if (!isBound(stream, view)) return false
        unbindView(view)
        return true
    }

    /**
     * The listener is assigned before the bound check, so binding the same pair again still
     * replaces the listener.
     */
    fun bindView(stream: Stream, view: RCRTCVideoView, streamListener: StreamListener?) {
        stream.streamListener = streamListener
        if (isBound(stream, view)) {
            logMainInfo(tag, "bindView" to "view=${view.hashCode()}", "stream-already-bind" to stream.streamId, "stream-hashcode" to (stream.hashCode()))
            return
        }
        // A remote input stream gets a size listener, the view and a frame listener. A local
        // output stream gets the view and a FrameSink that reports frames and sizes.
        when (val input = stream.realStream) {
            is RCRTCVideoInputStream -> {
                input.setVideoSizeListener(newRemoteSizeListener(stream = stream))
                input.setVideoView(view)
                input.setVideoFrameListener(newFrameListener(stream))
                logMainInfo(tag, "bindView" to "view=${view.hashCode()}", "remote-stream" to stream.streamId, "remote-hashcode" to (stream.hashCode()), "real-stream" to input.streamId, "real-hashcode" to (input.hashCode()), "view_on_window" to view.isAttachedToWindow)
            }

            is RCRTCVideoOutputStream -> {
                input.setFrameSink(newVideoProcessor(stream = stream))
                input.setVideoView(view)
                logMainInfo(tag, "bindView" to "view=${view.hashCode()}", "local-stream" to stream.streamId, "remote-hashcode" to (stream.hashCode()), "real-stream" to input.streamId, "real-hashcode" to (input.hashCode()), "view_on_window" to view.isAttachedToWindow)
            }
        }
        // This is recorded even when realStream is no video stream, in which case nothing was
        // attached to the view.
        viewBindings.put(view, stream)
    }

    fun unbindView(view: RCRTCVideoView) {
        val stream = viewBindings.get(view) ?: return
        // Here the view maps to the stream, but the stream's reverse entry names another view.
        // Only this view's entry is dropped, and the SDK stream keeps its current view and
        // listeners.
        if (viewBindings.getKey(stream) != view) {
            viewBindings.remove(view)
            logMainInfo(tag, "unBindView" to "stream-detach: view=${view.hashCode()}")
            return
        }
        when (val input = stream.realStream) {
            is RCRTCVideoInputStream -> {
                // The view is released before it is detached from the SDK stream, and every
                // callback attached by bindView is cleared.
                view.release()
                input.setVideoView(null)
                input.setVideoSizeListener(null)
                input.setVideoFrameListener(null)
                logMainInfo(tag, "unBindView" to "view=${view.hashCode()}", "remote-stream" to stream.streamId, "remote-hashcode" to (stream.hashCode()), "real-stream" to input.streamId, "real-hashcode" to (input.hashCode()))
            }

            is RCRTCVideoOutputStream -> {
                view.release()
                input.setVideoView(null)
                input.setFrameSink(null)
                logMainInfo(tag, "unBindView" to "view=${view.hashCode()}", "local-stream" to stream.streamId, "local-hashcode" to (stream.hashCode()), "real-stream" to input.streamId, "real-hashcode" to (stream.realStream.hashCode()))
            }

            else -> logMainInfo(tag, "unBindView" to "stream-null: view=${view.hashCode()}")
        }
        // The listener is cleared after the SDK callbacks are removed, so the forwarding objects
        // created in bindView no longer reach it.
        stream.streamListener = null
        viewBindings.remove(view)
    }

    /**
     * Sets the size to request on the SDK stream before it is passed to publishMixed or setTracks.
     */
    private fun setStreamQuality(stream: RCRTCInputStream, kmpStream: Stream) {
        if (stream is RCRTCVideoInputStream) {
            // Only Large maps to NORMAL. Every other size type gets TINY, and streams that are not
            // video streams keep their current setting.
            val rcStreamData = if (kmpStream.streamSizeType == StreamSizeType.Large) {
                RCRTCStreamType.NORMAL
            } else RCRTCStreamType.TINY

            stream.streamType = rcStreamData
        }
    }

    // Mirrors the SDK resource state of the stream into the domain stream state.
    fun Stream.syncStreamState(rcrtcStream: RCRTCStream) {
        // mute is true only when the resource state is DISABLED. Any other value counts as unmuted.
        stateFlow.update { it.copy(mute = rcrtcStream.resourceState == RCRTCResourceState.DISABLED) }
    }

    /**
     * Only output streams, that is local ones, are muted. For any other realStream the call has no
     * effect.
     */
    override fun setStreamMute(stream: Stream, mute: Boolean) {
        val realStream = stream.realStream
        if (realStream is RCRTCOutputStream) {
            realStream.mute(mute)
        }
    }

    /**
     * publishMixed publishes pubStreams and subscribes subStreams in one request. Each stream must
     * hold an output stream or an input stream respectively, or the cast throws
     * ClassCastException. Failures pass the SDK error value and name on to the callback.
     */
    override fun subscribe(subStreams: Set<Stream>, pubStreams: Set<Stream>, resultCallBack: SubscribeCallBack?) {
        withRoom { room ->
            val streamManager = room.streamManager
            streamManager.publishMixed(pubStreams.map { it.realStream as RCRTCOutputStream }, subStreams.map {
                (it.realStream as RCRTCInputStream).apply {
                    setStreamQuality(this, it)
                }
            }, object : IRCRTCResultCallback() {
                override fun onFailed(errorCode: RTCErrorCode) {
                    resultCallBack?.onFailed(errorCode.value, errorCode.name)
                }

                override fun onSuccess() {
                    resultCallBack?.onSuccess()
                }
            })
        }
    }

    /**
     * setTracks subscribes and unsubscribes in one request, after the requested size has been set
     * on each stream that is being subscribed.
     */
    override fun subscribeChanges(subStreams: Set<Stream>, unSubStreams: Set<Stream>, subscribeCallBack: SubscribeCallBack) {
        withRoom {
            // Without a stream manager nothing is sent and subscribeCallBack is never called.
            val streamManager = it.streamManager ?: return@withRoom
            val subTracks = subStreams.map {
                (it.realStream as RCRTCInputStream).apply {
                    setStreamQuality(this, it)
                }
            }
            val unSubTracks = unSubStreams.map { it.realStream as RCRTCInputStream }
            streamManager.setTracks(subTracks, unSubTracks, object : IRCRTCResultCallback() {
                override fun onFailed(errorCode: RTCErrorCode) {
                    subscribeCallBack.onFailed(errorCode.value, errorCode.name)
                }

                override fun onSuccess() {
                    subscribeCallBack.onSuccess()
                }
            })
        }
    }

    /**
     * Each stream must hold an RCRTCOutputStream. The result is forwarded only when a callback is
     * given.
     */
    override fun publish(streams: Set<Stream>, resultCallBack: SubscribeCallBack?) {
        withRoom {
            val streamManager = it.streamManager
            streamManager.publishStreams(streams.map { it.realStream as RCRTCOutputStream }, object : IRCRTCResultCallback() {
                override fun onFailed(errorCode: RTCErrorCode) {
                    resultCallBack?.onFailed(errorCode.value, errorCode.name)
                }

                override fun onSuccess() {
                    resultCallBack?.onSuccess()
                }
            })
        }
    }

    override fun unpublish(streams: Set<Stream>, publishCallback: SubscribeCallBack?) {
        withRoom {
            // The result of the SDK call is passed unchanged to publishCallback, if one was given.
            it.streamManager.unsubscribeTracks(streams.map { stream -> stream.realStream as RCRTCOutputStream }, object : IRCRTCResultCallback() {
                override fun onFailed(errorCode: RTCErrorCode) {
                    publishCallback?.onFailed(errorCode.value, errorCode.name)
                }

                override fun onSuccess() {
                    publishCallback?.onSuccess()
                }
            })
        }
    }

    /**
     * Built fresh on every read from the current room's remote users, so each read returns new
     * Stream objects. Mute is synced, but publishState is not set here as it is on join. When
     * there is no room the list is empty and roomNotFound is reported.
     */
    override val subscribedStreams: List<Stream>
        get() = withRoom()?.remoteUsers?.flatMap {
            it.remoteTracks.map { s ->
                s.toDomainStream().apply {
                    this.syncStreamState(s)
                }
            }
        } ?: emptyList()

    override val publishedStreams: List<Stream>
        get() = createPublishedStreams()

    /**
     * Each call creates a new SDK video stream named "ScreenShare" at 720x1280 and 15 fps, with
     * its rate limited between 300 and 2200. It returns the microphone, camera and screen streams
     * in that order. The user id is empty when the delegate has no engine.
     */
    private fun createPublishedStreams(): List<Stream> {
        val localUserId = meetingDelegate.getRtcEngine()?.userId.orEmpty()
        val outputStream = RCRTCEngine.getInstance().createVideoStream(
            "ScreenShare",
            RCRTCVideoStreamConfig.Builder.create().apply {
                setVideoResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_720_1280)
                setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_15)
                setMinRate(300)
                setMaxRate(2200)
            }.build()
        )
        return listOf(
            Stream(RCRTCEngine.getInstance().defaultAudioStream.streamId, RCRTCEngine.getInstance().defaultAudioStream, localUserId, StreamType.Mic, isOutPutStream = true),
            Stream(RCRTCEngine.getInstance().defaultVideoStream.streamId, RCRTCEngine.getInstance().defaultVideoStream, localUserId, StreamType.Camera, isOutPutStream = true),
            Stream(outputStream.streamId, outputStream, localUserId, StreamType.Screen, isOutPutStream = true)
        )
    }

    /**
     * Both lookups must agree, so a view whose stream has since been bound to another view does
     * not count as bound.
     */
    fun isBound(stream: Stream, view: RCRTCVideoView): Boolean {
        return viewBindings.getKey(stream) == view && viewBindings.get(view) == stream
    }

    /**
     * Rotation changes are ignored. Size changes are reported against the domain stream, not the
     * SDK stream.
     */
    private fun newRemoteSizeListener(stream: Stream): IRCRTCVideoSizeListener<RCRTCVideoInputStream> {
        return object : IRCRTCVideoSizeListener<RCRTCVideoInputStream>() {
            override fun onRotationChanged(stream: RCRTCVideoInputStream?, rotation: Int) {
            }

            override fun onSizeChanged(realStream: RCRTCVideoInputStream?, width: Int, height: Int) {
                stream.streamListener?.onStreamSizeChanged(stream, width, height)
            }
        }
    }

    /**
     * onFirstFrame is forwarded for every remote frame that arrives, not just the first one.
     */
    private fun newFrameListener(stream: Stream): IRCRTCVideoInputFrameListener {
        return object : IRCRTCVideoInputFrameListener() {
            override fun onFrame(videoFrame: RCRTCRemoteVideoFrame?) {
                stream.streamListener?.onFirstFrame(stream)
            }
        }
    }

    private fun newVideoProcessor(stream: Stream): FrameSink {
        return object : FrameSink {
            override fun onFrame(realStream: RCRTCStream, frame: RCRTCVideoFrame) {
                // onFirstFrame is forwarded on every frame sent.
                stream.streamListener?.onFirstFrame(stream)
            }

            override fun onRotationChanged(stream: RCRTCStream?, rotation: Int) {
            }

            override fun onFrameSizeChanged(realStream: RCRTCStream?, width: Int, height: Int) {
                stream.streamListener?.onStreamSizeChanged(stream, width, height)
            }

            // The frame itself is passed through unchanged.
            override fun processFrame(stream: RCRTCStream, frame: RCRTCVideoFrame): RCRTCVideoFrame {
                return frame
            }
        }
    }

    /**
     * The bindings are cleared without unbinding each view, so views are not released and SDK
     * streams keep their views. When joinedOldMeeting is true the room is not left and the status
     * listener stays registered.
     */
    open fun leaveMeeting(joinedOldMeeting: Boolean) {
        viewBindings.clear()
        roomListener = null
        if (!joinedOldMeeting) {
            RCRTCEngine.getInstance().room?.leave()
            RCRTCEngine.getInstance().unregisterStatusReportListener()
        }
    }

    private fun registerStatusListener(roomEventListener: RoomEventListener) {
        RCRTCEngine.getInstance().registerStatusReportListener(object : IRCRTCStatusReportListener() {

            // The ordinal of the quality state is passed to the listener as an error code.
            override fun onNetworkQuality(state: NetworkQualityState) {
                super.onNetworkQuality(state)
                logInfo(tag, "onConnectionLost" to state.ordinal)
                roomEventListener.onErrorCode(state.ordinal)
            }

            // Audio levels for each sent stream and then each received stream go to the listener,
            // followed by a room status that carries only the round-trip time.
            override fun onConnectionStats(statusReport: StatusReport?) {
                super.onConnectionStats(statusReport)
                statusReport?.let { report ->
                    report.statusAudioSends.entries.map { it.value }.forEach {
                        // A missing network quality is reported as 0. Sent and received audio go
                        // to the same callback.
                        roomEventListener.onAudioLevel(it.uid, it.audioLevel, it.averageNetworkQualityType?.ordinal ?: 0)
                    }
                }
                statusReport?.let { report ->
                    report.statusAudioRcvs.entries.map { it.value }.forEach {
                        roomEventListener.onAudioLevel(it.uid, it.audioLevel, it.averageNetworkQualityType?.ordinal ?: 0)
                    }
                }
                statusReport?.let { roomEventListener.onRoomStatus(RoomStatusReport(it.rtt)) }
            }
        })
    }

    /**
     * Runs block only when the engine has a room, then returns that room. Each step reads the
     * engine's room again, so callers must not assume the room stays the same between calls.
     */
    private fun withRoom(block: ((LocalRoom) -> Unit)? = null): LocalRoom? {
        if (RCRTCEngine.getInstance().room == null) {
            roomListener?.onMessage(PartInfo.roomNotFound())
            return null
        }
        block?.let {
            RCRTCEngine.getInstance().room?.let(it)
        }
        return RCRTCEngine.getInstance().room
    }

    companion object
}
