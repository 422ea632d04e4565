package com.qualatec.multiplatform.broadcast

import com.qualatec.multiplatform.broadcast.BroadcastSession

/**
 * Logs the database count, then lets the memory cache build the list for this org code.
 */
fun GetListCoroutine(
    session: BroadcastManager,
    broadcastList: List<BroadcastSession>,
    orgCode: String,
): suspend () -> List<BroadcastSession> = {
    session.logEvent(
        session.logTag,
        "getList" to "db=" + broadcastList.size,
    )
    session.memoryCache.getList(orgCode, broadcastList)
}
