/*
 * Fills operation, stage and state tracking templates from log CSV rows to make runtime instances,
 * and hangs each instance under a parent stage. Each method checks whether the template's start
 * tracking runtime is already filled. If it is not, the method fills the template in place and
 * sets isInsert false. If it is, the method fills a deepCopyConfig copy instead and sets isInsert
 * true. Log rows flagged as occupied are marked in isTakeUpColumn. Every instance then gets one
 * number from the shared SequenceCounter, so the order of calls across all three methods sets the
 * order of the numbers.
 */
package analyse.tracking

import com.qualatec.rtc.analyzer.analyse.SequenceCounter
import com.qualatec.rtc.analyzer.config.bean.TrackingAttrRuntime
import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState
import com.qualatec.rtc.analyzer.utils.LogCsvColumns
import log3.FlutterLogger

/**
 * Debug log tag shared by all three inflate methods.
 */
private const val TAG = "AnalyseTrackingInflater"

/**
 * Holds no state of its own: everything it changes lives in the templates, the parent's contains
 * list, the passed rows and SequenceCounter.
 */
object TrackingInflater {
    /**
     * 将一个 operation（state/stage/operation） 的基础模板，根据一条（或多条）日志进行“填充（inflate）”，
     * 生成一个可独立运行的实例，并把这个实例挂到 parent 下。
     */
    internal fun inflateOperation(
        parent: TrackingBase?,
        base: TrackingOperation,
        start: RowWithSubTableIndex,
        success: RowWithSubTableNumber,
        fail: RowWithSubTableLine,
        isOccupyLog: Boolean
    ): TrackingOperation {
        // Only startTracking's isFilled picks the branch; the fill state of successTracking and
        // failTracking is not checked.
        var processOperation = base
        if (base.startTracking?.runtime?.isFilled == true) {
            // 已经被填充过则需要备份再使用，避免重复填充的干扰
            processOperation = base.deepCopyConfig()
            // The copy branch passes an extra true to fillFromCsvRow, while the in-place branch
            // below uses the default.
            processOperation.startTracking?.runtime = TrackingAttrRuntime.fillFromCsvRow(start.row, start.runtimeSubTableLine, processOperation.startTracking, true)
            processOperation.startTracking?.runtime?.isMounted = true
            processOperation.startTracking?.runtime?.isFilled = true
            processOperation.startTracking?.runtime?.isOccupyLog = isOccupyLog
            // isInsert true marks this runtime as belonging to a copy rather than to the shared
            // template.
            processOperation.startTracking?.runtime?.isInsert = true
            if (isOccupyLog) {
                // The row is cast to a mutable list and written in place, so the caller's log row
                // itself gets the value "true". A false isOccupyLog writes nothing, so it never
                // clears an earlier mark.
                LogCsvColumns.setColumnValue(start.row as MutableList<String?>?, LogCsvColumns.isTakeUpColumn, isOccupyLog.toString())
            }

            // Success and fail are each filled from their own row, with the same four flags as
            // start.
            processOperation.successTracking?.runtime = TrackingAttrRuntime.fillFromCsvRow(success.row, success.runtimeSubTableLine, processOperation.successTracking, true)
            processOperation.successTracking?.runtime?.isMounted = true
            processOperation.successTracking?.runtime?.isFilled = true
            processOperation.successTracking?.runtime?.isOccupyLog = isOccupyLog
            processOperation.successTracking?.runtime?.isInsert = true
            if (isOccupyLog) {
                LogCsvColumns.setColumnValue(success.row as MutableList<String?>?, LogCsvColumns.isTakeUpColumn, isOccupyLog.toString())
            }

            processOperation.failTracking?.runtime = TrackingAttrRuntime.fillFromCsvRow(fail.row, fail.runtimeSubTableLine, processOperation.failTracking, true)
            processOperation.failTracking?.runtime?.isMounted = true
            processOperation.failTracking?.runtime?.isFilled = true
            processOperation.failTracking?.runtime?.isOccupyLog = isOccupyLog
            processOperation.failTracking?.runtime?.isInsert = true
            if (isOccupyLog) {
                LogCsvColumns.setColumnValue(fail.row as MutableList<String?>?, LogCsvColumns.isTakeUpColumn, isOccupyLog.toString())
            }
        } else {
            // This first fill changes the template itself, so the next call with the same base
            // takes the copy branch. Example: the first call returns base with isInsert false, and
            // a second call returns a new copy with isInsert true.
            base.startTracking?.runtime = TrackingAttrRuntime.fillFromCsvRow(start.row, start.runtimeSubTableLine, base.startTracking)
            base.startTracking?.runtime?.isMounted = true
            base.startTracking?.runtime?.isFilled = true
            base.startTracking?.runtime?.isOccupyLog= isOccupyLog
            base.startTracking?.runtime?.isInsert = false
            if (isOccupyLog) {
                LogCsvColumns.setColumnValue(start.row as MutableList<String?>?, LogCsvColumns.isTakeUpColumn, isOccupyLog.toString())
            }

            base.successTracking?.runtime = TrackingAttrRuntime.fillFromCsvRow(success.row, success.runtimeSubTableLine, base.successTracking)
            base.successTracking?.runtime?.isMounted = true
            base.successTracking?.runtime?.isFilled = true
            base.successTracking?.runtime?.isOccupyLog= isOccupyLog
            base.successTracking?.runtime?.isInsert = false
            if (isOccupyLog) {
                LogCsvColumns.setColumnValue(success.row as MutableList<String?>?, LogCsvColumns.isTakeUpColumn, isOccupyLog.toString())
            }

            base.failTracking?.runtime = TrackingAttrRuntime.fillFromCsvRow(fail.row, fail.runtimeSubTableLine, base.failTracking)
            base.failTracking?.runtime?.isMounted = true
            base.failTracking?.runtime?.isFilled = true
            base.failTracking?.runtime?.isOccupyLog= isOccupyLog
            base.failTracking?.runtime?.isInsert = false
            if (isOccupyLog) {
                LogCsvColumns.setColumnValue(fail.row as MutableList<String?>?, LogCsvColumns.isTakeUpColumn, isOccupyLog.toString())
            }
        }

        // Only a TrackingStage parent takes children. A null or other parent leaves the instance
        // unattached, with its parent field unchanged.
        if (parent is TrackingStage) {
            // 获取同级的子节点信息是否已经存在于 stages 内，有则不重复存入
            if (parent.contains?.contains(processOperation) == false) {
                parent.contains?.add(processOperation)
                processOperation.parent = parent
            }
        }

        // One increment per call. Start, success and fail all share that number, e.g. the third
        // inflate call overall stamps all three with the same value.
        val seq = SequenceCounter.increment()
        processOperation.startTracking?.runtime?.runtimeSeq = seq
        processOperation.successTracking?.runtime?.runtimeSeq = seq
        processOperation.failTracking?.runtime?.runtimeSeq = seq
        FlutterLogger.instance.debug("inflateOperation: seq = $seq", TAG)
        return processOperation
    }

