/*
 * Base holder for one virtual-background list cell; subclasses fill the shared item layout
 * binding.
 */
package com.qualatec.rtc.meetingkit.virtualbackground.adapters.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.qualatec.rtc.meetingkit.databinding.MeetingVirtualBackgroundItemBinding
import meeting.background.BackgroundItem

abstract class BackgroundViewHolder(
    val binding: MeetingVirtualBackgroundItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each subclass fills the shared views for the given item.
     */
    abstract fun bind(item: BackgroundItem, position: Int)
}
