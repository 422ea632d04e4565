/*
 * Fills a shared end event id and end timestamp from an operation, taking the success tracking
 * first and the fail tracking as a fallback.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import kotlin.jvm.internal.Ref

internal class EndTrackingResolver(
    val endTrackingEventId: Ref.ObjectRef<String>,
    val endTs: Ref.ObjectRef<Long>
) : (TrackingOperation) -> Unit {

    override fun invoke(operation: TrackingOperation) {
        // 优先取成功埋点，其次取失败埋点
        if (endTrackingEventId.element == null) {
            endTrackingEventId.element = operation.successTracking?.tag
        }
        // Each Ref is filled on its own and never overwritten once set, so the tag can come from
        // success while the timestamp comes from fail.
        if (endTs.element == null) {
            endTs.element = operation.successTracking?.runtime?.runtimeTs
        }
        if (endTrackingEventId.element == null) {
            endTrackingEventId.element = operation.failTracking?.tag
        }
        if (endTs.element == null) {
            endTs.element = operation.failTracking?.runtime?.runtimeTs
        }
    }
}
