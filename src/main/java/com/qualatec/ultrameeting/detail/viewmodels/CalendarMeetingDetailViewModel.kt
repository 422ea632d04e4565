/*
 * Turns requests for a meeting's details or a history export into queued DetailState events and
 * handles them one at a time. Each public request method only puts an event on eventChannel, and
 * the collector started in init routes it by type to a fetch method. That method calls the
 * UpComingRepository from HistoryServiceHolder with success and fail callbacks, which write
 * Success or Failed into stateFlow; history results also carry summary rows from
 * buildSummaryItems. The export request writes nothing to stateFlow, while summaryFlow exposes the
 * repository's events() as they are.
 */
package com.qualatec.ultrameeting.detail.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.HistoryServiceHolder
import app.util5.AppContext
import chat.media.CommonUtils
import com.qualatec.baselib.common.log.Logger
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetMeetingHistoryInfoResp
import com.qualatec.rtc.meeting.domain.service.history.Language
import com.qualatec.rtc.meeting.domain.service.history.UpComingRepository
import com.qualatec.ultrameeting.R
import detail.HistoryInfoItem
import detail.MeetingInfoState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import meeting.MeetingDetailResult
import meeting.history.state.DetailState

class CalendarMeetingDetailViewModel : ViewModel() {
    companion object {
        private const val TAG = "CalendarMeetingDetailVM"
    }

    private val appContext: Context = AppContext.getInstance().application.applicationContext

    private val historyService: UpComingRepository by lazy {
        HistoryServiceHolder.get()
    }
    /**
     * Reading historyService here runs its lazy initializer during construction, so the repository
     * is obtained as soon as the ViewModel is created.
     */
    val summaryFlow = historyService.events()

    /**
     * This starts at Idle and holds the result of whichever fetch callback ran last; as a
     * StateFlow it does not re-emit a value equal to the current one.
     */
    val stateFlow: MutableStateFlow<MeetingDetailResult> =
        MutableStateFlow(MeetingDetailResult.Idle)

    /**
     * The channel buffer is unlimited, so trySend succeeds while the channel is open and events
     * are handled in order.
     */
    private val eventChannel = Channel<DetailState>(Channel.UNLIMITED)
    /**
     * Queues an export of one meeting's history into dir in the given language; the work happens
     * later, on the collector started in init.
     */
    fun requestMeetingHistory(
        id: String,
        dir: String,
        lang: Language
    ) {
        eventChannel.trySend(
            DetailState.DownloadFile(
                meetingLifeId = id,
                fileDir = dir,
                language = lang
            )
        )
    }

    /**
     * 根据历史消息项查询会议详情 此业务入口 需要先获取到 相关
     * seq 即 seqId
     */
    fun requestDetailBySeq(seqId: String) {
        // Events are handled in the order they were sent, but stateFlow ends up with whichever
        // callback runs last.
        eventChannel.trySend(DetailState.HistoryDetailFetched(seqId))
    }

