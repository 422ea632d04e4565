package app.image.transition

import android.graphics.drawable.Drawable
import app.image.target.ImageTarget

/**
 * A null drawable makes a crossfade start from no image.
 */
interface Target : ImageTarget {

    /**
     * 目标当前的 [Drawable]，作为渐变的起始图
     */
    val drawable: Drawable?
}
