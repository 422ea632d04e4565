/*
 * Builds the two parts of the waiting-room join notice: a name part and an action part. The action
 * part begins with a space, so the pair can be joined directly. A single user gets the one-user
 * strings with that user's name; any other count uses the plural strings with a number.
 */
package meeting.waiting2

import util.ResourceUtils
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meetingkit.R

object WaitingJoinTexts {

    @JvmStatic
    fun joinTexts(users: List<MeetingUserInfo>): Pair<String, String> {
        val namePart: String
        val actionPart: String
        when {
            // An empty list still uses the plural strings, formatted with a count of 1 rather than
            // 0.
            users.isEmpty() -> {
                namePart = ResourceUtils.getFormattedString(R.string.meeting_waiting_more_join_name, 1)
                // The leading space separates this part from the name part when they are joined.
                actionPart = " " + ResourceUtils.getStringRes(R.string.meeting_waiting_more_join_desc)
            }
            users.size == 1 -> {
                namePart = ResourceUtils.getFormattedString(
                    R.string.meeting_waiting_one_join_name,
                    users.first().userName
                )
                actionPart = " " + ResourceUtils.getStringRes(R.string.meeting_waiting_one_join_desc)
            }
            else -> {
                // With three users the plural name string is formatted with 3, and no user names
                // are used.
                namePart = ResourceUtils.getFormattedString(R.string.meeting_waiting_more_join_name, users.size)
                actionPart = " " + ResourceUtils.getStringRes(R.string.meeting_waiting_more_join_desc)
            }
        }
        return Pair(namePart, actionPart)
    }
}
