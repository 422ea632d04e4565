package cn.rongcloud.sealmeeting.base.log

import app.analytics2.AnalyticsApi
import tracking2.MeetingType

/** SealMeeting's tracking: the provider's init starts it with no cached meeting profile. */
object MeetingLogManager {
    @JvmStatic
    fun init() {
        AnalyticsApi.defaultInstance().clearProfile(MeetingType.MEETING)
    }
}
