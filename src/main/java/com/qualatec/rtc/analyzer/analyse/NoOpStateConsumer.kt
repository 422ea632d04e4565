/*
 * State callback that takes an optional stage, a state and an index; invoking it has no effect.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState

internal object NoOpStateConsumer : (TrackingStage?, TrackingState, Int) -> Unit {
    override fun invoke(stage: TrackingStage?, self: TrackingState, index: Int) {
    }
}
