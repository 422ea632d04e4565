/*
 * Runs initBroadcastKoin once on first access, then returns the BroadcastServiceImpl singleton.
 */
package com.qualatec.multiplatform.broadcast

import broadcast2.BroadcastRepository

object BroadcastManagerHolder {
    init {
        initBroadcastKoin()
    }

    fun getManager(): BroadcastRepository {
        return BroadcastServiceImpl
    }
}
