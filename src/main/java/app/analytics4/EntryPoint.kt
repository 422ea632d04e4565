package app.analytics4

/**
 * The page the calendar settings were opened from, reported as "from_page".
 */
enum class EntryPoint(val argb: String) {
    FROM_CALENDAR_SETTING("from_calendar_setting"),
    FROM_SETTINGS_PAGE("from_settings_page"),
    IN_CALENDAR("in_calendar"),
}
