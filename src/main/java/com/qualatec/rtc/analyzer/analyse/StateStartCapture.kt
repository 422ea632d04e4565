/*
 * Saves the start tracking's tag and runtime timestamp into the caller's Ref holders. The elvis
 * keeps values that are already set, so the first state providing each field wins.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingState
import kotlin.jvm.internal.Ref

internal class StateStartCapture(
    private val startTrackingEventId: Ref.ObjectRef<String?>,
    private val startTs: Ref.ObjectRef<Long?>
) : Function1<TrackingState, Unit> {

    override fun invoke(state: TrackingState) {
        startTrackingEventId.element = startTrackingEventId.element ?: state.startTracking?.tag
        startTs.element = startTs.element ?: state.startTracking?.runtime ?.runtimeTs
    }
}
