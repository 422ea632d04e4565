package io.rongcloud.beemcall.main.utils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.util3.NetworkType2
import callback3.StateCallback
import io.rongcloud.beemcall.api.CallApi
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells the registered callbacks of network changes: onStateChanged(type) when a network is
 * there, onFinish() when it is gone. One receiver is registered while any callback is.
 */
class NetStateChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        val type = getNetworkType(context)
        for (callback in callbacks) {
            if (type == NetworkType2.NONE) callback.onFinish() else callback.onStateChanged(type)
        }
    }

    companion object {
        private val callbacks = CopyOnWriteArrayList<StateCallback>()
        private var receiver: NetStateChangeReceiver? = null

        @JvmStatic
        @Synchronized
        fun register(callback: StateCallback) {
            if (!callbacks.contains(callback)) callbacks.add(callback)
            if (receiver == null) {
                val netReceiver = NetStateChangeReceiver()
                @Suppress("DEPRECATION")
                CallApi.context.registerReceiver(netReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
                receiver = netReceiver
            }
        }

        @JvmStatic
        @Synchronized
        fun unregister(callback: StateCallback) {
            callbacks.remove(callback)
            if (callbacks.isEmpty()) {
                receiver?.let { CallApi.context.unregisterReceiver(it) }
                receiver = null
            }
        }

        @JvmStatic
        fun getNetworkType(context: Context): NetworkType2 {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return NetworkType2.NONE
            val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return NetworkType2.NONE)
                ?: return NetworkType2.NONE
            if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return NetworkType2.NONE
            return when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType2.WIFI
                else -> NetworkType2.MOBILE
            }
        }
    }
}
