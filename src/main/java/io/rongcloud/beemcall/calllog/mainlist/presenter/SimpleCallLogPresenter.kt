/*
 * Presents the missed-calls list from the stored page items alone, with no in-progress entries, so
 * emptiness is just whether items is empty and an empty result shows the empty state directly.
 */
package io.rongcloud.beemcall.calllog.mainlist.presenter

import io.rongcloud.beemcall.api.CallApi
import calllog.CallLogWithCallUsers
import io.rongcloud.beemcall.calllog.mainlist.model.db.CallDatabaseManager

class SimpleCallLogPresenter(presenter: CallLogListPresenter2) : BaseCallLogPresenter(presenter) {

    override suspend fun isCallLogEmpty(): Boolean {
        return items.isEmpty()
    }

    /**
     * Unlike the sorting presenter, this query runs on the caller's coroutine context.
     */
    override suspend fun getCallLog(userId: String): List<CallLogWithCallUsers> {
        // The missed-calls tab: the same 30-day window as the full list, missed rows only.
        return CallDatabaseManager.getDatabase(CallApi.context, userId).getCallLogDao()
            .queryMissedCallLogs(System.currentTimeMillis())
    }

    override suspend fun getRemainingCount(userId: String): Long {
        return CallApi.getCallLogModel().getCallLogCountSince(userId, System.currentTimeMillis())
    }

    override fun refreshList() {
        currentView()?.setListData(items)
    }

    override fun showEmptyView() {
        currentView()?.showEmptyState()
    }
}
