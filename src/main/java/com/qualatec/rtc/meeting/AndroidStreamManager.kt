package com.qualatec.rtc.meeting

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener

import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.base.c0_2
import cn.rongcloud.rtc.base.RTCErrorCode
import cn.rongcloud.rtc.base.RCRTCParamsType
import cn.rongcloud.rtc.base.RCRTCParamsType
import cn.rongcloud.rtc.base.v_2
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
import app.user.x_2
import app.user.y_2
import kotlinx.coroutines.flow.update

open class AndroidStreamManager : RoomStreamManager<RCRTCVideoView> {
    private val viewBindings = BiMap<RCRTCVideoView, Stream>()
    lateinit var meetingDelegate: MeetingDelegate
    private var roomListener: RoomEventListener? = null
    val tag = "AndroidStreamManager"

    fun attachMeetingDelegate(meetingDelegate: MeetingDelegate) {
        this.meetingDelegate = meetingDelegate
    }

    override fun setRoomEventListener(roomEventListener: RoomEventListener) {
        this.roomListener = roomEventListener
        // Room events are bound before the engine-wide status listener is registered.
        bindRoomEvents(roomEventListener)
        registerStatusListener(roomEventListener)
    }

    private fun bindRoomEvents(roomEventListener: RoomEventListener) {
        withRoom {
            it.b(object : i0.k_2() {
                override fun onRemoteUserMuteAudio(remoteUser: h0.m_2, stream: k0.h_2, mute: Boolean) {
                    roomEventListener.onAudioMute(stream.getStreamKey(), mute)
                }

                override fun onRemoteUserMuteVideo(remoteUser: h0.m_2, stream: k0.h_2, mute: Boolean) {
                    roomEventListener.onVideoMute(stream.getStreamKey(), mute)
                }

                override fun onUserJoined(remoteUser: h0.m_2) {
                    // Streams listed at join are marked Published first, then their mute state is
                    // copied from the SDK stream.
                    val tracks = remoteUser.k().map { rcStream -> rcStream.toDomainStream().apply {
                        stateFlow.update { it.copy(publishState = StreamState.PublishState.Published) }
                        this.syncStreamState(rcStream)
                    } }
                    roomEventListener.onStreamsAdded(tracks, remoteUser.userId)
                }

                override fun onUserLeft(remoteUser: h0.m_2) {
                    roomEventListener.onUserLeft(remoteUser.userId)
                }

                // Going offline is reported the same way as leaving.
                override fun onUserOffline(remoteUser: h0.m_2) {
                    roomEventListener.onUserLeft(remoteUser.userId)
                }

                override fun onRemoteUserPublishResource(
                    remoteUser: h0.m_2,
                    streams: MutableList<k0.h_2>
                ) {
                    val resource = streams.map { rcStream -> rcStream.toDomainStream().apply {
                        stateFlow.update { it.copy(publishState = StreamState.PublishState.Published) }
                        this.syncStreamState(rcStream)
                    } }
                    roomEventListener.onStreamsUpdated(resource)
                }

                override fun onRemoteUserUnpublishResource(
                    remoteUser: h0.m_2,
                    streams: MutableList<k0.h_2>
                ) {
                    roomEventListener.onStreamsRemoved(streams.map { it.getStreamKey() })
                }

                override fun onPublishLiveStreams(streams: MutableList<k0.h_2>?) {
                }

                override fun onUnpublishLiveStreams(streams: MutableList<k0.h_2>?) {
                }
            })
        }
    }

    override fun bindView(stream: Stream, view: RCRTCVideoView, streamListener: StreamListener) {
        // This is set before the already-bound check, so binding the same pair again still swaps
        // in the new listener.
        stream.streamListener = streamListener
        if (isBound(stream, view)) {
            logMainInfo(tag, "bindView" to "view=${view.hashCode()}", "stream-already-bind" to stream.streamId, "stream-hashcode" to (stream.hashCode()))
            return
        }
        when (val input = stream.realStream) {
            is x_2 -> {
                input.s(newRemoteSizeListener(stream = stream))
                input.A(view)
                input.I(newFrameListener(stream))
                logMainInfo(tag, "bindView" to "view=${view.hashCode()}", "remote-stream" to stream.streamId, "remote-hashcode" to (stream.hashCode()), "real-stream" to input.streamId, "real-hashcode" to (input.hashCode()), "view_on_window" to view.isAttachedToWindow)
            }

            is RCRTCStream -> {
                input.s(newVideoProcessor(stream = stream))
                input.A(view)
                logMainInfo(tag, "bindView" to "view=${view.hashCode()}", "local-stream" to stream.streamId, "remote-hashcode" to (stream.hashCode()), "real-stream" to input.streamId, "real-hashcode" to (input.hashCode()), "view_on_window" to view.isAttachedToWindow)
            }
        }
        // This is recorded even when realStream is neither x_2 nor y_2, in which case nothing was
        // attached to the view.
        viewBindings[view] = stream
    }

