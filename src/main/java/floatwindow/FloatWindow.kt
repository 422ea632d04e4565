/*
 * Docks a 214 by 120 dp floating window to the nearer side edge and clamps it vertically,
 * extending the inherited touch handling; the flag set by setLocked gates both snapToEdge and
 * updateLayout.
 */
package floatwindow

import android.content.Context
import android.view.View
import android.view.WindowManager

import app.floating.FloatConfig

import com.qualatec.rtc.meetingkit.utils.ResourceUtil

import floattouch.FloatTouchHandler

class FloatWindow(context: Context, config: FloatConfig) : FloatTouchHandler(context, config) {
    val widthPx = ResourceUtil.dpToPx(context, 214f)
    val heightPx = ResourceUtil.dpToPx(context, 120f)
    private var locked = false

    // Layout updates only pass through while locked
    override fun updateLayout(
        view: View,
        params: WindowManager.LayoutParams,
        windowManager: WindowManager
    ) {
        if (locked) {
            super.updateLayout(view, params, windowManager)
        }
    }

    // Moves the window to the nearer horizontal edge and keeps it within the screen height
    fun snapToEdge(
        view: View,
        windowManager: WindowManager,
        params: WindowManager.LayoutParams,
    ) {
        if (locked) return
        measureBounds(view, params)

        val screenWidth = getScreenWidth()

        val floatWindowWidth = this.widthPx

        val snapToLeftX = 0
        val snapToRightX = screenWidth - floatWindowWidth

        // The threshold is half the free width: with a 1080 px screen and a 642 px window it is
        // 219, so x 200 snaps to 0 and x 300 snaps to 438.
        if (params.x < (screenWidth - floatWindowWidth) / 2) {
            params.x = snapToLeftX
        } else {
            params.x = snapToRightX
        }

        if (params.y < 0) {
            params.y = 0
        }

        // This clamp runs after the top clamp, so on a screen shorter than the window y ends up
        // negative.
        val maxY = getScreenHeight() - this.heightPx
        if (params.y > maxY) {
            params.y = getScreenHeight() - this.heightPx
        }

        updateLayout(view, params, windowManager)
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }
}
