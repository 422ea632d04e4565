/*
 * Holds at most one pending edit-action listener and fires it once when an action is chosen or the
 * actions are dismissed, then drops it, so later selections do nothing until setListener is called
 * again.
 */
package io.rongcloud.beemcall.calllog.mainlist.presenter

import com.qualatec.widget.title.home.action.entity.ConversationEditActionEntity
import action.ConversationEditAction

object CallLogEditActionHandler {
    private var listener: EditActionListener? = null
    fun invokeAndClear() {
        listener?.onEditAction()
        listener = null
    }
    fun dismissEditActions() {
        invokeAndClear()
    }

    fun onEditActionSelected(actionEntity: ConversationEditActionEntity?) {
        // A null selection leaves the listener in place.
        actionEntity ?: return
        if (actionEntity.actionType == ConversationEditAction.DELETE_CONVERSATION) {
            dismissEditActions()
        } else {
            invokeAndClear()
        }
    }
    fun setListener(callLogEditActionListener: EditActionListener): CallLogEditActionHandler {
        listener = callLogEditActionListener
        return this
    }
    interface EditActionListener {
        fun onEditAction()
    }
}
