/*
 * Binds one face-beauty entry of a RecyclerView list. A click reports the bound resource to the
 * listener, and bind fills in the name, icon and download ovals from the resource. The base class
 * rotation animators are created once per holder in init. They are started when an icon request
 * begins and cancelled from its callbacks, which also hides the ovals through their visibility
 * listeners. Position 0 is always the no-selection entry.
 */
package io.rongcloud.beemcall.ar.view

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.b
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import di.k_2

import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.ar.data.LocalFaceBeautyResource
import io.rongcloud.beemcall.databinding.LayoutItemFaceBeautyBinding

import listener.FaceUnityListener

import mi.g_2
import mi.h_2

import ni.j_2

import uh.a

import util.ResourceUtils

import wh.q_2

class FaceBeautyItemViewHolder(
    val mBinding: LayoutItemFaceBeautyBinding,
    faceUnityItemClickListener: FaceUnityListener?
) :
    BaseFaceUnityViewHolder(mBinding.root) {

    /**
     * Last bound resource; null before the first bind, when a click is only tracked and nothing is
     * reported.
     */
    var resource: LocalFaceBeautyResource? = null

    init {
        itemView.setOnClickListener { view ->
            resource?.also {
                faceUnityItemClickListener?.onFaceBeautySelected(it)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mBinding.apply {
            // Animators are built once here and reused across binds, so bind only starts or stops
            // them.
            initAnimators(downloadBigOval, downloadSmallOval)
        }
    }

    fun bind(resource: LocalFaceBeautyResource, isSelected: Boolean, position: Int) {
        this.resource = resource
        mBinding.apply {
            // Position 0 ignores the resource's content and shows the fixed no-selection label,
            // with no icon or ovals.
            if (position == 0) {
                itemName.text = itemName.context.getString(R.string.face_beauty_no_seleted)
                itemContent.visibility = View.GONE
                downloadBigOval.visibility = View.GONE
                downloadSmallOval.visibility = View.GONE
            } else if (resource.arResource != null) {
                itemContent.visibility = View.VISIBLE
                itemContent.setShowBluePoint(resource.showBluePoint)
                downloadBigOval.visibility = View.VISIBLE
                downloadSmallOval.visibility = View.VISIBLE
                // isChinese true gives remindAr, false gives remindEn.
                itemName.text = if (ResourceUtils.isChinese()) {
                    resource.arResource.remindAr
                } else {
                    resource.arResource.remindEn
                }
                // Started before the icon request, so the ovals spin until a callback below stops
                // them; an animator already started by an earlier bind is not restarted.
                startDownloadAnimator()
                b.v(itemView)
                    .x(resource.arResource.iconUrl)
                    .a(
                        h_2.o0(
                            k_2()
                        )
                    )
                    .g(wh.j_2.c)
                    .o0(object : g_2<Drawable?> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: j_2<Drawable?>,
                            dataSource: a,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Cancelling the animators also hides both ovals through their end
                            // listeners.
                            stopDownloadAnimator()
                            return false
                        }

                        override fun onLoadFailed(
                            e: q_2?,
                            model: Any,
                            target: j_2<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A failed icon load stops the animation the same way a successful one
                            // does.
                            stopDownloadAnimator()
                            return false
                        }

                    }).z0(itemContent)
            } else {
                itemName.text = ""
                itemContent.visibility = View.GONE
                downloadBigOval.visibility = View.GONE
                downloadSmallOval.visibility = View.GONE
            }
            // Set in every branch, so a recycled holder never keeps the previous item's selection.
            itemContentParent.isSelected = isSelected
        }
    }
}
