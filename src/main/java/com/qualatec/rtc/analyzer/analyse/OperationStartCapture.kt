/*
 * Stores the start tracking's tag and runtime timestamp in the caller's Ref holders. The elvis
 * keeps a value once it is set, so only the first operation providing each field wins, and each
 * field fills independently.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import kotlin.jvm.internal.Ref

internal class OperationStartCapture(
    private val startTrackingEventId: Ref.ObjectRef<String?>,
    private val startTs: Ref.ObjectRef<Long?>
) : Function1<TrackingOperation, Unit> {

    override fun invoke(operation: TrackingOperation) {
        startTrackingEventId.element = startTrackingEventId.element ?: operation.startTracking?.tag
        startTs.element = startTs.element ?: operation.startTracking?.runtime ?.runtimeTs
    }
}
