/*
 * Holds video permission as three serializable objects with integer codes, decoded from a raw code
 * by fromCode and adjusted by withOpenState from whether video is open.
 */
package com.qualatec.rtc.meeting.domain.aggregation.session.state

import kotlinx.serialization.Serializable

@Serializable
sealed class VideoPermission(
    val code: Int
) {
    /**
     * Restricted becomes Denied once closed, and Allowed becomes Denied once opened; every other
     * case returns this unchanged.
     */
    fun withOpenState(isOpened: Boolean): VideoPermission {
        return if (this is Restricted) {
            if (isOpened) {
                this
            } else {
                Denied
            }
        } else if (this is Allowed) {
            if (isOpened) {
                Denied
            } else {
                this
            }
        } else {
            this
        }
    }

    @Serializable
    object Allowed : VideoPermission(1)

    @Serializable
    object Restricted : VideoPermission(2)

    @Serializable
    object Denied : VideoPermission(0)

    companion object {
        fun fromCode(code: Int): VideoPermission {
            // Any code other than 0, 1 or 2, such as 5, yields Denied.
            return when (code) {
                0 -> Denied
                1 -> Allowed
                2 -> Restricted
                else -> Denied
            }
        }
    }
}
