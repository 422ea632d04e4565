/*
 * Applies room callbacks to stream flows that the owner passes in. Added, updated and removed
 * streams, mutes and departing users change the input list and each stream's own state flow. Audio
 * levels update matching mic streams in both the input and output lists. Room status reports and
 * error codes are written straight to their flows, and messages are passed to onRoomNull.
 */
package com.qualatec.rtc.common.domain.rtc.stream

import com.qualatec.rtc.common.domain.rtc.stream.StreamState.PublishState
import com.qualatec.rtc.common.extension.logInfo
import com.qualatec.rtc.common.extension.logMainInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class StreamManagerImpl(
    val TAG: String,
    val inputStreamFlow: MutableStateFlow<List<Stream>>,
    val outputStreamFlow: MutableStateFlow<List<Stream>>,
    val statusReportFlow: MutableStateFlow<RoomStatusReport?>,
    val connectionLostFlow: MutableStateFlow<ConnectionState>,
    val onRoomNull: (String) -> Unit,
    val coroutineScope: CoroutineScope
) : RoomEventListener,
    CoroutineScope by coroutineScope {
    companion object;

    override fun onAudioMute(streamId: String, mute: Boolean) {
        logMainInfo(TAG, "onMuteAudio" to "$streamId $mute")
        muteStream(streamId, mute)
    }

    override fun onStreamsRemoved(streamIds: List<String>) {
        logMainInfo(TAG, "onUnPublishResource" to streamIds.joinToString { it })
        // Removed streams are first marked unpublished, muted and silent, then dropped from the
        // list, so anyone still holding one of these Stream objects sees that final state.
        inputStreamFlow.value.filter { stream ->
            streamIds.contains(stream.streamId)
        }.forEach { stream ->
            stream.stateFlow.update {
                it.copy(
                    publishState = PublishState.Unpublished,
                    mute = true,
                    audioLevel = 0
                )
            }
        }

        inputStreamFlow.update { streams ->
            streams.filterNot {
                streamIds.contains(it.streamId)
            }
        }
    }

    override fun onAudioLevel(userId: String, audioLevel: Int, averageNetworkQuality: Int) {
        inputStreamFlow.value.filter { stream ->
            stream.userId == userId && stream.streamType == StreamType.Mic
        }.forEach { stream ->
            stream.stateFlow.update {
                it.copy(
                    audioLevel = audioLevel,
                    isNetworkBad = averageNetworkQuality >= 4
                )
            }
        }

        // Output streams of the same user get the same level update, since the user's mic may be
        // in either list.
        outputStreamFlow.value.filter { stream ->
            stream.userId == userId && stream.streamType == StreamType.Mic
        }.forEach { stream ->
            stream.stateFlow.update {
                it.copy(
                    audioLevel = audioLevel,
                    isNetworkBad = averageNetworkQuality >= 4
                )
            }
        }
    }

    override fun onStreamsAdded(streams: List<Stream>, userId: String) {
        logMainInfo(
            TAG,
            "onUserJoined" to streams.joinToString { "${it.streamType} ${it.userId}" })

        addStreams(streams)
    }

    override fun onRoomStatus(roomStatusReport: RoomStatusReport) {
        statusReportFlow.update { roomStatusReport }
    }

    override fun onStreamsUpdated(streams: List<Stream>) {
        logMainInfo(
            TAG,
            "onPublishResource" to streams.joinToString { "${it.streamType} ${it.userId}" })
        addStreams(streams)
    }

    override fun onUserLeft(userId: String) {
        logMainInfo(
            TAG,
            "onUserLeft" to userId
        )

        // Only the list is pruned here. Unlike onStreamsRemoved, the state flows of the dropped
        // streams keep their last values.
        inputStreamFlow.update { streams ->
            streams.filterNot { it.userId == userId }
        }
    }

    override fun onVideoMute(streamId: String, mute: Boolean) {
        logMainInfo(TAG, "onMuteVideo" to "$streamId $mute")
        muteStream(streamId, mute)
    }

    override fun onMessage(message: String) {
        onRoomNull(message)
    }

    override fun onErrorCode(code: Int) {
        connectionLostFlow.update { ConnectionState.fromCode(code) }
    }

    fun addStreams(streams: List<Stream>) {
        logInfo(TAG, "addStreams" to streams.joinToString { "${it.streamType} ${it.userId}" })

        // Streams are matched by streamId, not by equality. Incoming streams whose id is already
        // listed count as republished, and the rest are appended. For example, with list {a} and
        // incoming {a, b}, b is added and the listed a is set Published.
        val intersection = streams.filter { stream ->
            inputStreamFlow.value.any { it.streamId == stream.streamId }
        }.toSet()

        val newStreams = streams - intersection
        if (newStreams.isNotEmpty()) {
            inputStreamFlow.update { it + newStreams }
        }

        if (intersection.isNotEmpty()) {
            // The Published state goes to the Stream objects already in the list, not to the
            // incoming copies, so existing collectors see the change.
            inputStreamFlow.value.filter {
                val streamExists =
                    intersection.any { stream -> it.streamId == stream.streamId }
                streamExists
            }.also { streams ->
                streams.forEach { stream ->
                    stream.stateFlow.update { it.copy(publishState = PublishState.Published) }
                }
            }
        }
    }

    fun muteStream(streamId: String, mute: Boolean) {
        // Only the mute flag of streams in the input list with this id changes. An unknown id does
        // nothing, and output streams are never touched here.
        inputStreamFlow.value.filter { it.streamId == streamId }
            .forEach { stream ->
                logInfo(TAG, "muteStream" to stream.streamId, "mute" to mute)

                stream.stateFlow.update {
                    it.copy(
                        mute = mute,
                    )
                }
            }
    }
}
