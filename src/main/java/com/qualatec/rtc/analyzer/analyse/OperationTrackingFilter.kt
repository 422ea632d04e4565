/*
 * Mutates each operation in place so that at most one outcome tracking remains. The stage and Int
 * arguments are unused.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage

// Keeps only the outcome tracking that belongs to a filled start tracking
internal val OperationTrackingFilter: Function3<TrackingStage?, TrackingOperation, Int, Unit> =
    { _, operation, _ ->
        if (operation.startTracking?.isFilled() == true) {
            // If both outcomes are filled, success wins. If neither is filled, fail is dropped and
            // success is kept even though it is unfilled.
            if (operation.successTracking?.isFilled() == true) {
                operation.failTracking = null
            } else if (operation.failTracking?.isFilled() == true) {
                operation.successTracking = null
            } else {
                operation.failTracking = null
            }
        } else {
            operation.successTracking = null
            operation.failTracking = null
        }
    }
