/*
 * Serializable hand-raise states, each carrying an integer code from 0 to 2.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean

import kotlinx.serialization.Serializable

@Serializable
enum class HandUpState(val value: Int) {
    HAND_DOWN(0),
    HAND_WAITING(1),
    HAND_UP(2);
}
