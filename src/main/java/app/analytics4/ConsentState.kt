package app.analytics4

/**
 * The user's choice on the third-party (local) calendar setting, reported as "setting_action".
 */
enum class ConsentState(val argb: String) {
    ACTIVE("active"),
    CANCEL("cancel"),
}
