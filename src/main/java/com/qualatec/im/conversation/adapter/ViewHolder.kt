package com.qualatec.im.conversation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The parent is the list the row was created for.
 */
class ViewHolder(val root : View, val parent :ViewGroup) : RecyclerView.ViewHolder(root) {
}
