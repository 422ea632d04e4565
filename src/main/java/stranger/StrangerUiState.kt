package stranger

/**
 * What the stranger tips of a private chat show. isStranger: the peer is not a contact.
 * showStrangerTips: the tips bar shows (a stranger, the conversation not muted, the peer not
 * blocked). showAddContactBt: its add-to-contacts button shows (hidden in the default
 * organisation). isTeamContact: the peer was met in a team organisation (not the default one), so
 * the tips bar also shows the team-contact tip and hides the block button.
 */
data class StrangerUiState(
    val isStranger: Boolean = false,
    val showStrangerTips: Boolean = false,
    val showAddContactBt: Boolean = false
) {
    val isTeamContact: Boolean
        get() = showAddContactBt
}