    override fun unbindView(view: RCRTCVideoView) {
        val stream = viewBindings[view] ?: return
        // A different view for this stream means the stream was later bound elsewhere. Only this
        // view's stale entry is dropped, and the SDK side is left alone so the newer view keeps
        // its renderer and listeners.
        if (viewBindings.getKey(stream) != view) {
            viewBindings.remove(view)
            logMainInfo(tag, "unBindView" to "stream-detach: view=${view.hashCode()}")
            return
        }
        when (val input = stream.realStream) {
            is x_2 -> {
                view.release()
                input.A(null)
                input.s(null)
                input.I(null)
                logMainInfo(tag, "unBindView" to "view=${view.hashCode()}", "remote-stream" to stream.streamId, "remote-hashcode" to (stream.hashCode()), "real-stream" to input.streamId, "real-hashcode" to (input.hashCode()))
            }

            is RCRTCStream -> {
                view.release()
                input.A(null)
                input.s(null)
                logMainInfo(tag, "unBindView" to "view=${view.hashCode()}", "local-stream" to stream.streamId, "local-hashcode" to (stream.hashCode()), "real-stream" to input.streamId, "real-hashcode" to (stream.realStream.hashCode()))
            }

            else -> logMainInfo(tag, "unBindView" to "stream-null: view=${view.hashCode()}")
        }
        // The listener is cleared after detaching. Callbacks arriving later reach only the `?.`
        // calls and do nothing.
        stream.streamListener = null
        viewBindings.remove(view)
    }

    private fun setStreamQuality(stream: k0.h_2, kmpStream: Stream) {
        if (stream is x_2) {
            // Only Large maps to NORMAL. Every other size type gets TINY, and streams that are not
            // x_2 keep their current setting.
            val rcStreamData = if (kmpStream.streamSizeType == StreamSizeType.Large) {
                RCRTCStreamType.NORMAL
            } else RCRTCStreamType.TINY

            stream.J(rcStreamData)
        }
    }

    // Mirrors the SDK resource state of the stream into the domain stream state.
    fun Stream.syncStreamState(rcrtcStream: cn.rongcloud.rtc.base.RCRTCStream) {
        // muted is true only when d() equals DISABLED. Any other value counts as unmuted.
        stateFlow.update { it.copy(muted = rcrtcStream.d() == RCRTCResourceState.DISABLED) }
    }

    override fun setStreamMute(stream: Stream, mute: Boolean) {
        val realStream = stream.realStream
        if (realStream is p0.h_2) {
            cn.rongcloud.rtc.engine.i_2.S().q0(realStream, mute)
        }
    }

    override fun subscribe(subStreams: Set<Stream>, pubStreams: Set<Stream>, resultCallBack: SubscribeCallBack) {
        withRoom { room ->
            val streamManager = room.a()
            // The casts throw if a Stream wraps a different SDK type. Quality is applied to each
            // subscribed stream before the request goes out.
            streamManager.g(pubStreams.map { it.realStream as k0.k_2 }, subStreams.map {
                (it.realStream as k0.h_2).apply {
                    setStreamQuality(this, it)
                }
            }, object : IRCRTCResultCallback() {
                override fun onFailed(errorCode: RTCErrorCode) {
                    resultCallBack.onFailed(errorCode.value, errorCode.name)
                }

                override fun onSuccess() {
                    resultCallBack.onSuccess()
                }
            })
        }
    }

    override fun subscribeChanges(subStreams: Set<Stream>, unSubStreams: Set<Stream>, subscribeCallBack: SubscribeCallBack) {
        withRoom {
            // If a() gives null, nothing is sent and subscribeCallBack is never called.
            val streamManager = it.a() ?: return@withRoom
            val subTracks = subStreams.map {
                (it.realStream as k0.h_2).apply {
                    setStreamQuality(this, it)
                }
            }
            // Quality is not touched for streams being unsubscribed.
            val unSubTracks = unSubStreams.map { it.realStream as k0.h_2 }
            streamManager.m(subTracks, unSubTracks, object : IRCRTCResultCallback() {
                override fun onFailed(errorCode: RTCErrorCode) {
                    subscribeCallBack.onFailed(errorCode.value, errorCode.name)
                }

                override fun onSuccess() {
                    subscribeCallBack.onSuccess()
                }
            })
        }
    }

    override fun publish(streams: Set<Stream>, resultCallBack: SubscribeCallBack) {
        withRoom {
            val streamManager = it.a()
            streamManager.a(streams.map { it.realStream as k0.k_2 }, object : IRCRTCResultCallback() {
                override fun onFailed(errorCode: RTCErrorCode) {
                    resultCallBack.onFailed(errorCode.value, errorCode.name)
                }

                override fun onSuccess() {
                    resultCallBack.onSuccess()
                }
            })
        }
    }

