/*
 * Supplies a View's clipping outline as a rounded rectangle, either uniform or with only some
 * corners rounded. A single Outline round rect takes one radius, so partial rounding is done by
 * stretching the rectangle past the view's bounds on the sides whose corners should stay square,
 * putting those corners outside the view. The corner and edge flags are fixed at construction, and
 * getOutline combines them with the view's current width and height on each call.
 */
package app.ui.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(
    private val radius: Float = 0f,
    private val topLeft: Float = 0f,
    private val topRight: Float = 0f,
    private val bottomLeft: Float = 0f,
    private val bottomRight: Float = 0f,
) : ViewOutlineProvider() {

    /**
     * A corner counts as set only when its value is above zero, so negative values act like zero.
     */
    private val hasTopLeft = topLeft > 0f
    private val hasTopRight = topRight > 0f
    private val hasBottomRight = bottomRight > 0f
    private val hasBottomLeft = bottomLeft > 0f

    /**
     * An edge needs two adjacent set corners with equal values: topLeft = topRight = 8 sets
     * hasTopEdge, while 8 and 6 set neither.
     */
    private val hasTopEdge = (hasTopLeft && topLeft == topRight)
    private val hasRightEdge = (hasTopRight && topRight == bottomRight)
    private val hasBottomEdge = (hasBottomLeft && bottomLeft == bottomRight)
    private val hasLeftEdge = (hasTopLeft && topLeft == bottomLeft)

    /**
     * 如果radius大于0，优先按圆角矩形处理
     * 如果topLeft值等于topRight值，且bottomRight值等于bottomLeft值，且topLeft值等于bottomLeft值，则视为radius处理
     * 如果topLeft值大于0，且topRight值为0，且bottomRight值为0，如果bottomLeft值为0，按圆角矩形处理
     * topRight，bottomRight，bottomLeft同逻辑处理
     */
    override fun getOutline(view: View, outline: Outline) {
        val width = view.width
        val height = view.height
        // With radius 0, corners 10,10,10,10 give 10 here, but 10,10,0,0 give 0 and fall through
        // to the edge branches.
        var cornerRadius = if (radius > 0f) {
            radius
        } else if (hasTopLeft && topLeft == topRight && bottomRight == bottomLeft && topLeft == bottomLeft) {
            topLeft
        } else {
            0f
        }
        if (cornerRadius > 0f) {
            outline.setRoundRect(0, 0, width, height, cornerRadius)
        } else {
            // Takes the matched edge's own corner value, else the first set corner in order
            // topLeft, topRight, bottomLeft, bottomRight; every branch below uses this one value.
            // If no corner is set, no branch matches and the outline is left untouched.
            cornerRadius = when {
                hasTopEdge -> topLeft
                hasBottomEdge -> bottomLeft
                hasLeftEdge -> topLeft
                hasRightEdge -> topRight
                hasTopLeft -> topLeft
                hasTopRight -> topRight
                hasBottomLeft -> bottomLeft
                else -> bottomRight
            }
            when {
                // For a 200x100 view with both top corners at 16 the rect is 0,0,200,116, so the
                // bottom corners sit 16 below the view and only the top looks rounded.
                hasTopEdge -> {
                    outline.setRoundRect(0, 0, width, height + cornerRadius.toInt(), cornerRadius)
                }
                // The bottom, left and right edges mirror this by moving the top up, stretching
                // the right, or moving the left out, each by the radius truncated to an integer.
                hasBottomEdge -> {
                    outline.setRoundRect(0, 0 - cornerRadius.toInt(), width, height, cornerRadius)
                }
                hasLeftEdge -> {
                    outline.setRoundRect(0, 0, width + cornerRadius.toInt(), height, cornerRadius)
                }
                hasRightEdge -> {
                    outline.setRoundRect(0 - cornerRadius.toInt(), 0, width, height, cornerRadius)
                }
                // The chosen corner stays inside the view while the rectangle grows past the two
                // far sides, hiding the other three corners.
                hasTopLeft -> {
                    val f = 0f
                    outline.setRoundRect(
                        f.toInt(),
                        f.toInt(),
                        width + cornerRadius.toInt(),
                        height + cornerRadius.toInt(),
                        cornerRadius
                    )
                }
                hasBottomLeft -> {
                    outline.setRoundRect(
                        0,
                        0 - cornerRadius.toInt(),
                        width + cornerRadius.toInt(),
                        height,
                        cornerRadius
                    )
                }
                hasTopRight -> {
                    outline.setRoundRect(
                        0 - cornerRadius.toInt(),
                        0,
                        width,
                        height + cornerRadius.toInt(),
                        cornerRadius
                    )
                }
                hasBottomRight -> {
                    val f = 0f
                    outline.setRoundRect(
                        f.toInt() - cornerRadius.toInt(),
                        f.toInt() - cornerRadius.toInt(),
                        width,
                        height,
                        cornerRadius
                    )
                }
            }
        }
    }
}
