package chat.ui.state

/**
 * Everything the conversation title bar shows, combined by TitleBarViewModelImpl from the
 * conversation, user, group, org, typing and stranger states.
 */
data class TitleBarUiState(
    val showEncrypted: Boolean = false,
    val showRobot: Boolean = false,
    val showStranger: Boolean = false,
    val showVoiceCall: Boolean = false,
    val showVideoCall: Boolean = false,
    val showLastSeen: Boolean = false,
    val showSubTitle: Boolean = false,
    val subTitleText: String? = null,
    val userInfoState: UserInfoState? = null,
    val avatarUiState: AvatarUiState? = null,
    val groupUiState: GroupInfoUiState? = null,
    val orgInfoUiState: OrgInfoUiState? = null,
    val typingAndLastSeenUiState: TypingAndLastSeenUiState? = null
)
