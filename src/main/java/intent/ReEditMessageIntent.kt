/*
 * Action wrapping one ReEditState value, with data-class equality and copy.
 */
package intent

import com.qualatec.im.conversation.messagelist.viewmodel.ReEditState

data class ReEditMessageIntent(val reEditData: ReEditState) : ExtensionAction
