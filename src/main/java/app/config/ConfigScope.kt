package app.config

/**
 * The sections of the navi config that the IM service hands out on connect; key is the section's
 * name in the navi JSON.
 */
enum class ConfigScope(val key: String) {
    APP("app"),
    DC("dc"),
    RTC("rtc"),
    MEETING("meeting"),
    USERID("userId")
}
