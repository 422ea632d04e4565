/*
 * Defines the contract of a meeting service generic in V that also publishes MeetingEvent and
 * MeetingError values through EventFlowSource. The active session is exposed as a StateFlow, and
 * the default members session and currentLocalUser read its current value on every call instead of
 * caching it.
 */
package com.qualatec.rtc.meeting.domain.service

import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.meeting.domain.aggregation.localuser.LocalUserPresenter
import com.qualatec.rtc.meeting.domain.aggregation.session.MeetingSessionCallbacks
import com.qualatec.rtc.meeting.domain.service.history.UpComingRepository
import kotlinx.coroutines.flow.StateFlow
import meeting.event.MeetingError
import meeting.event.MeetingEvent

interface MeetingService2<V : Any> : EventFlowSource<MeetingEvent, MeetingError> {
    /**
     * 初始化
     * */
    fun init()

    /**
     * 初始化模型路径
     * */
    fun initModelPath(modelPath: String)

    /**
     * 清理
     * */
    fun dispose()

    /**
     * 重置
     * */
    fun reset(joinedOldMeeting: Boolean = false)

    fun checkMeetingState()

    fun createMeeting(
        recordId: Long,
        title: String,
        joinLimit: Long,
        selectOrgCode: String,
        force: Boolean
    )

    fun joinMeeting(
        recordId: Long,
        code: String,
        force: Boolean,
        ticket: String,
        password: String
    )

    fun updateCallState(state: Int)

    fun shutdown()

    fun leaveMeeting(userId: String? = null)

    // current value of the session flow
    val session: MeetingSessionCallbacks<V>
        get() = sessionFlow.value

    // keep an history
    val history: UpComingRepository

    // session Flow
    val sessionFlow: StateFlow<MeetingSessionCallbacks<V>>

    /**
     * Goes through session, so each call reads sessionFlow.value afresh; a result kept after the
     * flow emits a new session still belongs to the earlier session.
     */
    fun currentLocalUser(): LocalUserPresenter<V> {
        return session.getLocalUser()
    }

}
