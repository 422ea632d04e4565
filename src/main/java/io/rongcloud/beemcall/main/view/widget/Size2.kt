/*
 * Immutable width and height pair with value equality and preset sizes.
 */
package io.rongcloud.beemcall.main.view.widget

import io.rongcloud.beemcall.main.utils.toPx

class Size2(val width: Int, val height: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size2) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    /**
     * Combines both sides so equal sizes hash equally, e.g. width 2, height 3 gives 31 * 2 + 3 =
     * 65.
     */
    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        fun zero() = Size2(0, 0)
        /**
         * Presets are recomputed through toPx on each call.
         */
        fun small() = Size2(32f.toPx(), 59f.toPx())
        fun large() = Size2(120f.toPx(), 214f.toPx())
    }
}
