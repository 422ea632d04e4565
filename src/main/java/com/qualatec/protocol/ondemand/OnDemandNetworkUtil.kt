/*
 * Checks connectivity before on-demand fetches and provides a logging hook.
 */
package com.qualatec.protocol.ondemand

import android.content.Context
import android.net.ConnectivityManager
import hook.safeGetSystemService

object OnDemandNetworkUtil {
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.safeGetSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        // Only Wi-Fi or mobile active networks count; no active network, or any other type such as
        // Ethernet, returns false.
        if (info != null) {
            if (info.type == ConnectivityManager.TYPE_WIFI) {
                return true
            } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                return true
            }
        }
        return false
    }

    // 日志输出已关闭
    fun log(tag: String, msg: String?) {
    }
}
