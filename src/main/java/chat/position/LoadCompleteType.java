package chat.position;

/**
 * What a load of the message list finished with; the list view uses it to decide how to refresh
 * and where to scroll: nothing, the first page, a page added below or above, the whole list or a
 * range of items, a located message, a sent or received message, cleared history, changed data,
 * or a conversation that can no longer be written to.
 */
public enum LoadCompleteType {
    NONE,
    INIT_LIST,
    PULL_UP_COMPLETE,
    PULL_DOWN_COMPLETE,
    REFRESH_LIST,
    REFRESH_LIMIT_ITEM,
    MESSAGE_LOCATION,
    SEND_MESSAGE,
    RECEIVED_MESSAGE,
    CLEAR_HISTORY_MESSAGE,
    DATA_CHANGED,
    CAN_NOT_CHAT
}
