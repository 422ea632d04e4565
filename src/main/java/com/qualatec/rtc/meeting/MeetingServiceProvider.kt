package com.qualatec.rtc.meeting

object MeetingServiceProvider {
    fun getService(): PlatformFactory<*> {
        return MeetingManager2
    }
}
