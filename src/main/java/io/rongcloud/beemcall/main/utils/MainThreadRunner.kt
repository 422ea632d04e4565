package io.rongcloud.beemcall.main.utils

import android.os.Handler
import android.os.Looper

/**
 * Hands work from the call module's background threads to the main thread.
 */
object MainThreadRunner {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Queues block on the main thread's message queue; it runs later even when called from the
     * main thread itself.
     */
    fun post(block: () -> Unit) {
        mainHandler.post(block)
    }
}
