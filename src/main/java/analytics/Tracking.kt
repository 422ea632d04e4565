package analytics

import app.common.EventTracker

/**
 * Meeting analytics: an event id with its key/value pairs, handed to the app's event tracker.
 */
fun trackEvent(eventId: String, vararg params: Pair<String, Any?>) {
    EventTracker.trackEvent(eventId, mapOf(*params))
}

/** The same event call under its short name. */
fun track(eventId: String, vararg params: Pair<String, Any?>) {
    trackEvent(eventId, *params)
}
