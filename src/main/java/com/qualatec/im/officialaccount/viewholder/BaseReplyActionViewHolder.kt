/*
 * Gives the header and row holders a common type, so the adapter binds either kind through one
 * bindData call.
 */
package com.qualatec.im.officialaccount.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.officialaccount.bean.ReplyAction

abstract class BaseReplyActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindData(holder: RecyclerView.ViewHolder, data: ReplyAction)
}
