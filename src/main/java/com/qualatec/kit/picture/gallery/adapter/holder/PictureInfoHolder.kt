/*
 * Binds one grid cell of the media picker. The cell shows a thumbnail of a GIF, still image or
 * video, plus a selection mask. GIFs and videos also get a bottom strip with a type tag, and
 * videos add their duration. Payload binds only toggle the mask, so selection changes do not
 * reload thumbnails. A MediaItemListener handed to the four-argument bindData receives taps as
 * onItemSelected and long presses as onItemRemoved. Each load method sets the visibility of the
 * bottom views it relies on, because a recycled cell keeps the previous item's state.
 */
package com.qualatec.kit.picture.gallery.adapter.holder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.MediaItemListener
import app.media.PictureData
import app.util5.ContextResUtils
import app.util5.DateUtils2
import app.util5.DensityUtils
import com.qualatec.im.conversation.R
import com.qualatec.widget.base.BaseViewHolder
import com.bumptech.glide.Glide
import media.MediaTypes

class PictureInfoHolder(context: Context, parent: ViewGroup) :
    BaseViewHolder<PictureData>(context, R.layout.cm_item_media_layout, parent) {

    private val mImageView: ImageView = itemView.findViewById(R.id.iv_media_image)
    private val mLayoutMediaBottomInfo: ConstraintLayout = itemView.findViewById(R.id.layout_media_bottom_info)
    private val mIvMediaTypeTag: ImageView = itemView.findViewById(R.id.iv_media_type_tag)
    private val mTvVideoDuration: TextView = itemView.findViewById(R.id.tv_video_duration)
    private val mLayoutSelectedMask: FrameLayout = itemView.findViewById(R.id.layout_selected_mask_cover)

    /**
     * Converted from 109dp once per holder. Both override dimensions use it, so Glide decodes a
     * downsampled square instead of the full-size file.
     */
    private val mThumbSize: Int = DensityUtils.dpToPx(109f)
    private val mSelectedBackground: Drawable = ContextResUtils.getDrawable(context, R.drawable.shape_bg_media_select_item)

    private var mListener: MediaItemListener? = null

    override fun bindData(position: Int, bean: PictureData, payloads: MutableList<Any>?) {
        // A payload update only refreshes the selection mask
        if (payloads != null && !payloads.isEmpty()) {
            mLayoutSelectedMask.visibility = if (bean.isSelected) View.VISIBLE else View.GONE
            return
        }
        // Set on full binds too, because a recycled cell may still show the mask from the item it
        // held before.
        mLayoutSelectedMask.visibility = if (bean.isSelected) View.VISIBLE else View.GONE
        val mimeType = bean.media.mimeType
        val absolutePath = bean.media.path
        // The GIF test comes first, so GIFs take the still-bitmap path with a GIF tag rather than
        // the plain image path.
        if (MediaTypes.isGif(mimeType)) {
            loadGif(absolutePath, mSelectedBackground)
        } else if (MediaTypes.isImage(mimeType)) {
            loadImage(absolutePath, mSelectedBackground)

        } else {
            // Any type that is neither GIF nor image is treated as a video here.
            loadVideo(absolutePath, mSelectedBackground, bean)

        }
        itemView.setOnClickListener { v ->
            if (mListener != null) mListener!!.onItemSelected(position, bean)
        }
        // Returning true consumes the long press, so a normal click is not also delivered.
        itemView.setOnLongClickListener { v ->
            if (mListener != null) mListener!!.onItemRemoved(position, bean)
            true
        }
    }

    override fun bindData(
        position: Int,
        bean: PictureData?,
        payloads: MutableList<Any>?,
        listener: Any?
    ) {
        if (listener is MediaItemListener) {
            mListener = listener
        }
        super.bindData(position, bean, payloads, listener)
    }

    @SuppressLint("CheckResult")
    fun loadGif(path: String, placeholder: Drawable) {
        // asBitmap decodes only the first frame, so the GIF does not animate in the grid.
        Glide.with(mImageView)
            .asBitmap()
            .load(path)
            .placeholder(placeholder)
            .override(mThumbSize, mThumbSize)
            .into(mImageView)
        mTvVideoDuration.visibility = View.GONE
        mLayoutMediaBottomInfo.visibility = View.VISIBLE
        mIvMediaTypeTag.visibility = View.VISIBLE
        mIvMediaTypeTag.setImageResource(R.drawable.cm_item_media_icon_gif_tag)
    }

    @SuppressLint("CheckResult")
    fun loadImage(path: String, placeholder: Drawable) {
        Glide.with(mImageView)
            .load(path)
            .override(mThumbSize, mThumbSize)
            .placeholder(placeholder)
            .into(mImageView)
        // Hiding the whole strip also hides the tag and duration left over from a recycled GIF or
        // video cell.
        mLayoutMediaBottomInfo.visibility = View.GONE
    }

    @SuppressLint("CheckResult")
    fun loadVideo(path: String, placeholder: Drawable, item: PictureData) {
        // Glide takes the frame time in microseconds, so 10000L picks the frame 10 ms into the
        // video.
        Glide.with(context)
            .load(path)
            .frame(10000L)
            .placeholder(placeholder)
            .override(mThumbSize, mThumbSize)
            .into(mImageView)
        mTvVideoDuration.visibility = View.VISIBLE
        mLayoutMediaBottomInfo.visibility = View.VISIBLE
        mIvMediaTypeTag.visibility = View.VISIBLE
        mIvMediaTypeTag.setImageResource(R.drawable.cm_item_media_icon_video_tag)
        // The duration is read as milliseconds and rounded to whole seconds before formatting, so
        // 61500 becomes about 62 seconds.
        mTvVideoDuration.text = DateUtils2.formatMediaDuration(
            DateUtils2.millisToSecondsRounded(
                item.media.duration
            )
        )
    }

}
