package chat.ui.state

/** The organisation marks of the title bar: banned, disbanded, external or team name. */
data class OrgInfoUiState(
    val isBanned: Boolean = false,
    val isDisbanded: Boolean = false,
    val showExternal: Boolean = false,
    val showTeamMark: Boolean = false,
    val orgName: String? = null
)
