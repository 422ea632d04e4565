/*
 * Defines the resource kinds as a closed, serializable set, each tied to a fixed numeric code.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol

import kotlinx.serialization.Serializable

@Serializable
sealed class ResourceType(val code: Int) {
    @Serializable
    object Mic : ResourceType(1)
    @Serializable
    object Camera : ResourceType(2)
    @Serializable
    object Share : ResourceType(10)
    @Serializable
    object DocumentShare : ResourceType(13)
    companion object {
        /**
         * Maps a code back to its object; for example, 2 gives Camera. Any code outside 1, 2, 10
         * and 13, such as 3, throws IllegalArgumentException.
         */
        fun fromCode(code: Int): ResourceType {
            return when (code) {
                Mic.code -> Mic
                Camera.code -> Camera
                Share.code -> Share
                DocumentShare.code -> DocumentShare
                else -> throw IllegalArgumentException("Unknown ResourceType code: $code")
            }
        }

    }
}
