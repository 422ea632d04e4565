/*
 * Shows MeetingSelectTeamDialog as an ARouter provider. It passes the caller's selection callback
 * and source straight through, maps checkedId and disableIds onto dialog fields, and shows the
 * dialog on the given FragmentManager with an empty tag.
 */
package app.meeting.route

import android.content.Context
import androidx.fragment.app.FragmentManager
import selectteam.SelectTeamSource
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.protocol.ultra.IMeetingSelectTeamProvider
import com.qualatec.ultrameeting.meetingrecord.dialog.MeetingSelectTeamDialog

@Route(path = "/cal_meeting/select_team")
class TeamSelectAction : IMeetingSelectTeamProvider {

    override fun selectTeam(
        mFragmentManager: FragmentManager,
        from: SelectTeamSource,
        getSelectedChannelId: ((channelId: String, orgCode: Long) -> Unit),
        disableIds: MutableList<String>,
        checkedId: String?
    ) {
        val teamSelectDialog = MeetingSelectTeamDialog()
        teamSelectDialog.onTeamSelected = getSelectedChannelId
        teamSelectDialog.from = from
        checkedId?.let {
            // The checked id is passed as the dialog's searchKeyword and is left unset when null.
            teamSelectDialog.searchKeyword = checkedId
        }
        disableIds?.let {
            // The disabled ids go into selectedOrgCodes as the same list object.
            teamSelectDialog.selectedOrgCodes = disableIds
        }
        teamSelectDialog.show(mFragmentManager, "")
    }

    override fun init(context: Context?) {

    }
}
