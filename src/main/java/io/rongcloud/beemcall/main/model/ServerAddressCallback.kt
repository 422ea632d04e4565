package io.rongcloud.beemcall.main.model

import cn.rongcloud.rtc.base.RTCErrorCode
import cn.rongcloud.rtc.base.h_2
import kotlinx.coroutines.CompletableDeferred
import rtccallback.ResultDataCallback

/**
 * Every callback path completes the deferred, so an awaiting caller never hangs; a failure or an
 * empty array yields an empty string.
 */
class ServerAddressCallback(
    private val deferred: CompletableDeferred<String>,
) : ResultDataCallback<Array<h_2>>() {
    override fun onSuccess(data: Array<h_2>?) {
        val address = if (data != null && data.isNotEmpty()) data[0].a() else ""
        deferred.complete(address)
    }

    override fun onFailed(errorCode: RTCErrorCode?) {
        deferred.complete("")
    }
}
