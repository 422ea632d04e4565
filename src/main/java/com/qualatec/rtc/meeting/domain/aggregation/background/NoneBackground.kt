/*
 * Singleton background with the fixed id "none". On first access its download state becomes
 * Downloading, and applying it to a camera passes an empty preview path.
 */
package com.qualatec.rtc.meeting.domain.aggregation.background

import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LocalDeviceVideoController
import meeting.event.BackgroundState
import meeting.event.BackgroundUpdate
import kotlinx.coroutines.flow.update

/**
 * Builds its own new flow hub instead of taking one from a caller.
 */
object NoneBackground : AbstractBackgroundAggregator(InternalFlowable<BackgroundUpdate, BackgroundState>()) {

    override val id = "none"

    init {
        // Runs once, at first access of the object, and changes only downloadState in the copied
        // state.
        getMutableState().update {
            it.copy(
                downloadState = BackgroundDownloadState.Downloading
            )
        }
    }

    override fun <V : Any> applyCamera(camera: LocalDeviceVideoController<V>) {
        camera.setPreviewImage("")
    }
}
