/*
 * Shows teams in a RecyclerView, one row per entry in dataList with an avatar and a formatted
 * name, and reports row taps to the given listener by position. The checked id and disabled org
 * codes are copied into each view holder when it is created, so values set later through the
 * setters reach only holders created afterwards. Rows whose orgCode is in the disabled list are
 * dimmed and ignore taps. Callers fill dataList directly, and nothing here notifies the adapter of
 * changes.
 */
package com.qualatec.ultrameeting.meetingrecord

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account2.appContext
import app.account2.loadAvatar
import app.share.ItemClickListener
import teamlist.TeamItem
import com.qualatec.ultrameeting.R
import com.qualatec.ultrameeting.databinding.BmClmtItemTeamBinding

class MeetingTeamListAdapter(private val itemClickListener: ItemClickListener<Int>) : RecyclerView.Adapter<MeetingTeamListAdapter.InnerViewHolder>() {
    val dataList: MutableList<TeamItem> by lazy { arrayListOf() }
    private var checkedId: String = ""
    /**
     * A null list disables no rows.
     */
    private var disabledOrgIds: List<String>? = arrayListOf()
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    /**
     * The holder keeps the current checkedId and disabledOrgIds, not live references to the
     * adapter fields.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerViewHolder {
        return InnerViewHolder(
            binding = BmClmtItemTeamBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            todoItemClickListener = itemClickListener,
            checkedId = checkedId,
            disabledOrgIds = disabledOrgIds
        )
    }

    fun setCheckedId(checkedId: String) {
        this.checkedId = checkedId
    }

    fun setDisabledOrgIds(disabledOrgIds: List<String>?){
        this.disabledOrgIds = disabledOrgIds
    }

    class InnerViewHolder(
            private val binding: BmClmtItemTeamBinding,
            private val todoItemClickListener: ItemClickListener<Int> ,
            private val checkedId: String?,
            private val disabledOrgIds: List<String>?,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: TeamItem, position: Int) {
            binding.cimgHeader.loadAvatar(
                data.orgCode,
                data.orgName,
                data.avatarUrl ?: ""
            )

            val teamName = appContext().getString(R.string.bm_clmt_become_host_as, data.orgName)
            binding.tvTeamName.text = teamName

            // Comparing with true makes a null list count as not disabled.
            val isDisabled = disabledOrgIds?.contains(data.orgCode) == true

            // Both alpha values are set on every bind because holders are recycled, so a dimmed
            // row must be reset to 1.0 when reused for an enabled team.
            binding.cimgHeader.alpha = if (isDisabled) 0.3f else 1.0f
            binding.tvTeamName.alpha = if (isDisabled) 0.3f else 1.0f

            // Passing null on disabled rows clears a listener left over from an enabled row this
            // recycled holder showed before.
            binding.rootLayout.setOnClickListener(
                if (isDisabled) null else View.OnClickListener {
                    // The position captured at bind time is the index into dataList that the
                    // listener receives.
                    todoItemClickListener.onItemClick(position)
                }
            )
        }
    }
}
