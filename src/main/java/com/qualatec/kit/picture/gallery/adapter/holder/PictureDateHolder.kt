/*
 * Shows a month-and-year header for one gallery section by formatting the media's modify time with
 * DateUtils2.
 */
package com.qualatec.kit.picture.gallery.adapter.holder

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.media.PictureData
import app.util5.DateUtils2
import com.qualatec.im.conversation.R
import com.qualatec.widget.base.BaseViewHolder

class PictureDateHolder(context: Context, parent: ViewGroup) :
    BaseViewHolder<PictureData>(context, R.layout.cm_item_media_date_layout, parent) {

    private var mDateView: TextView = itemView.findViewById(R.id.tv_media_date)

    override fun bindData(position: Int, bean: PictureData, payloads: MutableList<Any>?) {
        // modifyTime is multiplied by 1000 to get the milliseconds this formatter takes, so a
        // value of 1700000000 becomes 1700000000000.
        mDateView.text = DateUtils2.formatMillisWithPattern(
            bean.media.modifyTime * 1000,
            "MMM yyyy"
        )
    }
}