    /**
     * 构建 会议摘要
     */
    private fun buildSummaryItems(info: GetMeetingHistoryInfoResp): List<HistoryInfoItem> {
        val items = mutableListOf<HistoryInfoItem>()// 成功连线人数
        // A missing count becomes 0: a null joinMemberCount gives the value "0" with flag false,
        // while 3 gives "3" with flag true.
        val successMember = info.joinMemberCount ?: 0
        items.add(
            HistoryInfoItem(
                "success_member",
                appContext.getString(R.string.bm_clmt_meeting_success_member),
                successMember.toString(),
                successMember > 0
            )
        )

        // 拒绝连麦人数
        val rejectMember = info.refuseMemberCount ?: 0
        items.add(
            HistoryInfoItem(
                "refusal_member",
                appContext.getString(R.string.bm_clmt_meeting_refusal_member),
                rejectMember.toString(),
                rejectMember > 0
            )
        )

        // 发言人数
        val speakMember = info.speakerCount ?: 0
        items.add(
            HistoryInfoItem(
                "number_speakers",
                appContext.getString(R.string.bm_clmt_meeting_number_of_speakers),
                speakMember.toString(),
                speakMember > 0
            )
        )

        // 会议时长
        val meetingDuration = info.meetingDuration
        // Durations are formatted with CommonUtils.formatDuration and always get false as the last
        // argument, unlike the three counts above.
        items.add(
            HistoryInfoItem(
                "duration_meeting",
                appContext.getString(R.string.bm_clmt_meeting_duration),
                CommonUtils.formatDuration(meetingDuration),
                false
            )
        )

        // 人均发言时长
        val averageDuration = info.averageDuration
        items.add(
            HistoryInfoItem(
                "average_time_meeting",
                appContext.getString(R.string.bm_clmt_meeting_time_per_member),
                CommonUtils.formatDuration(averageDuration),
                false
            )
        )
        // This always returns five items in a fixed order: success, refusal, speakers, duration
        // and average time.
        return items
    }

    /**
     * 【根据会议code查询会议详情-进行中】 此业务入口需要 会议code
     */
    fun requestDetailByCode(code: String) {
        eventChannel.trySend(DetailState.OnGoingDetailFetched(code))
    }

    /**
     * This block comes after eventChannel is declared because Kotlin runs initializers and init
     * blocks in source order; the collection stops when viewModelScope is cancelled as the
     * ViewModel is cleared.
     */
    init {
        eventChannel.receiveAsFlow()
            .onEach { event -> handleEventToState(event) }
            .launchIn(viewModelScope)
    }

    private fun handleEventToState(event: DetailState) {
        // Runs once for each event, in the order the events were sent.
        when (event) {
            is DetailState.OnGoingDetailFetched -> fetchDetailByCode(event)
            is DetailState.HistoryDetailFetched -> fetchDetailBySeq(event)
            is DetailState.DownloadFile -> fetchHistoryByEvent(event)
        }
    }

    /**
     * DownloadFile是 DetailState中的一个子类
     */
    private fun fetchHistoryByEvent(event: DetailState.DownloadFile) {
        historyService.exportMeetingHistory(
            meetingLifeId = event.meetingLifeId,
            fileDir = event.fileDir,
            language = event.language
        )
    }


    private fun fetchDetailBySeq(event: DetailState.HistoryDetailFetched) {
        val seqId = event.seqId
        // The response is used both as the detail and as the source of the summary rows.
        historyService.fetchMeetingHistory(
            seqId = seqId,
            success = { response ->
                Logger.get().d(TAG, "handleDetailFetch: $response")
                val historyMeetingInfo = MeetingInfoState.HistoryMeetingInfo(
                    detail = response,
                    meetingInfoList = buildSummaryItems(response)
                )
                stateFlow.value = MeetingDetailResult.Success(historyMeetingInfo)
            },
            fail = { code, msg ->
                Logger.get().e(TAG, "Fetch meeting detail failed: $code, $msg")
                stateFlow.value = MeetingDetailResult.Failed(code, msg)
            }
        )
    }

    private fun fetchDetailByCode(event: DetailState.OnGoingDetailFetched) {
        val code = event.code
        // Inside fail, code and msg are the callback's failure values, and that code shadows the
        // meeting code read above.
        historyService.fetchUserMeetingInfo(
            meetingCode = code,
            success = { response ->
                Logger.get().d(TAG, "handleDetailFetch: $response")
                val meetingInfo = MeetingInfoState.OnGoingMeetingInfo(
                    detail = response
                )
                stateFlow.value = MeetingDetailResult.Success(meetingInfo)
            },
            fail = { code, msg ->
                Logger.get().e(TAG, "Fetch meeting detail failed: $code, $msg")
                stateFlow.value = MeetingDetailResult.Failed(code, msg)
            }
        )
    }

}
