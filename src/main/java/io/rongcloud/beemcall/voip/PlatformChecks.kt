package io.rongcloud.beemcall.voip

import io.rongcloud.beemcall.api.CallApi

/**
 * The check BRVoipCallHelper makes on Android O and later before it hands an incoming call to
 * the system (Telecom, through BRConnectionService) or to the app's own call page.
 */
object PlatformChecks {

    /**
     * True while a carrier call rings or goes on: Telecom then refuses a self-managed incoming
     * call, so the app's own call page takes the call.
     */
    fun isSystemCallSupported(): Boolean = CallApi.getCallBusinessModel().hasActiveSession()
}
