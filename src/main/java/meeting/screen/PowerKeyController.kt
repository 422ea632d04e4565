/*
 * Listens for the system screen-off and screen-on broadcasts while registered on the given
 * activity, and forwards each change to ScreenStateNotifier.
 */
package meeting.screen

import android.content.Intent
import android.content.IntentFilter
import com.qualatec.baselib.common.PowerKeyBroadcastReceiver
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity

class PowerKeyController(val activity: QuataLiaActivity) {
    private var receiver: PowerKeyBroadcastReceiver? = null

    companion object {
        @JvmStatic
        fun handleScreenState(isScreenOff: Boolean) {
            // The receiver reports whether the screen is off, while listeners expect whether it is
            // on, so the flag is inverted: true becomes false.
            ScreenStateNotifier.dispatchScreenState(!isScreenOff)
        }
    }

    fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        receiver = PowerKeyBroadcastReceiver { isScreenOff -> handleScreenState(isScreenOff) }
        activity.registerReceiver(receiver, intentFilter)
    }

    fun unregisterReceiver() {
        // Android throws IllegalArgumentException when the receiver is not registered, for example
        // when registerReceiver never ran.
        try {
            activity.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
