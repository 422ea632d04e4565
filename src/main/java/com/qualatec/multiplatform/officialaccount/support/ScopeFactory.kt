/*
 * Builds coroutine scopes that run their work one task at a time on the given dispatcher.
 */
package com.qualatec.multiplatform.officialaccount.support

import app.threads.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

internal fun createScope(dispatcher: CoroutineDispatcher = AppDispatchers.default): CoroutineScope {
    // SupervisorJob stops one failed child from cancelling the scope.
    return CoroutineScope(dispatcher.limitedParallelism(1) + SupervisorJob())
}
