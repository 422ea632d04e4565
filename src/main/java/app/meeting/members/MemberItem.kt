/*
 * Wraps one member row and reads the name, role, speaker flag and join state from the backing
 * handles on every property access. The values therefore reflect each flow's current value, not a
 * snapshot taken at construction.
 */
package app.meeting.members

import com.qualatec.rtc.meeting.domain.aggregation.localuser.LocalUserPresenter
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.JoinState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.MeetingUserController
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.WaitingUserHandle
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole

open class MemberItem<V : Any>(
    val viewType: Int = 1, //1: 正式参会人, 0: 等候室的人
    val userId: String = "",
    val remoteUser: MeetingUserController<V>,
    val localUser: LocalUserPresenter<V>,
    val waitingUser: WaitingUserHandle? = null,
    val isSelf: Boolean = false,
    val isPinned: Boolean = false,
    var isShare:Boolean = false,
    var isLastPosition: Boolean = false
) {
    /**
     * Any viewType other than 0 reads from remoteUser; a null waitingUser yields an empty string
     * through orEmpty.
     */
    val displayName: String
        get() = when (viewType) {
            0 -> waitingUser?.getUserIcon()
            else -> remoteUser.getRemoteId()
        }.orEmpty()
    val userName: String
        get() = when (viewType) {
            0 -> waitingUser?.getUserName()
            else -> remoteUser.getUserName()
        }.orEmpty()
    /**
     * isSelf picks the source rather than viewType, so for self the role comes from localUser even
     * though remoteUser is also set.
     */
    val userRole: UserRole
        get() = when {
            isSelf -> localUser.observeMeetingUser().value.userRole
            else -> remoteUser.getUserInfoFlow().value.userRole
        }
    val isSpeaker: Boolean
        get() = when {
            isSelf -> localUser.observeMeetingUser().value.isSpeaker
            else -> remoteUser.getUserInfoFlow().value.isSpeaker
        }
    /**
     * Null when there is no waitingUser; otherwise the state of the flow's current value.
     */
    val waitingUserInfo: JoinState?
        get() = waitingUser?.getStateFlow()?.value?.state

    companion object {}
}
