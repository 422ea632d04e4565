/*
 * Carries out the host's mic and camera controls by forwarding each call to one MeetingControlApi
 * request and turning its callback into a ResourceControlEvent on success or a
 * ResourceControlError on failure. The class keeps no state of its own. Every method returns at
 * once, and the outcome arrives later through the emitEvent or emitError function passed in by its
 * owner.
 */
package com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol

import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import com.qualatec.rtc.meeting.domain.repository.MeetingControlApi
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetCameraAccessResp
import meeting.event.MeetingError.MeetingSessionError
import meeting.event.MeetingErrorCode
import meeting.event.MeetingEvent.MeetingSessionEvent

/**
 * The three constructor values are the only dependencies. emitEvent and emitError are called from
 * inside the repository callbacks, so they run whenever the repository invokes a callback.
 */
internal class ResourceControlImpl(
    val resourceControlRepository: MeetingControlApi,
    val emitEvent: (event: MeetingSessionEvent.MeetingControlEvent) -> Unit,
    val emitError: (error: MeetingSessionError.MeetingControlError) -> Unit
) : ResourceController {
    /*
    * 锁定麦克风
    */
    override fun rejectOpenMic(userId: String) {
        //全体禁言
        resourceControlRepository.muteAllMembers(userId, object : ResultCallback2<Unit> {
            // Mic lock success is reported as a Reject event, pairing with the Accept event from
            // acceptMic.
            override fun onSuccess(result: Unit) {
                emitEvent(MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.RejectResourceSuccess(ResourceType.Mic))
            }

            // A failure passes the repository's code and message unchanged in
            // MeetingErrorCode.ExternalError. It is tagged with ResourceType.Mic so listeners can
            // tell it apart from a camera failure.
            override fun onError(code: Int, message: String?) {
                emitError(
                    MeetingSessionError.MeetingControlError.ResourceControlError.RejectResourceError(
                        ResourceType.Mic,
                        MeetingErrorCode.ExternalError(code, message)
                    )
                )
            }
        })
    }

    override fun acceptCamera(userId: String) {
        //全体禁止开摄像头
        resourceControlRepository.grantHost(userId, object : ResultCallback2<Unit> {
            // The Unit result is ignored, and only the fact of success is passed on as
            // AcceptResourceSuccess(Camera).
            override fun onSuccess(result: Unit) {
                emitEvent(
                    MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.AcceptResourceSuccess(
                        ResourceType.Camera
                    )
                )
            }

            override fun onError(code: Int, message: String?) {
                emitError(
                    MeetingSessionError.MeetingControlError.ResourceControlError.AcceptResourceError(
                        ResourceType.Camera,
                        MeetingErrorCode.ExternalError(code, message)
                    )
                )
            }
        })
    }

    override fun rejectOpenCamera(userId: String) {
        //全体允许开摄像头
        resourceControlRepository.endMeeting(userId, object : ResultCallback2<Unit> {
            // Listeners learn which way a camera decision went from this
            // RejectResourceSuccess(Camera) together with AcceptResourceSuccess(Camera) from
            // acceptCamera.
            override fun onSuccess(result: Unit) {
                emitEvent(
                    MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.RejectResourceSuccess(
                        ResourceType.Camera
                    )
                )
            }

            override fun onError(code: Int, message: String?) {
                emitError(
                    MeetingSessionError.MeetingControlError.ResourceControlError.RejectResourceError(
                        ResourceType.Camera,
                        MeetingErrorCode.ExternalError(code, message)
                    )
                )
            }
        })
    }

    /**
     * On success this emits AcceptResourceSuccess(Mic), the counterpart of rejectOpenMic's
     * RejectResourceSuccess(Mic).
     */
    override fun acceptMic(userId: String) {
        // 解除全员静音
        resourceControlRepository.removeUser(userId, object : ResultCallback2<Unit> {
            override fun onSuccess(result: Unit) {
                emitEvent(
                    MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.AcceptResourceSuccess(
                        ResourceType.Mic
                    )
                )
            }

            // Like the other failure paths, this does not retry or change state. It only emits
            // AcceptResourceError(Mic) with the raw code and message.
            override fun onError(code: Int, message: String?) {
                // 关闭全员静音失败
                emitError(
                    MeetingSessionError.MeetingControlError.ResourceControlError.AcceptResourceError(
                        ResourceType.Mic, MeetingErrorCode.ExternalError(code, message)
                    )
                )
            }
        })
    }

    /**
     * Unlike the other methods, this one sends the requested VideoPermission itself. It echoes
     * that same value back in both the success event and the error, so listeners know which
     * permission the outcome refers to.
     */
    override fun setCameraPermission(videoPermission: VideoPermission) {
        // 设置摄像头权限
        resourceControlRepository.setCameraAccess(
            videoPermission,
            object : ResultCallback2<SetCameraAccessResp> {
                // The SetCameraAccessResp body is not read. The event reports the permission that
                // was requested, not one returned by the server.
                override fun onSuccess(result: SetCameraAccessResp) {
                    // 设置摄像头权限
                    emitEvent(
                        MeetingSessionEvent.MeetingControlEvent.ResourceControlEvent.SetCameraPermissionSuccess(
                            videoPermission
                        )
                    )
                }

                override fun onError(code: Int, message: String?) {
                    // 设置摄像头权限
                    emitError(
                        MeetingSessionError.MeetingControlError.ResourceControlError.SetCameraPermissionError(
                            videoPermission,
                            MeetingErrorCode.ExternalError(code, message)
                        )
                    )
                }
            })

    }

}
