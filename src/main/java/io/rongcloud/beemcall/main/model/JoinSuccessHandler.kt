/*
 * Completes a successful join: it promotes a matching pending call to current, resets device
 * state, starts the camera for non-audio calls, notifies the "JOIN" listener, sets the call state
 * to 301 and then calls every model listener with callInfo.
 */
package io.rongcloud.beemcall.main.model

import io.rongcloud.beemcall.main.model.beans.CallInfo

/**
 * 加入通话成功处理
 */
class JoinSuccessHandler(
    private val callId: String,
    private val controller: CallBusinessController,
    private val callInfo: CallInfo
) {
    suspend operator fun invoke() {
        // 更新当前通话信息
        if (callId != controller.callBusinessModel.getCurrentCallInfo2().callId &&
            callId == controller.callBusinessModel.getPendingCallInfo()?.callId
        ) {
            // Runs only when callId matches the pending call and not the current one; pending is
            // then cleared so it cannot be promoted again.
            controller.callBusinessModel.setCurrentCallInfo(controller.callBusinessModel.getPendingCallInfo()!!)
            controller.callBusinessModel.setPendingCallInfo(null)
        }

        controller.resetDeviceState()

        if (!controller.callBusinessModel.getCurrentCallInfo2().isAudio) {
            controller.callBusinessModel.startCamera(callId)
        }

        controller.listenersByAction["JOIN"]?.onSuccess(
            true
        )
        controller.callBusinessModel.getCurrentCallInfo2().updateCallState(301)
        for (item in controller.callBusinessModel.getListeners()) {
            item.onCallEnded(callInfo)
        }
    }
}
