package io.rongcloud.beemcall.main.utils

import android.view.View
import android.widget.LinearLayout

/**
 * Small layout tweaks on call-log list items: a view's width, its weight inside a LinearLayout
 * row, and its top padding. Each call requests a new layout.
 */
object ItemPaddingHelper {

    fun setWidth(view: View, width: Int) {
        val params = view.layoutParams ?: return
        params.width = width
        view.layoutParams = params
    }

    /** Does nothing unless the view sits in a LinearLayout. */
    fun setWeight(view: View, weight: Float) {
        val params = view.layoutParams as? LinearLayout.LayoutParams ?: return
        params.weight = weight
        view.layoutParams = params
    }

    /** Keeps the other three paddings as they are. */
    fun setTopPadding(view: View, top: Int) {
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}
