/*
 * Defines a sealed family of local-user meeting errors, each built with
 * MeetingErrorCode.KmpLocalError; its cases carry a background id, a download state, a throwable,
 * or nothing, so a when over BackgroundState can be exhaustive.
 */
package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.background.BackgroundDownloadState

sealed class BackgroundState : MeetingError.MeetingSessionError.LocalUserError(MeetingErrorCode.KmpLocalError) {

    object Empty : BackgroundState()

    data class BackgroundExists(val id: String) : BackgroundState()

    data class BackgroundNotExists(val backgroundId: String) : BackgroundState()

    class BackgroundError(error: Throwable) : BackgroundState()

    data class SelectFailed(val currState: BackgroundDownloadState) : BackgroundState()
}
