/*
 * Creates coroutine scopes that run on a limitedParallelism(1) view of a dispatcher, so their
 * tasks never run in parallel, with a SupervisorJob so a failing child does not cancel its
 * siblings. Both methods build the same kind of scope.
 */
package com.qualatec.multiplatform.broadcast.support

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import app.threads.AppDispatchers

object ScopeFactory {

    fun createScope(dispatcher: CoroutineDispatcher = AppDispatchers.default): CoroutineScope {
        return CoroutineScope(dispatcher.limitedParallelism(1) + SupervisorJob())
    }

    fun createLimitedScope(dispatcher: CoroutineDispatcher = AppDispatchers.default): CoroutineScope {
        return CoroutineScope(dispatcher.limitedParallelism(1) + SupervisorJob())
    }
}
