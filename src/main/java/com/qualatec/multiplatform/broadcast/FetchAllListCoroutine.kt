package com.qualatec.multiplatform.broadcast

import com.qualatec.multiplatform.broadcast.BroadcastSession

/**
 * Logs the list size only and returns the same list unchanged, with no cache access.
 */
fun FetchAllListCoroutine(
    session: BroadcastManager,
    broadcastList: List<BroadcastSession>,
): suspend () -> List<BroadcastSession> = {
    session.logEvent(
        session.logTag,
        "fetchAllList" to "db=" + broadcastList.size,
    )
    broadcastList
}
