/*
 * Closed, serializable set of stream kinds: camera, microphone and screen, each a singleton
 * object.
 */
package com.qualatec.rtc.common.domain.rtc.stream

import kotlinx.serialization.Serializable

@Serializable
sealed class StreamType {

    @Serializable
    object Camera : StreamType()

    @Serializable
    object Mic : StreamType()

    @Serializable
    object Screen : StreamType()

}
