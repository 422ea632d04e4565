/*
 * Callback for conversation mode changes, with a flag that tells entering from leaving.
 */
package mode

import mode.ConversationMode

interface ModeListener {
    fun onModeChanged(mode: ConversationMode, enter: Boolean)
}
