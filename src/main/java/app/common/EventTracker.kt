/*
 * Sends analytics events through the shared AnalyticsTracker instance. The scan helpers put null
 * arguments in as empty strings, so each property key is always present, then pass the map to
 * trackEvent; trackShowQRCode sends a bare event without properties.
 */
package app.common

import app.analytics.AnalyticsTracker

object EventTracker {
    fun trackEvent(eventId: String, args: Map<String, Any?>) {
        AnalyticsTracker.getInstance().getTracker()
            .trackEvent(eventId, args)
    }

    fun trackScan(scanPage: String?, scanType: String?, scanContent: String?) {
        val data = HashMap<String, Any?>()
        data["scanPage"] = scanPage ?: ""
        data["scanType"] = scanType ?: ""
        data["scanContent"] = scanContent ?: ""

        trackEvent("Scan", data)
    }

    fun trackScanResult(scanContent: String?) {
        val data = HashMap<String, Any?>()
        data["scanContent"] = scanContent ?: ""

        trackEvent("scanResult", data)
    }

    fun trackShowQRCode() {
        AnalyticsTracker.getInstance().getTracker()
            .track("showQRCode")
    }
}
