/*
 * Window rule whose companion reports whether system picture-in-picture is available: it needs
 * Android 8.0 (API 26) or newer and the device's picture-in-picture system feature.
 */
package app.pool.floating

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.util5.AppContext
import com.qualatec.rtc.meetingkit.pool.rule.PoolWindowRule

class PipSupportRule :PoolWindowRule(){

    companion object {
        /**
         * 判断是否支持系统级画中画（PIP）
         */
        fun isPipSupported(): Boolean {
            // Uses the application context, so the check needs no activity.
            val context: Context = AppContext.getInstance().application.applicationContext
            // 1. 判断系统版本是否≥8.0
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return false
            }

            val packageManager = context.packageManager
            // 2. 判断设备是否支持画中画特性，结果仅返回是否支持，无其他副作用
            return packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        }
    }
}
