/*
 * Callback contract through which a room pushes events to its single registered consumer: stream
 * additions, removals and updates, user departures, per-stream mute flags, error codes, status
 * reports and audio levels.
 */
package com.qualatec.rtc.common.domain.rtc.stream

interface RoomEventListener {

    fun onMessage(message: String)

    fun onStreamsAdded(streams: List<Stream>, userId: String)

    fun onStreamsRemoved(streamIds: List<String>)

    fun onStreamsUpdated(streams: List<Stream>)

    fun onUserLeft(userId: String)

    fun onVideoMute(streamId: String, mute: Boolean)

    fun onAudioMute(streamId: String, mute: Boolean)

    fun onErrorCode(code: Int)

    fun onRoomStatus(roomStatusReport: RoomStatusReport)

    fun onAudioLevel(userId: String, audioLevel: Int, averageNetworkQuality: Int)
}
