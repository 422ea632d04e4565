/*
 * Splits a parent table into consecutive ranges with the root's matcher and sends each matched
 * target on to deeper processing. For each range, matchAndProcess calls onRemoteJoin and then
 * traverseStage. traverseStage descends only into stages, working against the stage's own runtime
 * scope table.
 */
package com.qualatec.rtc.analyzer.analyse.processor.deep

import analyzer.runtime.SceneRuntimeData
import app.tracking2.TrackingWrapper
import com.qualatec.rtc.analyzer.analyse.AnalyseMatcherManager
import com.qualatec.rtc.analyzer.analyse.DeepProcessorHolder
import com.qualatec.rtc.analyzer.analyse.SequenceCounter
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import log3.FlutterLogger
import scene.model.SceneCombineKey

class DeepStrategyCrossProcessor {

    fun onRemoteJoin(target: TrackingBase?) {
        val count = SequenceCounter.count
        val attr = TrackingWrapper(target).startTracking()
        // Reads the counter once more when sequence 70 is reached
        if(attr?.cnTag == "远端用户加入通话"&& count == 70){
            SequenceCounter.count
        }

        if(count == 70){
            SequenceCounter.count
        }
    }

    /**
     * Non-stage targets, null included, are skipped; for a stage, startTracking and its
     * runtimeScopeTable must be non-null, or the double-bang access throws.
     */
    fun traverseStage(target: TrackingBase?, combineKey: SceneCombineKey, result: SceneRuntimeData, root: TrackingBase, index: Int) {
        if (target is TrackingStage) {
        } else {
            return
        }


        val startTracking = target.startTracking!!
        val targetTable = startTracking.runtime.runtimeScopeTable!!

        // A stage with group properties is handled as a whole by the grouping processor; otherwise
        // each child is traversed separately against this stage's scope table.
        if (DeepProcessorHolder.deepProcessorTwo.hasGroupProps(target)) {
            DeepProcessorHolder.deepProcessorTwo.groupRows(combineKey, targetTable, result, target, index)
        } else {
            target.visitChildren({
                DeepProcessorHolder.deepProcessorOne.traverse(combineKey, targetTable, result, it, index)
            })
        }
    }


    fun matchAndProcess(combineKey: SceneCombineKey, parentTable: List<List<String>>, result: SceneRuntimeData, root: TrackingBase, index: Int) {

        val parent = root.parent
        val matcher = AnalyseMatcherManager.matcherFor(root)
        if (matcher != null) {
            var indexStart = 0


            // The do-while calls analyseRange at least once, even for an empty table. Each call
            // returns the last row index it covered, and the next scan starts one past it: with 5
            // rows, a range ending at 2 restarts at 3, and one ending at 4 ends the loop.
            do {
                // The parent is passed as null when it is not a TrackingStage.
                val (analyseRange, target) = matcher.analyseRange(result, parent as? TrackingStage, root, parentTable, indexStart, parentTable.size)

                val analyseRange1 = analyseRange
                val target1 = target


                onRemoteJoin(target1)
                traverseStage(target1, combineKey, result, root, index)



                indexStart = analyseRange1 + 1
            }while (indexStart < parentTable.size)


        } else {
            FlutterLogger.instance.debug("process: matcher = null", TAG)
            return
        }
    }

    companion object {
        @JvmField
        val TAG = "AnalyseDeepStrategyCrossProcessor"
    }
}
