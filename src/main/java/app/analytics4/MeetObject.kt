package app.analytics4

/**
 * The control that was clicked on a meeting's detail, reported as "obj_name".
 */
enum class MeetObject(val argb: String) {
    COPY_ICON_CLICK("copy_icon_click"),
}
