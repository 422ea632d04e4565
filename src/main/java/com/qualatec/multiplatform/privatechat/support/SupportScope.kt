/*
 * Holds one shared coroutine scope for background support work.
 */
package com.qualatec.multiplatform.privatechat.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import app.threads.AppDispatchers

object SupportScope {
    /**
     * limitedParallelism(1) runs coroutines one at a time; SupervisorJob stops one child's failure
     * cancelling the rest.
     */
    val scope: CoroutineScope = CoroutineScope(
        context = AppDispatchers.default
            .limitedParallelism(1) + SupervisorJob()
    )
}
