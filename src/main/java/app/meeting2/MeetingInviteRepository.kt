/*
 * Hands meeting invite fetches to one remote source, which is created with the application context
 * on first use.
 */
package app.meeting2

import androidx.lifecycle.MutableLiveData
import app.util5.AppContext

object MeetingInviteRepository {
    val remote: MeetingInviteRemoteSource by lazy {
        MeetingInviteRemoteSource(
            AppContext.getInstance().application
        )
    }

    fun fetchMeetingInvite(
        meetingId: String,
        meetingInfo: MutableLiveData<MeetingInviteRepo>
    ) {
        // Results arrive later through the given LiveData, not as a return value.
        return remote.fetchMeetingInvite(meetingId, meetingInfo)
    }
}
