/*
 * Binds one selectable reply row, showing its title, an optional description and a check image
 * that follows isChoose.
 */
package com.qualatec.im.officialaccount.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.conversation.R
import com.qualatec.im.officialaccount.bean.ReplyAction

class ReplyActionListRowViewHolder(itemView: View) : BaseReplyActionViewHolder(itemView) {
    /**
     * The views are looked up once, when the holder is built, and reused on every rebind.
     */
    val titleView: TextView = itemView.findViewById(R.id.action_row_title)
    val descriptionView: TextView = itemView.findViewById(R.id.action_row_des)
    val checkBox: ImageView = itemView.findViewById(R.id.action_row_check_box_img)
    override fun bindData(holder: RecyclerView.ViewHolder, data: ReplyAction) {
        titleView.text = data.title
        // An empty description is hidden with GONE so the row collapses.
        if (data.description.isNullOrEmpty()) {
            descriptionView.visibility = View.GONE
        } else {
            // This resets to VISIBLE because a recycled holder may still be GONE from an earlier
            // entry.
            descriptionView.visibility = View.VISIBLE
            descriptionView.text = data.description
        }
        // isChoose is set by the adapter's tap handler before it redraws the list.
        checkBox.setImageResource(
            if (data.isChoose) R.mipmap.reply_msg_list_selected else R.mipmap.reply_msg_list_select_bc
        )
    }
}
