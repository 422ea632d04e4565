/*
 * State visitor that does nothing, for traversals needing a callback of this shape but no work.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState

internal object NoOpStateAction : (TrackingStage?, TrackingState, Int) -> Unit {
    override fun invoke(base: TrackingStage?, self: TrackingState, layer: Int) {
    }
}
