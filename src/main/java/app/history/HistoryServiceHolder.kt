package app.history

import com.qualatec.rtc.meeting.domain.service.history.UpComingRepository
import com.qualatec.rtc.meeting.MeetingManager2

class HistoryServiceHolder {

    companion object {
        /**
         * Nullable return; JvmStatic lets Java call it without going through Companion.
         */
        @JvmStatic
        fun getHistoryService(): UpComingRepository? {
            return MeetingManager2.getRoomStateStore().getUpComingRepository()
        }
    }
}
