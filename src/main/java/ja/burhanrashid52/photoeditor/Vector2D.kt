package ja.burhanrashid52.photoeditor

import android.graphics.PointF
import kotlin.math.atan2
import kotlin.math.sqrt

internal class Vector2D : PointF() {
    /**
     * Normalizes this vector.
     */
    fun normalize() {
        // A zero-length vector gives d = 0, and the float divisions then make x and y NaN.
        val d = sqrt((x * x + y * y).toDouble()).toFloat()
        x /= d
        y /= d
    }

    companion object {
        /**
         * Finds the angle between two vectors.
         *
         * @param vector1 the starting vector, normalized in place
         * @param vector2 the ending vector, normalized in place
         * @return the angle in degrees between the starting and ending vectors
         */
        fun angleBetween(vector1: Vector2D, vector2: Vector2D): Float {
            vector1.normalize()
            vector2.normalize()
            // The difference of two atan2 angles is not wrapped, so the result lies in (-360,
            // 360). For example, (1,0) to (0,1) gives 90.
            return ((atan2(vector2.y.toDouble(), vector2.x.toDouble()) - atan2(vector1.y.toDouble(), vector1.x.toDouble())) * (180 / Math.PI)).toFloat()
        }
    }
}
