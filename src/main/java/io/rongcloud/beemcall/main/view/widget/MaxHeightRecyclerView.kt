/*
 * Caps the height of a RecyclerView: the constructor reads a maxHeight dimension from XML,
 * defaulting to 200dp in pixels, and each measure pass swaps the parent's height spec for an
 * AT_MOST spec of that value.
 */
package io.rongcloud.beemcall.main.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.rongcloud.beemcall.R
import display.DisplayUtils

class MaxHeightRecyclerView : RecyclerView {
    private var maxHeight : Float

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightRecyclerView)
        maxHeight = attributes.getDimension(R.styleable.MaxHeightRecyclerView_maxHeight,
            DisplayUtils.dpToPx(context, 200F).toFloat())
        attributes.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The incoming heightSpec is discarded, so even an EXACTLY height larger than maxHeight is
        // cut down to maxHeight.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(maxHeight.toInt(),View.MeasureSpec.AT_MOST))
    }
}
