package com.qualatec.rtc.common.business.stream

class RtcStreamWrapper(
    val rcRtcVideoStream: media.Stream
) : Stream {

    /**
     * Id format: tag_streamId_mediaTypeDescription.
     */
    override fun getId(): String {
        return rcRtcVideoStream.tag + "_" + rcRtcVideoStream.streamId + "_" + rcRtcVideoStream.mediaType.description
    }

    override fun getMediaType(): String {
        // Any type not identical to VIDEO is reported as AUDIO.
        return if (rcRtcVideoStream.mediaType === cn.rongcloud.rtc.base.RCRTCMediaType.VIDEO) "VIDEO" else "AUDIO"

    }

    /**
     * A null userId maps to an empty string.
     */
    override fun getUid(): String = rcRtcVideoStream.userId ?: ""
}