    /**
     * 将一个 stage 的基础模板，根据一条（或多条）日志进行“填充（inflate）”，
     * 生成一个可独立运行的实例，并把这个实例挂到 parent 下。
     */
    internal fun inflateStage(
        parent: TrackingBase?,
        base: TrackingStage,
        start: RowWithSubTableIndex,
        end: TimeoutRuntimeRow,
        runtimeChildScopeTable: MutableList<MutableList<String>>,
        isStartOccupyLog: Boolean,
        isEndOccupyLog: Boolean,
    ): TrackingStage {
        // The stage instance is the only one of the three that also carries a child scope table.
        var processStage = base
        if (base.startTracking?.runtime?.isFilled == true) {
            // 已经被填充过则需要备份再使用，避免重复填充的干扰
            processStage = base.deepCopyConfig()
            // Unlike inflateOperation and inflateState, this copy branch calls fillFromCsvRow
            // without the extra true argument.
            processStage.startTracking?.runtime = TrackingAttrRuntime.fillFromCsvRow(start.row, start.runtimeSubTableLine, processStage.startTracking)
            // Start and end are given the same list reference, so rows added through either one
            // are seen by both and by the caller.
            processStage.startTracking?.runtime?.runtimeScopeTable = runtimeChildScopeTable
            processStage.startTracking?.runtime?.isMounted = true
            processStage.startTracking?.runtime?.isFilled = true
            processStage.startTracking?.runtime?.isOccupyLog= isStartOccupyLog
            processStage.startTracking?.runtime?.isInsert = true
            if (isStartOccupyLog) {
                LogCsvColumns.setColumnValue(start.row as MutableList<String?>?, LogCsvColumns.isTakeUpColumn, isStartOccupyLog.toString())
            }

            processStage.endTracking?.runtime = TrackingAttrRuntime.fillFromCsvRow(end.row, end.runtimeSubTableLine, processStage.endTracking)
            processStage.endTracking?.runtime?.runtimeScopeTable = runtimeChildScopeTable
            processStage.endTracking?.runtime?.isMounted = true
            processStage.endTracking?.runtime?.isFilled = true
            // The end row's occupy flag is set separately from the start row's, so a stage can
            // mark only one of its two rows as taken.
            processStage.endTracking?.runtime?.isOccupyLog = isEndOccupyLog
            processStage.endTracking?.runtime?.isInsert = true
            if (isEndOccupyLog) {
                // Only the end row is marked here, and only when isEndOccupyLog is true.
                LogCsvColumns.setColumnValue(end.row as MutableList<String?>?, LogCsvColumns.isTakeUpColumn, isEndOccupyLog.toString())
            }

        } else {
            // In-place fill of the template; a later inflateStage on this base will see isFilled
            // and work on a copy.
            base.startTracking?.runtime = TrackingAttrRuntime.fillFromCsvRow(start.row, start.runtimeSubTableLine, base.startTracking)
            base.startTracking?.runtime?.runtimeScopeTable = runtimeChildScopeTable
            base.startTracking?.runtime?.isMounted = true
            base.startTracking?.runtime?.isFilled = true
            base.startTracking?.runtime?.isOccupyLog= isStartOccupyLog
            base.startTracking?.runtime?.isInsert = false
            if (isStartOccupyLog) {
                LogCsvColumns.setColumnValue(start.row as MutableList<String?>?, LogCsvColumns.isTakeUpColumn, isStartOccupyLog.toString())
            }

            base.endTracking?.runtime = TrackingAttrRuntime.fillFromCsvRow(end.row, end.runtimeSubTableLine, base.endTracking)
            base.endTracking?.runtime?.runtimeScopeTable = runtimeChildScopeTable
            base.endTracking?.runtime?.isMounted = true
            base.endTracking?.runtime?.isFilled = true
            base.endTracking?.runtime?.isOccupyLog = isEndOccupyLog
            base.endTracking?.runtime?.isInsert = false
            if (isEndOccupyLog) {
                LogCsvColumns.setColumnValue(end.row as MutableList<String?>?, LogCsvColumns.isTakeUpColumn, isEndOccupyLog.toString())
            }
        }

        // Same rule as for operations: a stage is attached only to a TrackingStage parent, and
        // only if contains does not already hold an equal entry.
        if (parent is TrackingStage) {
            // 获取同级的子节点信息是否已经存在于 stages 内，有则不重复存入
            if (parent.contains?.contains(processStage) == false) {
                parent.contains?.add(processStage)
                processStage.parent = parent
            }
        }

        // Start and end share one number, so the pair can be matched by runtimeSeq.
        val seq = SequenceCounter.increment()
        processStage.startTracking?.runtime?.runtimeSeq = seq
        processStage.endTracking?.runtime?.runtimeSeq = seq
        FlutterLogger.instance.debug("inflateStage: seq = $seq", TAG)
        return processStage
    }

