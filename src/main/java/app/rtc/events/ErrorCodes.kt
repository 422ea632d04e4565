package app.rtc.events

/**
 * Extension functions for error handling
 */
internal fun Int.isKnownErrorCode(): Boolean = this in listOf(
    50000, 50010, 50011, 50012,
    30001, 30002, 30003
)
