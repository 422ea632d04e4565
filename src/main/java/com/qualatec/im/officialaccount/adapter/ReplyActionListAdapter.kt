/*
 * Shows a flat list of ReplyAction entries in a RecyclerView, drawing type 0 entries as section
 * headers and every other type as a selectable row. getItemViewType passes each entry's type to
 * onCreateViewHolder, which inflates the matching layout. onBindViewHolder fills the holder and,
 * for rows only, wires a tap that keeps a single choice across the shared list, reports the chosen
 * entry and redraws the list.
 */
package com.qualatec.im.officialaccount.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.conversation.databinding.ItemReplyActionRowBinding
import com.qualatec.im.conversation.databinding.ItemReplyActionSectionBinding
import com.qualatec.im.officialaccount.bean.ReplyAction
import com.qualatec.im.officialaccount.viewholder.BaseReplyActionViewHolder
import com.qualatec.im.officialaccount.viewholder.ReplyActionListRowViewHolder
import com.qualatec.im.officialaccount.viewholder.ReplyActionListSectionViewHolder

class ReplyActionListAdapter(
    private val dataList: List<ReplyAction>,
    private val onItemClick: (ReplyAction) -> Unit
) : RecyclerView.Adapter<BaseReplyActionViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseReplyActionViewHolder {
        // Any type other than 0 falls through to the row layout.
        return if (viewType == 0) {
            val binding = ItemReplyActionSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ReplyActionListSectionViewHolder(binding.root)
        } else {
            val binding = ItemReplyActionRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ReplyActionListRowViewHolder(binding.root)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: BaseReplyActionViewHolder, position: Int) {
        // The holder passes itself as the first argument of bindData.
        holder.bindData(holder, dataList[position])
        if (holder is ReplyActionListRowViewHolder) {
            // Single choice: clear every row, then mark the tapped one
            holder.itemView.setOnClickListener {
                dataList.forEach { it.isChoose = false }
                // The position is the one captured at bind time.
                dataList[position].isChoose = true
                onItemClick.invoke(dataList[position])
                // Rebinding every item repaints all check images and refreshes each row's captured
                // position.
                notifyDataSetChanged()
            }
        } else {
            // Header entries take no taps.
            holder.itemView.setOnClickListener(null)
        }
    }
}
