/*
 * Fits a view into the space its parent offers while keeping a width-to-height ratio. It then
 * passes the adjusted exact specs to the caller's own measure function and reports the final size.
 * The ratio is used as given in landscape and inverted in portrait.
 */
package com.qualatec.rtc.meetingkit.pool.video.rule

import android.content.Context
import android.view.View

import com.qualatec.widget.utils.ScreenLayoutHelper

/**
 * 会议 item 通用的宽高比测量算法：按 viewRadio 缩小宽或高以保持比例。
 * 只负责测量计算，View 真正的 super.onMeasure 由调用方传入。
 */
object AspectRatioMeasurer {

    fun measure(
        context: Context,
        viewRadio: Float,
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
        superMeasure: (Int, Int) -> Unit,
        onSizeConfig: ((Int, Int) -> Unit)?,
    ) {
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        var height = View.MeasureSpec.getSize(heightMeasureSpec)

        // Without a ratio, an EXACTLY width or a non-zero size, the original specs pass through
        // and onSizeConfig still gets the raw sizes.
        if (viewRadio == 0f || widthMode != View.MeasureSpec.EXACTLY || width == 0 || height == 0) {
            superMeasure(widthMeasureSpec, heightMeasureSpec)
            onSizeConfig?.invoke(width, height)
            return
        }

        val displayRadio = if (ScreenLayoutHelper.isLandscape(context)) {
            viewRadio
        } else {
            1f / viewRadio
        }
        // Shrinks the side that is too long. For example, landscape ratio 1.6 at 1000x500 gives
        // width 800, and at 600x500 gives height 375.
        if (width.toFloat() / height.toFloat() > displayRadio) {
            width = (height.toFloat() * displayRadio).toInt()
        } else {
            height = (width.toFloat() / displayRadio).toInt()
        }

        val widthMeasureSpecNew = View.MeasureSpec.makeMeasureSpec(
            width,
            View.MeasureSpec.EXACTLY,
        )
        val heightMeasureSpecNew = View.MeasureSpec.makeMeasureSpec(
            height,
            View.MeasureSpec.EXACTLY,
        )
        superMeasure(widthMeasureSpecNew, heightMeasureSpecNew)
        onSizeConfig?.invoke(width, height)
    }
}
