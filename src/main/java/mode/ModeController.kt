/*
 * Contract for entering, leaving and querying the current conversation mode.
 */
package mode

import mode.ConversationMode

interface ModeController {
    fun enterMode(mode: ConversationMode)
    fun exitMode(mode: ConversationMode)
    fun getCurrentMode(): ConversationMode
}
