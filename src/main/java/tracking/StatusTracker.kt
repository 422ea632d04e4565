package tracking

import logging.Logger2

/**
 * Event log of the status SDK: each event is written as one tagged line with its entries.
 */
object StatusTracker : Logger2 {
    private const val TAG = "StatusTracker"

    fun trackEvent(event: String, vararg entries: Pair<String, Any?>) {
        logEvent(TAG, "event" to event, *entries)
    }
}
