package chat.ui.state

/**
 * What the open conversation shows from its type alone (InfoManageViewModelImpl.initConversationState):
 * the encryption and robot marks, the call buttons, the last seen line and the report/block buttons.
 */
data class ConversationState(
    val showEncrypted: Boolean = false,
    val showRobot: Boolean = false,
    val showVoiceCall: Boolean = false,
    val showVideoCall: Boolean = false,
    val showLastSeen: Boolean = true,
    val showReportAndBlockBtns: Boolean = false
)
