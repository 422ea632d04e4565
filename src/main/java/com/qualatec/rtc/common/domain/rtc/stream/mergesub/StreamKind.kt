package com.qualatec.rtc.common.domain.rtc.stream.mergesub

/**
 * What a queued subscribe task does with its stream: subscribe it (SUB) or unsubscribe it
 * (UN_SUB). A later task of the other kind for the same stream cancels the earlier one.
 */
enum class StreamKind {
    SUB,
    UN_SUB,
}
