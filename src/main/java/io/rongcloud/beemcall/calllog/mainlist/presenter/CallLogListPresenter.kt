/*
 * Presents the full call log list with in-progress calls placed ahead of the stored page items.
 * sortCallLogs moves active calls to the front, stores the result and redraws only when the call
 * IDs changed. Emptiness and the remaining count come from the stored list, the per-user database
 * and the call log model, with the current time as the bound.
 */
package io.rongcloud.beemcall.calllog.mainlist.presenter

import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.calllog.mainlist.model.CallLogProgressUtil
import io.rongcloud.beemcall.calllog.mainlist.view.ProgressCall
import calllog.CallLogWithCallUsers
import io.rongcloud.beemcall.calllog.mainlist.model.db.CallDatabaseManager
import kotlinx.coroutines.withContext

class SortingCallLogPresenter(presenter: CallLogListPresenter2) : BaseCallLogPresenter(presenter), SortableCallLogPresenter {
    val model: CallLogProgressUtil = CallLogProgressUtil()
    private var displayedCallLogs: List<ProgressCall> = listOf()

    override suspend fun sortCallLogs(list: List<ProgressCall>) {
        // Active calls get key 1 and sort first; the sort is stable, so [A idle, B active, C idle]
        // becomes [B, A, C].
        val sortedProgressCallList = list.sortedWith(compareByDescending {
            if (model.isCallActive(it.callId)) 1 else 0
        })

        // 新旧列表都不为空且callId全部相同时不刷新
        if (displayedCallLogs.map { it.callId } == sortedProgressCallList.map { it.callId } && displayedCallLogs.isNotEmpty()) {
            if (sortedProgressCallList.isNotEmpty()) return
        }
        displayedCallLogs = sortedProgressCallList

        updateAllDatas()
        if (displayedCallLogs.isNotEmpty()) {
            // They head the list (refreshList), so the list is brought back to its top.
            currentView()?.scrollToFirstItem()
        }
    }

    override suspend fun isCallLogEmpty(): Boolean {
        if (displayedCallLogs.isNotEmpty()) {
            return false
        }
        // With no in-progress calls shown, emptiness rests on the stored count being zero.
        return getRemainingCount(currentUserId) == 0L
    }

    override suspend fun getCallLog(userId: String): List<CallLogWithCallUsers> {
        // The query runs on the call API's coroutine context rather than the caller's.
        return withContext(CallApi.holder.api.coroutineContext) {
            CallDatabaseManager.getDatabase(CallApi.context, userId).getCallLogDao()
                .queryCallLogsByStartTime(System.currentTimeMillis())
        }
    }

    override suspend fun getRemainingCount(userId: String): Long {
        return CallApi.getCallLogModel().getCallLogCountSince(userId, System.currentTimeMillis())
    }

    override fun refreshList() {
        val all = mutableListOf<Any?>()
        all.addAll(displayedCallLogs)
        all.addAll(items)
        currentView()?.setListData(all)
    }

    override fun showEmptyView() {
        // In-progress calls keep the list non-empty.
        if (displayedCallLogs.isNotEmpty()) refreshList() else currentView()?.showEmptyState()
    }
}
