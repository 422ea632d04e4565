package com.qualatec.rtc.meetingkit.virtualbackground.adapters.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util5.DensityUtils

/** Even gaps between the background tiles of a grid of spanCount columns. */
class ObdeFenGridItemDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val gap = DensityUtils.dpToPx(8f)
        val column = position % spanCount
        outRect.left = gap * column / spanCount
        outRect.right = gap - gap * (column + 1) / spanCount
        if (position >= spanCount) outRect.top = gap
    }
}
