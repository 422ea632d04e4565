/*
 * Shows a meeting history's info rows, each with a title, content and an optional arrow, and turns
 * a tap on a row into a callback carrying that row's member id. submitList diffs the current list
 * against the new one with DiffCallback, dispatches the changes, then keeps the new list for
 * binding. Each view holder gets the click listener when it is created, and taps are throttled.
 */
package com.qualatec.ultrameeting.detail.history.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.ultrameeting.R
import com.qualatec.ultrameeting.databinding.BmClmtMeetingHistoryListItemBinding
import detail.HistoryInfoItem
import app.util5.ClickThrottle

class MeetingMetaAdapter : RecyclerView.Adapter<MeetingMetaAdapter.MemberInfoViewHolder>() {

    private var items: List<HistoryInfoItem> = emptyList()
    /**
     * Each view holder captures this at creation, so setOnItemClickListener must run before rows
     * are created; holders made earlier keep a null listener and ignore taps.
     */
    private var itemClickListener: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberInfoViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.bm_clmt_meeting_history_list_item,
                parent,
                false
            ) as BmClmtMeetingHistoryListItemBinding

        return MemberInfoViewHolder(
            binding,
            itemClickListener,
        )
    }

    override fun onBindViewHolder(holder: MemberInfoViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int = items.size

    fun setOnItemClickListener(listener: (String) -> Unit) {
        itemClickListener = listener
    }

    fun submitList(meta: List<HistoryInfoItem>) {
        // Move detection is on, so an equal item at a new position is reported as a move instead
        // of a removal and an insertion.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(items, meta), true)
        diffResult.dispatchUpdatesTo(this)
        items = meta;
    }

    class MemberInfoViewHolder(private val binding: BmClmtMeetingHistoryListItemBinding, private val onClickListener: ((String) -> Unit)?) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on every bind, so a recycled row reports the member id
         * of the item it shows now.
         */
        fun bind(item: HistoryInfoItem, position: Int) {
            binding.apply {
                tvTitle.text = item.title
                tvContent.text = item.content
                ivArrow.visibility = if (item.showArrow) View.VISIBLE else View.GONE;
                llMemberLayout.setOnClickListener { v -> onItemClick(item, v) }
            }
        }

        private fun onItemClick(item: HistoryInfoItem, v: View) {
            // A tap that ClickThrottle counts as within 300 ms of an earlier click is dropped, and
            // no member id is reported.
            if (ClickThrottle.isFastClickWithin(300L)) {
                return
            }
            onClickListener?.invoke(item.memberId)
        }
    }

    class DiffCallback(private val oldItems: List<HistoryInfoItem>, private val newItems: List<HistoryInfoItem>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Both checks use equals, so an item whose fields change counts as a different item: it is
         * removed and reinserted, not updated in place.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
