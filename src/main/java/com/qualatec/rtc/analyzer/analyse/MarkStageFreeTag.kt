/*
 * Marks a deep copy of the given stage as filled on its start tracking and appends " for FREE" to
 * that copy's tag type.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingStage

internal object MarkStageFreeTag : (TrackingStage) -> Unit {
    override fun invoke(stage: TrackingStage) {
        val cg = stage.deepCopyConfig()
        cg.startTracking?.runtime?.isFilled = true
        cg.startTracking?.let {
            it.tagType = cg.startTracking?.tagType + " for FREE"
        }
    }
}
