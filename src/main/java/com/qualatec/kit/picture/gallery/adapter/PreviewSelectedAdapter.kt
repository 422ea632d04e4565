/*
 * Shows the selected pictures on the preview screen and relays selection and change events from
 * each holder to one outside listener. setList copies the given items into the adapter and
 * refreshes the whole list, while getData hands back the internal list itself.
 */
package com.qualatec.kit.picture.gallery.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.qualatec.kit.picture.gallery.adapter.holder.PreviewSelectedHolder
import com.qualatec.widget.base.BaseViewHolder
import app.listeners.MediaItemListener
import app.media.PictureData

class PreviewSelectedAdapter : RecyclerView.Adapter<BaseViewHolder<PictureData>>(), MediaItemListener {
    private val items: MutableList<PictureData> = mutableListOf()
    private var listener: MediaItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PictureData> {
        return PreviewSelectedHolder(parent.context, parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<PictureData>, position: Int) {
        // The adapter is each holder's listener, so holder events go through onItemSelected and
        // onItemChanged here.
        holder.bindData(position, items[position], null, this)
    }

    override fun getItemCount(): Int = items.size

    override fun onItemSelected(position: Int, data: PictureData) {
        listener?.onItemSelected(position, data)
    }

    /**
     * Dropped when no listener was set with setPictureClickListener.
     */
    override fun onItemChanged(position: Int, data: PictureData) {
        listener?.onItemChanged(position, data)
    }

    fun setList(data: MutableList<PictureData>) {
        items.clear()
        // An empty input leaves the list cleared.
        if (!data.isNullOrEmpty()) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }

    fun setPictureClickListener(listener: MediaItemListener) {
        this.listener = listener
    }

    /**
     * This is the same list that setList fills, not a copy.
     */
    fun getData(): List<PictureData> {
        return items
    }
}
