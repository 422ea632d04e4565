package com.qualatec.im.conversation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The parent is kept so the adapter can reach the child view of the previous selection and clear
 * it.
 */
class ViewHolder(val root : View, val parent :ViewGroup) : RecyclerView.ViewHolder(root) {
}
