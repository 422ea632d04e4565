package cn.rongcloud.sealmeeting.util

import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Turns the Bluetooth broadcasts the start screen registers for into listener calls. */
class BluetoothReceiver(private val listener: BluetoothListener) : BroadcastReceiver() {
    interface BluetoothListener {
        fun deviceConnected(device: BluetoothDevice)
        fun deviceDisconnected(device: BluetoothDevice)
        fun deviceFound(device: BluetoothDevice)
        fun deviceBonded(device: BluetoothDevice)
        fun deviceBondNone(device: BluetoothDevice)
        fun bluetoothStateOn()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
        when (intent.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED ->
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_ON) listener.bluetoothStateOn()
            BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> device?.let {
                when (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)) {
                    BluetoothProfile.STATE_CONNECTED -> listener.deviceConnected(it)
                    BluetoothProfile.STATE_DISCONNECTED -> listener.deviceDisconnected(it)
                }
            }
            BluetoothDevice.ACTION_FOUND -> device?.let { listener.deviceFound(it) }
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> device?.let {
                when (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1)) {
                    BluetoothDevice.BOND_BONDED -> listener.deviceBonded(it)
                    BluetoothDevice.BOND_NONE -> listener.deviceBondNone(it)
                }
            }
        }
    }
}
