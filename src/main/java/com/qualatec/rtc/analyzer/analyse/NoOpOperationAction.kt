/*
 * Operation visitor that does nothing, for traversals needing a callback of this shape but no
 * work.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage

internal object NoOpOperationAction : (TrackingStage?, TrackingOperation, Int) -> Unit {
    override fun invoke(base: TrackingStage?, self: TrackingOperation, layer: Int) {}
}
