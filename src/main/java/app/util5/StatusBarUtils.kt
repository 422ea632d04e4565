package app.util5

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat

/**
 * Status bar and navigation bar colours and icon modes for an activity's window.
 * "Dark mode" here means dark status bar icons (for a light background).
 */
object StatusBarUtils {

    /** Dark icons when [dark]; with [hideStatusBarBackground] the content draws under a transparent bar. */
    @JvmStatic
    fun setStatusBarDarkMode(activity: Activity, dark: Boolean, hideStatusBarBackground: Boolean) {
        val window = activity.window
        if (hideStatusBarBackground) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
        }
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = dark
    }

    /** Dark icons unless the night theme is on. */
    @JvmStatic
    fun applyStatusBarDarkMode(activity: Activity) {
        val night = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        setStatusBarDarkMode(activity, !night, false)
    }

    @JvmStatic
    fun setLightMode(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    /** Light or dark status bar icons through the system UI flags. */
    @JvmStatic
    fun setSystemUiFlag(activity: Activity, lightStatusBar: Boolean) {
        setLightMode(activity, lightStatusBar)
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = color
    }

    @JvmStatic
    fun setStatusBarColor2(activity: Activity, color: Int) {
        setStatusBarColor(activity, color)
    }

    @JvmStatic
    fun setStatusViewColor(activity: Activity, colorRes: Int) {
        setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes))
    }

    /** Back to the theme's own status bar colour, with the content below the bar. */
    @JvmStatic
    fun setDefaultStatusBarColor(activity: Activity) {
        val attrs = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.statusBarColor))
        val color = attrs.getColor(0, Color.BLACK)
        attrs.recycle()
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)
        setStatusBarColor(activity, color)
    }

    /** Content draws under a transparent status bar. */
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        setStatusBarColor(activity, Color.TRANSPARENT)
    }

    @JvmStatic
    fun setImmersive(activity: Activity) {
        setTransparentStatusBar(activity)
    }

    @JvmStatic
    fun setNavigationBarColor(activity: Activity, colorRes: Int) {
        activity.window.navigationBarColor = ContextCompat.getColor(activity, colorRes)
    }

    @JvmStatic
    fun setNavigationBarColorRes(activity: Activity, colorRes: Int) {
        setNavigationBarColor(activity, colorRes)
    }

    /** Whether the window has a navigation bar inset, read from the decor view. */
    @JvmStatic
    fun hasNavigationBar(activity: Activity?): Boolean {
        val decor = activity?.window?.decorView ?: return false
        val insets = ViewCompat.getRootWindowInsets(decor) ?: return false
        return insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0 ||
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).right > 0
    }

    /** The status bar height, or the display cutout's top when that is taller. */
    @JvmStatic
    fun getStatusBarHeightWithNotch(context: Context): Int {
        val statusBar = DensityUtils.getStatusBarHeight(context)
        if (context is Activity) {
            val insets = ViewCompat.getRootWindowInsets(context.window.decorView)
            val cutoutTop = insets?.displayCutout?.safeInsetTop ?: 0
            return maxOf(statusBar, cutoutTop)
        }
        return statusBar
    }

    @JvmStatic
    fun isRtlLayout(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
