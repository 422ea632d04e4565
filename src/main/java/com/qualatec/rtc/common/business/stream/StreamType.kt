package com.qualatec.rtc.common.business.stream

/**
 * What a queued task does with its stream: subscribe it or unsubscribe it.
 */
enum class StreamType {
    SUB,
    UN_SUB
}
