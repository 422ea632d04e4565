/*
 * Analytics helpers: trackEvent sends the event named by the receiver string, putting the shared
 * flag pairs before the caller's pairs. buildBasicInfoParams turns meeting basic info into meet_id
 * and team_id pairs.
 */
package analytics3

import com.qualatec.rtc.common.extension.reportEvent
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo

fun String.trackEvent(vararg content: Pair<String, Any>) {
    this.reportEvent(*RefactorFlagHolder.extraParams, *content)
}

fun buildBasicInfoParams(basicInfo: MeetingSessionBasicInfo): Array<Pair<String, Any>> {
    return arrayOf(
        "meet_id" to basicInfo.meetingId,
        "team_id" to basicInfo.orgCode,
    )
}
