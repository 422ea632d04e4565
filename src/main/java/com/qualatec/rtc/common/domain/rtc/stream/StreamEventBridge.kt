/*
 * Turns per-stream subscribe and publish status events into the isLoading flag of each Stream's
 * state, and records frame size and first frame there as a StreamListener. Two coroutines launched
 * at construction collect the two flows and share one history map keyed by Stream identity. An
 * event whose streamId is missing from inputStreamFlow drops that stream's entry instead of
 * updating it.
 */
package com.qualatec.rtc.common.domain.rtc.stream

import com.qualatec.rtc.common.extension.LogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StreamEventBridge(
    coroutineScope: CoroutineScope,
    inputStreamFlow: MutableStateFlow<List<Stream>>,
) : StreamListener, CoroutineScope by coroutineScope {

    val subscribeEvents = MutableSharedFlow<Pair<Stream, Int>>()
    val publishEvents = MutableSharedFlow<Pair<Stream, Int>>()

    val maxHistorySize = 3
    private val logTag = "InternalStreamListener"

    init {
        // The value pairs the recent subscribe statuses with the last publish status, starting at
        // 0.
        val streamList = mutableMapOf<Stream, Pair<MutableList<Int>, Int>>()
        launch {
            subscribeEvents.collect { (stream, status) ->
                val contains = inputStreamFlow.value.containsStreamId(stream)
                if (!contains) { streamList.remove(stream)
                    return@collect }
                val (events, last) = streamList.getOrPut(stream) { Pair(mutableListOf(), 0) }
                // The trim runs before the add, so the history settles at 4 entries: at size 4 one
                // is removed, then one is added.
                if (events.size > maxHistorySize) events.removeFirst()
                events.add(status)
                updateLoadingState(stream, Pair(events, last))
            }
        }
        launch {
            publishEvents.collect { (stream, status) ->
                val contains = inputStreamFlow.value.containsStreamId(stream)
                if (!contains) { streamList.remove(stream)
                    return@collect }
                val (events, _) = streamList.getOrPut(stream) { Pair(mutableListOf(), 0) }
                // Only publish events write the map's last value, and subscribe events read it
                // back unchanged.
                streamList[stream] = Pair(events, status)
                updateLoadingState(stream, Pair(events, status))
            }
        }
    }

    override fun onStreamSizeChanged(stream: Stream, width: Int, height: Int) {
        stream.stateFlow.update {
            it.copy(streamSize = StreamSize(width, height))
        }
    }

    override fun onFirstFrame(stream: Stream) {
        // The check skips repeated updates and log lines once the first frame is recorded.
        if (!stream.stateFlow.value.firstFrameReceived) {
            stream.stateFlow.update {
                LogHelper.writeInfo(logTag, "first frame ${stream.userId}")
                it.copy(firstFrameReceived=true)
            }
        }
    }

    private fun updateLoadingState(stream: Stream, pair: Pair<List<Int>, Int>) {
        val (events, last) = pair
        // With an empty history, max is null, so isLoading becomes false.
        val max = events.maxOrNull()
        // Loading only when there is a recorded history and both its maximum and the last status are zero
        val isLoading = max == 0 && last ==0
        stream.stateFlow.update { it.copy(isLoading = isLoading) }
    }
}
