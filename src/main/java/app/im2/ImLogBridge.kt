/*
 * Forwards each log message from the NativeClient singleton to CrashReporter.log once
 * registerListener has run.
 */
package app.im2

import io.rong.imlib.NativeClient

object ImLogBridge {

    fun registerListener() {
        NativeClient.getInstance().setLogListener { message: String -> logMessage(message) }
    }

    @JvmStatic
    fun logMessage(message: String) {
        CrashReporter.log(message)
    }
}
