/*
 * Predicate that is true when any of an operation's start, success or fail trackings reports
 * filled; a missing tracking counts as false.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingOperation

internal object IsOperationFilled : (TrackingOperation) -> Boolean {
    override fun invoke(operation: TrackingOperation): Boolean {
        return operation.startTracking?.isFilled() ?: false
            || operation.successTracking?.isFilled() ?: false
            || operation.failTracking?.isFilled() ?: false
    }
}
