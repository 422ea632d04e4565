package io.rongcloud.beemcall.calllog.mainlist.presenter

import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.calllog.mainlist.model.CallLogProgressUtil
import io.rongcloud.beemcall.calllog.mainlist.view.ProgressCall
import calllog.CallLogWithCallUsers
import kotlinx.coroutines.withContext

/**
 * Shows in-progress calls ahead of the cached call log entries.
 */
class CallLogListPresenter(presenter: CallLogMainPresenter) : BaseCallLogPresenter(presenter), SortingCallLogPresenter {
    val model: CallLogProgressUtil = CallLogProgressUtil()
    private var displayedCallLogs: List<ProgressCall> = listOf()

    override suspend fun sortCallLogs(progressCallList: List<ProgressCall>) {
        // Active calls first; the sort is stable, so other entries keep their incoming order.
        val sortedProgressCallList = progressCallList.sortedWith(compareByDescending {
            if (model.isCallActive(it.callId)) 1 else 0
        })

        // 新旧列表都不为空且callId全部相同时不刷新
        if (displayedCallLogs.all { oldCall -> sortedProgressCallList.all { newCall -> newCall.callId == oldCall.callId } } && displayedCallLogs.isNotEmpty()) {
            if (sortedProgressCallList.isNotEmpty()) return
        }
        displayedCallLogs = sortedProgressCallList

        loadCache()
        // Listeners are notified only when there is something in progress.
        if (displayedCallLogs.isNotEmpty()) {
            getView()?.onProgressCallsLoaded()
        }
    }

    override suspend fun isCallLogEmpty(): Boolean {
        // In-progress calls make the log non-empty without querying the count.
        if (displayedCallLogs.isNotEmpty()) {
            return false
        }
        val currentUserId = getCurrentUserId()
        return countRecordsSince(currentUserId) == 0L
    }

    override suspend fun loadCallLogs(userId: String): List<CallLogWithCallUsers> {
        // Runs the fetch on the API's own coroutine context.
        return withContext(CallApi.holder.api.coroutineContext) {
            CallApi.holder.api.fetchCallLogsWithUsers(userId)
        }
    }

    override suspend fun countRecordsSince(userId: String): Long {
        return CallApi.holder.api.countRecordsSinceTime(userId, System.currentTimeMillis())
    }

    override fun refreshView() {
        val all = mutableListOf<ProgressCall>()
        // Order matters: in-progress calls, then cached entries.
        all.addAll(displayedCallLogs)
        all.addAll(uiCallLogs)
        getView()?.showCallLogs(all)
    }

    override fun clearView() {
        getView()?.clearCallLogs()
    }
}
