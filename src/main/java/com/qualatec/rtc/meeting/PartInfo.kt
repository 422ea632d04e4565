package com.qualatec.rtc.meeting

/** The messages the stream manager sends to its room listener (RoomEventListener.onMessage). */
internal object PartInfo {
    fun roomNotFound(): String = "room not found"
}
