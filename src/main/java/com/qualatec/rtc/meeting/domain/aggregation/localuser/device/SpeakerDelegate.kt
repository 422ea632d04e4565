/*
 * Wraps another LocalDeviceSource and passes observeDevices and refresh straight through, so
 * callers see exactly the wrapped source's speaker state.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.camera2.LocalDeviceSource
import kotlinx.coroutines.flow.StateFlow

internal class SpeakerDelegate(private val speaker: LocalDeviceSource) : LocalDeviceSource {

    override fun observeDevices(): StateFlow<SpeakerInfo> {
        return speaker.observeDevices()
    }

    override fun refresh() {
        speaker.refresh()
    }
}
