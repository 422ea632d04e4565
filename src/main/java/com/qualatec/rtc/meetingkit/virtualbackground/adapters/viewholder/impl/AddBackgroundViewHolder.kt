/*
 * Renders the add-background tile. It resets the shared cell views to an icon-and-label look,
 * shows the removing overlay when the item is flagged, and forwards taps to the optional click
 * callback.
 */
package com.qualatec.rtc.meetingkit.virtualbackground.adapters.viewholder.impl

import android.content.Context
import androidx.core.view.isVisible
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.MeetingVirtualBackgroundItemBinding
import com.qualatec.rtc.meetingkit.virtualbackground.adapters.viewholder.BackgroundViewHolder
import meeting.background.BackgroundItem

internal class AddBackgroundViewHolder(
    private val context: Context,
    binding: MeetingVirtualBackgroundItemBinding,
    private val onClick: ((BackgroundItem) -> Unit)?,
) : BackgroundViewHolder(binding) {
    override fun bind(item: BackgroundItem, position: Int) {
        // Items of any other type return early and leave the views as the previous bind set them.
        if (item !is BackgroundItem.AddBackgroundItem) return

        // Visibility is reset on each bind because RecyclerView reuses holders across positions.
        binding.llActionView.isVisible = true
        binding.loadingView.isVisible = false
        binding.llDeleteView.isVisible = false
        binding.ivBackground.isVisible = false
        binding.tvBackgroundName.isVisible = true
        binding.tvBackgroundName.text = context.getString(R.string.meeting_bg_add)
        binding.ivBackgroundIcon.setImageResource(R.drawable.ic_meeting_add)

        if (item.isRemoving) {
            binding.llDeleteView.isVisible = true
            // During removal the overlay is shown, but its trash icon stays hidden for this tile.
            binding.ivTrash.isVisible = false
        } else {
            binding.llDeleteView.isVisible = false
        }

        binding.llBackgroundItemView.setOnClickListener {
            onClick?.invoke(item)
        }
    }
}
