package app.analytics4

/**
 * The action taken on a subscribed calendar, reported as "obj_name".
 */
enum class OperationAction(val argb: String) {
    DISPLAY_CAL("display_cal"),
    HIDE_CAL("hide_cal"),
    SETTINGS("settings"),
    UNSUBSCRIBE("unsubscribe"),
}
