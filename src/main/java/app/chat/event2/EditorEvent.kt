package app.chat.event2

import com.qualatec.im.feature.mention.MentionBlock

sealed interface EditorEvent {
    /**
     * Sealed, so subclasses must live in this package and module, as the other event files do.
     */
    data class ShowSoftKeyBoardEvent(val isShow: Boolean) : EditorEvent
    data class DraftEvent(val content: String, val mentionList: List<MentionBlock>) : EditorEvent
    /**
     * Mutable and nullable, so equality and hashCode follow later changes to content.
     */
    data class ShowToastEvent(var content: String? = null) : EditorEvent

    data class EditTextFocus(val isFocus: Boolean) : EditorEvent

    data class MentionEvent(val content: String, val mentionBlocks: List<MentionBlock>) : EditorEvent
    data class ReEditEvent(val content: String, val mentionBlocks: List<MentionBlock>) : EditorEvent
    object MentionDismiss : EditorEvent
    object EditorReset : EditorEvent
    object EditorSubmit : EditorEvent

    /** Opens or closes the "more" board. */
    object ToggleMoreBoard : EditorEvent

    /** Resets the input bar's UI (boards closed, input cleared). */
    object ResetUi : EditorEvent

    /** Replaces the input text, with its mention blocks. */
    data class SetTextEvent(val text: String, val mentionBlocks: List<MentionBlock>) : EditorEvent
}
