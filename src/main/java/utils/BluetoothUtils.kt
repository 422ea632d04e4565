package utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile

/** The Bluetooth adapter's headset state, as the meeting's audio route needs it. */
object BluetoothUtils {
    /** True while a Bluetooth headset is connected; false without an adapter or the connect permission. */
    @JvmStatic
    fun isHeadsetConnected(): Boolean {
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return false
        return try {
            adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
        } catch (e: SecurityException) {
            false
        }
    }
}
