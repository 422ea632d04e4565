/*
 * Visitor callback that appends each node whose start tracking is not marked orderly to a list
 * held in a shared Ref, which the caller reads after traversal.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import app.tracking2.TrackingWrapper
import kotlin.jvm.internal.Ref

internal class CollectUnorderedDescendants(val descendants: Ref.ObjectRef<MutableList<TrackingBase>>) :
    (TrackingBase?, TrackingBase) -> Unit {
    override fun invoke(base: TrackingBase?, self: TrackingBase) {
        val startTracking = TrackingWrapper.wrap(self).startTracking()
        // Nodes without a start tracking are skipped.
        if (startTracking != null) {
            if (!startTracking.orderly) {
                descendants.element.add(self)
            }
        }
    }
}
