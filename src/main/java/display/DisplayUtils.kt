package display

import android.content.Context
import android.util.TypedValue
import android.view.WindowManager
import app.util5.AppContext

/** Unit conversions for the display a context is shown on. */
object DisplayUtils {

    /** dp to whole pixels with the context's display density. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /** sp to whole pixels with the context's display density and font scale. */
    @JvmStatic
    fun spToPx(context: Context, sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics).toInt()

    /** The screen's width and height in pixels (the application's display). */
    @JvmStatic
    fun getScreenSize(): Pair<Int, Int> =
        AppContext.getInstance().application.resources.displayMetrics.let { it.widthPixels to it.heightPixels }

    /** The display's rotation (Surface.ROTATION_0 .. ROTATION_270). */
    @JvmStatic
    fun getRotation(): Int =
        (AppContext.getInstance().application.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
}
