package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.HandUpState
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.Serializable

@Serializable
sealed class MeetingEvent {
    //会议事件
    @Serializable
    sealed class MeetingSessionEvent: MeetingEvent() {
        /**
         * Every subclass shown calls the constructor without arguments, so isInternal is false for
         * all of them.
         */
        @Serializable
        sealed class MeetingControlEvent(
            val isInternal: Boolean = false
        ) : MeetingSessionEvent() {
            class HandDownRemoteUserSuccess(val userHandUpResp: SetUserHandUpResp) :
                MeetingControlEvent(){
                /**
                 * Two events are equal when their responses are equal, which matches data-class
                 * equality.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is HandDownRemoteUserSuccess) return false

                    if (userHandUpResp != other.userHandUpResp) return false

                    return true
                }

                /**
                 * This is derived from the same field as equals, so equal events hash alike.
                 */
                override fun hashCode(): Int {
                    return userHandUpResp.hashCode()
                }

                override fun toString(): String {
                    return "HandDownRemoteUserSuccess(userHandUpResp=$userHandUpResp)"
                }
            }

            /**
             * 以下事件为主动影响会议或者状态产生的事件.[MeetingControlEvent]
             */
            @Serializable
            sealed class SignalUserEvent : MeetingControlEvent() {
                /**
                 * Every field except userId is optional, so one event can carry a partial update.
                 */
                @Serializable
                data class UserUpdate(
                    val userId: String,
                    val userName: String? = null,
                    val userIcon: String? = null,
                    val isAnonymous: Boolean? = null,
                    val joinTime: Long? = null,
                    val isWaiting: Boolean? = null,
                    val handUpState: HandUpState? = null,
                    val isHost: Boolean? = null,
                    val isCoHost: Boolean? = null ,
                    val isSpeaker: Boolean? = null,
                ) : SignalUserEvent() {

                    /**
                     *如果存在原对象，则优先取响应数据，没有响应数据时使用原值；如果没有原对象，则取响应数据，最后取默认值
                     */
                    fun toMeetingUserInfo(oIn: MeetingUserInfo?): MeetingUserInfo {
                        return if (oIn != null) {
                            // userId is not passed to copy, so the result keeps oIn's id even if
                            // this event's userId differs. A null field means "not sent" and keeps
                            // the old value. For example, UserUpdate("u1", isHost = true) changes
                            // only isHost.
                            oIn.copy(
                                userName = userName ?: oIn.userName,
                                userIcon = userIcon ?: oIn.userIcon,
                                isAnonymous = isAnonymous ?: oIn.isAnonymous,
                                joinTime = joinTime ?: oIn.joinTime,
                                isWaiting = isWaiting ?: oIn.isWaiting,
                                handUpState = handUpState ?: oIn.handUpState,
                                isHost = isHost ?: oIn.isHost,
                                isCoHost = isCoHost ?: oIn.isCoHost,
                                isSpeaker = isSpeaker ?: oIn.isSpeaker
                            )
                        } else {
                            // With no existing user, every null field falls back to a fixed
                            // default: empty strings, false, joinTime 0 and HAND_DOWN.
                            MeetingUserInfo(
                                userId = userId,
                                userName = userName ?: "",
                                userIcon = userIcon ?: "",
                                isAnonymous = isAnonymous ?: false,
                                joinTime = joinTime ?: 0,
                                isWaiting = isWaiting ?: false,
                                handUpState = handUpState ?: HandUpState.HAND_DOWN,
                                isHost = isHost ?: false,
                                isCoHost = isCoHost ?: false,
                                isSpeaker = isSpeaker ?: false
                            )
                        }
                    }
                }
            }
        }
    }
}
