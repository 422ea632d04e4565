/*
 * Builds a block that logs the list size, then stores the list in the memory cache under orgCode
 * and returns whatever updateOrgRecords returns.
 */
package com.qualatec.multiplatform.broadcast

import broadcast2.Broadcast

fun GetListCoroutine(
    session: BroadcastManager,
    broadcastList: List<Broadcast>,
    orgCode: String,
): suspend () -> List<Broadcast> = {
    session.logEvent(
        session.tag,
        "getList" to "db=" + broadcastList.size,
    )
    session.memoryCache.updateOrgRecords(orgCode, broadcastList)
}
