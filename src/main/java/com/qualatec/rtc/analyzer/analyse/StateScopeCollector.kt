/*
 * Deep-copies each state it receives and marks the copy's start tracking as filled, with " for
 * FREE" appended to its tag type. It then sets node as the copy's parent and has the shared deep
 * processor traverse node's runtime scope table with it.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState
import analyzer.runtime.SceneRuntimeData
import scene.model.SceneCombineKey

internal class StateScopeCollector(
    private val node: TrackingBase,
    private val combineKey: SceneCombineKey,
    private val result: SceneRuntimeData,
    private val index: Int,
) : (TrackingState) -> Unit {
    override fun invoke(state: TrackingState) {
        val copy = state.deepCopyConfig()
        copy.startTracking?.runtime?.isFilled = true
        copy.startTracking?.let { it.tagType = copy.startTracking?.tagType + " for FREE" }
        // The cast on the next line requires node to be a TrackingStage; without a scope table, no
        // traversal happens.
        copy.parent = node
        (node as TrackingStage).startTracking?.runtime?.runtimeScopeTable?.let {
            DeepProcessorHolder.deepProcessorOne.traverse(combineKey, it, result, copy, index)
        }
    }
}
