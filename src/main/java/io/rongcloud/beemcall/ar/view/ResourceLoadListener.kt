/*
 * Handles the icon load result of a face-mask entry. Success and failure make the same check, and
 * that check uses only the flags captured when the holder was bound, not the load outcome.
 */
package io.rongcloud.beemcall.ar.view

import android.graphics.drawable.Drawable

import io.rongcloud.beemcall.ar.data.LocalArResource

import mi.g_2

import ni.j_2

import uh.a

import wh.q_2

// Keeps the download animation running until the resource is downloaded or its download failed
class ResourceLoadListener(
    private val localArResource: LocalArResource,
    private val isFailed: Boolean,
    private val holder: FaceMaskItemViewHolder
) :
    g_2<Drawable?> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any,
        target: j_2<Drawable?>,
        dataSource: a,
        isFirstResource: Boolean
    ): Boolean {
        // Example: isDownloaded false and isFailed false leave the ovals spinning and the failed
        // flag false; isFailed true stops them and shows the failed state.
        if (localArResource.isDownloaded||isFailed) {
            holder.stopDownloadAnimator()
            holder.mBinding.isDownloadFailed = isFailed
        }
        return false
    }

    override fun onLoadFailed(
        e: q_2?,
        model: Any,
        target: j_2<Drawable?>,
        isFirstResource: Boolean
    ): Boolean {
        if (localArResource.isDownloaded||isFailed) {
            holder.stopDownloadAnimator()
            holder.mBinding.isDownloadFailed = isFailed
        }
        return false
    }

}
