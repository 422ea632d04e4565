/*
 * Immutable snapshot of the background picker: selected background id, available backgrounds,
 * whether adding is offered, and camera facing; the defaults mean nothing selected, an empty list
 * and the back camera.
 */
package com.qualatec.rtc.meeting.domain.service.background

import app.camera2.CameraState2
import com.qualatec.rtc.meeting.domain.aggregation.background.FlattenBackgroundInfo
import com.qualatec.rtc.meeting.domain.aggregation.background.NoneBackground

data class BackgroundList(
    val currBackgroundId: String = NoneBackground.id,
    val backgrounds: List<FlattenBackgroundInfo> = emptyList(),
    val showAdd: Boolean = true,
    val cameraFacing: CameraState2.ActiveState.FacingState = CameraState2.ActiveState.FacingState.BackFacing,
)
