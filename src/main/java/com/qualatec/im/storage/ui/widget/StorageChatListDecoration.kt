/*
 * Draws a thin horizontal line under list rows. getItemOffsets reserves dividerHeight pixels below
 * every item, and onDraw paints a rectangle into that gap, indented on the start side. The paint
 * is created on the first draw and then reused.
 */
package com.qualatec.im.storage.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.main.R
import app.android.ext.LazyFactory
import ext.dpToPx
import ext.dpToPxFloat
import util.ResourceUtils

/**
 * 聊天列表分割线
 */
internal class StorageChatListDecoration : RecyclerView.ItemDecoration() {

    /**
     * 分割线高度
     */
    private val dividerHeight by LazyFactory.create {
        // The value is 0.5dp in pixels, truncated by toInt. At density 3 it is 1.5px and becomes
        // 1; at density 1 it becomes 0.
        0.5f.dpToPxFloat().toInt()
    }

    /**
     * 分割线起始一侧的缩进
     */
    private val dividerInset by LazyFactory.create {
        16.dpToPx()
    }

    /**
     * 布局是否为RTL
     */
    private val isRtl by LazyFactory.create {
        ResourceUtils.isRtlLayout()
    }

    /**
     * 分隔线画笔
     */
    private var dividerPaint: Paint? = null

    private fun getDividerPaint(parent: RecyclerView): Paint {
        // The paint is built here rather than at construction because its color needs a Context,
        // which comes from parent.
        return dividerPaint ?: run {
            val newDividerPaint = Paint()
            newDividerPaint.color = ResourceUtils.getColorOrDefault(parent.context, R.color.color_eeeeee_night_1affffff)
            this.dividerPaint = newDividerPaint
            newDividerPaint
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // This replaces whatever super set, so every item, including the last, gets only a bottom
        // gap.
        outRect.set(0, 0, 0, dividerHeight)
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDraw(canvas, parent, state)
        // 循环绘制尾线
        for (i in 0 until parent.childCount - 1) {
            val child: View = parent.getChildAt(i)
            // 获取该View在RecyclerView的位置
            val viewTop = child.bottom
            val viewBottom = viewTop + dividerHeight
            // In LTR the line starts 16dp after the left padding; in RTL the right end is pulled
            // in by 16dp instead.
            val viewLeft = parent.paddingLeft + (if (isRtl) 0 else dividerInset)
            val viewRight = parent.width - parent.paddingRight - if (isRtl) dividerInset else 0
            // 通过Canvas绘制分隔线
            canvas.drawRect(viewLeft.toFloat(), viewTop.toFloat(), viewRight.toFloat(), viewBottom.toFloat(), getDividerPaint(parent))
        }
    }
}
