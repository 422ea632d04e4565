/*
 * Renders the blur tile with a fixed label and drop icon. A selection corner follows isSelected,
 * the removing overlay shows without its trash icon, and taps go to the optional callback.
 */
package com.qualatec.rtc.meetingkit.virtualbackground.adapters.viewholder.impl

import android.content.Context
import androidx.core.view.isVisible
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.MeetingVirtualBackgroundItemBinding
import com.qualatec.rtc.meetingkit.virtualbackground.adapters.viewholder.BackgroundViewHolder
import meeting.background.BackgroundItem

internal class BlurBackgroundViewHolder(
    private val context: Context,
    binding: MeetingVirtualBackgroundItemBinding,
    private val onClick: ((BackgroundItem) -> Unit)?,
) : BackgroundViewHolder(binding) {

    override fun bind(item: BackgroundItem, position: Int) {
        // Non-blur items return early without touching the views.
        if (item !is BackgroundItem.BlurBackgroundItem) return

        binding.llActionView.isVisible = true
        binding.loadingView.isVisible = false
        // The delete overlay is hidden here first, then set again below from isRemoving, so that
        // later check decides its final state.
        binding.llDeleteView.isVisible = false
        binding.ivBackground.isVisible = false
        binding.tvBackgroundName.isVisible = true
        binding.tvBackgroundName.text = context.getString(R.string.meeting_bg_blur)
        binding.ivBackgroundIcon.setImageResource(R.drawable.ic_meeting_drop)

        if (item.isSelected) {
            binding.selectedCornerView.isVisible = true
        } else {
            binding.selectedCornerView.isVisible = false
        }

        if (item.isRemoving) {
            binding.llDeleteView.isVisible = true
            binding.ivTrash.isVisible = false
        } else {
            binding.llDeleteView.isVisible = false
        }

        // A new listener is installed on every bind, so a tap reports the item bound now, not an
        // earlier one.
        binding.llBackgroundItemView.setOnClickListener {
            onClick?.invoke(item)
        }
    }
}
