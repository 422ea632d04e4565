package app.analytics4

/**
 * Analytics tracking for meeting share features
 */
object MeetingShareTracker {

    /**
     * Track click on copy link button in record view
     */
    fun trackCopyLinkClick(meetingId: String, oid: String) {
        // oid is reported under the "team_id" key.
        val params = hashMapOf<String, Any>(
            "meet_id" to meetingId,
            "team_id" to oid
        )
        EventLogger.logEvent("meetingShareRecordCopyLinkClick", params)
    }

    /**
     * Track click on setting toggle in record view
     */
    fun trackSettingClick(meetingId: String, oid: String, status: Boolean, item: String) {
        // The toggle state goes out as the text "turn on" or "turn off", not as a boolean.
        val params = hashMapOf<String, Any>(
            "meet_id" to meetingId,
            "team_id" to oid,
            "obj_name" to if (status) "turn on" else "turn off",
            "operation_Item" to item
        )
        EventLogger.logEvent("meetingShareRecordSettingClick", params)
    }
}
