package intent

/**
 * An intent of the conversation input panel (text changes, audio recording, re-edit, countdown ...)
 * that the panel dispatches to ExtensionViewModel, which turns each kind into its state changes.
 */
interface ExtensionAction
