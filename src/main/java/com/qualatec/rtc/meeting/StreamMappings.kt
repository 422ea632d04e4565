package com.qualatec.rtc.meeting

import cn.rongcloud.rtc.base.RCRTCMediaType
import cn.rongcloud.rtc.base.RCRTCStream
import com.qualatec.rtc.common.domain.rtc.stream.Stream
import com.qualatec.rtc.common.domain.rtc.stream.StreamType

internal fun k0.h_2.getStreamKey(): String = getKey()

internal fun k0.h_2.toStreamType(): StreamType {
    // Audio is checked first, so an audio stream tagged as a screen share still maps to Mic.
    if (mediaType == RCRTCMediaType.AUDIO) return StreamType.Mic

    return when {
        tag == "SCREEN_SHARE" -> StreamType.Screen
        tag == "MediaFileVideo" -> StreamType.Screen
        type == RCRTCStream.RCRTCType.CUSTOMIZED -> StreamType.Screen
        type == RCRTCStream.RCRTCType.SCREEN_SHARE -> StreamType.Screen
        else -> StreamType.Camera2
    }
}

// Key built from stream id, media type and stream type
private fun k0.h_2.getKey(): String {
    // Two streams sharing an id but differing in media type or stream type get distinct keys.
    return streamId + mediaType + type
}

/**
 * Throws NullPointerException when userId is null; every new domain stream starts unsubscribed.
 */
fun k0.h_2.toDomainStream(): Stream {
    return Stream(
        streamKey = getKey(),
        originStream = this,
        remoteUserId = userId!!,
        streamType = this.toStreamType(),
        isSubscribed = false
    )
}
