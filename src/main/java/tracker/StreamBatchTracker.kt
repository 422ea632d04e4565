package tracker

import clock.ElapsedClock
import com.qualatec.baselib.common.log.UmbrellaLog
import java.util.concurrent.ConcurrentHashMap

/**
 * Times the meeting's batched stream (un)subscribe requests: a request is noted by its id, and its
 * success or failure is logged with the time it took. An id that was never noted (or was already
 * reported) is logged without a time.
 */
object StreamBatchTracker {

    private const val TAG = "StreamBatchTracker"

    private val startTimes = ConcurrentHashMap<String, Long>()

    fun reportRequest(requestId: String, extraInfo: String?) {
        startTimes[requestId] = ElapsedClock.currentTimeMs()
    }

    fun reportSuccess(requestId: String) {
        UmbrellaLog.i(2, TAG, "batchSuccess", "requestId=$requestId cost=${takeCost(requestId)}")
    }

    fun reportFail(requestId: String, reason: Any?) {
        UmbrellaLog.i(2, TAG, "batchFail", "requestId=$requestId cost=${takeCost(requestId)} reason=$reason")
    }

    private fun takeCost(requestId: String): Long? =
        startTimes.remove(requestId)?.let { ElapsedClock.currentTimeMs() - it }
}
