package com.qualatec.rtc.common.business.stream

/**
 * Common view of a stream: its id, owner uid and media type.
 */
interface Stream {
    fun getId(): String
    fun getUid(): String
    fun getMediaType(): String
}
