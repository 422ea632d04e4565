/*
 * Builds a block that saves one broadcast to the memory cache with the flag true and returns the
 * cache's result.
 */
package com.qualatec.multiplatform.broadcast

import broadcast2.Broadcast

fun SaveBroadcastCoroutine(
    session: BroadcastManager,
    broadcast: Broadcast,
): suspend () -> Broadcast? = {
    session.memoryCache.saveRecord(broadcast, true)
}
