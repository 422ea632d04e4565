package uievent

import intent.ExtensionAction

/**
 * Opens (true) or closes the add-sticker page.
 */
data class AddSticker(val isOpen: Boolean) : ExtensionAction
