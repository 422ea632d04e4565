/*
 * Asks the server whether this device should be wiped and, if so, clears all local app data.
 * handleEraseMessage drops messages aimed at another device and ignores calls while a check is
 * already marked as running. Otherwise it launches a coroutine on the main dispatcher that queries
 * the erase API with the domain version. Only a successful response whose result says to erase
 * triggers the wipe. Exceptions are sent to the crash reporter and also clear the busy flag.
 */
package com.qualatec.im.erase

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.qualatec.baselib.net.HttpClientManager
import com.qualatec.protocol.im.message.DeviceEraseMessage
import com.qualatec.baselib.net.baseUrl.S3Url
import eraseapi.EraseApiService
import hook.safeGetSystemService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import app.im2.CrashReporter
import app.security.DeviceIdProvider
import app.util5.AppContext

class DeviceEraseChecker : CoroutineScope {

    /**
     * SupervisorJob keeps one failed check from cancelling the scope, so later launches still run.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + SupervisorJob()

    /**
     * Volatile so that reads in handleEraseMessage see the value last written by the coroutine.
     */
    @Volatile
    private var isCheckingEraseStatus: Boolean = false

    /**
     * Built on first use, so no client service is created until a check actually runs.
     */
    private val apiService: EraseApiService by lazy {
        HttpClientManager
            .getInstance()
            .client
            .createService(EraseApiService::class.java)
    }

    // A message without a device id applies to every device.
    private fun isCurrentDevice(deviceId: String?): Boolean {
        val currentDeviceId =
            DeviceIdProvider.getDeviceId(AppContext.getInstance().getApplication())

        // A non-empty id must equal this device's id, for example "A" against "B" returns false.
        return if (!deviceId.isNullOrEmpty()) {
            TextUtils.equals(currentDeviceId, deviceId)
        } else {
            true
        }
    }

    fun handleEraseMessage(message: DeviceEraseMessage?) {
        if (!isCurrentDevice(message?.deviceId)) {
            return
        }

        if (isCheckingEraseStatus) {
            return
        }

        launch {
            isCheckingEraseStatus = true
            try {
                val domainVersion = S3Url.DOMAIN_VERSION
                val response = apiService.checkEraseStatus(domainVersion)
                // Cleared before the result is inspected, so a non-success or null result still
                // allows the next check.
                isCheckingEraseStatus = false

                if (response.isSuccess) {
                    response.result?.let { result ->
                        if (result.shouldErase()) {
                            clearAppData()
                        }
                    }
                }
            } catch (e: Exception) {
                // Also cleared on failure; otherwise a single error would block every later check.
                isCheckingEraseStatus = false
                val stackTrace = Log.getStackTraceString(e)
                CrashReporter.log(stackTrace)
            }
        }
    }

    // Wipes all local data of the app; the system kills the process afterwards.
    private fun clearAppData() {
        val am = AppContext.getInstance().getApplication()
            .safeGetSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.clearApplicationUserData()
    }

    companion object
}
