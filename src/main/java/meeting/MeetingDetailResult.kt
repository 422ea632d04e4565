/*
 * Models a meeting-detail load as Idle, Success with the loaded MeetingInfoState, or Failed with
 * code and message; toString uses prefixed names.
 */
package meeting

import detail.MeetingInfoState

sealed class MeetingDetailResult {
    object Idle : MeetingDetailResult()
    data class Success(val meetingInfo: MeetingInfoState) : MeetingDetailResult() {
        override fun toString() = "MeetingDetailSuccess(meetingInfo=$meetingInfo)"
    }

    data class Failed(val code: Int, val msg: String) : MeetingDetailResult() {
        override fun toString() = "MeetingDetailFailed(code=$code, msg=$msg)"
    }


}
