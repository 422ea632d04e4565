package com.qualatec.rtc.meetingkit.virtualbackground.adapters.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util5.DensityUtils

/** A gap before every background tile of the single landscape row but the first. */
class ObdeFenLinearItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = DensityUtils.dpToPx(8f)
    }
}
