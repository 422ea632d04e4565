/*
 * Stage visitor that does nothing, for traversals needing no stage work.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingStage

internal object NoOpStageAction : Function3<TrackingStage?, TrackingStage, Int, Unit> {
    override fun invoke(base: TrackingStage?, self: TrackingStage, layer: Int) {
    }
}
