/*
 * Binds a 44dp thumbnail in the strip of chosen media on the preview screen, preferring the edited
 * file when the media has been edited. Deletable items show a delete icon whose tap calls
 * onItemChanged. Other items take a whole-cell tap that calls onItemSelected instead. In each case
 * the unused listener is cleared, so a recycled cell keeps no stale handler. The MediaItemListener
 * arrives through the four-argument bindData. Videos show a frame of the original file, with the
 * edited file loaded into a second image view.
 */
package com.qualatec.kit.picture.gallery.adapter.holder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ext.dpToPx
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.listeners.MediaItemListener
import app.media.PictureData
import app.util5.ContextResUtils
import app.util5.DensityUtils
import com.qualatec.im.conversation.R
import com.qualatec.widget.base.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import media.MediaTypes

class PreviewSelectedHolder(context: Context, parent: ViewGroup) :
    BaseViewHolder<PictureData>(context, R.layout.cm_item_preview_selected_media_layout, parent) {

    private val mImageView: ImageView = itemView.findViewById(R.id.iv_media_image)
    private val mEditImageView: ImageView = itemView.findViewById(R.id.iv_media_video_edit)
    private val mDeleteView: ImageView = itemView.findViewById(R.id.iv_media_delete)
    private val mPlaceholder: Drawable = ContextResUtils.getDrawable(context, R.drawable.shape_bg_media_select_item)
    private val mThumbSize: Int = DensityUtils.dpToPx(44f)

    private var mListener: MediaItemListener? = null

    override fun bindData(position: Int, bean: PictureData, payloads: MutableList<Any>?) {
        loadMedia(bean)
        // The delete icon and the whole-cell tap never both stay active: exactly one listener is
        // set and the other is cleared.
        if (bean.canDelete) {
            mDeleteView.visibility = View.VISIBLE
            mDeleteView.setOnClickListener { v ->
                if (mListener != null) mListener!!.onItemChanged(position, bean)
            }
            // Without this, a cell recycled from a non-deletable item would still fire
            // onItemSelected.
            itemView.setOnClickListener(null)
        } else {
            mDeleteView.visibility = View.GONE
            mDeleteView.setOnClickListener(null)
            itemView.setOnClickListener { v ->
                if (mListener != null) mListener!!.onItemSelected(position, bean)
            }
        }
    }

    override fun bindData(
        position: Int, bean: PictureData?, payloads: MutableList<Any>?, listener: Any?
    ) {
        if (listener is MediaItemListener) {
            mListener = listener
        }
        super.bindData(position, bean, payloads, listener)
    }

    @SuppressLint("CheckResult")
    fun loadMedia(bean: PictureData) {
        val mimeType = bean.media.mimeType

        // editPath is used only when isEdit is true; otherwise the original path is loaded.
        val path = if (bean.media.isEdit) {
            bean.media.editPath
        } else {
            bean.media.path
        }

        // Reset on every bind; only the edited-video branch turns it back on.
        mEditImageView.visibility = View.GONE

        if (MediaTypes.isGif(mimeType)) {
            // CenterCrop runs before RoundedCorners, so the 8dp corners are cut on the final
            // square and not on a larger image that is cropped afterwards.
            Glide.with(mImageView)
                .asBitmap()
                .load(path)
                .transforms(CenterCrop(), RoundedCorners(8.dpToPx()))
                .placeholder(mPlaceholder)
                .override(mThumbSize, mThumbSize)
                .into(mImageView)
        } else if (MediaTypes.isImage(mimeType)) {
            // Edited images bypass both the memory and the disk cache, so a file rewritten at the
            // same editPath is decoded fresh instead of showing a cached older edit.
            Glide.with(mImageView)
                .load(path)
                .transforms(CenterCrop(), RoundedCorners(8.dpToPx()))
                .skipMemoryCache(bean.media.isEdit)
                .diskCacheStrategy(if (bean.media.isEdit) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
                .override(mThumbSize, mThumbSize)
                .placeholder(mPlaceholder)
                .into(mImageView)
        } else {
            // This loads bean.media.path rather than path, so the base thumbnail always comes from
            // the unedited video, 10 ms in.
            Glide.with(context)
                .load(bean.media.path)
                .transforms(CenterCrop(), RoundedCorners(8.dpToPx()))
                .frame(10000L)
                .placeholder(mPlaceholder)
                .override(mThumbSize, mThumbSize)
                .into(mImageView)

            if (bean.media.isEdit) {
                mEditImageView.visibility = View.VISIBLE

                // The edited file bypasses both caches for the same reason as edited images.
                Glide.with(mEditImageView)
                    .load(path)
                    .transforms(CenterCrop(), RoundedCorners(8.dpToPx()))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(mThumbSize, mThumbSize)
                    .placeholder(mPlaceholder)
                    .into(mEditImageView)
            }
        }
    }
}
