package com.qualatec.rtc.meeting.domain.service.background

import com.qualatec.rtc.common.extension.EventFlowSource
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LockScene
import meeting.event.BackgroundState
import meeting.event.BackgroundUpdate
import kotlinx.coroutines.flow.StateFlow

/**
 * V is the platform's view type, accepted only by bindCameraView.
 */
interface MeetingBackgroundApi<V> : EventFlowSource<BackgroundUpdate, BackgroundState> {

    fun selectBackground(backgroundId: String)

    fun deselectBackground(backgroundId: String)

    /**
     * filePath names the image file that becomes the custom background.
     */
    fun setCustomImage(filePath: String)

    // observe the background list.
    fun observeBackgrounds(): StateFlow<BackgroundList>

    // bind render target.
    fun bindCameraView(view: V)

    // lock camera with a scene.
    fun lockCamera(lockScene: LockScene)

    // unlock camera with a scene.
    fun unlockCamera(lockScene: LockScene)

    // switch camera.
    fun switchCamera()
}
