package imageedit

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.annotation.ColorInt

/**
 * One finished stroke of the edit view: its path, the mode it was drawn in, and the colour and
 * width of the paint at the time.
 */
class DoodleStroke(
    val path: Path,
    val mode: EditMode,
    @ColorInt val color: Int,
    val strokeWidth: Float
) {

    /** A round-capped stroke paint of this stroke's colour and width. */
    val paint: Paint
        get() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = this@DoodleStroke.color
            strokeWidth = this@DoodleStroke.strokeWidth
        }

    fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawPath(path, paint)
    }
}
