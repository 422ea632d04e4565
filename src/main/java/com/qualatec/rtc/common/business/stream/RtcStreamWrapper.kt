/*
 * Adapts an RCRTCInputStream to Stream, recomputing each property from it on every read.
 */
package com.qualatec.rtc.common.business.stream

import cn.rongcloud.rtc.api.stream.RCRTCInputStream
import cn.rongcloud.rtc.base.RCRTCMediaType

class RtcStreamWrapper(
    val rcRtcVideoStream: RCRTCInputStream
) : Stream {

    override val id: String
        get() = rcRtcVideoStream.tag + "_" + rcRtcVideoStream.streamId + "_" + rcRtcVideoStream.mediaType.description

    /**
     * Any media type other than video reports as AUDIO.
     */
    override val mediaType: String
        get() = if (rcRtcVideoStream.mediaType === RCRTCMediaType.VIDEO) "VIDEO" else "AUDIO"

    /**
     * A null user id reads as an empty string.
     */
    override val uid: String
        get() = rcRtcVideoStream.userId ?: ""
}
