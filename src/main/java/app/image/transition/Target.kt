/*
 * Adds the current drawable, which a crossfade starts from, to Coil's target.
 */
package app.image.transition

import android.graphics.drawable.Drawable

interface Target : coil.target.Target {

    /**
     * 目标当前的 [Drawable]，作为渐变的起始图
     */
    val drawable: Drawable?
}
