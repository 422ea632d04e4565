/*
 * Lists background choices in a RecyclerView. Each BackgroundItem subtype maps to an integer view
 * type, and each view type maps to its own view-holder class. All four holders share one inflated
 * item layout. The click callback goes to every holder, while the long-click callback goes only to
 * the image holder. List updates are diffed by plain equality on the items.
 */
package com.qualatec.rtc.meetingkit.virtualbackground.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.qualatec.rtc.meetingkit.databinding.MeetingVirtualBackgroundItemBinding
import com.qualatec.rtc.meetingkit.virtualbackground.adapters.viewholder.BackgroundViewHolder
import com.qualatec.rtc.meetingkit.virtualbackground.adapters.viewholder.impl.AddBackgroundViewHolder
import com.qualatec.rtc.meetingkit.virtualbackground.adapters.viewholder.impl.BlurBackgroundViewHolder
import com.qualatec.rtc.meetingkit.virtualbackground.adapters.viewholder.impl.EmptyBackgroundViewHolder
import com.qualatec.rtc.meetingkit.virtualbackground.adapters.viewholder.impl.ImageBackgroundViewHolder
import meeting.background.BackgroundItem

internal class BackgroundSelectionAdapter(
    private val onClick: ((BackgroundItem) -> Unit)? = null,
    private val onLongClick: ((BackgroundItem) -> Unit)? = null
) : ListAdapter<BackgroundItem, BackgroundViewHolder>(BackgroundItemDiffCallback()) {

    companion object {
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_ADD = 1
        private const val VIEW_TYPE_BLUR = 2
        private const val VIEW_TYPE_IMAGE = 3
    }

    /**
     * The when has no else branch, which only compiles because the four subtypes cover every
     * BackgroundItem case. A new subtype must be mapped here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is BackgroundItem.NoneBackgroundItem -> VIEW_TYPE_EMPTY
        is BackgroundItem.AddBackgroundItem -> VIEW_TYPE_ADD
        is BackgroundItem.BlurBackgroundItem -> VIEW_TYPE_BLUR
        is BackgroundItem.ImageBackgroundItem -> VIEW_TYPE_IMAGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
        val context = parent.context
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = MeetingVirtualBackgroundItemBinding.inflate(LayoutInflater.from(context), parent, false)
        // The else branch is reached only if a view type other than the four constants appears.
        return when (viewType) {
            VIEW_TYPE_EMPTY -> EmptyBackgroundViewHolder(context, binding, onClick)
            VIEW_TYPE_ADD -> AddBackgroundViewHolder(context, binding, onClick)
            VIEW_TYPE_BLUR -> BlurBackgroundViewHolder(context, binding, onClick)
            VIEW_TYPE_IMAGE -> ImageBackgroundViewHolder(context, binding, onClick, onLongClick)
            else -> throw IllegalArgumentException("BackgroundSelectionAdapter Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
        // Each holder receives the item together with its adapter position at bind time.
        holder.bind(getItem(position), position)
    }

    private class BackgroundItemDiffCallback : DiffUtil.ItemCallback<BackgroundItem>() {
        /**
         * Both checks compare with equals. An item whose fields change between lists is therefore
         * treated as removed and inserted rather than updated in place, so it gets no change
         * animation.
         */
        override fun areItemsTheSame(oldItem: BackgroundItem, newItem: BackgroundItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BackgroundItem, newItem: BackgroundItem): Boolean {
            return oldItem == newItem
        }
    }
}
