package app.analytics4

/**
 * The meetings page an event was sent from, reported as "from_page".
 */
enum class MeetPage(val argb: String) {
    MEETS_PAGE("meets_page"),
    MEETS_DETAIL("meets_detail"),
}
