package input

import app.conversation.input.PartialChange

/**
 * A change produced by a click action of the extension area (camera, boards).
 */
interface ExtensionActionChange : PartialChange
