package stranger

/**
 * What the stranger tips of a private chat show. isStranger: the peer is not a contact.
 * showStrangerTips: the tips bar shows (a stranger, the conversation not muted, the peer not
 * blocked). showAddContactBt: its add-to-contacts button shows (hidden in the default
 * organisation).
 */
data class StrangerUiState(
    val isStranger: Boolean = false,
    val showStrangerTips: Boolean = false,
    val showAddContactBt: Boolean = false
)
