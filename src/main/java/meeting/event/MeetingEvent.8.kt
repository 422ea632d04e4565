package meeting.event

import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.repository.bean.BaseRecordResp
import com.qualatec.rtc.meeting.domain.repository.bean.StartRecordResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import kotlinx.serialization.Serializable

@kotlinx.serialization.Serializable
sealed class MeetingEvent {

    @kotlinx.serialization.Serializable
    sealed class MeetingSessionEvent : MeetingEvent() {

        /**
         * Every subclass shown calls MeetingControlEvent() without arguments, so isInternal is
         * false for all of them; only a subclass that passes true can set it.
         */
        @kotlinx.serialization.Serializable
        sealed class MeetingControlEvent(
            val isInternal: Boolean = false,
        ) : MeetingSessionEvent() {

            @kotlinx.serialization.Serializable
            sealed class MeetingHandsEvent : MeetingControlEvent() {

                /**
                 * finishedList is a mutable ArrayList inside a data class, so changing it after
                 * the event is built also changes equals and hashCode.
                 */
                @kotlinx.serialization.Serializable
                /**
                 * 主会者取消举手，落表成功
                 */
                data class CancelHandRemoteUserSuccess(
                    val finishedList: ArrayList<String>,
                ) : MeetingHandsEvent()

                @kotlinx.serialization.Serializable
                /**
                 * 主会者批准举手成功
                 */
                data class RemoteUserApproveHandSuccess(
                    val finishedList: ArrayList<String>,
                ) : MeetingHandsEvent()

                /**
                 * A data object has a single instance and no payload, so listeners can match it by
                 * identity, and toString gives its name.
                 */
                @kotlinx.serialization.Serializable
                /**
                 * 当前用户取消举手，落表成功
                 */
                data object CancelHandMyselfSuccess : MeetingHandsEvent()

                /**
                 * 当前用户申请举手成功
                 */
                @kotlinx.serialization.Serializable
                data object ApplyHandMyselfSuccess : MeetingHandsEvent()
            }

            /**
             * 主会者放下远端用户举手
             */
            data class HandDownRemoteUserSuccess(
                val userHandUpResp: SetUserHandUpResp,
            ) : MeetingControlEvent()

            @kotlinx.serialization.Serializable
            sealed class MeetingControlRecordEvent : MeetingControlEvent() {

                @Serializable
                data class StartRecordSuccess(
                    val basicInfo: MeetingSessionBasicInfo,
                    val result: StartRecordResp,
                ) : MeetingControlRecordEvent()

                @kotlinx.serialization.Serializable
                data class ResumeRecordSuccess(
                    val basicInfo: MeetingSessionBasicInfo,
                    val result: BaseRecordResp,
                ) : MeetingControlRecordEvent()
            }

            /**
             * New subclasses must be declared in this package and module, as Kotlin requires for a
             * sealed class.
             */
            @kotlinx.serialization.Serializable
            sealed class MeetingLifeEvent : MeetingControlEvent()
        }
    }
}
