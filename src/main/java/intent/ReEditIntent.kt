package intent

import com.qualatec.im.conversation.messagelist.viewmodel.ReEditState

/**
 * Re-edits a recalled text message.
 */
data class ReEditIntent(val reEditData: ReEditState) : ExtensionAction
