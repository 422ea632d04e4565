/*
 * Backs a RecyclerView of meeting members in which at most one row is meant to be selected. The
 * adapter owns a public mutable members list, and callers replace it through submitList, which
 * redraws every row with notifyDataSetChanged. Each view holder shows one member and forwards taps
 * on its checkbox or on the whole row to the selection callback it was given when it was created.
 * selectItem rebuilds the list with new MeetingMember2 copies, setting the selection flag only at
 * the given position, then submits that list.
 */
package com.qualatec.rtc.meetingkit.pool.layout.top.quit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.rtc.meetingkit.databinding.Meeting2HostSelectionItemBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import model.MeetingMember2

class MemberListAdapter : RecyclerView.Adapter<MemberListAdapter.MemberViewHolder>() {

    /**
     * Compares two member lists for DiffUtil; both lateinit lists must be assigned before DiffUtil
     * calls any method, or reading them throws UninitializedPropertyAccessException.
     */
    class MeetingMemberDiffCallBack : DiffUtil.Callback() {

        lateinit var oldList: List<MeetingMember2>
        lateinit var newList: List<MeetingMember2>

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Two items are the same item only when the whole MeetingMember2 objects are equal, as
            // that class's equals defines it.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Only the selection flag counts as content, so a change to name, icon or co-host flag
            // alone is not reported as a content change.
            return oldItem.isSelected == newItem.isSelected
        }

    }

    /**
     * Gets onSelected when it is constructed, so a later setOnItemSelected call does not reach
     * holders that already exist.
     */
    class MemberViewHolder(
        private val context: Context,
        private val onSelected: ((MeetingMember2, Int) -> Unit)?,
        private val binding: Meeting2HostSelectionItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun onCheckerClick(member: MeetingMember2, position: Int, view: View) {
            onSelected?.invoke(member, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onItemClick(member: MeetingMember2, position: Int, view: View) {
            onSelected?.invoke(member, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        fun bind(member: MeetingMember2, pos: Int) {
            // Assigns the layout params again with width 0 on every bind, which also asks the view
            // to lay itself out again.
            binding.tvName.layoutParams = binding.tvName.layoutParams.apply {
                width = 0
            }
            binding.tvName.text = member.userName
            binding.cbHostChecker.isChecked = member.isSelected
            binding.ivCoHostFlag.visibility = if (member.isCoHost) View.VISIBLE else View.GONE
            binding.ivCoHostAvatar.loadAvatar(member.userIcon, member.userId, member.userName)
            // Both listeners capture pos at bind time; submitList rebinds every row, so the
            // captured position is refreshed whenever the list changes.
            binding.cbHostChecker.setOnClickListener { onCheckerClick(member, pos, it) }
            binding.llCoHostLayout.setOnClickListener { onItemClick(member, pos, it) }
        }

    }

    val members: MutableList<MeetingMember2> = mutableListOf()
    private var onItemSelected: ((MeetingMember2, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        // Passes the callback that is current at this moment; holders built before
        // setOnItemSelected get null and ignore taps.
        return MemberViewHolder(
            parent.context,
            onItemSelected,
            Meeting2HostSelectionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return members.size
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.bind(members[position], position)
    }

    fun submitList(newMembers: List<MeetingMember2>) {
        members.clear()
        members.addAll(newMembers)
        notifyDataSetChanged()
    }

    fun setOnItemSelected(onSelected: ((MeetingMember2, Int) -> Unit)?) {
        onItemSelected = onSelected
    }

    // Rebuilds the list so that only the item at pos is marked as selected
    fun selectItem(pos: Int) {
        // For example, with three members and pos 1 the new flags are false, true, false; a pos
        // outside members.indices leaves every row unselected.
        val items = mutableListOf<MeetingMember2>()
        for (i in members.indices) {
            if (i != pos) {
                items.add(MeetingMember2(members[i].userName, members[i].userId, members[i].userIcon, members[i].isCoHost, false))
            } else {
                items.add(MeetingMember2(members[i].userName, members[i].userId, members[i].userIcon, members[i].isCoHost, true))
            }
        }
        // submitList copies these items into members and rebinds all rows, so the dialog can read
        // the new selection from members right after this call.
        submitList(items)
    }

}
