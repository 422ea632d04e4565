/*
 * Carries the parameters for starting or joining a meeting; only recordId and password have no
 * defaults, so callers must always supply them.
 */
package meeting2

data class StartOrJoinMeeting(
    val title: String = "",
    val meetingId: String = "",
    val selectOrgCode: String = "",
    val isJoinMeeting: Boolean = false,
    val joinLimit: Long = 0,
    val forceJoin: Boolean = false,
    val recordId: Long,
    val password: String
)
