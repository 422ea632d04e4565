/*
 * Contract for managing a room's media streams, generic over the view type V that rendering draws
 * into. It extends SubscribeExecutor and exposes the current subscribed and published stream
 * lists. Subscribe, publish and unpublish report their outcome through a SubscribeCallBack, and
 * rendering binds a stream to a view with an optional StreamListener.
 */
package com.qualatec.rtc.common.domain.rtc.stream

import com.qualatec.rtc.common.domain.rtc.stream.mergesub.SubscribeCallBack
import com.qualatec.rtc.common.domain.rtc.stream.mergesub.SubscribeExecutor

interface RoomStreamManager<V : Any> : SubscribeExecutor {
    val subscribedStreams: List<Stream>
    val publishedStreams: List<Stream>

    fun setRoomEventListener(roomEventListener: RoomEventListener?)

    /**
     * One call takes both the streams to subscribe and the streams to publish, and one callback
     * covers the pair.
     */
    fun subscribe(subStreams: Set<Stream>, pubStreams: Set<Stream>, subscribeCallBack: SubscribeCallBack?)

    fun publish(streams: Set<Stream>, publishCallback: SubscribeCallBack?)

    /**
     * Stops publishing the local output streams [streams] (e.g. the screen share); one callback
     * reports the result.
     */
    fun unpublish(streams: Set<Stream>, publishCallback: SubscribeCallBack?)

    fun setRenderView(view: V)

    fun setStreamMute(stream: Stream, mute: Boolean)

    fun startRendering(stream: Stream, view: V, streamListener: StreamListener?)

    fun stopRendering(stream: Stream, view: V): Boolean

}
