/*
 * Builds a block that logs the list size under the session tag, such as "db=3", and then returns
 * the list unchanged.
 */
package com.qualatec.multiplatform.broadcast

import broadcast2.Broadcast

fun FetchAllListCoroutine(
    session: BroadcastManager,
    broadcastList: List<Broadcast>,
): suspend () -> List<Broadcast> = {
    session.logEvent(
        session.tag,
        "fetchAllList" to "db=" + broadcastList.size,
    )
    broadcastList
}
