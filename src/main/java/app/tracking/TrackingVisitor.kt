/*
 * Walks a tracking tree depth-first by recursion. It calls a start handler before a stage's
 * children and an end handler after them, plus handlers for states and operations, each given the
 * enclosing stage and the depth. The handlers live in lateinit fields that startTracking or
 * startTrackingNoStageEnd assign before walking, so calling visit before either has run throws
 * UninitializedPropertyAccessException. Only the first element of the first group's contains list
 * is walked. This walk passes the parent as an argument and writes no parent fields.
 */
package app.tracking

import analyzer.runtime.SceneRuntimeData
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState

class TrackingVisitor {

    /**
     * Every start call overwrites these fields, so an instance walks with the most recently
     * supplied handlers.
     */
    lateinit var stageStartHandler: (TrackingStage?, TrackingStage, Int) -> Unit
    lateinit var stageEndHandler: (TrackingStage?, TrackingStage, Int) -> Unit
    lateinit var stateHandler: (TrackingStage?, TrackingState, Int) -> Unit
    lateinit var opHandler: (TrackingStage?, TrackingOperation, Int) -> Unit

    /**
     * The root is level 0 and each nested stage adds one. For example, a state inside a stage
     * inside the root is visited at level 2, with that inner stage as parent. Other subtypes are
     * ignored, and each level of nesting adds a stack frame.
     */
    fun visit(parent: TrackingStage?, current: TrackingBase, level: Int) {
        when (current) {
            is TrackingStage -> {
                startStage(parent, current, level)
                // A null contains acts like an empty one, so the end call follows the start call
                // directly.
                current.contains?.forEach {
                    visit(current, it, level + 1)
                }
                endStage(parent, current, level)
            }

            is TrackingState -> visitState(parent, current, level)
            is TrackingOperation -> visitOperation(parent, current, level)
        }
    }

    fun visitOperation(stage: TrackingStage?, current: TrackingOperation, level: Int) {
        opHandler(stage, current, level)
    }

    fun endStage(stage: TrackingStage?, current: TrackingStage, level: Int) {
        stageEndHandler(stage, current, level)
    }

    fun startStage(stage: TrackingStage?, current: TrackingStage, level: Int) {
        stageStartHandler(stage, current, level)
    }

    fun visitState(stage: TrackingStage?, current: TrackingState, level: Int) {
        stateHandler(stage, current, level)
    }

    fun startTracking(
        runtimeData: SceneRuntimeData?,
        stageStartHandler: (TrackingStage?, TrackingStage, Int) -> Unit,
        stageEndHandler: (TrackingStage?, TrackingStage, Int) -> Unit,
        stateHandler: (TrackingStage?, TrackingState, Int) -> Unit,
        opHandler: (TrackingStage?, TrackingOperation, Int) -> Unit
    ) {
        // Returns without assigning any handler when runtimeData, groups, the first group or its
        // contains is null, or when contains is empty.
        val rootList = runtimeData?.groups?.firstOrNull()?.contains ?: return
        if (rootList.isEmpty()) return

        this.stageStartHandler = stageStartHandler
        this.stageEndHandler = stageEndHandler
        this.stateHandler = stateHandler
        this.opHandler = opHandler
        // Elements after index 0 are not visited.
        val root = rootList[0]
        visit(null, root, 0)
    }

    fun startTrackingNoStageEnd(
        runtimeData: SceneRuntimeData?,
        stageStartHandler: (TrackingStage?, TrackingStage, Int) -> Unit,
        stateHandler: (TrackingStage?, TrackingState, Int) -> Unit,
        opHandler: (TrackingStage?, TrackingOperation, Int) -> Unit
    ) {
        val rootList = runtimeData?.groups?.firstOrNull()?.contains ?: return
        if (rootList.isEmpty()) return

        this.stageStartHandler = stageStartHandler
        // A no-op end handler keeps the shared visit path unchanged while dropping stage-end
        // events.
        this.stageEndHandler = { _, _, _ -> }
        this.stateHandler = stateHandler
        this.opHandler = opHandler
        val root = rootList[0]
        visit(null, root, 0)
    }
}
