/*
 * Saves a downloaded user log into fileDir through the service, then emits a success event
 * carrying the final file path.
 */
package com.qualatec.rtc.meeting.domain.service.history

import com.qualatec.rtc.meeting.domain.repository.bean.down.GetMeetingUserLogResp
import meeting.event.MeetingEvent.MeetingSessionEvent.MeetingControlEvent.HistoryEvent

internal class UserLogSaveLambda(
        private val service: MeetingHistoryService,
        private val fileDir: String,
        private val result: GetMeetingUserLogResp
) {
    suspend fun run() {

        val filePath = service.writeUserLogFile(fileDir, result)
        // Reached only if the write returned normally; a thrown write error skips the event.
        service.emitEvent(
            HistoryEvent.DownloadMeetingUserLogSuccess(
                filePath = filePath
            )
        )
    }
}
