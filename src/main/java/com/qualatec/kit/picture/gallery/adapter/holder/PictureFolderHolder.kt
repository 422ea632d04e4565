/*
 * Renders one row of the media folder picker. Each row shows the folder name, its image count and
 * a Glide thumbnail of the folder's first image, and reports taps to a FolderSelectListener. The
 * listener arrives through the four-argument bindData, which stores it before handing off to the
 * base class.
 */
package com.qualatec.kit.picture.gallery.adapter.holder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.listeners.FolderSelectListener
import app.util5.ContextResUtils
import com.qualatec.im.conversation.R
import com.qualatec.imkit.picture.entity.LocalMediaFolder
import com.qualatec.widget.base.BaseViewHolder
import com.bumptech.glide.Glide

class PictureFolderHolder(context: Context, parent: ViewGroup) :
    BaseViewHolder<LocalMediaFolder>(context, R.layout.cm_item_media_folder, parent) {

    private val mImageView: ImageView = itemView.findViewById(R.id.iv_media_image)
    private val mNameView: TextView = itemView.findViewById(R.id.tv_folder_name)
    private val mSizeView: TextView = itemView.findViewById(R.id.tv_folder_size)
    private val mSelectedBackground: Drawable = ContextResUtils.getDrawable(context, R.drawable.shape_bg_media_select_item)

    /**
     * Stays null until a FolderSelectListener is passed in, and taps made before then are ignored.
     */
    private var mListener: FolderSelectListener? = null

    @SuppressLint("CheckResult")
    override fun bindData(position: Int, bean: LocalMediaFolder, payloads: MutableList<Any>?) {
        mNameView.text = bean.name
        mSizeView.text = bean.imageNum.toString()
        // The selection-background drawable doubles as the placeholder while the thumbnail loads.
        Glide.with(context).load(bean.firstImagePath)
            .placeholder(mSelectedBackground)
            .into(mImageView)
        // The lambda captures this bind's position and bean, so it is replaced on every rebind. It
        // reads mListener at tap time, so it also picks up a listener that is stored later.
        itemView.setOnClickListener { view ->
            if (mListener != null) mListener!!.onSelect(position, bean)
        }
    }

    override fun bindData(
        position: Int, bean: LocalMediaFolder?, payloads: MutableList<Any>?, listener: Any?
    ) {
        // A listener of any other type is ignored and leaves an earlier listener in place.
        if (listener is FolderSelectListener) {
            mListener = listener
        }
        super.bindData(position, bean, payloads, listener)
    }

}
