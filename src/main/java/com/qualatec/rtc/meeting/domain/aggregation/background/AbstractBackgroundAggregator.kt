/*
 * Keeps one BackgroundInfo state per aggregator, starting from defaults, and forwards every
 * FlowHub member to the hub passed in. Subclasses supply applyCamera, and selectCamera runs it
 * before setting isSelected, while reset clears only that flag and keeps downloadState and
 * imagePath.
 */
package com.qualatec.rtc.meeting.domain.aggregation.background

import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.LocalDeviceVideoController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import meeting.event.BackgroundState
import meeting.event.BackgroundUpdate

abstract class AbstractBackgroundAggregator(internalFlowable: FlowHub<BackgroundUpdate, BackgroundState>) : BackgroundAggregator,
    FlowHub<BackgroundUpdate, BackgroundState> by internalFlowable {

    private val mutableState = MutableStateFlow(BackgroundInfo())
    override val state: StateFlow<BackgroundInfo> = mutableState.asStateFlow()

    /**
     * Hands out the writable flow so subclasses can change fields other than isSelected, as
     * BlurBackgroundAggregator does with downloadState.
     */
    fun getMutableState() = mutableState

    abstract fun <V : Any> applyCamera(camera: LocalDeviceVideoController<V>)

    override fun reset() {
        mutableState.update {
            it.copy(isSelected = false)
        }
    }

    override fun <V : Any> selectCamera(camera: LocalDeviceVideoController<V>) {
        applyCamera(camera)

        mutableState.update {
            it.copy(isSelected = true)
        }
    }
}
