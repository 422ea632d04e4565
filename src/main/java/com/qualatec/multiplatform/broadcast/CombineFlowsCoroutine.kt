/*
 * Builds the transform for combine, which forwards each latest pair of relation and object lists
 * to the session's refreshBroadcasts.
 */
package com.qualatec.multiplatform.broadcast

import com.qualatec.base.status.foundation.bean.resource.ObjectRes
import com.qualatec.base.status.foundation.bean.resource.RelationRes

fun CombineFlowsCoroutine(
    session: BroadcastManager,
): suspend (List<RelationRes>, List<ObjectRes>) -> Unit = { relations, objects ->
    session.refreshBroadcasts(relations, objects)
}
