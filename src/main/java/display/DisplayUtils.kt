package display

import android.content.Context
import android.util.TypedValue

/** Unit conversions for the display a context is shown on. */
object DisplayUtils {

    /** dp to whole pixels with the context's display density. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
