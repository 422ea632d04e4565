/*
 * Stage callback that takes an optional parent, a stage and an index, and does nothing.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingStage

internal object NoOpStageIndexConsumer : (TrackingStage?, TrackingStage, Int) -> Unit {
    override fun invoke(parent: TrackingStage?, stage: TrackingStage, i: Int) {
    }
}
