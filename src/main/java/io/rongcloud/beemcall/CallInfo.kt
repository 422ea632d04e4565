/*
 * Resolves a call's tracking base info and the current call's id through the shared CallApi
 * holder; the logging helpers use these as defaults.
 */
package io.rongcloud.beemcall

import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.main.model.beans.CallBaseInfo
import io.rongcloud.beemcall.main.model.beans.fromCallRecord
import tracking2.TrackingInfo

object CallInfo {

    fun getBaseInfo(callId: String): TrackingInfo<CallBaseInfo> =
        CallApi.holder.api.getCallInfo(callId).fromCallRecord()

    val defaultCallId: String get() = CallApi.holder.api.currentCall.callId
}
