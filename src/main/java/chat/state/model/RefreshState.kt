package chat.state.model

/**
 * The last reload of the list of the conversation with this key.
 */
data class RefreshState(
    val key: String,
    val info: RefreshInfo
) {
    /** The same state for another key and reload; this one stays unchanged. */
    fun withRefresh(key: String, refreshInfo: RefreshInfo): RefreshState = copy(key = key, info = refreshInfo)
}
