/*
 * Writes an operation's start tracking tag into a shared Ref, replacing any earlier value, even
 * with null when the start tracking is missing.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import kotlin.jvm.internal.Ref

internal class OperationTagCopier(val tag: Ref.ObjectRef<String>) : (TrackingOperation) -> Unit {
    override fun invoke(operation: TrackingOperation) {
        tag.element = operation.startTracking?.tag
    }
}
