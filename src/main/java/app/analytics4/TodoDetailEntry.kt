package app.analytics4

/**
 * The list a todo detail screen was opened from, passed to it as the "from" extra.
 */
enum class TodoDetailEntry(val argb: String) {
    SEARCH_RESULT("search_result"),
    TODO_LIST("todo_list"),
}
