/*
 * Closed, serializable choice between two stream size kinds, each a stateless singleton object.
 */
package com.qualatec.rtc.common.domain.rtc.stream

import kotlinx.serialization.Serializable

@Serializable
sealed class StreamSizeType {
    @Serializable
    object Tiny : StreamSizeType()
    @Serializable
    object Large : StreamSizeType()
}
