/*
 * Maps engine input streams to domain Stream objects by deriving a string key for each and
 * classifying it as Mic, Screen or Camera.
 */
package com.qualatec.rtc.meeting

import cn.rongcloud.rtc.api.stream.RCRTCInputStream
import cn.rongcloud.rtc.base.RCRTCMediaType
import cn.rongcloud.rtc.base.RCRTCStream
import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.domain.rtc.stream.StreamType

internal fun RCRTCInputStream.getStreamKey(): String = getKey()

internal fun RCRTCInputStream.toStreamType(): StreamType {
    // The audio check comes first, so an audio stream stays Mic even if its tag or type would mark
    // it as screen.
    if (mediaType == RCRTCMediaType.AUDIO) return StreamType.Mic

    // A video stream counts as Screen if either tag matches or its type is CUSTOMIZED or
    // SCREEN_SHARE; anything else is Camera.
    return when {
        tag == "SCREEN_SHARE" -> StreamType.Screen
        tag == "MediaFileVideo" -> StreamType.Screen
        type == RCRTCStream.RCRTCType.CUSTOMIZED -> StreamType.Screen
        type == RCRTCStream.RCRTCType.SCREEN_SHARE -> StreamType.Screen
        else -> StreamType.Camera
    }
}

// Key built from stream id, media type and stream type
private fun RCRTCInputStream.getKey(): String {
    // The three string forms are joined with no separator.
    return streamId + mediaType + type
}

/**
 * Throws NullPointerException when userId is null; a received stream starts as Published.
 */
fun RCRTCInputStream.toDomainStream(): Stream {
    // streamId receives the composite key rather than the raw engine stream id, and
    // isOutPutStream=false marks the stream as remote.
    return Stream(
        streamId = getKey(),
        realStream = this,
        userId = userId!!,
        streamType = this.toStreamType(),
        isOutPutStream = false
    )
}
