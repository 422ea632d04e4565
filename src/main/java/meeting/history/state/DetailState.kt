/*
 * Sealed outcomes of a meeting detail screen: a history record by seqId, an ongoing meeting by
 * code, or a file download request.
 */
package meeting.history.state

import com.qualatec.rtc.meeting.domain.service.history.Language

sealed class DetailState {
    data class HistoryDetailFetched(val seqId: String) : DetailState()

    data class OnGoingDetailFetched(val code: String) : DetailState()

    data class DownloadFile(
        val meetingLifeId: String,
        val fileDir: String,
        val language: Language
    ) : DetailState()
}
