/*
 * Feeds meeting list items to RecyclerView and picks an ongoing, upcoming or history holder from
 * each item's type value of 0, 1 or 2. Updates come only through submitList, which diffs the old
 * list against the new one with MeetingDiff. Holders get the click listener when they are created,
 * and upcoming holders also get the view model's scope.
 */
package com.qualatec.ultrameeting.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.selection.ItemClickListener
import com.qualatec.ultrameeting.R
import com.qualatec.ultrameeting.main.viewmodels.ScheduleMeetingViewModel
import com.qualatec.ultrameeting.viewholder.MeetingBaseViewHolder
import com.qualatec.ultrameeting.viewholder.MeetingHistoryViewHolder
import com.qualatec.ultrameeting.viewholder.MeetingOngoingViewHolder
import com.qualatec.ultrameeting.viewholder.MeetingUpcomingViewHolder
import meetinglist.MeetingListItem

class ScheduleMeetingAdapter(private val vm: ScheduleMeetingViewModel) : RecyclerView.Adapter<MeetingBaseViewHolder>() {
    private var items = listOf<MeetingListItem>()
    private var listener: ItemClickListener? = null



    /**
     * Returns null for an empty list or when the last item is not a history entry.
     */
    fun getLastMeetingTime(): Long? {
        val item = items.lastOrNull() ?: return null
        // only history items (view type 2) carry a sync time
        if (item.type == 2) {
            return item.syncTime
        }
        return null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MeetingBaseViewHolder {
        // Any type other than 0, 1 or 2 throws, so every item's type must be one of these.
        return when (viewType) {
            0 -> {
                val context = parent.context
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ongoing_meeting, parent, false)
                MeetingOngoingViewHolder(context, view, listener)
            }
            1 -> {
                val context = parent.context
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_upcoming_meeting, parent, false)
                MeetingUpcomingViewHolder(context, view, vm.viewModelScope, listener)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history_meeting, parent, false)
                MeetingHistoryViewHolder(view, listener)
            }
            else -> throw IllegalArgumentException("viewType is not supported")
        }
    }

    override fun onBindViewHolder(holder: MeetingBaseViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    /**
     * Holders receive the listener only when they are created, so holders made before this call
     * keep the previous one.
     */
    fun setOnItemClickListener(listener :ItemClickListener){
        this.listener = listener
    }

    fun submitList(data: List<MeetingListItem>) {
        // The diff runs against the current items before they are replaced; the full refresh after
        // the swap then rebinds every row.
        DiffUtil.calculateDiff(MeetingDiff(items, data)).dispatchUpdatesTo(this)
        items = data
        notifyDataSetChanged()
    }

    fun getItems(): List<MeetingListItem> = items
}
