/*
 * Returns the MeetingManager2 singleton as the platform factory.
 */
package com.qualatec.rtc.meeting

internal object MeetingServiceProvider {
    fun getService(): PlatformFactory<*> {
        return MeetingManager2
    }
}
