package com.qualatec.multiplatform.broadcast

import com.qualatec.multiplatform.broadcast.BroadcastSession

/**
 * Saves the broadcast into the memory cache with the flag set to true.
 */
fun SaveBroadcastCoroutine(
    session: BroadcastManager,
    broadcast: BroadcastSession,
): suspend () -> BroadcastSession? = {
    session.memoryCache.save(broadcast, true)
}
