/*
 * Turns each error on a state's start tracking into a numbered text line and a SceneError tagged
 * with the scene key, and appends both to lists the caller shares by reference. The IntRef counter
 * grows by one per error, so numbering runs on across states.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingState
import analyzer.runtime.SceneError
import app.time2.TimeProvider
import scene.model.SceneCombineKey
import kotlin.jvm.internal.Ref

internal class StateErrorCollector(
    private val i: Ref.IntRef,
    private val flowExceptions: Ref.ObjectRef<MutableList<String>>,
    private val flowErrorDetails: Ref.ObjectRef<MutableList<SceneError>>,
    private val callInfoKey: SceneCombineKey,
) : (TrackingBase?, TrackingState) -> Unit {
    override fun invoke(parent: TrackingBase?, self: TrackingState) {
        // Only start tracking errors are read; a null start tracking or a null error map adds
        // nothing and leaves i unchanged.
        self.startTracking?.getAllErrors()?.forEach { (errName, error) ->
            val errorMsg =
                "${i.element++}、检查到 [$errName" +
                    "] 错误:  ${error.message}, \t\t\t\t " +
                    TimeProvider.millisToString(self.startTracking?.runtime?.runtimeTs ?: -1) +
                    " \t\t ${self.startTracking?.cnTag}(${self.startTracking?.tag})"
            flowExceptions.element.add(errorMsg)
            flowErrorDetails.element.add(
                SceneError(
                    callInfoKey.sceneKey,
                    self.startTracking?.tag,
                    self.startTracking?.cnTag,
                    errName,
                    errorMsg,
                )
            )
        }
    }
}
