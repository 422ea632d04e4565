package app.analytics4

/**
 * The page a schedule or meeting was forwarded from, reported as "from_page".
 */
enum class ForwardPage(val argb: String) {
    SCHEDULE_DETAIL("schedule_detail"),
    MEETS_DETAIL("meets_detail"),
}
