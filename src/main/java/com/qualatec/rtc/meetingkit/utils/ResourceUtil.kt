/*
 * Resolves strings through the application context and falls back to an empty string; also
 * converts dp values to whole pixels.
 */
package com.qualatec.rtc.meetingkit.utils

import android.content.Context
import androidx.annotation.StringRes

internal object ResourceUtil {

    fun getStringById(context: Context, @StringRes resId: Int): String {
        if (resId == 0) return ""
        return try {
            context.applicationContext.resources.getString(resId)
        } catch (throwable: Exception) {
            ""
        }
    }

    fun dpToPx(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density

        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which gives 28.
        return (dpValue * scale + 0.5f).toInt()
    }
}
