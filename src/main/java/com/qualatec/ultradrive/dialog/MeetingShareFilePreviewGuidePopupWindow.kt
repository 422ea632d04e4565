/*
 * Shows a guide popup hanging from an anchor view, 300 dp wide with a height that fits its
 * content. The popup object is built once, and each show call inflates fresh content into it. A
 * tap on the got-it text or outside the popup dismisses it.
 */
package com.qualatec.ultradrive.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import com.qualatec.ultradrive.R
import app.util5.DensityUtils

class MeetingShareFilePreviewGuidePopupWindow(val context: Context,
                                              private val anchor: View
) {

    private fun dismiss() {
        popupWindow.dismiss()
    }

    /**
     * Created with the object, before any show call, and reused by every call.
     */
    private var popupWindow = PopupWindow(
        DensityUtils.dpToPx( 300f), LinearLayout.LayoutParams.WRAP_CONTENT
    )

    fun show() {
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_share_file_preview_guide, null, false)
        popupWindow.contentView = inflate
        popupWindow.isOutsideTouchable = true
        // Aligned to the anchor's end edge and shifted by -4 dp on the x axis, with no vertical
        // offset.
        PopupWindowCompat.showAsDropDown(popupWindow, anchor, -DensityUtils.dpToPx(4f),0, Gravity.END)
        // The listener is attached to the newly inflated view, so each show wires its own got-it
        // button.
        inflate.findViewById<TextView>(R.id.tv_got_it).setOnClickListener {
            this.dismiss()
        }
    }
}
