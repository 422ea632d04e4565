/*
 * Broadcast receiver that listens for the close-system-dialogs broadcast and passes it to a
 * listener only when the reason extra is "recentapps". The registered flag guards register and
 * unregister, so repeated calls to either are no-ops. The listener can be swapped or cleared at
 * any time.
 */
package com.qualatec.rtc.meetingkit.widget.systemkey

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

/*
 * 监听系统键 -> ACTION_CLOSE_SYSTEM_DIALOGS
 * */
class SystemKeyReceiver : BroadcastReceiver() {

  private var registered = false
  private var keyListener: SystemKeyListener? = null

  override fun onReceive(context: Context, intent: Intent) {
    // The tracking hook runs for every broadcast, before the action check.
    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
    if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
      val reasonKey = "reason"
      val reason = intent.getStringExtra(reasonKey)
      // A missing reason, or any reason other than "recentapps", is ignored, as is any broadcast
      // while no listener is set.
      reason?.let {
        keyListener?.run {
          when (it) {
            "recentapps" -> {
              onSystemKey(reason)
            }
          }
        }
      }
    }
  }

  fun register(context: Context) {
    if (registered) {
      return
    }
    registered = true

    val intentFilter = IntentFilter().apply {
      addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
    }
    context.registerReceiver(this, intentFilter)
  }

  fun unregister(context: Context) {
    if (!registered) {
      return
    }
    registered = false
    context.unregisterReceiver(this)
  }

  fun setKeyListener(listener: SystemKeyListener?) {
    keyListener = listener
  }

  interface SystemKeyListener {
    fun onSystemKey(key: String)
  }
}
