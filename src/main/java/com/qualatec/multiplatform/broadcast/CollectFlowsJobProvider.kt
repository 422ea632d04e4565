/*
 * Joins the relation and object flows so that each new emission of either, once both have emitted,
 * passes the latest pair to the session's refreshBroadcasts. The collection runs in the session
 * scope, and the returned Job lets the caller cancel it.
 */
package com.qualatec.multiplatform.broadcast

import com.qualatec.base.status.foundation.bean.resource.ObjectRes
import com.qualatec.base.status.foundation.bean.resource.RelationRes
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class CollectFlowsJobProvider(
    private val relationFlow: Flow<List<RelationRes>>,
    private val objectFlow: Flow<List<ObjectRes>>,
    private val session: BroadcastManager,
) : Function0<Job> {
    override fun invoke(): Job {
        val combineFlow = combine(
            relationFlow,
            objectFlow,
            CombineFlowsCoroutine(session),
        )
        // The session scope must be set before invoke, since the !! throws on null.
        return combineFlow.launchIn(session.scope!!)
    }
}
