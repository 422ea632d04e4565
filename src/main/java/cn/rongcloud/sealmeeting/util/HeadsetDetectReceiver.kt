package cn.rongcloud.sealmeeting.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A wired headset plugged in or out (ACTION_HEADSET_PLUG, "state" 1 or 0). */
class HeadsetDetectReceiver(private val listener: HeadsetStatusChangeListener) : BroadcastReceiver() {
    interface HeadsetStatusChangeListener {
        fun statusChange(isHeadsetOn: Boolean)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_HEADSET_PLUG && intent.hasExtra("state")) {
            listener.statusChange(intent.getIntExtra("state", 0) == 1)
        }
    }
}
