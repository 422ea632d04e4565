/*
 * Predicate that is true only when a state's start tracking exists and reports filled.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingState

internal object IsStateFilled : (TrackingState) -> Boolean {
    override fun invoke(state: TrackingState): Boolean {
        return state.startTracking?.isFilled() ?: false
    }
}
