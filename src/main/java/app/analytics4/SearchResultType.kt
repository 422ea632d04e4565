package app.analytics4

/**
 * The tab of the todo search whose result was clicked, reported as "obj_name": todos assigned to
 * the user, created by the user, or followed by the user.
 */
enum class SearchResultType(val argb: String) {
    TODO("todo"),
    CREATED("created"),
    FOLLOWED("followed"),
}
