/*
 * Turns the screen off while something is near the proximity sensor during a call, using a
 * proximity screen-off wake lock. initialize sets up the sensor, the lock and a screen on/off
 * receiver, and must run before the other calls. release undoes that setup. Sensor readings
 * acquire or release the lock, and the receiver pauses sensor handling and drops the lock while
 * the screen is off, then restores both when it comes back on.
 */
package io.rongcloud.beemcall.api

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager
import com.qualatec.baselib.common.PowerKeyBroadcastReceiver
import com.qualatec.baselib.common.log.Logger

class ProximityScreenController: SensorEventListener {
    private val logTag = "CallAutoScreenControlManager"
    private var proximitySensor: Sensor? = null
    /**
     * Last reading acted on, starting at 0, so a first reading of 0 triggers nothing until the
     * value changes.
     */
    private var lastDistance = 0f
    private var wakeLock: PowerManager.WakeLock? = null
    private var powerManager: PowerManager? = null
    private var sensorManager: SensorManager? = null
    /**
     * Serializes acquire and release so the isHeld check and the call that follows it are not
     * interleaved.
     */
    private val lock = Any()

    /**屏幕是否在通话过程中被关闭*/
    private var screenOff = false

    private var screenReceiver: PowerKeyBroadcastReceiver? = null

    fun initialize() {
        val context = CallApi.instance.context
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, logTag)
        // Without reference counting, one release frees the lock however many acquires came
        // before.
        wakeLock?.setReferenceCounted(false)
        proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)

        registerProximityListener()
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
        }
        screenReceiver = PowerKeyBroadcastReceiver { isScreenOff ->
            applyScreenState(screenOff = isScreenOff)
        }
        // Paired with unregisterReceiver in release, which treats an IllegalArgumentException as
        // nothing to unregister.
        context.registerReceiver(screenReceiver, filter)
    }

    private fun registerProximityListener(){
        try {
            sensorManager?.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        val distance = sensorEvent.values[0]
        // Repeated values are skipped, and so is every reading while the receiver reports the
        // screen off.
        if (distance != lastDistance && !screenOff) {
            lastDistance = distance
            Logger.get().i(logTag, "距离-proximity:${lastDistance}")
            // A reading of 0 means near and takes the lock only if the screen is on. Any positive
            // reading means far and frees it only if the screen is off. For example, readings 0
            // then 5 acquire and then release.
            if (lastDistance == 0f && powerManager?.isScreenOn == true) {
                acquireWakeLock()
            } else if (lastDistance > 0f && powerManager?.isScreenOn == false) {
                releaseWakeLock()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    fun release() {
        try {
            screenReceiver?.let {
                CallApi.instance.context.unregisterReceiver(it)
                screenReceiver = null
            }
        } catch (e: IllegalArgumentException) {
            //未注册
        }

        sensorManager?.unregisterListener(this)
        wakeLock?.release()
        wakeLock = null
        sensorManager = null
        powerManager = null
        proximitySensor = null
    }

    fun acquireWakeLock() {
        synchronized(lock) {
            wakeLock?.let {
                if (!it.isHeld) {
                    // The timeout is 10*60*1000 = 600000 ms, so the system drops the lock after
                    // ten minutes even without a release.
                    it.acquire(10*60*1000L)
                }
            }
        }
    }

    fun releaseWakeLock() {
        synchronized(lock) {
            wakeLock?.let {
                if (it.isHeld) {
                    it.setReferenceCounted(false)
                    it.release()
                }
            }
        }
    }

    /**
     * The old lock is released and nulled when the screen goes off, so turning it back on must
     * build a new lock and register the listener again.
     */
    private fun applyScreenState(screenOff: Boolean) {
        this.screenOff = screenOff
        if (screenOff) {
            sensorManager?.unregisterListener(this)
            wakeLock?.let {
                it.release()
                wakeLock = null
            }
        } else {
            registerProximityListener()
            wakeLock = powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, logTag)
            wakeLock?.setReferenceCounted(false)
        }
    }
}
