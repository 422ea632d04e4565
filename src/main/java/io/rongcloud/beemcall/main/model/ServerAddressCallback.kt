/*
 * Completes a deferred with the room ID of the first joined room from an RTC result callback. Null
 * or empty data, or a failure, completes it with an empty string instead, so the waiting coroutine
 * always resumes normally.
 */
package io.rongcloud.beemcall.main.model

import cn.rongcloud.rtc.base.RTCErrorCode
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo
import kotlinx.coroutines.CompletableDeferred
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback

class ServerAddressCallback(
    private val deferred: CompletableDeferred<String>,
) : IRCRTCResultDataCallback<Array<RCRTCJoinedRoomInfo>>() {
    override fun onSuccess(data: Array<RCRTCJoinedRoomInfo>?) {
        val address = if (data != null && data.isNotEmpty()) data[0].roomId else ""
        deferred.complete(address)
    }

    override fun onFailed(errorCode: RTCErrorCode?) {
        deferred.complete("")
    }
}
