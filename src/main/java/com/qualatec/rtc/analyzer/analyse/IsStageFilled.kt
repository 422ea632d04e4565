/*
 * Predicate that is true when a stage's start or end tracking reports filled; a missing tracking
 * counts as false.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingStage

internal object IsStageFilled : (TrackingStage) -> Boolean {
    override fun invoke(stage: TrackingStage): Boolean {
        return stage.startTracking?.isFilled() ?: false
                || stage.endTracking?.isFilled() ?: false
    }
}
