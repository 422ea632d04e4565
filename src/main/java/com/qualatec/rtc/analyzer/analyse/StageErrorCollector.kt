/*
 * Turns every error on a stage's start tracking and end tracking into a numbered text line and a
 * SceneError, and appends both to lists shared by reference with the caller. The IntRef counter
 * advances once per error, so numbering carries on across stages handled by the same instance.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import analyzer.runtime.SceneError
import app.time2.TimeProvider
import scene.model.SceneCombineKey
import kotlin.jvm.internal.Ref

/**
 * Each Ref holder is read and written through element, so after each call the caller sees the
 * grown lists and the advanced counter.
 */
internal class StageErrorCollector(
    private val i: Ref.IntRef,
    private val flowExceptions: Ref.ObjectRef<MutableList<String>>,
    private val flowErrorDetails: Ref.ObjectRef<MutableList<SceneError>>,
    private val callInfoKey: SceneCombineKey,
) : (TrackingBase?, TrackingStage) -> Unit {
    override fun invoke(parent: TrackingBase?, self: TrackingStage) {
        // i.element++ uses the value and then increments it: with i at 3 the line starts "3、" and
        // i becomes 4. A missing runtime formats the time for -1.
        self.startTracking?.getAllErrors()?.forEach { (errName, error) ->
            val errorMsg =
                "${i.element++}、检查到 [$errName" +
                    "] 错误: ${error.message}, \t\t\t\t ${TimeProvider.millisToString(self.startTracking?.runtime?.runtimeTs ?: -1)} \t\t ${self.startTracking?.cnTag}(${self.startTracking?.tag}) "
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
        // The message shows the start tracking's time and tags, the details the end tracking's tags
        self.endTracking?.getAllErrors()?.forEach { (errName, error) ->
            val errorMsg =
                "${i.element++}、检查到 [$errName" +
                    "] 错误:  ${error.message}, \t\t\t\t ${TimeProvider.millisToString(
                        self.startTracking?.runtime?.runtimeTs ?: -1
                    )} \t\t ${self.startTracking?.cnTag}(${self.startTracking?.tag})"
            // End tracking errors are added after the start tracking errors and share the same
            // counter.
            flowExceptions.element.add(errorMsg)
            flowErrorDetails.element.add(
                SceneError(
                    callInfoKey.sceneKey,
                    self.endTracking?.tag,
                    self.endTracking?.cnTag,
                    errName,
                    errorMsg,
                )
            )
        }
    }
}
