/*
 * Exposes OfficialAccountManager as the BroadcastApi, starting Koin on first access.
 */
package com.qualatec.multiplatform.officialaccount

import app.broadcast2.BroadcastApi

object OfficialAccountProvider {
    val service: BroadcastApi
        get() = OfficialAccountManager

    init {
        initKoin()
    }
}
