/*
 * Reads the required occurrence count from an operation's start tracking, yielding 0 when no value
 * is available.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingOperation

internal object MustCountOfOperation : (TrackingOperation) -> Int {

    override fun invoke(operation: TrackingOperation): Int {
        return operation.startTracking?.mustCount ?: 0
    }
}
