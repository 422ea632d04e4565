/*
 * Reads the required count from a state's start tracking, else 0.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingState

internal object MustCountOfState : (TrackingState) -> Int {

    override fun invoke(state: TrackingState): Int {
        return state.startTracking?.mustCount ?: 0
    }
}
