package intent

/**
 * An intent of the conversation input panel (text changes, audio recording, re-edit, countdown ...)
 * that the panel dispatches to ExtensionViewModel, which turns each kind into its state changes.
 */
interface ExtensionAction {

    /** Voice-recording gestures of the input bar. */
    sealed interface Audio : ExtensionAction {
        object Start : Audio
        object Stop : Audio
        object Send : Audio
        object Cancel : Audio
        object Slide : Audio
        object Tick : Audio
    }

    /** Clicks on the input bar's buttons. */
    sealed interface Click : ExtensionAction {
        object EmojiClick : Click
        object MoreClick : Click
        object CameraClick : Click
        object EditTextTouch : Click

        /** The send button, with the loaded link preview's fields (all null without a preview). */
        data class SendClick(
            val text: String?,
            val url: String?,
            val title: String?,
            val description: String?,
            val imageUrl: String?
        ) : Click
    }

    /** Board and player actions of the extension area. */
    sealed interface ExtensionActionType : ExtensionAction {
        object CameraAction : ExtensionActionType
        object DismissAction : ExtensionActionType
        object EmojiBoardAction : ExtensionActionType
        object PlayAudioAction : ExtensionActionType
        object ResetAction : ExtensionActionType
    }
}
