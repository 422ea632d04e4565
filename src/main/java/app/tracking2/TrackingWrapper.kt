/*
 * Wraps a nullable TrackingBase and routes calls by its runtime subtype: TrackingStage,
 * TrackingState or TrackingOperation. dispatch holds the type switch and returns whatever the
 * matching lambda yields, or null for a null or other base. startTracking and endTracking build on
 * dispatch and cast its result to TrackingAttr. acceptVisitor makes the same switch for side
 * effects only, reading the mutable base once per call.
 */
package app.tracking2

import com.qualatec.rtc.analyzer.config.bean.TrackingAttr
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState

class TrackingWrapper(var base: TrackingBase?) {

    companion object {
        fun wrap(base: TrackingBase?): TrackingWrapper {
            return TrackingWrapper(base)
        }
    }

    // Only stages carry an end tracking attribute.
    fun endTracking(): TrackingAttr? {
        return dispatch(base, { it.endTracking }, { null }, { null }) as TrackingAttr?
    }

    fun startTracking(): TrackingAttr? {
        return dispatch(base, { it.startTracking }, { it.startTracking }, { it.startTracking }) as TrackingAttr?
    }

    fun acceptVisitor(
        stageVisitor: (TrackingStage) -> Unit,
        stateVisitor: (TrackingState) -> Unit,
        operationVisitor: (TrackingOperation) -> Unit
    ) {
        // Copying the var into a local lets the when smart-cast it, which a mutable property does
        // not allow.
        val b = base
        when (b) {
            is TrackingStage -> stageVisitor(b)
            is TrackingState -> stateVisitor(b)
            is TrackingOperation -> operationVisitor(b)
            else -> {}
        }
    }

    /**
     * Takes the base as a parameter rather than reading the field, so it can route any
     * TrackingBase, not just the wrapped one.
     */
    fun dispatch(
        base: TrackingBase?,
        stageVisitor: (TrackingStage) -> Any?,
        stateVisitor: (TrackingState) -> Any?,
        operationVisitor: (TrackingOperation) -> Any?
    ): Any? {
        return when (base) {
            is TrackingStage -> stageVisitor(base)
            is TrackingState -> stateVisitor(base)
            is TrackingOperation -> operationVisitor(base)
            else -> null
        }
    }
}
