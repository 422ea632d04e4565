package com.qualatec.rtc.meetingkit.virtualbackground.widgets

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup

/**
 * Sizes the picker's bottom sheet: the height given once (three rows of the grid) in portrait, the
 * whole height in landscape.
 */
class BottomSheetHelper {
    private var sheet: View? = null
    private var height = 0
    private var orientation = Configuration.ORIENTATION_PORTRAIT

    fun isHeightApplied(): Boolean = sheet != null

    fun applyHeight(view: View, height: Float) {
        sheet = view
        this.height = height.toInt()
        layout()
    }

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
        layout()
    }

    fun release() {
        sheet = null
    }

    private fun layout() {
        val view = sheet ?: return
        val params = view.layoutParams ?: return
        params.height = if (orientation == Configuration.ORIENTATION_LANDSCAPE) ViewGroup.LayoutParams.MATCH_PARENT else height
        view.layoutParams = params
    }
}
