/*
 * Sends requests that change a participant's camera, microphone, screen-share or document-share
 * state, plus one that sets the meeting-wide camera access level. Each request is protobuf-encoded
 * and passed to the sendSignal function taken from RepositoryContext. The context's providers are
 * captured once at construction but invoked on every call, so each request gets a new sequence id,
 * the current meeting id and a new sync version. Every "userResourceCtrl" call wraps the caller's
 * Unit callback in a per-request adapter that ignores the reply bytes. setCameraAccess is the only
 * path that decodes a reply: the bytes become a SetCameraAccessResp, which goes to the context's
 * updateInfoListener and then to the caller.
 */
package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.common.extension.logMainError
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingResourceStateDown
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetCameraAccessResp
import com.qualatec.rtc.meeting.domain.repository.bean.up.SetCameraAccessReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.UserResourceCtrlReq
import analytics3.trackEvent
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.protobuf.ProtoBuf

/**
 * 资源控制 API 实现
 */
class ResourceControlRepository(
    val repositoryContext: RepositoryContext,
) : MeetingControlApi {

    /** 当前用户 ID */
    private val hostIdFlow: StateFlow<String> = repositoryContext.currUserId

    /** 获取上行序列号 ID */
    private val tokenProvider: () -> String = repositoryContext.createUpSeqId

    /** 发送信号 */
    private val requestSender: (String, ByteArray, ResultCallback2<ByteArray?>) -> Unit =
        repositoryContext.sendSignal

    /** 获取同步版本号 */
    private val timestampProvider: () -> Long = repositoryContext.createSyncVersion

    /** 获取会议 ID */
    private val meetIdProvider: () -> String = repositoryContext.getMeetingId

    /**
     * 接受开启摄像头
     */
    override fun grantHost(hostId: String, callback: ResultCallback2<Unit>) {
        // Sends camera ON with ACCEPT. The resourceUserId field holds the current user from hostIdFlow,
        // and the parameter goes into toUserId. The seq id and sync version are read fresh for each
        // request.
        requestSender(
            "userResourceCtrl",
            ProtoBuf.encodeToByteArray(
                UserResourceCtrlReq.serializer(),
                UserResourceCtrlReq(
                    mSeqId = tokenProvider(),
                    meetingId = meetIdProvider(),
                    resourceUserId = hostIdFlow.value,
                    resourceType = MeetingResourceStateDown.RESOURCE_TYPE_CAMERA,
                    resourceState = MeetingResourceStateDown.RESOURCE_STATE_ON,
                    resourceAction = MeetingResourceStateDown.RESOURCE_ACTION_ACCEPT,
                    toUserId = hostId,
                    syncVersion = timestampProvider()
                )
            ),
            AcceptCameraCallback(callback),
        )
    }

    /**
     * Adapter for grantHost. The reply bytes are dropped, even when null, so the caller learns
     * only whether the signal layer reported success; an error's code and message pass through
     * unchanged.
     */
    internal class AcceptCameraCallback(private val callback: ResultCallback2<Unit>) :
        ResultCallback2<ByteArray?> {
        override fun onSuccess(result: ByteArray?) {
            callback.onSuccess(Unit)
        }

        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
        }
    }

    /**
     * 设置用户屏幕共享开关
     */
    override fun setUserMicrophone(userId: String, isEnable: Boolean, callback: ResultCallback2<Unit>) {
        // Sends resource type SCREEN, with the parameter in both resourceUserId and toUserId. When enabling,
        // the request carries ON with REQUEST. When disabling, it carries OFF with COMMOND.
        requestSender(
            "userResourceCtrl",
            ProtoBuf.encodeToByteArray(
                UserResourceCtrlReq.serializer(),
                UserResourceCtrlReq(
                    mSeqId = tokenProvider(),
                    meetingId = meetIdProvider(),
                    resourceUserId = userId,
                    resourceType = MeetingResourceStateDown.RESOURCE_TYPE_SCREEN,
                    resourceState = if (isEnable) MeetingResourceStateDown.RESOURCE_STATE_ON else MeetingResourceStateDown.RESOURCE_STATE_OFF,
                    resourceAction = if (isEnable) MeetingResourceStateDown.RESOURCE_ACTION_REQUEST else MeetingResourceStateDown.RESOURCE_ACTION_COMMOND,
                    toUserId = userId,
                    syncVersion = timestampProvider()
                )
            ),
            ScreenToggleCallback(callback),
        )
    }

    /**
     * Adapter for setUserMicrophone's SCREEN request. It holds nothing but the wrapped callback,
     * and a new instance is built for each call, so no state carries over between requests.
     */
    internal class ScreenToggleCallback(private val callback: ResultCallback2<Unit>) :
        ResultCallback2<ByteArray?> {
        override fun onSuccess(result: ByteArray?) {
            callback.onSuccess(Unit)
        }

        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
        }
    }

    /**
     * 设置用户麦克风开关
     */
    override fun setUserCamera(userId: String, isEnable: Boolean, callback: ResultCallback2<Unit>) {
        // Sends resource type MIC, with userId in both resourceUserId and toUserId. For example,
        // isEnable = true sends ON with REQUEST, and false sends OFF with COMMOND.
        requestSender(
            "userResourceCtrl",
            ProtoBuf.encodeToByteArray(
                UserResourceCtrlReq.serializer(),
                UserResourceCtrlReq(
                    mSeqId = tokenProvider(),
                    meetingId = meetIdProvider(),
                    resourceUserId = userId,
                    resourceType = MeetingResourceStateDown.RESOURCE_TYPE_MIC,
                    resourceState = if (isEnable) MeetingResourceStateDown.RESOURCE_STATE_ON else MeetingResourceStateDown.RESOURCE_STATE_OFF,
                    resourceAction = if (isEnable) MeetingResourceStateDown.RESOURCE_ACTION_REQUEST else MeetingResourceStateDown.RESOURCE_ACTION_COMMOND,
                    toUserId = userId,
                    syncVersion = timestampProvider()
                )
            ),
            MicToggleCallback(callback),
        )
    }

    /**
     * Adapter for setUserCamera. The eight Unit adapters in this class all behave the same way, so
     * any change to how one reports results has to be repeated in the others to keep callers
     * consistent.
     */
    internal class MicToggleCallback(private val callback: ResultCallback2<Unit>) :
        ResultCallback2<ByteArray?> {
        override fun onSuccess(result: ByteArray?) {
            callback.onSuccess(Unit)
        }

        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
        }
    }

    /**
     * 接受开启麦克风
     */
    override fun removeUser(hostId: String, callback: ResultCallback2<Unit>) {
        // Sends MIC ON with ACCEPT. The current user fills resourceUserId and the parameter fills toUserId.
        requestSender(
            "userResourceCtrl",
            ProtoBuf.encodeToByteArray(
                UserResourceCtrlReq.serializer(),
                UserResourceCtrlReq(
                    mSeqId = tokenProvider(),
                    meetingId = meetIdProvider(),
                    resourceUserId = hostIdFlow.value,
                    resourceType = MeetingResourceStateDown.RESOURCE_TYPE_MIC,
                    resourceState = MeetingResourceStateDown.RESOURCE_STATE_ON,
                    resourceAction = MeetingResourceStateDown.RESOURCE_ACTION_ACCEPT,
                    toUserId = hostId,
                    syncVersion = timestampProvider()
                )
            ),
            AcceptMicCallback(callback),
        )
    }

    /**
     * Adapter for removeUser's MIC ACCEPT request. The result is Unit, so nothing from the server
     * reply reaches the caller.
     */
    internal class AcceptMicCallback(private val callback: ResultCallback2<Unit>) :
        ResultCallback2<ByteArray?> {
        override fun onSuccess(result: ByteArray?) {
            callback.onSuccess(Unit)
        }

        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
        }
    }

    /**
     * 拒绝开启摄像头
     */
    override fun endMeeting(hostId: String, callback: ResultCallback2<Unit>) {
        // Sends camera OFF with REJECT. The current user fills resourceUserId and the parameter fills
        // toUserId.
        requestSender(
            "userResourceCtrl",
            ProtoBuf.encodeToByteArray(
                UserResourceCtrlReq.serializer(),
                UserResourceCtrlReq(
                    mSeqId = tokenProvider(),
                    meetingId = meetIdProvider(),
                    resourceUserId = hostIdFlow.value,
                    resourceType = MeetingResourceStateDown.RESOURCE_TYPE_CAMERA,
                    resourceState = MeetingResourceStateDown.RESOURCE_STATE_OFF,
                    resourceAction = MeetingResourceStateDown.RESOURCE_ACTION_REJECT,
                    toUserId = hostId,
                    syncVersion = timestampProvider()
                )
            ),
            RejectCameraCallback(callback),
        )
    }

    /**
     * Adapter for endMeeting's CAMERA REJECT request. It forwards success as Unit and passes
     * errors through unchanged.
     */
    internal class RejectCameraCallback(private val callback: ResultCallback2<Unit>) :
        ResultCallback2<ByteArray?> {
        override fun onSuccess(result: ByteArray?) {
            callback.onSuccess(Unit)
        }

        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
        }
    }

    /**
     * 设置摄像头权限
     */
    override fun setCameraAccess(
        videoPermission: VideoPermission,
        callback: ResultCallback2<SetCameraAccessResp>
    ) {
        // 埋点
        val meetId = meetIdProvider()
        // The when has no else branch, so it compiles only while these three cases cover every
        // VideoPermission. Adding a permission value means adding a label here as well.
        val buttonType = when (videoPermission) {
            VideoPermission.Allowed -> "None"
            VideoPermission.Denied -> "强制开启"
            VideoPermission.Restricted -> "强制关闭"
        }
        "safeButtonClick".trackEvent(
            "meet_id" to meetId,
            "button_type" to buttonType
        )
        // The analytics event has already been recorded by this point, so it is logged even if
        // sending fails. The reply goes through two wrappers: SetCameraAccessResponseCallback
        // decodes the bytes, then CameraAccessResultCallback updates the context and calls the
        // caller.
        requestSender(
            "setCameraAccess",
            ProtoBuf.encodeToByteArray(
                SetCameraAccessReq.serializer(),
                SetCameraAccessReq(
                    mSeqId = tokenProvider(),
                    meetingId = meetIdProvider(),
                    cameraAccessState = videoPermission.code,
                    syncVersion = timestampProvider()
                )
            ),
            SetCameraAccessResponseCallback(
                CameraAccessResultCallback(callback),
                method = "setCameraAccess"
            ),
        )
    }

    // 成功时先通知上下文监听器，再回调结果
    private inner class CameraAccessResultCallback(private val callback: ResultCallback2<SetCameraAccessResp>) :
        ResultCallback2<SetCameraAccessResp> {
        override fun onSuccess(result: SetCameraAccessResp) {
            // If updateInfoListener throws, the caller's onSuccess below is never reached.
            repositoryContext.updateInfoListener(result)
            callback.onSuccess(result)
        }

        /**
         * Errors skip updateInfoListener, so the context is only told about successful responses.
         */
        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
        }
    }

    // 解析服务器返回的摄像头权限
    private class SetCameraAccessResponseCallback(
        private val callback: ResultCallback2<SetCameraAccessResp>,
        private val method: String,
    ) : ResultCallback2<ByteArray?> {

        override fun onSuccess(result: ByteArray?) {
            // resp ends up in one of three states: null when the reply bytes are null, a success
            // Result when decoding works, or a failure Result holding the exception.
            // deliverResultWithLog receives all three.
            val resp = result?.let { resp ->
                try {
                    Result.success(ProtoBuf.decodeFromByteArray(SetCameraAccessResp.serializer(), resp))
                } catch (e: Exception) {
                    // The "stack" entry uses the stack trace of the exception's cause, so it is
                    // null when the exception has no cause.
                    logMainError("fromProtoByteArray", "error" to e.message, "stack" to e.cause?.stackTraceToString())
                    // A decoding failure is wrapped in a Result instead of being rethrown, so a
                    // malformed payload does not escape this callback.
                    Result.failure(e)
                }
            }
            // method is the request name given at construction; setCameraAccess passes
            // "setCameraAccess", which labels the delivery.
            resp.deliverResultWithLog(
                requestName = method,
                callback = callback,
            )
        }

        override fun onError(code: Int, message: String?) {
            // The caller is notified before the log is written. The log uses
            // MeetingControlRepository's TAG and records the message and the method name.
            callback.onError(code, message)
            logMainError(
                MeetingControlRepository.TAG,
                "message" to message,
                "error" to message,
                "method" to method
            )
        }
    }

    /**
     * 设置用户摄像头开关
     */
    override fun setUserAudio(userId: String, isEnable: Boolean, callback: ResultCallback2<Unit>) {
        // Sends resource type CAMERA, with the parameter in both resourceUserId and toUserId. The ON/REQUEST
        // and OFF/COMMOND pairing follows isEnable.
        requestSender(
            "userResourceCtrl",
            ProtoBuf.encodeToByteArray(
                UserResourceCtrlReq.serializer(),
                UserResourceCtrlReq(
                    mSeqId = tokenProvider(),
                    meetingId = meetIdProvider(),
                    resourceUserId = userId,
                    resourceType = MeetingResourceStateDown.RESOURCE_TYPE_CAMERA,
                    resourceState = if (isEnable) MeetingResourceStateDown.RESOURCE_STATE_ON else MeetingResourceStateDown.RESOURCE_STATE_OFF,
                    resourceAction = if (isEnable) MeetingResourceStateDown.RESOURCE_ACTION_REQUEST else MeetingResourceStateDown.RESOURCE_ACTION_COMMOND,
                    toUserId = userId,
                    syncVersion = timestampProvider()
                )
            ),
            CameraToggleCallback(callback),
        )
    }

    /**
     * Adapter for setUserAudio's CAMERA request. It converts the byte reply to Unit and forwards
     * errors as they arrive.
     */
    internal class CameraToggleCallback(private val callback: ResultCallback2<Unit>) :
        ResultCallback2<ByteArray?> {
        override fun onSuccess(result: ByteArray?) {
            callback.onSuccess(Unit)
        }

        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
        }
    }

    /**
     * 拒绝开启麦克风
     */
    override fun muteAllMembers(hostId: String, callback: ResultCallback2<Unit>) {
        // Sends one MIC OFF with REJECT request, targeting the parameter as toUserId. The current
        // user fills resourceUserId.
        requestSender(
            "userResourceCtrl",
            ProtoBuf.encodeToByteArray(
                UserResourceCtrlReq.serializer(),
                UserResourceCtrlReq(
                    mSeqId = tokenProvider(),
                    meetingId = meetIdProvider(),
                    resourceUserId = hostIdFlow.value,
                    resourceType = MeetingResourceStateDown.RESOURCE_TYPE_MIC,
                    resourceState = MeetingResourceStateDown.RESOURCE_STATE_OFF,
                    resourceAction = MeetingResourceStateDown.RESOURCE_ACTION_REJECT,
                    toUserId = hostId,
                    syncVersion = timestampProvider()
                )
            ),
            RejectMicCallback(callback),
        )
    }

    /**
     * Adapter for muteAllMembers. It sees the reply to the single request sent to one toUserId, so
     * success covers only that request.
     */
    internal class RejectMicCallback(private val callback: ResultCallback2<Unit>) :
        ResultCallback2<ByteArray?> {
        override fun onSuccess(result: ByteArray?) {
            callback.onSuccess(Unit)
        }

        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
        }
    }

    /**
     * 设置用户文档共享开关
     */
    override fun setUserScreenShare(
        userId: String,
        isEnable: Boolean,
        callback: ResultCallback2<Unit>
    ) {
        // Sends resource type SHARE_DOC, with userId in both resourceUserId and toUserId. isEnable
        // chooses ON with REQUEST or OFF with COMMOND, following the same pattern as the other
        // toggle methods.
        requestSender(
            "userResourceCtrl",
            ProtoBuf.encodeToByteArray(
                UserResourceCtrlReq.serializer(),
                UserResourceCtrlReq(
                    mSeqId = tokenProvider(),
                    meetingId = meetIdProvider(),
                    resourceUserId = userId,
                    resourceType = MeetingResourceStateDown.RESOURCE_TYPE_SHARE_DOC,
                    resourceState = if (isEnable) MeetingResourceStateDown.RESOURCE_STATE_ON else MeetingResourceStateDown.RESOURCE_STATE_OFF,
                    resourceAction = if (isEnable) MeetingResourceStateDown.RESOURCE_ACTION_REQUEST else MeetingResourceStateDown.RESOURCE_ACTION_COMMOND,
                    toUserId = userId,
                    syncVersion = timestampProvider()
                )
            ),
            DocShareToggleCallback(callback),
        )
    }

    /**
     * Adapter for setUserScreenShare's SHARE_DOC request. It reports Unit on success and passes
     * through the error code and message.
     */
    internal class DocShareToggleCallback(private val callback: ResultCallback2<Unit>) :
        ResultCallback2<ByteArray?> {
        override fun onSuccess(result: ByteArray?) {
            callback.onSuccess(Unit)
        }

        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
        }
    }
}