    override fun getSubscribedStreams(): List<Stream> {
        // This returns an empty list when there is no room; withRoom has already sent roomNotFound
        // in that case.
        return withRoom()?.c()?.flatMap {
            it.k().map { s ->
                s.toDomainStream().apply {
                    this.syncStreamState(s)
                }
            }
        } ?: emptyList()
    }

    override fun getPublishedStreams(): List<Stream> {
        val localUserId = meetingDelegate.rtcEngine.userId
        // Each call asks the engine for a new screen stream, so repeated calls return a different
        // Screen entry with its own streamId.
        val outputStream = RCRTCEngine.getInstance().createVideoStream(
            "ScreenShare",
            k0.z_2.a_2.b().apply {
                f(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_720_1280)
                e(RCRTCParamsType.RCRTCVideoFps.Fps_15)
                d(300)
                c(2200)
            }.a()
        )
        // The mic and camera entries wrap the engine's default streams, which are shared across
        // calls.
        return listOf(
            Stream(RCRTCEngine.getInstance().defaultAudioStream.streamId, RCRTCEngine.getInstance().defaultAudioStream, localUserId, StreamType.Mic, isLocal = true),
            Stream(RCRTCEngine.getInstance().defaultVideoStream.streamId, RCRTCEngine.getInstance().defaultVideoStream, localUserId, StreamType.Camera2, isLocal = true),
            Stream(outputStream.streamId, outputStream, localUserId, StreamType.Screen, isLocal = true)
        )
    }

    override fun isBound(stream: Stream, view: RCRTCVideoView): Boolean {
        // Both directions must agree. A view that maps to the stream while the stream maps back to
        // another view counts as unbound.
        return viewBindings.getKey(stream) == view && viewBindings[view] == stream
    }

    private fun newRemoteSizeListener(stream: Stream): i0.t_2 {
        return object : i0.t_2() {
            override fun b(stream: x_2?, rotation: Int) {
            }

            override fun c(realStream: x_2?, width: Int, height: Int) {
                stream.streamListener?.onStreamSizeChanged(stream, width, height)
            }
        }
    }

    private fun newFrameListener(stream: Stream): i0.o_2 {
        return object : i0.o_2() {
            override fun onFrame(videoFrame: v_2?) {
                // This runs for every frame delivered, so onFirstFrame is forwarded repeatedly,
                // not once.
                stream.streamListener?.onFirstFrame(stream)
            }
        }
    }

    private fun newVideoProcessor(stream: Stream): i0.u_2 {
        return object : i0.u_2() {
            override fun a(realStream: RCRTCStream, frame: c0_2): c0_2 {
                // onFirstFrame is forwarded on every processed frame, and the frame itself is
                // passed through unchanged.
                stream.streamListener?.onFirstFrame(stream)
                return frame
            }

            override fun b(stream: RCRTCStream?, rotation: Int) {
            }

            override fun c(realStream: RCRTCStream?, width: Int, height: Int) {
                stream.streamListener?.onStreamSizeChanged(stream, width, height)
            }

            override fun d(stream: RCRTCStream, frame: c0_2): c0_2 {
                return frame
            }
        }
    }

    open fun leaveMeeting(joinedOldMeeting: Boolean) {
        viewBindings.clear()
        roomListener = null
        // When joinedOldMeeting is true, the room and the status listener stay in place. Only the
        // local bindings and the room listener are dropped.
        if (!joinedOldMeeting) {
            RCRTCEngine.getInstance().room?.e()
            RCRTCEngine.getInstance().unregisterStatusReportListener()
        }
    }

    private fun registerStatusListener(roomEventListener: RoomEventListener) {
        RCRTCEngine.getInstance().registerStatusReportListener(object : IRCRTCStatusReportListener() {

            override fun d(state: cn.rongcloud.rtc.api.report.c) {
                super.d(state)
                logInfo(tag, "onConnectionLost" to state.value)
                roomEventListener.onErrorCode(state.value)
            }

            override fun e(statusReport: cn.rongcloud.rtc.api.report.j?) {
                super.e(statusReport)
                statusReport?.let { report ->
                    report.b.entries.map { it.value }.forEach {
                        // A missing network quality is reported as 0. Entries from both b and d go
                        // to the same callback.
                        roomEventListener.onAudioLevel(it.uid, it.audioLevel, it.averageNetworkQualityType?.value ?: 0)
                    }
                }
                statusReport?.let { report ->
                    report.d.entries.map { it.value }.forEach {
                        roomEventListener.onAudioLevel(it.uid, it.audioLevel, it.averageNetworkQualityType?.value ?: 0)
                    }
                }
                // Room status is reported after all audio levels from the same report.
                statusReport?.let { roomEventListener.onRoomStatus(RoomStatusReport(it.g)) }
            }
        })
    }

    /**
     * When no room exists, this reports roomNotFound and returns null without running block. The
     * room is read again on each access rather than cached.
     */
    private fun withRoom(block: ((h0.n_2) -> Unit)? = null): h0.n_2? {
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