    /**
     * 将一个 state 的基础模板，根据一条（或多条）日志进行“填充（inflate）”，
     * 生成一个可独立运行的实例，并把这个实例挂到 parent 下。
     */
    internal fun inflateState(
        parent: TrackingBase?,
        base: TrackingState,
        start: RowWithSubTableIndex,
        isOccupyLog: Boolean
    ): TrackingState {
        // A state has only a start tracking, so the filled check, the fill and the numbering all
        // touch that one runtime.
        var processState = base
        if (base.startTracking?.runtime?.isFilled == true) {
            // 已经被填充过则需要备份再使用，避免重复填充的干扰
            processState = base.deepCopyConfig()
            processState.startTracking?.runtime = TrackingAttrRuntime.fillFromCsvRow(start.row, start.runtimeSubTableLine, processState.startTracking, true)
            // The runtime assigned from fillFromCsvRow replaces the copy's runtime. The template's
            // isUndefine is therefore applied again from base, falling back to false when it is
            // null. The in-place branch does not do this.
            processState.startTracking?.runtime?.isUndefine =base.startTracking?.runtime?.isUndefine?:false
            processState.startTracking?.runtime?.isMounted = true
            processState.startTracking?.runtime?.isFilled = true
            processState.startTracking?.runtime?.isOccupyLog = isOccupyLog
            processState.startTracking?.runtime?.isInsert = true
            if (isOccupyLog) {
                LogCsvColumns.setColumnValue(start.row as MutableList<String?>?, LogCsvColumns.isTakeUpColumn, isOccupyLog.toString())
            }
        } else {
            // Fills the template in place with the default fill and isInsert false.
            base.startTracking?.runtime = TrackingAttrRuntime.fillFromCsvRow(start.row, start.runtimeSubTableLine, base.startTracking)
            base.startTracking?.runtime?.isMounted = true
            base.startTracking?.runtime?.isFilled = true
            base.startTracking?.runtime?.isOccupyLog= isOccupyLog
            base.startTracking?.runtime?.isInsert = false
            if (isOccupyLog) {
                LogCsvColumns.setColumnValue(start.row as MutableList<String?>?, LogCsvColumns.isTakeUpColumn, isOccupyLog.toString())
            }
        }

        // The state is attached only under a TrackingStage parent and only when not already
        // present, as in the other two methods.
        if (parent is TrackingStage) {
            // 获取同级的子节点信息是否已经存在于 stages 内，有则不重复存入
            if (parent.contains?.contains(processState) == false) {
                parent.contains?.add(processState)
                processState.parent = parent
            }
        }

        // Takes the next shared number even when the state was not attached to any parent.
        val seq = SequenceCounter.increment()
        processState.startTracking?.runtime?.runtimeSeq = seq
        FlutterLogger.instance.debug("inflateState: seq = $seq", TAG)
        return processState
    }
}
