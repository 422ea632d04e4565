/*
 * Serializable wrapper with a single rtcRoomStateOut property of its own type.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.up

import kotlinx.serialization.Serializable

@Serializable
data class RtcRoomStateOut(
    val rtcRoomStateOut: RtcRoomStateOut
)
