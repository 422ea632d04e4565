/*
 * Adds read-only meeting status properties to MeetingService2, plus two quit methods, one for the
 * call case and one for logout.
 */
package app.meeting.proxy

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.service.MeetingService2

/**
 * 会议层代理
 */
interface MeetingSessionProxyService<V : Any> : MeetingService2<V> {
    val isMeetingRunning: Boolean

    val meetingBasicInfo: MeetingSessionBasicInfo?

    val isMeetingConnected: Boolean

    fun quitMeetingOnCall()
    fun quitMeetingOnLogout()

}
