/*
 * Pairs a stream and its type with the listeners to notify.
 */
package com.qualatec.rtc.common.business.stream

internal data class SubscribeTask<S : Stream>(
    val stream: S,
    val type: StreamType,
    val callBacks: MutableSet<StreamListener<S>>
)
