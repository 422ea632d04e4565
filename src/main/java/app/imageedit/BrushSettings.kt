/*
 * Holds the editor's brush state as one mutable singleton shared by all callers: the style, the
 * last chosen color and the page index are plain fields. brushSize turns the current style into a
 * pixel width through dpToPxFloat. getDefaultColor reads a color of 0 as not yet chosen and falls
 * back to a resource color.
 */
package app.imageedit

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.MainThread
import androidx.core.graphics.toColorInt
import ext.dpToPxFloat
import androidx.core.content.ContextCompat
import com.xinlan.imageeditlibrary.R
import editor.data.BrushStyle

/**
 * 编辑页的画笔设置
 */
object BrushSettings {
    /**
     * 当前画笔的样式
     */
    var brushStyle = BrushStyle.BRUSH_STYLE_NORMAL

    /**
     * The getter parses the strings and builds a new array on each read, so a caller can change
     * the returned array without affecting later reads.
     */
    @get:MainThread
    val colors: IntArray
        /**
         * 画笔可选的颜色列表
         */
        get() = intArrayOf(
            "#FF0000".toColorInt(),
            "#F9FF00".toColorInt(),
            "#87FC13".toColorInt(),
            "#41F824".toColorInt(),
            "#34F66B".toColorInt(),
            "#45F2CD".toColorInt(),
            "#58A8EF".toColorInt(),
            "#6C94EC".toColorInt(),
            "#0082FF".toColorInt(),
            "#3300FF".toColorInt(),
            "#5000FF".toColorInt(),
            "#7900FF".toColorInt(),
            "#FF00D2".toColorInt(),
            "#FF0000".toColorInt()
        )

    /**
     * 当前画笔最后的颜色
     */
    @ColorInt
    var color = 0

    /**
     * 界面滑动页切换
     */
    var page = 0

    /**
     * 当前画笔的尺寸
     */
    val brushSize: Float
        get() {
            // Example: SLENDER gives 5 dp, NORMAL 10 dp and THICK 26 dp; any other style, mosaic
            // included, falls to 15 dp, the same as defaultBrushSize.
            val brushSize: Float = when (brushStyle) {
                BrushStyle.BRUSH_STYLE_SLENDER -> 5f.dpToPxFloat()
                BrushStyle.BRUSH_STYLE_NORMAL -> 10f.dpToPxFloat()
                BrushStyle.BRUSH_STYLE_THICK -> 26f.dpToPxFloat()
                else -> 15f.dpToPxFloat()
            }
            return brushSize
        }

    /**
     * 获取画笔颜色，未设置时返回默认颜色
     */
    @ColorInt
    fun getDefaultColor(context: Context): Int {
        // A stored color of 0 can never be returned, because 0 is the unset marker; fully
        // transparent black therefore always yields the resource color.
        return if (color == 0) {
            ContextCompat.getColor(context, R.color.beem_btn_edit_menu_default_mode_bg)
        } else {
            color
        }
    }

    val defaultBrushSize: Float
        /**
         * 获取默认画笔尺寸
         */
        get() = 15f.dpToPxFloat()

    /**
     * True only when the current style is BRUSH_STYLE_MOSAIC; the brushSize getter gives mosaic
     * the 15 dp fallback.
     */
    fun isMosaicStyle(): Boolean {
        return brushStyle == BrushStyle.BRUSH_STYLE_MOSAIC
    }
}
