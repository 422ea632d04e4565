/*
 * Saves the end tracking's tag and runtime timestamp into the caller's Ref holders. Because of the
 * elvis, a value that is already set stays, so the first stage providing each field wins.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import kotlin.jvm.internal.Ref

internal class StageEndCapture(
    private val endTrackingEventId: Ref.ObjectRef<String?>,
    private val endTs: Ref.ObjectRef<Long?>
) : Function1<TrackingStage, Unit> {

    override fun invoke(stage: TrackingStage) {
        endTrackingEventId.element = endTrackingEventId.element ?: stage.endTracking?.tag
        endTs.element = endTs.element ?: stage.endTracking?.runtime ?.runtimeTs
    }
}
