package app.analytics4

import app.analytics.AnalyticsTracker

object EventLogger {
    fun logEvent(eventId: String, args: Map<String, Any>) {
        // All trackers here report through this one call; args are passed on as given.
        AnalyticsTracker.getInstance().reporter().trackEvent(eventId, args)
    }
}
