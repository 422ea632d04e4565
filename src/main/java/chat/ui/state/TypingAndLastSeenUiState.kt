package chat.ui.state

import com.qualatec.im.privacy.LastSeenResult
import uistate.TypingAndLastSeenMode

/** The title bar's second line: the typing state while the other side types, else the last seen result. */
data class TypingAndLastSeenUiState(
    val mode: TypingAndLastSeenMode = TypingAndLastSeenMode.LAST_SEEN,
    val typingUiState: TypingUiState? = null,
    val lastSeenResult: LastSeenResult? = null
)
