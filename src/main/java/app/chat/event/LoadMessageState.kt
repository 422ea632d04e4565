/*
 * Immutable load status value; every field defaults, so it constructs without arguments.
 */
package app.chat.event

data class LoadMessageState(
    val key: String = "",
    val loadState: Int = 0,
    val hasMore: Boolean = false
) {
    companion object
}
