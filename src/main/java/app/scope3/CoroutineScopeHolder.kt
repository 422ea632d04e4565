package app.scope3

import app.threads.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * One scope shared by every caller, so all their tasks queue behind one another.
 */
object CoroutineScopeHolder {
    // Runs one task at a time; a failing child does not cancel the others
    val scope: CoroutineScope= CoroutineScope(
        AppDispatchers.default.limitedParallelism(1) + SupervisorJob()
    )
}
