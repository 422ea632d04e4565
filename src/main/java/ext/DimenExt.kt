package ext

import android.content.res.Resources

/** This many dp in pixels on the device's display, rounded to the nearest pixel. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** This many dp in pixels on the device's display, unrounded. */
fun Float.dpToPxFloat(): Float = this * Resources.getSystem().displayMetrics.density
