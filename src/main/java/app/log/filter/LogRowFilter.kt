/*
 * Decides from a row's cells and named field values whether to accept it.
 */
package app.log.filter

interface LogRowFilter {
    fun accept(
        row: List<String>,
        sessionId: String?,
        time: String?,
        type: String?,
        level: String?,
        tag: String?,
        content: String?,
    ): Boolean
}
