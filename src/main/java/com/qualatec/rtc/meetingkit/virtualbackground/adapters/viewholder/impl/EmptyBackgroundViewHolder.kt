/*
 * Renders the "no background" tile with a fixed label and icon. It shows a selection corner from
 * isSelected and the removing overlay without its trash icon, and forwards taps to the optional
 * callback.
 */
package com.qualatec.rtc.meetingkit.virtualbackground.adapters.viewholder.impl

import android.content.Context
import androidx.core.view.isVisible
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.MeetingVirtualBackgroundItemBinding
import com.qualatec.rtc.meetingkit.virtualbackground.adapters.viewholder.BackgroundViewHolder
import meeting.background.BackgroundItem

internal class EmptyBackgroundViewHolder(
    private val context: Context,
    binding: MeetingVirtualBackgroundItemBinding,
    private val onClick: ((BackgroundItem) -> Unit)?,
) : BackgroundViewHolder(binding) {

    override fun bind(item: BackgroundItem, position: Int) {
        // Only NoneBackgroundItem is drawn; any other item leaves the views untouched.
        if (item !is BackgroundItem.NoneBackgroundItem) return

        binding.llActionView.isVisible = true
        binding.loadingView.isVisible = false
        binding.llDeleteView.isVisible = false
        binding.ivBackground.isVisible = false
        // Unlike the add and blur tiles, the trash icon is hidden up front, so it stays hidden in
        // both removal branches.
        binding.ivTrash.isVisible = false
        binding.tvBackgroundName.isVisible = true
        binding.tvBackgroundName.text = context.getString(R.string.meeting_bg_none)
        binding.ivBackgroundIcon.setImageResource(R.drawable.ic_meeting_none)

        // The corner badge is set on every bind, so a recycled cell does not keep another item's
        // selection.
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

        binding.llBackgroundItemView.setOnClickListener {
            onClick?.invoke(item)
        }
    }
}
