/*
 * Operation callback that takes an optional stage, an operation and an index, and has no effect
 * when invoked.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage

internal object NoOpOperationConsumer : (TrackingStage?, TrackingOperation, Int) -> Unit {
    override fun invoke(stage: TrackingStage?, self: TrackingOperation, index: Int) {
    }
}
