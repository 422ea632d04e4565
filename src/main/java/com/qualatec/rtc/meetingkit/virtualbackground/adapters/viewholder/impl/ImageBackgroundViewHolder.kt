/*
 * Renders a downloadable image background tile whose look follows the item's download state. bind
 * runs four visibility helpers and then the image loader, each reading the same downloadState, and
 * wires tap and long-press to optional callbacks. Each helper owns its own views, with one
 * overlap: bindDownloadState changes the icon and label only for Failed. Whether the thumbnail
 * shows is left to the loader.
 */
package com.qualatec.rtc.meetingkit.virtualbackground.adapters.viewholder.impl

import android.content.Context
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.qualatec.rtc.meeting.domain.aggregation.background.BackgroundDownloadState
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.MeetingVirtualBackgroundItemBinding
import com.qualatec.rtc.meetingkit.utils.isContextAlive
import com.qualatec.rtc.meetingkit.virtualbackground.adapters.viewholder.BackgroundViewHolder
import meeting.background.BackgroundItem
import app.util5.AppContext

internal class ImageBackgroundViewHolder(
    private val context: Context,
    binding: MeetingVirtualBackgroundItemBinding,
    private val onClick: ((BackgroundItem) -> Unit)?,
    private val onLongClick: ((BackgroundItem) -> Unit)?,
) : BackgroundViewHolder(binding) {

    override fun bind(item: BackgroundItem, position: Int) {
        if (item !is BackgroundItem.ImageBackgroundItem) return

        bindSelectedCorner(binding, item)
        bindDeleteState(binding, item)
        bindDownloadState(binding, item)
        bindLoadingState(binding, item)
        loadBackgroundImage(binding, item)

        binding.llBackgroundItemView.setOnClickListener {
            onClick?.invoke(item)
        }

        // Returning true consumes the long press, so the click listener does not also fire for it.
        binding.llBackgroundItemView.setOnLongClickListener {
            onLongClick?.invoke(item)
            true
        }
    }

    fun bindLoadingState(
        binding: MeetingVirtualBackgroundItemBinding,
        item: BackgroundItem.ImageBackgroundItem
    ) {
        val downloadState = item.data.downloadState
        // Example: Cancelled shows the loading view, while Failed, Idle, Downloading and
        // Downloaded all hide it.
        if (downloadState == BackgroundDownloadState.Cancelled) {
            binding.loadingView.isVisible = true
        } else {
            binding.loadingView.isVisible = false
        }
    }

    fun bindDownloadState(
        binding: MeetingVirtualBackgroundItemBinding,
        item: BackgroundItem.ImageBackgroundItem
    ) {
        val downloadState = item.data.downloadState
        // Failed turns the action area into a download prompt with the download icon and a hidden
        // label. Every other state hides the whole action area.
        if (downloadState is BackgroundDownloadState.Failed) {
            binding.llActionView.isVisible = true
            binding.ivBackgroundIcon.setImageResource(R.drawable.ic_meeting_download)
            binding.tvBackgroundName.isVisible = false
        } else {
            binding.llActionView.isVisible = false
        }
    }

    fun bindSelectedCorner(
        binding: MeetingVirtualBackgroundItemBinding,
        item: BackgroundItem.ImageBackgroundItem
    ) {
        val downloadState = item.data.downloadState
        // The corner can show only for Downloaded, Downloading or Idle. Any other state, such as
        // Failed or Cancelled, hides it even when the item is selected.
        if (downloadState is BackgroundDownloadState.Downloaded ||
            downloadState is BackgroundDownloadState.Downloading ||
            downloadState is BackgroundDownloadState.Idle
        ) {
            if (item.isSelected) {
                binding.selectedCornerView.isVisible = true
            } else {
                binding.selectedCornerView.isVisible = false
            }
        } else {
            binding.selectedCornerView.isVisible = false
        }
    }

    fun bindDeleteState(
        binding: MeetingVirtualBackgroundItemBinding,
        item: BackgroundItem.ImageBackgroundItem
    ) {
        if (item.isRemoving) {
            binding.llDeleteView.isVisible = true
            // The trash icon appears only when the item is removing and its state is Idle. Other
            // states show the overlay without it.
            if (item.data.downloadState is BackgroundDownloadState.Idle) {
                binding.ivTrash.isVisible = true
            } else {
                binding.ivTrash.isVisible = false
            }
        } else {
            binding.llDeleteView.isVisible = false
            binding.ivTrash.isVisible = false
        }
    }

    /**
     * Returns whatever the when branch yields, either the Glide target or Unit; bind discards the
     * result.
     */
    fun loadBackgroundImage(
        binding: MeetingVirtualBackgroundItemBinding,
        item: BackgroundItem.ImageBackgroundItem
    ): Any = when (item.data.downloadState) {
        // Only Idle or Downloaded items show a thumbnail, loaded as a bitmap from imagePath into
        // the image view.
        BackgroundDownloadState.Idle,
        is BackgroundDownloadState.Downloaded -> {
            binding.ivBackground.isVisible = true
            // Falls back to the application context when the holder's context is no longer usable
            Glide.with(if (isContextAlive(context)) context else AppContext.getInstance().getApplication().applicationContext)
                .asBitmap()
                .load(item.data.imagePath)
                .into(binding.ivBackground)
        }
        else -> {
            // All other states, such as Downloading, Failed or Cancelled, hide the thumbnail.
            binding.ivBackground.isVisible = false
        }
    }
}
