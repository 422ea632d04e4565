package app.analytics4

/**
 * Which todos an action covered, as the trackers report it in "select_type": one todo, a checked
 * batch, or every todo of the list.
 */
enum class CheckScope(val argb: String) {
    SINGLE("single"),
    BATCH("batch"),
    ALL("all"),
}
