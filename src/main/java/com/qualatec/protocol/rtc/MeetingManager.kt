/*
 * Starts a meeting through an IMeeting2Provider after choosing which organization it runs under
 * and its participant limit. startMeeting drops repeat calls. A normal start uses the channel id
 * with no limit. A quick start fetches business configs and splits them by status, then on the UI
 * thread it opens a team picker, uses the single packaged org, or starts with no org. The picker's
 * callback goes back through onTeamSelected, which fills the same param object before starting.
 */
package com.qualatec.protocol.rtc

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.util5.ClickThrottle
import app.util5.TaskExecutor
import com.qualatec.protocol.model.OrgBusinessConfigInfo
import com.qualatec.protocol.model.business.BusinessActionApiType
import com.qualatec.protocol.org.OrgInfoProvider
import com.qualatec.protocol.rtc.interf.IMeeting2Provider
import com.qualatec.protocol.rtc.model.StartMeetingParam
import com.qualatec.protocol.ultra.IMeetingSelectTeamProvider
import router.RouteNavigator
import selectteam.SelectTeamSource

object MeetingManager {
    private fun getBusinessConfigList(callback: (List<OrgBusinessConfigInfo>?) -> Unit) {
        OrgInfoProvider.getInstance().getBusinessConfigList { list ->
            callback(list)
        }
    }


    internal fun getHasPackageOrgCodes(
        orgBusinessConfigInfos: List<OrgBusinessConfigInfo>?
    ): List<OrgBusinessConfigInfo>? {
        // Entries with status 1 count as having a package; a null input stays null.
        return orgBusinessConfigInfos?.filter { it.status == 1 }
    }

    internal fun getNoPackageOrgCodes(
        orgBusinessConfigInfos: List<OrgBusinessConfigInfo>?
    ): List<String> {
        // Codes of every other status are passed to the team picker; a null input gives an empty
        // list.
        return orgBusinessConfigInfos?.filter { it.status != 1 }?.map { it.orgCode } ?: emptyList()
    }

    internal fun onTeamSelected(
        selectedOrgCode: String?,
        joinLimit: Long,
        param: StartMeetingParam,
        activity: Activity,
        mMeeting2Provider: IMeeting2Provider?
    ) {
        // An empty or null code from the picker starts nothing.
        if (!TextUtils.isEmpty(selectedOrgCode)) {
            param.selectOrgCode = selectedOrgCode
            param.joinLimit = joinLimit
            mMeeting2Provider?.startMeeting(activity, param)
        }
    }

    private fun selectOrgAndQuickMeeting(
        activity: Activity,
        param: StartMeetingParam,
        mMeeting2Provider: IMeeting2Provider?
    ) {
        getBusinessConfigList { orgBusinessConfigInfos ->
            val noPackageOrgCodes = getNoPackageOrgCodes(orgBusinessConfigInfos)
            val hasPackageOrgCodes = getHasPackageOrgCodes(orgBusinessConfigInfos)
            TaskExecutor.getInstance().runOnUiThread {
                // Example: statuses [1, 1, 0] give two packaged orgs and open the picker with the
                // third code. [1, 0] uses the first org's members view count as joinLimit. [0] or
                // a null list starts with an empty org code and limit 0.
                when  {
                    (hasPackageOrgCodes?.size ?: 0) > 1 -> {
                        showSelectTeamDialog(activity, noPackageOrgCodes, param, mMeeting2Provider)
                    }
                    hasPackageOrgCodes != null && hasPackageOrgCodes.size == 1 -> {
                        val viewsDTO =
                            hasPackageOrgCodes[0].views[BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.value]
                        // If the single packaged org has no members view, no meeting starts and
                        // nothing else is tried.
                        if (viewsDTO != null) {
                            param.selectOrgCode = hasPackageOrgCodes[0].orgCode
                            param.joinLimit = viewsDTO.count
                            mMeeting2Provider?.startMeeting(activity, param)
                        }
                    }
                    else -> {
                        param.selectOrgCode = ""
                        param.joinLimit = 0L
                        mMeeting2Provider?.startMeeting(activity, param)
                    }
                }
            }

        }

    }

    internal fun showSelectTeamDialog(
        activity: Activity,
        noPackageOrgCodes: List<String>,
        param: StartMeetingParam,
        mMeeting2Provider: IMeeting2Provider?
    ) {
        val meetingSelectTeamProvider =
            RouteNavigator.getInstance().build("/cal_meeting/select_team")
                .navigation() as? IMeetingSelectTeamProvider
        // Without a FragmentActivity or a resolved picker route, nothing happens.
        if (activity is FragmentActivity && meetingSelectTeamProvider != null) {
            meetingSelectTeamProvider.selectTeam(
                activity.supportFragmentManager,
                SelectTeamSource.QUICK_MEETING,
                { selectedOrgCode, joinLimit ->
                    onTeamSelected(selectedOrgCode, joinLimit,param, activity, mMeeting2Provider)
                },
                noPackageOrgCodes.toMutableList()
            )
        }
    }

    /**
     * 发起会议
     * @param activity 当前Activity
     * @param param 会议参数
     * @param meeting2Provider 会议Provider
     */
    fun startMeeting(
        activity: Activity,
        param: StartMeetingParam,
        meeting2Provider: IMeeting2Provider?
    ) {
        // Returns early when the throttle reports another call within its 500 window, so a double
        // tap cannot start twice.
        if (ClickThrottle.isFastClickWithin(500)) {
            return
        }
        if (param.isQuickStart) {
            selectOrgAndQuickMeeting(activity, param, meeting2Provider)
        } else {
            // Non-quick meetings run under the channel id with no join limit.
            param.selectOrgCode = param.channelId
            param.joinLimit = 0L
            meeting2Provider?.startMeeting(activity, param)
        }
    }
}
