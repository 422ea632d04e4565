/*
 * Returns network-synchronized time through the TrueTime library, or the device clock until that
 * time is ready. getCurrentTime starts an Rx initialization against ntpServers[serverIndex] when
 * TrueTime is uninitialized or fails. InitSubscriber clears the shared initializing flag and, on
 * error, tries the next server until the list runs out.
 */
package com.qualatec.rtc.common.library.truetime

import android.content.Context
import com.instacart.library.truetime.TrueTime
import com.instacart.library.truetime.TrueTimeRx
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class TrueTimeManager {

    companion object {
        @JvmField
        val instance = TrueTimeManager()
        /**
         * Position in ntpServers now being tried; getCurrentTime resets it to 0 and
         * InitSubscriber.onError advances it.
         */
        var serverIndex: Int = 0
        private val ntpServers: ArrayList<String> = arrayListOf("time.apple.com",
            "time.google.com",
            "time.windows.com")
        private val initializing = AtomicBoolean(false)
    }

    fun getCurrentTime(context: Context): Long {
        // Returns the device clock when TrueTime is not initialized or TrueTime.now() throws, and restarts
        // initialization from the first server.
        val time: Long = if (!TrueTime.isInitialized()) {
            serverIndex = 0
            initWithCurrentServer(context)
            System.currentTimeMillis()
        } else {
            try {
                TrueTime.now().time
            } catch (e: Exception) {
                serverIndex = 0
                initWithCurrentServer(context)
                System.currentTimeMillis()
            }
        }
        return time
    }

    private fun initWithCurrentServer(context: Context) {
        val server = ntpServers[serverIndex]
        initTrueTime(context, server)
    }


    @Synchronized
    private fun initTrueTime(context: Context, ntpServer: String) {
        // Returns early while an earlier initializeRx is still pending, so repeated getCurrentTime
        // calls do not start parallel attempts.
        if (initializing.get()) return
        // log message, built but not emitted
        "initRxTrueTime:$serverIndex---${ntpServer}"
        initializing.set(true)

        // Network work runs on the io scheduler and results arrive on the main thread, so
        // InitSubscriber updates the flag and index there.
        TrueTimeRx.build().withConnectionTimeout(31428).withRetryCount(100).withSharedPreferencesCache(context)
            .withLoggingEnabled(true).initializeRx(ntpServer).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(InitSubscriber(context))

    }

    class InitSubscriber(private val context: Context) : DisposableSingleObserver<Date>() {
        override fun onSuccess(date: Date) {
            initializing.set(false)
        }

        // on failure, moves on to the next NTP server in the list
        override fun onError(e: Throwable) {
            "something went wrong when trying to initializeRx TrueTime:${e.message}"
            initializing.set(false)
            // With three servers, failures move the index 0→1→2→3; at 3 the check fails and no
            // retry is made until getCurrentTime resets it.
            serverIndex++
            if (serverIndex < ntpServers.size) {
                instance.initTrueTime(context, ntpServers[serverIndex])
            }
        }

    }


}
