/*
 * Shows a single-choice list of SnapInfo durations, marks the chosen row and reports each tap to a
 * DurationSelectListener. The chosen row is kept in two places: selectedIndex, its adapter
 * position, and viewHolderSelected, the holder last seen showing it. On a tap, the click handler
 * clears the old row's check straight on that holder instead of rebinding the list. setData and
 * setSelectedIndex only change state, so they show up on the next bind.
 */
package com.qualatec.kit.picture.gallery.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.conversation.R
import com.qualatec.imkit.picture.entity.SnapInfo
import com.qualatec.widget.base.BaseViewHolder

class DurationListAdapter(private val context: Context,
) : RecyclerView.Adapter<DurationListAdapter.DurationViewHolder>() {
    /**
     * A value of -1 means no row is chosen.
     */
    private var selectedIndex = -1
    /**
     * Holder last drawn as chosen; it can be unset if no row has been chosen yet or the chosen row
     * was never bound.
     */
    private lateinit var viewHolderSelected: DurationViewHolder
    private val durations: MutableList<SnapInfo> = mutableListOf()
    private var listener: DurationSelectListener? = null

    fun setData(data: List<SnapInfo>) {
        durations.clear()
        durations.addAll(data)
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun setListener(listener: DurationSelectListener) {
        this.listener = listener
    }

    interface DurationSelectListener {
        fun onDurationSelected(duration: SnapInfo)
    }

    inner class DurationViewHolder(context: Context, parent: ViewGroup) :
        BaseViewHolder<SnapInfo>(context, R.layout.beem_conversation_duration_item, parent) {

        private val durationText: TextView = itemView.findViewById(R.id.duration_text)
        private val selectedIcon: ImageView = itemView.findViewById(R.id.item_selected)

        override fun bindData(position: Int, duration: SnapInfo, payloads: MutableList<Any>?) {
            durationText.text = duration.word

            // Rebinding the chosen row, for example after scrolling back to it, registers that
            // holder again as the one to clear on the next tap.
            if (position == selectedIndex) {
                selectedIcon.visibility = View.VISIBLE
                itemView.isSelected = true
                viewHolderSelected = this@DurationViewHolder
            } else {
                selectedIcon.visibility = View.GONE
                itemView.isSelected = false
            }

            // The position used here is the one from this bind, so a row moved without rebinding
            // would report its old index.
            itemView.setOnClickListener {
                // The old holder is cleared only while it still shows the chosen position; if it
                // has been recycled for another row, that row keeps its own state. Example: row 2
                // is chosen and row 5 is tapped, so row 2's holder loses its check if it still
                // sits at 2, and then selectedIndex becomes 5.
                if (selectedIndex != -1 && this@DurationListAdapter::viewHolderSelected.isInitialized &&
                    viewHolderSelected.adapterPosition == selectedIndex) {
                    viewHolderSelected.apply {
                        itemView.isSelected = false
                        selectedIcon.visibility = View.GONE
                    }
                }
                selectedIcon.visibility = View.VISIBLE
                itemView.isSelected = true
                viewHolderSelected = this
                selectedIndex = position

                // Sent after the selection state has been updated, and skipped if no listener was
                // set.
                listener?.onDurationSelected(duration)
            }
        }
    }

    override fun onBindViewHolder(holder: DurationViewHolder, position: Int) {
        holder.bindData(position, durations[position], null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DurationViewHolder {
        return DurationViewHolder(context, parent)
    }

    override fun getItemCount(): Int {
        return durations.size
    }
}
