/*
 * Takes the value only from the stage's start tracking, never from its end tracking.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingStage

/**
 * 必须出现的次数，未配置时为0
 */
internal object MustCountOfStage : (TrackingStage) -> Int {

    override fun invoke(stage: TrackingStage): Int {
        return stage.startTracking?.mustCount ?: 0
    }
}
