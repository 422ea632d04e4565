/*
 * Wraps a MeetingService2 and forwards each call to it, adding logging, camera locking on call
 * state changes and status properties read from the session's current state. Instances come from
 * getInstance, which keeps one shared instance. The first call's stub service becomes the delegate
 * for all later callers, whatever service or type parameter they pass. The status properties read
 * observeState().value on every access instead of caching it. Both quit methods log their reason
 * and then call leaveMeeting with the default userId declared by MeetingService2.
 */
package app.meeting.proxy

import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.localuser.LocalUserPresenter
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LockScene
import com.qualatec.rtc.meeting.domain.aggregation.session.MeetingSessionCallbacks
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingState
import com.qualatec.rtc.meeting.domain.service.MeetingService2
import com.qualatec.rtc.meeting.domain.service.history.UpComingRepository
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import meeting.event.MeetingError
import meeting.event.MeetingEvent

class MeetingSessionProxyServiceImpl<V : Any>(stubSessionService: MeetingService2<V>) :
    MeetingService2<V>,
    MeetingSessionProxyService<V> {
    private val delegate = stubSessionService

    override fun dispose() {
        delegate.dispose()
    }

    override fun leaveMeeting(userId: String?) {
        delegate.leaveMeeting(userId)

    }

    override fun init() {
        delegate.init()

    }

    override fun checkMeetingState() {
        delegate.checkMeetingState()

    }

    override fun initModelPath(modelPath: String) {
        delegate.initModelPath(modelPath)
    }

    override fun reset(joinedOldMeeting: Boolean) {
        delegate.reset(joinedOldMeeting)

    }

    override val history: UpComingRepository
        get() = delegate.history

    override fun shutdown() {
        delegate.shutdown()

    }

    override val sessionFlow: StateFlow<MeetingSessionCallbacks<V>>
        get() = delegate.sessionFlow

    override val session: MeetingSessionCallbacks<V>
        get() = delegate.session

    override fun currentLocalUser(): LocalUserPresenter<V> {
        return delegate.currentLocalUser()

    }

    override fun createMeeting(
        recordId: Long,
        title: String,
        joinLimit: Long,
        selectOrgCode: String,
        force: Boolean
    ) {
        delegate.createMeeting(recordId, title, joinLimit, selectOrgCode, force)
    }

    override fun joinMeeting(
        recordId: Long,
        code: String,
        force: Boolean,
        ticket: String,
        password: String
    ) {
        delegate.joinMeeting(recordId, code, force, ticket, password)
    }

    override fun events(): SharedFlow<MeetingEvent> = delegate.events()

    override fun errors(): SharedFlow<MeetingError> = delegate.errors()

    override fun release() {
        delegate.release()
    }

    /**
     * The delegate is updated first. State 1 then locks the camera under ScreenShareLock and state
     * 2 unlocks it; any other value is only forwarded.
     */
    override fun updateCallState(state: Int) {
        LogHelper.logInfo(tag = TAG, "updateCallState" to state)
        delegate.updateCallState(state)
        // 按通话状态锁定或解锁摄像头
        when (state) {
            1 -> {
                delegate.currentLocalUser().lockCamera(LockScene.ScreenShareLock)
            }
            2 -> {
                delegate.currentLocalUser().unlockCamera(LockScene.ScreenShareLock)
            }
        }
    }

    /**
     * Read from the delegate on every access rather than stored in this object.
     */
    private val meetingSession: MeetingSessionCallbacks<V>
        get() {
            return delegate.session
        }

    /**
     * Returns the state value held at this moment, not a stream of later changes.
     */
    override val meetingBasicInfo: MeetingSessionBasicInfo?
        get() {
            return meetingSession.observeState().value
        }

    override val isMeetingRunning: Boolean
        get() {
            LogHelper.logMainInfo(
                tag = TAG,
                "isMeetingRunning" to (meetingSession.observeState().value.meetingState != MeetingState.Idle),
                "meetingState" to meetingSession.observeState().value.meetingState
            )
            return meetingSession.observeState().value.meetingState != MeetingState.Idle
        }
    /**
     * Only Connected counts here, so a state that is neither Idle nor Connected makes
     * isMeetingRunning true and this property false.
     */
    override val isMeetingConnected: Boolean
        get() {
            return meetingSession.observeState().value.meetingState is MeetingState.Connected
        }

    override fun quitMeetingOnCall() {
        LogHelper.logMainInfo(tag = TAG, "leaveMeeting" to "OnCall")
        leaveMeeting()
    }

    override fun quitMeetingOnLogout() {
        LogHelper.logMainInfo(tag = TAG, "leaveMeeting" to "OnLogout")
        leaveMeeting()
    }

    companion object {

        private const val TAG = "MeetingSessionProxyServiceImpl"

        /**
         * Declared star-projected so one field can hold the instance for any V.
         */
        @Volatile
        private var instance: MeetingSessionProxyService<*>? = null


        @Synchronized
        fun <V : Any> getInstance(stubService: MeetingService2<V>): MeetingSessionProxyService<V> {
            // Once instance is set, later stubService arguments are ignored. The cast below cannot
            // check V at runtime because of type erasure.
            if (instance == null) {
                instance = MeetingSessionProxyServiceImpl(stubService)
            }
            return instance as MeetingSessionProxyService<V>
        }

    }


}
