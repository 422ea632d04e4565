package app.analytics4

import app.analytics.AnalyticsTracker

object EventLogger {
    fun logEvent(eventId: String, args: Map<String, Any>) {
        // All trackers here report through this one call; args are passed on as given.
        AnalyticsTracker.getInstance().reporter().trackEvent(eventId, args)
    }

    /** The same report as logEvent, in the form the calendar and meeting trackers call. */
    fun log(eventId: String, args: Map<String, Any>) = logEvent(eventId, args)
}
