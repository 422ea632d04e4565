/*
 * Process-wide store of the call log UI rows currently held, plus the list of edit actions offered
 * for the list. Rows live in a copy-on-write set, so code iterating the set from getCallLogUiSet
 * walks a snapshot while others add or remove rows. The action list is filled when the object is
 * first used.
 */
package io.rongcloud.beemcall.calllog.mainlist.presenter

import com.qualatec.widget.title.home.action.entity.ConversationEditActionEntity
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.calllog.mainlist.view.CallLogInfoForUI
import action.ConversationEditAction
import java.util.concurrent.CopyOnWriteArraySet

object CallLogUiCache {
    private val uiCallLogs: CopyOnWriteArraySet<CallLogInfoForUI> = CopyOnWriteArraySet()

    private val editActions: MutableList<ConversationEditActionEntity> = mutableListOf()

    init {
        initEditActions()
    }

    fun addCallLogUi(callLogInfoForUI: CallLogInfoForUI) {
        uiCallLogs.add(callLogInfoForUI)
    }

    fun clearCallLogUi() {
        uiCallLogs.clear()
    }

    fun initEditActions() {
        editActions.add(ConversationEditActionEntity(
            ConversationEditAction.DELETE_CONVERSATION,
            R.drawable.common_business_ic_title_edit_delete,
            90
        ))
        // Orders actions by descending priority: the comparator returns the second priority minus
        // the first, so 90 ranks ahead of any lower value.
        editActions.sortWith { t2, t1 ->
            t1.priority - t2.priority
        }
    }

    fun getEditActions(): List<ConversationEditActionEntity> {
        // Returns the backing mutable list itself, not a copy.
        return editActions
    }

    fun getCallLogUiSet(): CopyOnWriteArraySet<CallLogInfoForUI> {
        return uiCallLogs
    }

    fun getCallLogUiCount(): Int {
        return uiCallLogs.size
    }

    fun removeCallLogUi(callLogInfoForUI: CallLogInfoForUI) {
        // Drops every row whose callLogInfo equals the given one's, not only that same object,
        // then refills the set with the rows that remain.
        val newSet = mutableSetOf<CallLogInfoForUI>()
        for (uiCallLog in uiCallLogs) {
            if (uiCallLog.callLogInfo == callLogInfoForUI.callLogInfo) {
                continue
            }
            newSet.add(uiCallLog)
        }
        uiCallLogs.clear()
        uiCallLogs.addAll(newSet)
    }
}
