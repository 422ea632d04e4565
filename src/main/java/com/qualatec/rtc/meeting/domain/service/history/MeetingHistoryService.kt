/*
 * Keeps the meeting page state (history, upcoming and ongoing meetings) for the current user and
 * serves detail, export and refresh requests. The history loader's list flow is combined with the
 * latest meeting-list response into the page state. Separately, its first entry is paired with
 * that response to drive a history event. A non-empty user id, the repository's exit handler and
 * each IM connection trigger reloads; a connection also starts an hourly refresh loop that any
 * other IM status cancels. The service itself is the coroutine scope for all of these.
 */
package com.qualatec.rtc.meeting.domain.service.history

import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.common.extension.logInfo
import com.qualatec.rtc.common.extension.logMainError
import com.qualatec.rtc.meeting.domain.repository.MeetingRepository
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetMeetingHistoryInfoResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetMeetingUserLogResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetUserMeetingInfoResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.GetUserMeetingListResp
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shareapi.ImStatus
import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.HistoryEvent

internal class MeetingHistoryService(
        private val repository: MeetingRepository<*> = getPlatformFactoryInternal<Any>().getMemberRepository(),
) : UpComingRepository , FlowHub<HistoryEvent, MeetingError> by InternalFlowable() {

    /**
     * Holds the hourly refresh loop; startPeriodicRefresh replaces it, and any IM status other
     * than CONNECTED cancels it.
     */
    private var syncJob: Job? = null

    internal val tag = "MeetingHistoryService"

    /**
     * Holds the latest meeting-list response. It stays null until the first successful
     * refreshMeetingData, and both the page state and the pair state combine over it.
     */
    private val upcomingState = MutableStateFlow<GetUserMeetingListResp?>(null)

    private val imClient = getPlatformFactoryInternal<Any>().getRecorder()

    private val userState = getPlatformFactoryInternal<Any>().getRecorder().getShareStateFlow()

    /**
     * Properties initialise in declaration order, so this relies on userState above, and
     * historyLoader relies on it in turn; it starts as an empty id.
     */
    private val currUserIdState = UserIdFlow(userState, this).stateIn(this, SharingStarted.Eagerly, "")

    private val historyLoader = MeetingHistoryLoader(this, currUserIdState)

    /**
     * Gets its first non-null value only once history holds at least one entry, because
     * HistoryListFlow drops empty lists before FirstHistoryFlow takes the first entry.
     */
    private val historyPairState =
            FirstHistoryFlow(HistoryListFlow(historyLoader.historyList))
                    .combine(upcomingState, HistoryPairCombiner())
                    .stateIn(this, SharingStarted.Eagerly, null)

    /**
     * Unlike the pair state, this passes empty history lists through, so the page still updates
     * when history becomes empty.
     */
    private val pageDataState =
            historyLoader.historyList
                    .combine(upcomingState, HistoryPageCombiner())
                    .stateIn(this, SharingStarted.Eagerly, MeetingPageData())

    init {
        repository.setExitHandler {
            logInfo(tag, "method" to "onHistoryUpdate")
            reloadHistory()
        }
        // Reloads only for non-empty ids; because the state flow drops repeats, the same user id
        // does not trigger two reloads in a row.
        currUserIdState.onEach { login ->
            logInfo(tag, "method" to "loginFlow", "login" to login)
            if (login.isNotEmpty()) {
                reloadHistory()
            }
        }.launchIn(this)
        pageDataState.onEach { data ->
            logInfo(
                    tag,
                    "method" to "meetingPageDataFlow",
                    "history" to data.meetingHistoryList.size,
                    "upComing" to data.upComingList.size,
                    "onGoing" to data.onGoingList.size,
            )
        }.launchIn(this)
        // Emits EmptyHistoryEvent for each non-null pair, that is, each time the first history
        // entry or the meeting-list response changes once history is non-empty.
        HistoryPairFlow(historyPairState).onEach {
            emitEvent(HistoryEvent.EmptyHistoryEvent)
        }.launchIn(this)
        // CONNECTED reloads and restarts the hourly loop; any other status stops the loop but
        // keeps the current data.
        imClient.addStateCallback { status ->
            if (status == ImStatus.CONNECTED) {
                reloadHistory()
                startPeriodicRefresh()
            } else {
                syncJob?.cancel()
            }
        }
        events().onEach {
            logInfo(tag, "event" to it)
        }.launchIn(this)
        errors().onEach {
            logMainError(tag, "error" to it)
        }.launchIn(this)
        logInfo(
                "MeetingHistoryService",
                "method" to "init_MeetingHistoryService"
        )
    }

    override fun observePageData(): StateFlow<MeetingPageData> {
        return pageDataState
    }

    override fun fetchMeetingHistory(
            seqId: String,
            success: (GetMeetingHistoryInfoResp) -> Unit,
            fail: (Int, String) -> Unit,
    ) {
        logInfo(tag, "method" to "getHistoryDetail","seqId" to seqId)
        repository.getHistoryRepository().getMeetingHistoryInfo(
            seqId,
            object : ResultCallback2<GetMeetingHistoryInfoResp> {
                override fun onSuccess(result: GetMeetingHistoryInfoResp) {
                    // Stamps the id of the user current when the callback runs, not when the
                    // request was made.
                    result.currUserId = userState.value.userId
                    success(result)
                }

                override fun onError(code: Int, message: String?) {
                    fail(code, message ?: "")
                }
            }
        )
    }

    override fun fetchUserMeetingInfo(
            meetingCode: String,
            success: (GetUserMeetingInfoResp) -> Unit,
            fail: (Int, String) -> Unit,
    ) {
        logInfo(tag, "method" to "getMeetingDetail", "meetingCode" to meetingCode)
        repository.getHistoryRepository().getUserMeetingInfo(
            meetingCode,
            MeetingDetailCallback(success, fail)
        )
    }

    override fun exportMeetingHistory(
            meetingLifeId: String,
            fileDir: String,
            language: Language,
    ) {
        logInfo(tag, "method" to "getMeetingUserLog", "meetingLifeId" to meetingLifeId)
        repository.getHistoryRepository().getMeetingUserLog(
            meetingLifeId,
            language.language,
            object : ResultCallback2<GetMeetingUserLogResp> {

                override fun onSuccess(result: GetMeetingUserLogResp) {
                    logInfo(
                            tag,
                            "method" to "getMeetingUserLog",
                            "fileName" to result.fileName,
                            "contentType" to result.contentType,
                            "payload" to result.payload.decodeToString()
                    )
                    // The callback is not suspending, so saving is launched in the service scope;
                    // writeUserLogFile moves the write itself to Dispatchers.IO.
                    this@MeetingHistoryService.launch {
                        UserLogSaveLambda(this@MeetingHistoryService, fileDir, result).run()
                    }
                }

                override fun onError(code: Int, message: String?) {
                    // Failures reach no caller lambda and surface only on the service's error
                    // flow; a null message becomes an empty string.
                    emitError(
                            MeetingError.DownloadMeetingUserLogError(
                                    MeetingErrorCode.ExternalError(
                                            code,
                                            message ?: ""
                                    )
                            )
                    )
                }
            }
        )
    }

    override fun refreshMeetingData() {
        logInfo(tag, "method" to "updateUpComingAndOnGoingInfos")
        repository.getHistoryRepository().getUserMeetingList(
            object : ResultCallback2<GetUserMeetingListResp> {
                override fun onSuccess(result: GetUserMeetingListResp) {
                    // Cancels countdowns on the current upcoming items before the new response
                    // replaces them, because the page combiner builds fresh UpComingMeeting
                    // wrappers.
                    tickMeetingItems()
                    upcomingState.update { result }
                    logInfo(
                            tag,
                            "method" to "updateUpComingAndOnGoingInfos",
                            "upComing" to result.upcomingList.size,
                            "onGoing" to result.ongoingList.size
                    )
                }

                // On failure, upcomingState keeps its previous value and the error is only logged.
                override fun onError(code: Int, message: String?) {
                    logMainError(
                            tag,
                            "method" to "updateUpComingAndOnGoingInfos",
                            "code" to code,
                            "error" to message
                    )
                }
            }
        )
    }

    override fun setSyncTime(syncTime: Long) {
        logInfo(tag, "method" to "loadDatas", "syncTime" to syncTime)
        historyLoader.loadDatas(syncTime)
    }

    internal suspend fun writeUserLogFile(
            filePath: String,
            resp: GetMeetingUserLogResp,
    ): String {
        // Example: fileName "Team notes/Q1" with contentType "text/plain" gives
        // "<filePath>/Team_notes_Q1.text_plain"; replacing separators keeps either part from
        // adding directory levels.
        val fileName = withoutSeparators(resp.fileName).replace(" ", "_")
        val extension = withoutSeparators(resp.contentType)
        val filePathForSet = "$filePath/$fileName.$extension"
        // The blocking okio write runs on Dispatchers.IO, and the path is returned only after the
        // write completes.
        withContext(Dispatchers.IO) {
            UserLogFileWriter(filePathForSet, resp).write()
        }
        return filePathForSet
    }

    internal fun tickMeetingItems() {
        observePageData().value.upComingList.forEach { it.cancelCountDown() }
    }

    // Refreshes upcoming and ongoing meetings once an hour.
    private fun startPeriodicRefresh() {
        // Cancelling first keeps at most one loop running when CONNECTED is reported again.
        syncJob?.cancel()
        syncJob = this.launch {
            while(true) {
                // The first pass runs immediately, so on connection refreshMeetingData runs once
                // from reloadHistory and once here; later passes follow every 3,600,000 ms.
                refreshMeetingData()
                delay(60 * 60 * 1000L)
            }
        }
    }

    private fun reloadHistory() {
        // Reloads both halves of the page: history through the loader, and upcoming and ongoing
        // meetings through refreshMeetingData.
        historyLoader.launchUpdate()
        refreshMeetingData()
    }

    private fun withoutSeparators(segment: String): String {
        return segment.replace("/", "_").replace("\\", "_")
    }
}
