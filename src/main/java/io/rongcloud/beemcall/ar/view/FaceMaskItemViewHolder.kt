/*
 * Binds one face-mask entry: a click reports the bound resource, and bind sets the binding's
 * download flags, the blue point and the icon. An entry with an empty bundleId is shown as already
 * downloaded with no image. Any other entry starts the oval animation and passes the resource and
 * failure flag to a ResourceLoadListener, which decides whether to stop it.
 */
package io.rongcloud.beemcall.ar.view

import android.text.TextUtils
import android.view.View

import com.bumptech.glide.b
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import di.k_2

import io.rongcloud.beemcall.ar.data.LocalArResource
import io.rongcloud.beemcall.databinding.LayoutItemFaceMaskBinding

import listener.FaceUnityListener

import mi.h_2

import wh.j_2

class FaceMaskItemViewHolder(
    val mBinding: LayoutItemFaceMaskBinding,
    mFaceUnityItemClick: FaceUnityListener?
) :
    BaseFaceUnityViewHolder(mBinding.root) {

    /**
     * Null before the first bind, when clicks are only tracked.
     */
    var resource: LocalArResource? = null

    init {
        mBinding.apply {
            initAnimators(downloadBigOval, downloadSmallOval)
        }
        itemView.setOnClickListener { view ->
            resource?.also {
                mFaceUnityItemClick?.onFaceMaskSelected(it)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    fun bind(resource: LocalArResource, isFailed: Boolean, isSelected: Boolean) {
        this.resource = resource
        mBinding.apply {
            if (TextUtils.isEmpty(resource.arResource.bundleId)) { // 纯占位的特效
                isDownloading = false
                isDownloadFailed = false
                isDownloaded = true
                b.v(itemView).m(itemContent)
                // Clearing the bitmap keeps a recycled holder from showing a previous item's icon.
                itemContent.setImageBitmap(null)
                viewBluePoint.visibility = View.GONE
            } else {
                viewBluePoint.visibility =
                    if (resource.showBluePoint) View.VISIBLE else View.GONE
                startDownloadAnimator()
                // Example: not downloaded and not failed gives true; if either is true, this gives
                // false.
                isDownloading = !(resource.isDownloaded || isFailed)
                isDownloaded = resource.isDownloaded
                // Cleared here and set from isFailed only once ResourceLoadListener gets a load
                // callback.
                isDownloadFailed = false
                b.v(itemView)
                    .x(resource.arResource.iconUrl)
                    .a(
                        h_2.o0(
                            k_2()
                        )
                    )
                    .g(j_2.c)
                    .o0(ResourceLoadListener(resource, isFailed, this@FaceMaskItemViewHolder))
                    .z0(itemContent)
            }
            itemContentParent.isSelected = isSelected
        }
    }

    companion object
}
