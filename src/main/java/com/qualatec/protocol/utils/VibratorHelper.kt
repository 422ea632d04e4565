/*
 * Vibrates once for a given number of milliseconds. On API 31 and up the default vibrator comes
 * from VibratorManager, otherwise from the older vibrator service. On API 26 and up a one-shot
 * effect carries the amplitude, which VibrationEffect accepts only as 1 to 255 or its default
 * constant. Older devices ignore amplitude.
 */
package com.qualatec.protocol.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import app.hook.SafeInvoker

object VibratorHelper {

    fun vibrate(context: Context, milliseconds: Long, amplitude: Int = 100) {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = SafeInvoker.safeGetSystemService(context, "vibrator_manager") as VibratorManager
            vibratorManager.getDefaultVibrator()
        } else {
            @Suppress("DEPRECATION")
            SafeInvoker.safeGetSystemService(context, Context.VIBRATOR_SERVICE) as Vibrator
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect = VibrationEffect.createOneShot(milliseconds, amplitude)
            vibrator.vibrate(vibrationEffect)
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(milliseconds)
        }
    }
}
