/*
 * Singleton with the fixed id "blur" whose applyCamera only calls resetPreview on the camera. Its
 * initializer moves the shared state's downloadState to Downloading, so the state is never at the
 * NotDownloaded default once the object has been created.
 */
package com.qualatec.rtc.meeting.domain.aggregation.background

import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LocalDeviceVideoController
import kotlinx.coroutines.flow.update

internal object BlurBackgroundAggregator : AbstractBackgroundAggregator(InternalFlowable()) {

    private const val ID = "blur"

    override
    fun <V : Any> applyCamera(camera: LocalDeviceVideoController<V>) {
        camera.resetPreview()
    }

    override val id: String
        get() = ID

    init {
        getMutableState().update {
            it.copy(downloadState = BackgroundDownloadState.Downloading)
        }
    }
}
