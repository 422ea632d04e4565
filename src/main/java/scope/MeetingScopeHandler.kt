package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The coroutine scope that lives as long as the running meeting: made when it starts (QuataLiaLifecycle),
 * cancelled with all its work when it ends.
 */
object MeetingScopeHandler {
    var scope: CoroutineScope? = null
        private set

    fun onMeetingStart() {
        scope?.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    fun onMeetingEnd() {
        scope?.cancel()
        scope = null
    }
}
