/*
 * Writes a state's start tracking tag into a shared Ref, replacing any earlier value, with null
 * when absent.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingState
import kotlin.jvm.internal.Ref

internal class StateTagCopier(val tag: Ref.ObjectRef<String>) : (TrackingState) -> Unit {
    override fun invoke(state: TrackingState) {
        tag.element = state.startTracking?.tag
    }
}
