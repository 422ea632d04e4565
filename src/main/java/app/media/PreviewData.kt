/*
 * Pairs a list of items with a position index into it.
 */
package app.media

data class PreviewData<T>(
    val position: Int,
    val data: List<T>
)
