/*
 * Walks a tracking tree depth first and reports each node, with its parent stage and depth, to
 * callbacks the caller supplies. walkRuntimeData stores the four handlers in the lateinit fields
 * and only then calls walk, so walk and the notify methods need those fields set first; reading
 * them earlier throws. A stage reports its start, then its children one level deeper, then its
 * end.
 */
package tracking.printer

import analyzer.runtime.SceneRuntimeData
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState

class TrackingTreeWalker {
    lateinit var _stageStartHandler: (parent: TrackingStage?, current: TrackingStage, level: Int) -> Unit
    lateinit var _stageEndHandler: (parent: TrackingStage?, current: TrackingStage, level: Int) -> Unit
    lateinit var _opHandler: (parent: TrackingStage?, current: TrackingOperation, level: Int) -> Unit
    lateinit var _stateHandler: (parent: TrackingStage?, current: TrackingState, level: Int) -> Unit

    /**
     * Nodes that are none of the three types produce no callback; a stage whose contains is null
     * still reports start and end.
     */
    fun walk(parent: TrackingStage?, current: TrackingBase, level: Int) {
        if (current is TrackingStage) {
            notifyStageStart(parent, current, level)
            // For a root stage holding one operation, the calls are stage start at 0, operation at
            // 1, stage end at 0.
            current.contains?.forEach { walk(current, it, level+1) }
            notifyStageEnd(parent, current, level)
        } else if (current is TrackingState) {
            notifyState(parent, current, level)
        } else if (current is TrackingOperation) {
            notifyOperation(parent, current, level)
        }
    }

    fun notifyStageStart(parent: TrackingStage?, current: TrackingStage, level: Int) {
        _stageStartHandler.invoke(parent, current, level)
    }

    fun notifyStageEnd(parent: TrackingStage?, current: TrackingStage, level: Int) {
        _stageEndHandler.invoke(parent, current, level)
    }

    fun notifyState(parent: TrackingStage?, current: TrackingState, level: Int) {
        _stateHandler.invoke(parent, current, level)
    }

    fun notifyOperation(parent: TrackingStage?, current: TrackingOperation, level: Int) {
        _opHandler.invoke(parent, current, level)
    }

    /**
     * Break up and read dynamic log information
     */
    fun walkRuntimeData(
        runtimeData: SceneRuntimeData?,
        stageStartHandler: (parent: TrackingStage?, current: TrackingStage, level: Int) -> Unit,
        stageEndHandler: (parent: TrackingStage?, current: TrackingStage, level: Int) -> Unit,
        stateHandler: (parent: TrackingStage?, current: TrackingState, level: Int) -> Unit,
        opHandler: (parent: TrackingStage?, current: TrackingOperation, level: Int) -> Unit
    ) {
        // Only the first entry of the first group is walked, at level 0 with no parent; null data,
        // no groups or an empty contains list returns without calling any handler.
        runtimeData?.groups?.firstOrNull()?.also { group ->
            group.contains?.takeIf { it.isNotEmpty() }?.also { contains ->
                this._stageStartHandler = stageStartHandler
                this._stageEndHandler = stageEndHandler
                this._stateHandler = stateHandler
                this._opHandler = opHandler

                walk(null, contains[0], 0)
            }
        }
    }
}
