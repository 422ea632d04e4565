/*
 * Holds the current speaking label and user id, both nullable.
 */
package app.meeting.speaking

data class MeetingSpeakingInfoState(
    var speakingLabel: String? = null,
    var speakingUserId: String? = null,
)
