/*
 * Fills the end tag and end timestamp holders from the state's start tracking. Each holder keeps
 * its first non-null value, and later states never overwrite it.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingState
import kotlin.jvm.internal.Ref

internal class StateEndCapture(
    private val endTrackingEventId: Ref.ObjectRef<String?>,
    private val endTs: Ref.ObjectRef<Long?>
) : Function1<TrackingState, Unit> {

    override fun invoke(state: TrackingState) {
        endTrackingEventId.element = endTrackingEventId.element ?: state.startTracking?.tag
        endTs.element = endTs.element ?: state.startTracking?.runtime ?.runtimeTs
    }
}
