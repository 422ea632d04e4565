/*
 * Lists the members in MemberHolder.members and lets the user switch each one's host status by
 * tapping. Each tap replaces the row in the adapter and writes a rebuilt CalendarUserInfo back
 * through MemberHolder.updateMember. Leaving through the back icon or the system back action calls
 * MemberHolder.sortMembers, so the shared member list is reordered after edits.
 */
package com.qualatec.ultracalendar.schedule.detail

import android.os.Bundle
import android.view.View

import com.qualatec.ultracalendar.R
import com.qualatec.ultracalendar.bean.CoHostBean
import com.qualatec.ultracalendar.databinding.BmClmtActivitySelectCoHostBinding
import com.qualatec.ultracalendar.schedule.detail.adapter.CoHostAdapter
import com.qualatec.ultracommon.base.UltraBaseActivity
import com.qualatec.ultralib.model.CalendarUserInfo
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import meeting.member.MemberHolder

class SelectCoHostActivity : UltraBaseActivity<BmClmtActivitySelectCoHostBinding>() {

    private var coHostAdapter: CoHostAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.bm_clmt_activity_select_co_host
    }

    override fun initViews(savedInstanceState: Bundle?) {
        //无需实现
    }

    override fun initData() {
        // The click listener and list are set up in initData, since initViews does nothing.
        binding.ivBack.setOnClickListener { view ->onBackButtonClick(view) }
        showCoHosts(MemberHolder.members)
    }

    @SensorsDataInstrumented
    fun onBackButtonClick(view:View){
        finish()
        // finish only schedules the close, so sorting and tracking still run in this call.
        MemberHolder.sortMembers()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun showCoHosts(calendarUserInfoList: List<CalendarUserInfo>) {
        val coHostBeanList = calendarUserInfoList.map {
            // The host flag is an int, and only the value 1 counts as host.
            CoHostBean(it.getKitUserInfo(), it.isHost() == 1)
        }

        val coHostAdapter = CoHostAdapter { coHost, position ->

            val isCurrentlyHost = coHost.isHost
            // The toggle uses the adapter's current bean, so repeated taps alternate true and
            // false.
            val newHostStatus = !isCurrentlyHost

            // Uses the field assigned at the end of showCoHosts, which is set before the list is
            // shown and so before any tap.
            this@SelectCoHostActivity.coHostAdapter?.updateItem(CoHostBean(coHost.userInfo, newHostStatus), position)
            // position indexes the source list directly, which works because map keeps the order
            // of calendarUserInfoList.
            updateHostStatus(calendarUserInfoList[position], newHostStatus)
        }
        coHostAdapter.submitList(coHostBeanList)
        binding.rvUser.adapter = coHostAdapter
        this.coHostAdapter = coHostAdapter
    }

    private fun updateHostStatus(user: CalendarUserInfo, isHost: Boolean) {
        // Copies user, org, and invite fields from the original entry and sets the host flag to 1
        // or 0.
        val update = CalendarUserInfo(
            user.kitUserInfo,
            user.orgId,
            user.orgName,
            user.inviteStatus,
            if (isHost) 1 else 0
        )
        MemberHolder.updateMember(update)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Sorting runs after super.onBackPressed, which matches the back-icon path.
        MemberHolder.sortMembers()
    }

    override fun padViewColor(): Int {
        return R.color.base_lib_meeting_fragment_meeting_detail_background_color
    }
}
