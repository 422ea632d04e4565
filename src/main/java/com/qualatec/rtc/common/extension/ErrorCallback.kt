package com.qualatec.rtc.common.extension

interface ErrorCallback {
    /**
     * Callers may pass just a code; the message then defaults to an empty string. A failure
     * without a message (Throwable.message) passes null.
     */
    fun onError(code: Int, message: String? = "")
}
