/*
 * Shows a bottom sheet listing the user's orgs whose business config has status 1, and passes the
 * tapped org's code and its meeting-members view count to onTeamSelected before dismissing. When
 * the view is created, teams load on the IO dispatcher inside lifecycleScope, then the adapter is
 * built on the main dispatcher. The public fields are read during that load and setup, so callers
 * set them before showing, and from is read whenever a listed org is in selectedOrgCodes.
 */
package com.qualatec.ultrameeting.meetingrecord.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.share.ItemClickListener
import teamlist.TeamItem
import com.qualatec.protocol.model.business.BusinessActionApiType
import com.qualatec.protocol.org.OrgInfoProvider
import com.qualatec.ultrameeting.R
import com.qualatec.ultrameeting.databinding.BmClmtDialogSelectTeamBinding
import com.qualatec.ultrameeting.meetingrecord.MeetingTeamListAdapter
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke
import kotlinx.coroutines.launch
import selectteam.SelectTeamSource

class MeetingSelectTeamDialog : BottomSheetDialogFragment() {

    private val backgroundContext = Dispatchers.IO

    private val mainContext = Dispatchers.Main

    var searchKeyword = ""
    /**
     * Receives the org code and the members view count, or 0L when that view is absent; the
     * default does nothing.
     */
    var onTeamSelected: (orgCode: String, sessionId: Long) -> Unit = { _, _ -> }
    /**
     * Passed to the adapter as disabled ids; for QUICK_MEETING these orgs are left out of the list
     * entirely.
     */
    var selectedOrgCodes:MutableList<String> = mutableListOf()

    private lateinit var binding: BmClmtDialogSelectTeamBinding
    lateinit var from: SelectTeamSource


    private fun initRecyclerView() {
        lifecycleScope.launch {
            val selectedTeams = loadTeamList()
            // RecyclerView and adapter setup has to run on the main thread, while loadTeamList
            // switches to IO.
            mainContext{
                val recyclerView = binding.recyclerView
                recyclerView.layoutManager = LinearLayoutManagerWrapper(recyclerView.context)
                recyclerView.adapter =
                    MeetingTeamListAdapter(ItemClickListener { position ->
                        recyclerView.adapter?.notifyItemRangeChanged(
                            0,
                            selectedTeams.size
                        )
                        // Views are keyed by the meeting-members action type value; a missing
                        // entry yields sessionId 0L below.
                        val membersView = selectedTeams[position].info.views[BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.value]
                        val sessionId = membersView?.count ?: 0L
                        val orgCode = selectedTeams[position].orgCode
                        onTeamSelected.invoke(orgCode,sessionId)
                        dismiss()
                    }).apply {
                        dataList.clear()
                        dataList.addAll(selectedTeams)
                        setDisabledOrgIds(selectedOrgCodes)
                        setCheckedId(searchKeyword)
                    }
            }
        }
    }

    private fun initView() {
        initRecyclerView()
    }

    /**
     * Returns only the teams whose config callback has already run when the loop ends.
     */
    private suspend fun loadTeamList() = backgroundContext {
        val result = ArrayList<TeamItem>()
        val orgInfos = OrgInfoProvider.getInstance().getMyOrgList()
        orgInfos.forEach {orgInfo ->
            OrgInfoProvider.getInstance().getBusinessConfig(orgInfo.orgCode){
                // A null config or any status other than 1 drops the org.
                if(it != null && it.status == 1){
                    val team = TeamItem(orgInfo.orgCode, orgInfo.shortName, orgInfo.logoUrl,it)
                    result.add(team)
                    // With selectedOrgCodes ["A"] and QUICK_MEETING, org A is added, then removed,
                    // so it is not listed; other sources keep it.
                    if(selectedOrgCodes.contains(orgInfo.orgCode) && from == SelectTeamSource.QUICK_MEETING){
                        result.remove(team)
                    }

                }
            }
        }
        result
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the dialog created later uses the transparent bottom
        // sheet theme.
        setStyle(STYLE_NORMAL, com.qualatec.widget.R.style.TransparentBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.bm_clmt_dialog_select_team, container, false)
        binding = BmClmtDialogSelectTeamBinding.bind(contentView)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart because the dialog window exists by then.
        context?.let {
            //修改底部导航栏颜色
            dialog?.window?.navigationBarColor = ContextCompat.getColor(
                it, R.color.baselib_color_FFFFFF_night_11232E
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
