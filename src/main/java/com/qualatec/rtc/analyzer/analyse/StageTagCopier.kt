/*
 * Writes a stage's start tracking tag into a shared Ref, replacing any earlier value, with null
 * when absent.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import kotlin.jvm.internal.Ref

internal class StageTagCopier(val tag: Ref.ObjectRef<String>) : (TrackingStage) -> Unit {
    override fun invoke(stage: TrackingStage) {
        tag.element = stage.startTracking?.tag
    }
}
