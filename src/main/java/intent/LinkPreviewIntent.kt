package intent

import com.qualatec.im.conversation.model.LinkPreviewState

/**
 * A new link-preview state of the typed text.
 */
data class LinkPreviewIntent(val state: LinkPreviewState) : ExtensionAction
