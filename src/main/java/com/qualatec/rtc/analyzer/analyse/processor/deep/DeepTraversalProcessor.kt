/*
 * Decides whether a tracking node takes part in deep analysis and which processor handles it.
 * traverse drops nodes that isTraversable rejects and logs the node's start tag. It sends
 * top-level nodes to the holder's fourth processor and all other accepted nodes to the third
 * processor's matchAndProcess.
 */
package com.qualatec.rtc.analyzer.analyse.processor.deep

import analyzer.runtime.SceneRuntimeData
import app.tracking2.TrackingWrapper
import com.qualatec.rtc.analyzer.analyse.DeepProcessorHolder
import com.qualatec.rtc.analyzer.config.bean.TrackingAttr
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingGroup
import log3.FlutterLogger
import scene.model.SceneCombineKey

class DeepTraversalProcessor {

    /**
     * True only for the first node of the first group when its parent has neither a non-empty
     * start tag nor a non-empty end tag; an empty groups or contains list makes the indexing
     * throw.
     */
    fun isTopLevelNode(result: SceneRuntimeData, node: TrackingBase, index: Int): Boolean {
        if (node == result.groups[0].contains[0]) {
            val arrtStart: TrackingAttr? = TrackingWrapper(node.parent).startTracking()
            val arrtEnd: TrackingAttr? = TrackingWrapper(node.parent).endTracking()
            if (arrtStart?.tag?.isNotEmpty() == true){
                return false
            }

            if (arrtEnd?.tag?.isNotEmpty() == true){
                return false
            }
            return true

        } else {
            return false
        }
    }

    /**
     * 是否可以进行深度分析
     */
    fun isTraversable(result: SceneRuntimeData, node: TrackingBase, index: Int): Boolean {
        // Any other node is accepted only when it has a parent whose start tracking carries a
        // non-null runtimeSubTableLine.
        if (node == result.groups[0].contains[0]) { //根节点支持深度分析
            return true
        } else if (node.parent != null
            && TrackingWrapper(node.parent).startTracking()?.runtime?.runtimeSubTableLine != null){
            return true
        } else {
            return false
        }
    }

    fun traverse(combineKey: SceneCombineKey, parentTable: List<List<String>>, result: SceneRuntimeData, root: TrackingBase, index: Int) {

        if (!isTraversable(result, root, index)) return

        val logger = FlutterLogger.instance
        logger.debug("____travel process root=" + TrackingWrapper(root).startTracking()?.cnTag, TAG)

        // The first node passes isTraversable unconditionally, yet it still goes to the third
        // processor when its parent has a start or end tag.
        if (isTopLevelNode(result, root, index)) {
            val deepProcessorFour = DeepProcessorHolder.deepProcessorFour
            deepProcessorFour.process(combineKey, parentTable, result, root, index)
        }
        else {
            val deepProcessorThree = DeepProcessorHolder.deepProcessorThree
            deepProcessorThree.matchAndProcess(combineKey, parentTable, result, root, index)
        }
    }

    companion object {

        @JvmField
        val TAG = "AnalyseDeepTraversalProcessor"
    }
}
