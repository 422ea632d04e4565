/*
 * Draws a 40dp thumbnail for one chosen media item, with no listeners or overlays. GIFs load as a
 * still bitmap and images load directly. Anything else is treated as a video and shown as a
 * decoded frame. Every branch uses the shared selection-background drawable as its placeholder.
 */
package com.qualatec.kit.picture.gallery.adapter.holder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import app.media.PictureData
import app.util5.ContextResUtils
import app.util5.DensityUtils
import com.qualatec.im.conversation.R
import com.qualatec.widget.base.BaseViewHolder
import com.bumptech.glide.Glide
import media.MediaTypes

class SelectedPictureHolder(context: Context, parent: ViewGroup) :
    BaseViewHolder<PictureData>(context, R.layout.cm_item_selected_media_layout, parent) {

    private val mPlaceholder: Drawable = ContextResUtils.getDrawable(context, R.drawable.shape_bg_media_select_item)
    private val mImageView: ImageView = itemView.findViewById(R.id.iv_media_image)
    /**
     * Both override dimensions use this value, so each decode is downsampled to a 40dp square.
     */
    private val mThumbSize: Int = DensityUtils.dpToPx(40f)

    @SuppressLint("CheckResult")
    override fun bindData(position: Int, bean: PictureData, payloads: MutableList<Any>?) {
        val mimeType = bean.media.mimeType
        val absolutePath = bean.media.path
        // GIF is tested before image, and asBitmap keeps it to its first frame.
        if (MediaTypes.isGif(mimeType)) {
            Glide.with(mImageView)
                .asBitmap()
                .load(absolutePath)
                .placeholder(mPlaceholder)
                .override(mThumbSize, mThumbSize)
                .into(mImageView)
        } else if (MediaTypes.isImage(mimeType)) {
            Glide.with(mImageView)
                .load(absolutePath)
                .override(mThumbSize, mThumbSize)
                .placeholder(mPlaceholder)
                .into(mImageView)
        } else {
            // frame takes microseconds, so 10000L shows the frame at 10 ms.
            Glide.with(context)
                .load(absolutePath)
                .frame(10000L)
                .placeholder(mPlaceholder)
                .override(mThumbSize, mThumbSize)
                .into(mImageView)
        }
    }

}
