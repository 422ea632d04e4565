package app.history

import com.qualatec.rtc.meeting.domain.service.history.UpComingRepository
import com.qualatec.rtc.meeting.MeetingManager2

class HistoryServiceHolder {

    companion object {
        /**
         * The meeting history of the current session service; JvmStatic lets Java call it without
         * going through Companion.
         */
        @JvmStatic
        fun get(): UpComingRepository {
            return MeetingManager2.getRoomStateStore().history
        }
    }
}
