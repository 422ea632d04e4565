/*
 * Holds the meeting fields returned by the meeting state endpoint.
 */
package app.meeting2

data class MeetingInviteRepo(
    // meeting ID
    var id: String,
    var state: Int,
    var meetingType: Int,
    var meetingCode: String,
    var meetingSubject: String,

    var meetingVer: Int
) {

}
