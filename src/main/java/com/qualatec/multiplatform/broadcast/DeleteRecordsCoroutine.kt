package com.qualatec.multiplatform.broadcast

import kotlinx.coroutines.CoroutineScope
import com.qualatec.multiplatform.broadcast.BroadcastSession

/**
 * Saves first, then deletes, so a record in both lists ends up removed.
 */
fun DeleteRecordsCoroutine(
    session: BroadcastManager,
    existRecords: List<BroadcastSession>,
    deletedRecords: List<BroadcastImpl>,
): suspend CoroutineScope.() -> Unit = {
    session.memoryCache.saveAll(existRecords)
    session.memoryCache.deleteAll(deletedRecords)
}
