/*
 * Turns the keep-screen-on flag on or off for a given activity's window.
 */
package app.screen

import android.app.Activity
import android.view.WindowManager

//屏幕保持常亮
object ScreenKeeper {

    //保持屏幕常亮
    fun keepScreenOn(activity: Activity) {
        // The flag stays on this window until allowScreenOff clears it.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    //允许屏幕熄屏
    fun allowScreenOff(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
