package chat.state.model

/**
 * What a [ListState] asks the message list to do: nothing yet (INIT), redraw the list or apply a
 * search filter.
 */
enum class ListAction {
    INIT,
    REFRESH_LIST,
    SET_FILTER
}
