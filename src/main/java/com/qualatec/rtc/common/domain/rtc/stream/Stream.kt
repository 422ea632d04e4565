/*
 * Describes one media stream: the wrapped realStream, its owner, type, size and direction, plus a
 * MutableStateFlow of StreamInfo that observers watch.
 */
package com.qualatec.rtc.common.domain.rtc.stream

import kotlinx.coroutines.flow.MutableStateFlow

class Stream(
    val streamId: String,
    val realStream: Any,
    val userId: String,
    val streamType: StreamType,
    var streamSizeType: StreamSizeType = StreamSizeType.Large,
    val isOutPutStream: Boolean,
) {
    /**
     * Output streams start Unpublished, and input streams start Published.
     */
    val stateFlow = MutableStateFlow(
        StreamInfo(
            publishState = if (isOutPutStream) StreamState.PublishState.Unpublished else StreamState.PublishState.Published,
        )
    )
    /**
     * This uses the class names of type and size, not streamId. Streams with equal user, type
     * class and size class therefore share a key, and the key changes when streamSizeType is
     * reassigned.
     */
    val key
        get() = "${userId}_${streamType::class.simpleName}_${streamSizeType::class.simpleName}"

    /**
     * Appending realStream's hashCode and streamId separates streams that share key.
     */
    val uniqueKey
        get() = "${userId}_${streamType::class.simpleName}_${streamSizeType::class.simpleName}_realStream${realStream.hashCode()}_streamId${streamId}"

    var streamListener: StreamListener? = null
    override fun toString(): String {
        return "Stream(streamId='$streamId', userId='$userId', streamType=$streamType, streamSizeType=$streamSizeType, isOutPutStream=$isOutPutStream, streamInfo=${stateFlow.value})"
    }


}
