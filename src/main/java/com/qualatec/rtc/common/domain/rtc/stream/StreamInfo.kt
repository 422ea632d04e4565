/*
 * Immutable snapshot of a stream's state held in Stream.stateFlow, so each change is a copy that
 * emits a new value.
 */
package com.qualatec.rtc.common.domain.rtc.stream

data class StreamInfo(
    val publishState: StreamState.PublishState = StreamState.PublishState.Published,
    val subscribeState: StreamState.SubscribeState = StreamState.SubscribeState.UnSubscribed,
    val firstFrameReceived: Boolean = false,
    val mute: Boolean = false,
    val audioLevel: Int = 0,
    val isNetworkBad: Boolean = false,
    val isLoading: Boolean= false,
    val streamSize: StreamSize = StreamSize(),
)
