/*
 * Visitor that detaches a node from its parent stage's contains list when a shared map marks that
 * node for deletion.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import kotlin.jvm.internal.Ref

internal class RemoveDeletedChildren(val delMap: Ref.ObjectRef<Map<TrackingBase, Boolean>>) :
    (TrackingBase?, TrackingBase) -> Unit {
    override fun invoke(base: TrackingBase?, self: TrackingBase) {
        // Only an explicit true deletes; a missing key, a root node or a non-stage parent leaves
        // the tree as it is.
        if (delMap.element[self] == true) {
            if (base is TrackingStage) {
                base.contains?.remove(self)
            }
        }
    }
}
