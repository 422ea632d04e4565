package com.qualatec.rtc.analyzer.analyse.processor.deep

import com.qualatec.rtc.analyzer.analyse.DeepProcessorHolder
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import analyzer.runtime.SceneRuntimeData
import scene.model.SceneCombineKey
import app.tracking2.TrackingWrapper

class AnalyseDeepStrategyAloneProcessor {
    companion object {
        private const val LOG_TAG = "AnalyseDeepStrategyAloneProcessor"
    }
    fun process(combineKey: SceneCombineKey,
                parentTable: List<List<String>>,
                result: SceneRuntimeData,
                root: TrackingBase,
                index: Int) {
        root.parent
        TrackingWrapper.wrap(root).startTracking()?.runtime?.runtimeSubTableLine = 0
        TrackingWrapper.wrap(root).endTracking()?.runtime?.runtimeSubTableLine = parentTable.size
        TrackingWrapper.wrap(root).startTracking()?.runtime?.isUndefine = false
        TrackingWrapper.wrap(root).endTracking()?.runtime?.isUndefine = false
        TrackingWrapper.wrap(root).startTracking()?.runtime?.isFilled = true
        TrackingWrapper.wrap(root).endTracking()?.runtime?.isFilled = true

        this.processChildren(root, combineKey, parentTable, result, root, index)
    }

    fun processChildren(target: TrackingBase?, key: SceneCombineKey, parentTable: List<List<String>>, ret: SceneRuntimeData, root:TrackingBase, i: Int) {
        if (target != null) {
            val needGroup = DeepProcessorHolder.deepProcessorTwo
                .hasGroupProps(target)
            if (needGroup) {
                // Grouping needs the start line to be set beforehand, as process does for the
                // root, and a missing start tracking or runtime throws here. Rows before that line
                // are left out; for example, a start line of 5 in a 50-row table passes rows 5 to
                // 49.
                val startSubLineIndex = TrackingWrapper.wrap(target).startTracking()?.runtime?.runtimeSubTableLine!!
                val subSubList = parentTable.subList(startSubLineIndex, parentTable.size)
                DeepProcessorHolder.deepProcessorTwo
                    .groupRows(key, subSubList, ret, target, i)
            } else {
                // Without group properties only stages are descended into, and any other target
                // type ends the walk here.
                when(target) {
                    is TrackingStage -> {
                        target.visitChildren({ child ->
                            DeepProcessorHolder
                                .deepProcessorOne
                                .traverse(key, parentTable, ret, child, i)
                        })
                    }
                }
            }
        }
    }
}
