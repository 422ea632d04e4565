/*
 * Saves the start tracking's tag and runtime timestamp into the caller's Ref holders. Because of
 * the elvis, a value that is already set stays, so the first stage providing each field wins.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import kotlin.jvm.internal.Ref

internal class StageStartCapture(
    private val startTrackingEventId: Ref.ObjectRef<String?>,
    private val startTs: Ref.ObjectRef<Long?>
) : Function1<TrackingStage, Unit> {

    override fun invoke(stage: TrackingStage) {
        startTrackingEventId.element = startTrackingEventId.element ?: stage.startTracking?.tag
        startTs.element = startTs.element ?: stage.startTracking?.runtime ?.runtimeTs
    }
}
