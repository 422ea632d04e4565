/*
 * Groups what one RTC call exposes: a preview listener, a local device source, camera control, a
 * signaling client and a stream registry, plus reset and room-leaving operations.
 */
package app.rtc.events

import app.camera2.CameraController
import app.camera2.LocalDeviceSource
import app.camera2.PreviewListener
import com.qualatec.rtc.common.domain.rtc.stream.RoomStreamManager

/**
 * V is used only as the stream registry's type argument.
 */
interface RtcCallController<V : Any> {
    val mediaState: PreviewListener

    val signalingClient: SignalingClient

    val streamRegistry: RoomStreamManager<V>

    fun reset()

    val sessionConfig: CameraController

    val connectionState: LocalDeviceSource

    fun leaveRoom(releaseRtc: Boolean, joinedOldMeeting: Boolean)
}
