/*
 * Forwards waiting-room actions to the repository and reports each outcome through the injected
 * callbacks: a Start event before the request (all but setWaitingEnable), a Success event from
 * onSuccess, and an error from onError. setWaitingEnable also writes the new flag into the shared
 * basic-info state and hands back a deferred result. The bulk admit and remove actions read a
 * last-join-time StateFlow supplied through observeLastJoinTime, so that call must come first;
 * until it does, they emit a params error and send no request.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol

import app.im.model.UserInfo
import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.domain.aggregation.session.state.MeetingSessionBasicInfo
import com.qualatec.rtc.meeting.domain.repository.WaitingRoomRepository
import shareapi.MeetingShareApi
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import meeting.event.MeetingError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent

/**
 * basicInfo is state shared with the owner of this class; the only field written here is
 * enableWaiting, and only after the repository reports success.
 */
internal class MeetingControlImpl2(
   private val waitingRoomRepository: WaitingRoomRepository,
   private val basicInfo: MutableStateFlow<MeetingSessionBasicInfo>,
   private val imService: MeetingShareApi,
    private val emitEvent: (MeetingEvent.MeetingSessionEvent.MeetingControlEvent) -> Unit,
    private val emitError: (MeetingError.MeetingSessionError.MeetingControlError) -> Unit
) : RoomControl {
    /**
     * Null until observeLastJoinTime is called; the bulk actions read its current value at the
     * moment they run, not a value captured earlier.
     */
    var lastJoinTimeFlow: StateFlow<Long>? = null
        private set
    override fun admitWaitingUser(userId: String) {
        // Start is emitted before the request, so it always comes before the Success or error that
        // the callback emits for the same userId.
        emitEvent(MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent.AdmitUserInMeetingStart(userId))
        waitingRoomRepository.admitUser(userId, object : ResultCallback2<Unit> {
            override fun onSuccess(result: Unit) {
                emitEvent(
                    MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent.AdmitUserInMeetingSuccess(
                        userId
                    )
                )
            }

            override fun onError(code: Int, message: String?) {
                // The userId is kept in the error so listeners can match it to the Start event;
                // the repository code and message are wrapped unchanged.
                emitError(
                    MeetingError.MeetingSessionError.MeetingControlError.ActionError.AdmitUserInMeetingError(
                        userId,
                        MeetingErrorCode.ExternalError(code, message)
                    )
                )
            }
        })
    }

    /**
     * The returned deferred never completes exceptionally: it holds enable on success (true stays
     * true) and null on failure, so awaiting callers must check for null.
     */
    override fun setWaitingEnable(meetingId: String, enable: Boolean): CompletableDeferred<Boolean?> {
        val enableFlow = CompletableDeferred<Boolean?>()
        waitingRoomRepository.setWaitingEnabled(enable, object : ResultCallback2<Unit> {
            override fun onSuccess(result: Unit) {
                // The state is updated before the event is built, so the event's basicInfo.value
                // already has the new enableWaiting; the lambda parameter shadows the field of the
                // same name.
                basicInfo.updateState { basicInfo ->
                    basicInfo.copy(enableWaiting = enable)
                }
                emitEvent(
                    MeetingEvent.MeetingSessionEvent.MeetingControlEvent.SetWaitingEnableSuccess(
                        basicInfo.value
                    )
                )
                // Completed after the event is emitted, so a caller resumed by await runs after
                // emitEvent has returned.
                enableFlow.complete(enable)
            }

            override fun onError(code: Int, message: String?) {
                emitError(
                    MeetingError.MeetingSessionError.MeetingControlError.SetWaitingEnableFailed(
                        MeetingErrorCode.ExternalError(code, message)
                    )
                )
                // null rather than false marks failure, because false is a valid result of a
                // successful disable.
                enableFlow.complete(null)
            }
        })
        return enableFlow
    }

    override fun notifyHost() {
        // The current user id is read once from the share state, so the Start and Success events
        // carry the same id even if that state changes during the request.
        val currentUserId = imService.getShareStateFlow().value.userId
        emitEvent(
            MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent.WaitUserNotifyHostStart(
                currentUserId
            )
        )
        waitingRoomRepository.notifyHost(object : ResultCallback2<Unit> {
            override fun onSuccess(result: Unit) {
                emitEvent(
                    MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent.WaitUserNotifyHostSuccess(
                        currentUserId
                    )
                )
            }

            override fun onError(code: Int, message: String?) {
                // Unlike the Start and Success events, this error carries no user id.
                emitError(
                    MeetingError.MeetingSessionError.MeetingControlError.ActionError.WaitUserNotifyHostError(
                        MeetingErrorCode.ExternalError(
                            code, message
                        )
                    )
                )
            }
        })
    }

    override fun removeWaitingUser(userId: String) {
        // Same Start, Success or error pattern as admitWaitingUser, keyed by userId.
        emitEvent(
            MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent.RemoveWaitRoomUserStart(
                userId
            )
        )
        waitingRoomRepository.removeWaitingUser(userId, object : ResultCallback2<Unit> {
            override fun onSuccess(result: Unit) {
                emitEvent(
                    MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent.RemoveWaitRoomUserSuccess(
                        userId
                    )
                )
            }

            override fun onError(code: Int, message: String?) {
                emitError(
                    MeetingError.MeetingSessionError.MeetingControlError.ActionError.RemoveWaitRoomUserError(
                        userId, MeetingErrorCode.ExternalError(code, message)
                    )
                )
            }
        })
    }

    override fun removeAllWaitingUsers() {
        emitEvent(MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent.RemoveAllWaitRoomUserStart)
        // A StateFlow<Long> value cannot be null, so this check fails only when no flow has been
        // supplied; the error follows the Start event that was already emitted.
        if (lastJoinTimeFlow?.value == null) {
            emitError(
                MeetingError.MeetingSessionError.MeetingControlError.ActionError.RemoveWaitRoomAllError(
                    MeetingErrorCode.ParamsError("lastJoinTimeFlow is null")
                )
            )
            return
        }
        // The flow's current value is read again here and sent as the cutoff; the 0 fallback
        // applies only if the property turns null between the check and this line.
        waitingRoomRepository.removeAllWaitingUsers(
            lastJoinTimeFlow?.value ?: 0,
            object : ResultCallback2<Unit> {
                override fun onSuccess(result: Unit) {
                    emitEvent(MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent.RemoveAllWaitRoomUserSuccess)
                }

                override fun onError(code: Int, message: String?) {
                    emitError(
                        MeetingError.MeetingSessionError.MeetingControlError.ActionError.RemoveWaitRoomAllError(
                            MeetingErrorCode.ExternalError(code, message)
                        )
                    )
                }
            })
    }

    override fun admitAllWaitingUsers() {
        emitEvent(MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent.AdmitAllUserInMeetingStart)
        // Same guard as removeAllWaitingUsers: without a flow, a ParamsError follows the Start
        // event and no request is made.
        if (lastJoinTimeFlow?.value == null) {
            emitError(
                MeetingError.MeetingSessionError.MeetingControlError.ActionError.AdmitAllInMeetingError(
                    MeetingErrorCode.ParamsError("lastJoinTimeFlow is null")
                )
            )
            return
        }
        waitingRoomRepository.admitAllUsers(
            lastJoinTimeFlow?.value ?: 0,
            object : ResultCallback2<Unit> {
                override fun onSuccess(result: Unit) {
                    emitEvent(MeetingEvent.MeetingSessionEvent.MeetingControlEvent.WaitRoomEvent.AdmitAllUserInMeetingSuccess)
                }

                override fun onError(code: Int, message: String?) {
                    emitError(
                        MeetingError.MeetingSessionError.MeetingControlError.ActionError.AdmitAllInMeetingError(
                            MeetingErrorCode.ExternalError(code, message)
                        )
                    )
                }
            })
    }

    override fun observeLastJoinTime(lastJoinTimeFlow: StateFlow<Long>?) {
        // Passing null clears the reference, and the bulk actions go back to failing with a
        // ParamsError.
        this.lastJoinTimeFlow = lastJoinTimeFlow
    }
}
