/*
 * Binds a section header entry by showing only its title; the adapter attaches no tap to this
 * holder.
 */
package com.qualatec.im.officialaccount.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.conversation.R
import com.qualatec.im.officialaccount.bean.ReplyAction

class ReplyActionListSectionViewHolder(itemView: View) : BaseReplyActionViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.action_section_title)
    override fun bindData(holder: RecyclerView.ViewHolder, data: ReplyAction) {
        titleView.text = data.title
    }
}
