package app.analytics4

/**
 * Where the schedule editor was opened from, reported as "initiating_entry".
 */
enum class EditEntry(val argb: String) {
    CLICK_BLANK_SPACE("click_blank_space"),
    CREATE_BUTTON("create_button"),
    EDIT_BUTTON("edit_button"),
    PLUS_BUTTON("plus_button"),
}
