/*
 * Shows one gesture row: its icon, a selected mark, a blue point, and a download animation while
 * the resource is not yet downloaded. A click reports the bound resource to the listener, which
 * for rows created by FaceUnityAdapter is the adapter itself.
 */
package io.rongcloud.beemcall.ar.view

import androidx.core.view.isGone
import androidx.core.view.isInvisible

import com.bumptech.glide.Glide

import io.rongcloud.beemcall.ar.data.LocalArResource
import io.rongcloud.beemcall.databinding.LayoutItemGestureBinding

import listener.FaceUnityListener

class GestureItemViewHolder(
    private val binding: LayoutItemGestureBinding,
    listener: FaceUnityListener?
) : BaseFaceUnityViewHolder(binding.root) {

    /**
     * Updated on every bind, so the click listener, which is set only once, reports whichever
     * resource this recycled holder now shows. It is null before the first bind, and clicks are
     * ignored then.
     */
    private var currentResource: LocalArResource? = null

    init {
        initAnimators(
            binding.downloadBigOval, binding.downloadSmallOval
        )
        itemView.setOnClickListener {
            currentResource?.let { resource ->
                listener?.onGestureSelected(
                    resource
                )
            }
        }
    }

    fun bind(localArResource: LocalArResource, isFailed: Boolean, isSelected: Boolean) {
        currentResource = localArResource
        binding.showBluePoint = localArResource.showBluePoint
        binding.ivGestureSelected.isInvisible = !isSelected
        binding.viewBluePoint.isInvisible = !localArResource.showBluePoint
        Glide.with(itemView.context)
            .load(localArResource.arResource.iconUrl)
            .into(binding.ivGestureIcon)

        // Both branches set the background and the animator, because a recycled holder may still
        // carry the other state.
        if (!localArResource.isDownloaded) {
            binding.downloadingBackground.isGone = false
            startDownloadAnimator()
        } else {
            binding.downloadingBackground.isGone = true
            stopDownloadAnimator()
        }
    }
}
