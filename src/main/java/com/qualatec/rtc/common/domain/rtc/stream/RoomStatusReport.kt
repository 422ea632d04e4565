/*
 * Mutable holder for a room status report, delivered through RoomEventListener.onRoomStatus.
 */
package com.qualatec.rtc.common.domain.rtc.stream

data class RoomStatusReport(
    var rtt: Int = 0
)
