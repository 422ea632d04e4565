package io.rongcloud.beemcall.calllog.mainlist.presenter

import io.rongcloud.beemcall.api.CallApi
import calllog.CallLogWithCallUsers

class SimpleCallLogPresenter(presenter: CallLogMainPresenter) : BaseCallLogPresenter(presenter) {

    /**
     * Decided from the cached entries alone, with no record count.
     */
    override suspend fun isCallLogEmpty(): Boolean {
        return uiCallLogs.isEmpty()
    }

    override suspend fun loadCallLogs(userId: String): List<CallLogWithCallUsers> {
        return CallApi.holder.api.fetchCallLogs(userId)
    }

    override suspend fun countRecordsSince(userId: String): Long {
        return CallApi.holder.api.countCallLogsSince(userId, System.currentTimeMillis())
    }

    override fun refreshView() {
        // Shows only cached entries; there are no in-progress calls here.
        getView()?.showCallLogs(uiCallLogs)
    }

    override fun clearView() {
        getView()?.clearAll()
    }
}
