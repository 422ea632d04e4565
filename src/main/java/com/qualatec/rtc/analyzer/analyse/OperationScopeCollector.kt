/*
 * Deep-copies each operation it receives and marks the copy's start tracking as filled, with " for
 * FREE" appended to its tag type. It then sets node as the copy's parent and has the shared deep
 * processor traverse node's runtime scope table with it.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import analyzer.runtime.SceneRuntimeData
import scene.model.SceneCombineKey

internal class OperationScopeCollector(
    private val node: TrackingBase,
    private val combineKey: SceneCombineKey,
    private val result: SceneRuntimeData,
    private val index: Int,
) : (TrackingOperation) -> Unit {
    override fun invoke(operation: TrackingOperation) {
        val copy = operation.deepCopyConfig()
        copy.startTracking?.runtime?.isFilled = true
        copy.startTracking?.let { it.tagType = copy.startTracking?.tagType + " for FREE" }
        // node must be a TrackingStage or the cast on the next line throws; without a start
        // tracking, runtime or scope table, nothing is traversed.
        copy.parent = node
        (node as TrackingStage).startTracking?.runtime?.runtimeScopeTable?.let {
            DeepProcessorHolder.deepProcessorOne.traverse(combineKey, it, result, copy, index)
        }
    }
}
