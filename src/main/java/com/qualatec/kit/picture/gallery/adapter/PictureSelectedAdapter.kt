/*
 * Shows the currently selected pictures in a strip with no click handling. setData copies the
 * given list into the adapter's own list and refreshes everything, so later changes to the
 * caller's list do not show.
 */
package com.qualatec.kit.picture.gallery.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.qualatec.kit.picture.gallery.adapter.holder.SelectedPictureHolder
import com.qualatec.widget.base.BaseViewHolder
import app.media.PictureData

class PictureSelectedAdapter : RecyclerView.Adapter<BaseViewHolder<PictureData>>() {
    private val items: MutableList<PictureData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PictureData> {
        return SelectedPictureHolder(parent.context, parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<PictureData>, position: Int) {
        // A null listener is passed, so these holders report no events.
        holder.bindData(position, items[position], null)
    }

    override fun getItemCount(): Int = items.size

    fun setData(data: MutableList<PictureData>) {
        items.clear()
        // An empty list leaves the strip empty.
        if (!data.isNullOrEmpty()) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }

}
