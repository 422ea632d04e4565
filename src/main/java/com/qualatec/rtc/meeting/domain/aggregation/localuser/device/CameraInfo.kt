/*
 * Immutable snapshot of the local camera: its publish state, its open/stop and facing states from
 * the camera layer, its lock state and its video permission. The defaults describe an unpublished,
 * stopped camera with no permission and no locks.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.camera2.CameraState2
import com.qualatec.rtc.common.domain.rtc.stream.StreamState
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission

data class CameraInfo(
    //发布状态
    val publishState: StreamState.PublishState = StreamState.PublishState.Unpublished,
    //摄像头开启关闭实体层的状态
    val openedState: CameraState2.ActiveState.IdleState = CameraState2.ActiveState.IdleState.StoppingState,
    val facingState: CameraState2.ActiveState.FacingState = CameraState2.ActiveState.FacingState.BackFacing,
    //摄像头的锁定状态
    val lockState: CameraLockState = CameraLockState(),
    val videoPermission: VideoPermission = VideoPermission.Denied


) {
    val isFacingFront: Boolean
        get()= facingState ==  CameraState2.ActiveState.FacingState.BackFacing

    /**
     * Only StoppingState counts as closed, so any other idle state reads as open.
     */
    val isClosed: Boolean
        get() = openedState == CameraState2.ActiveState.IdleState.StoppingState
}
