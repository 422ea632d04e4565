/*
 * Declares a manager that publishes and subscribes streams and binds them to views of type V. It
 * exposes the published, subscribed and combined stream lists, the connection state and the room
 * status as StateFlows, and it emits stream results or errors as events. The companion hands out a
 * single shared implementation.
 */
package com.qualatec.rtc.common.domain.rtc.stream

import app.rtc.events.RtcError
import app.rtc.events.RtcEvent
import com.qualatec.rtc.common.extension.EventFlowSource
import kotlinx.coroutines.flow.StateFlow

interface FlowAbleSubPubManager<V> : EventFlowSource<RtcEvent.StreamResult, RtcError> {
    fun onJoinRoom()
    fun init()
    fun bindView(view: V)
    fun bindStream(stream: Stream, view: V)
    fun attachView(stream: Stream, view: V): Boolean
    fun unpublishStreams(unPubStreams: Set<Stream>)
    fun updateSubscriptions(subStreams: Set<Stream>, unSubStreams: Set<Stream>)
    fun syncStreams(
        subStreams: Set<Stream>,
        pubStreams: Set<Stream>
    )

    /**
     * Creates the local output streams (mic, camera, screen) once, before syncStreams publishes
     * them (MeetingLocalDeviceManager.syncStreams).
     */
    fun prepareSync()

    fun reset()

    @Suppress("PROPERTY_NAME")
    val publishedStreams: StateFlow<List<Stream>>

    @Suppress("PROPERTY_NAME")
    val subscribedStreams: StateFlow<List<Stream>>

    /** Every stream in the room: the remote users' (publishedStreams) and the local user's (subscribedStreams). */
    val mediaStreamFlow: StateFlow<List<Stream>>
    fun observeConnectionLost(): StateFlow<ConnectionState>
    fun observeRoomStatus(): StateFlow<RoomStatusReport?>

    fun setScreenStreamMute(screenStream: Stream, mute: Boolean)

    companion object {
        private var instance: FlowAbleSubPubManager<*>? = null
        fun <V> getInstance(): FlowAbleSubPubManager<V> {
            // The SubPubStreamManager is created on the first call only. Later calls return that
            // same object whatever V they ask for, so every caller shares one manager.
            instance = instance ?: SubPubStreamManager<V>()
            // V is erased at runtime, so this cast is unchecked and always succeeds on the stored
            // instance.
            return instance as SubPubStreamManager<V>
        }
    }
}
