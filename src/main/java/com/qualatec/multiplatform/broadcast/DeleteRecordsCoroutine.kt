/*
 * Builds a block that saves the existing records to the memory cache and then removes the deleted
 * ones, so a record in both lists ends up removed.
 */
package com.qualatec.multiplatform.broadcast

import kotlinx.coroutines.CoroutineScope
import broadcast2.Broadcast

fun DeleteRecordsCoroutine(
    session: BroadcastManager,
    existRecords: List<Broadcast>,
    deletedRecords: List<Broadcast>,
): suspend CoroutineScope.() -> Unit = {
    session.memoryCache.saveRecords(existRecords)
    session.memoryCache.removeAll(deletedRecords)
}
