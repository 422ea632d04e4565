/*
 * Wraps the history service from HistoryServiceHolder for a screen: the screen observes the page
 * data flow, asks for a refresh, and requests the next page by handing over the end time of the
 * last loaded entry.
 */
package com.qualatec.ultrameeting.main.viewmodels

import androidx.lifecycle.ViewModel
import com.qualatec.baselib.common.log.Logger
import com.qualatec.rtc.meeting.domain.service.history.MeetingPageData
import app.history.HistoryServiceHolder
import kotlinx.coroutines.flow.StateFlow

class ScheduleMeetingViewModel : ViewModel() {

    /**
     * The service is resolved on first use, not when the view model is built.
     */
    private val historyService by lazy {
        HistoryServiceHolder.get() // 获取服务实例
    }

    // 1. 暴露数据流
    fun getHistoryFlow(): StateFlow<MeetingPageData> {
        return historyService.observePageData()
    }

    // 2. 触发刷新动作
    fun refreshHistory() {
        historyService.refreshMeetingData()
    }

    // 3. 加载下一页数据
    fun loadNextPage(lastEndTime: Long) {
        Logger.get().d("ScheduleMeetingVM", "获取下一页数据 lastEndTime: $lastEndTime")
        // Nothing is returned here; the shown way to read page data is the flow from
        // getHistoryFlow.
        historyService.setSyncTime(lastEndTime)
    }

    companion object
}
