/*
 * Provides call-scoped analytics reporting and tagged local logging. The analytics helpers turn a
 * call record, start parameters, a session or a call id into tracking info. The call id defaults
 * to the current call. They pass that info, a tag and key/value pairs to AnalyticsApi. The task
 * helpers derive a per-task tag with forTask, then report success or error variants that carry its
 * taskId. Local logging either sends text through RtcLogger, turns pairs into a key string plus
 * value array for UmbrellaLog, or posts error writes onto the single-threaded logScope.
 */
package io.rongcloud.beemcall

import app.analytics2.AnalysisTag
import app.analytics2.AnalyticsApi
import app.analytics2.TaskTag
import call.model.CallSession
import com.qualatec.baselib.common.log.UmbrellaLog
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.main.model.beans.CallBaseInfo
import io.rongcloud.beemcall.main.model.beans.fromCallRecord
import io.rongcloud.beemcall.main.model.beans.fromCallSession
import io.rongcloud.beemcall.main.model.beans.fromStartParams
import io.rongcloud.beemcall.main.model.beans.CallInfo as CallRecord
import io.rongcloud.beemcall.main.model.beans.StartCallParams
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import app.rule.ErrorRule
import tracking2.TrackingInfo
import java.util.concurrent.Executors

// Single-threaded dispatcher so asynchronous log writes keep their order
private val logScope = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

/**
 * Builds the UmbrellaLog call from the pairs. The keys, joined by appendKeys, form the third
 * argument, and the values follow as varargs in the same order. For example, (a=1, b=2) gives
 * "a|b" with "1", "2".
 */
private fun logInfo(tag: String, args: Array<out Pair<String, String>>) {
    val logTag = "rtc_log_$tag"
    val message = args.joinToString(" ") { "${it.first}=${it.second}" }
    UmbrellaLog.i(2, tag, args.let {
        buildString {
            it.appendKeys(this)
        }
    }, *args.map { it.second }.toTypedArray())
}


/**
 * Measures wall-clock milliseconds around block and logs them as COST_TIME with this class's tag.
 * If block throws, the exception propagates and no timing is logged.
 */
suspend fun <R> Taggable.measureSuspendTime(
    tag: String,
    block: suspend () -> R
): R {
    val startTime = System.currentTimeMillis() // 记录开始时间
    val result = block() // 执行目标方法
    val endTime = System.currentTimeMillis() // 记录结束时间
    logWithClassTag(
        "COST_TIME",
        "method" to tag,
        "use time" to (endTime - startTime).toString()
    )
    return result // 返回目标方法的执行结果
}


/**
 * Copies the pairs into a mutable list, lets block edit it and returns a new array, so the
 * caller's array is left unchanged. Added pairs land after the original ones.
 */
private fun Array<out Pair<String, String>>.editArgs(
    block: MutableList<Pair<String, String>>.() -> Unit
): Array<Pair<String, String>> {
    val mutable = toMutableList()
    block.invoke(mutable)

    return mutable.toTypedArray()
}

// Joins the keys of the pairs with '|'
private fun Array<out Pair<String, String>>.appendKeys(sb: StringBuilder) {
    // For keys a, b, c this appends "a|b|c"; an empty array appends nothing.
    forEachIndexed { index, pair ->
        if (index < size - 1) {
            sb.append(pair.first + "|")
        } else {
            sb.append(pair.first)
        }
    }
}

/**
 * The default callId is read from the current call each time the function is invoked.
 */
fun logByCallId(
    tag: AnalysisTag,
    args: Array<out Pair<String, String>>,
    callId: String = CallApi.holder.api.currentCall.callId
) {
    CallApi.holder.api.getCallInfo(callId).logBeanEvent(tag, *args)
}

fun CallRecord.logBeanEvent(
    tag: AnalysisTag,
    vararg args: Pair<String, String>
) {
    AnalyticsApi.defaultInstance().report(
        fromCallRecord(),
        tag,
        *args
    )
}

fun StartCallParams.logHandleEvent(
    tag: AnalysisTag,
    vararg args: Pair<String, String>
) {
    AnalyticsApi.defaultInstance().report(
        fromStartParams(),
        tag,
        *args
    )
}

fun CallSession.logSessionEvent(
    tag: AnalysisTag,
    vararg args: Pair<String, String>
) {
    AnalyticsApi.defaultInstance().report(
        fromCallSession(),
        tag,
        *args
    )
}

fun logErrorByCallId(
    tag: AnalysisTag,
    errorRule: ErrorRule,
    args: Array<out Pair<String, String>>,
    callId: String = CallApi.holder.api.currentCall.callId
) {
    val callRecord = CallApi.holder.api.getCallInfo(callId)
    // errorLevel and message are appended after the caller's pairs, so they come last in the
    // report.
    args.editArgs {
        add("errorLevel" to errorRule.errorLevel.toString())
        add("message" to errorRule.message)
    }.let {
        callRecord.logBeanEvent(tag, *it)
    }
}

fun CallSession.logErrorEvent(
    tag: AnalysisTag,
    errorRule: ErrorRule,
    vararg args: Pair<String, String>
) {
    args.editArgs {
        add("errorLevel" to errorRule.errorLevel.toString())
        add("message" to errorRule.message)
    }.let {
        logSessionEvent(tag, *it)
    }
}

/**
 * Reports this tag's success or error outcome against the default call id.
 */
fun TaskTag.logTaskEvent(error: Boolean, vararg args: Pair<String, String>) {
    logTaskStateByCallId(error, this, *args)
}

fun logTaskState(
    baseInfo: TrackingInfo<CallBaseInfo>,
    error: Boolean,
    start: TaskTag,
    vararg args: Pair<String, String>
) {
    // The chosen outcome tag, not start, supplies the taskId added to the report.
    val i = if (error) {
        start.toErrorTag()
    } else {
        start.toSuccessTag()
    }


    baseInfo.logBaseInfo(
        i,
        args.editArgs {
            add("taskId" to i.taskId.toString())
        }
    )
}

fun logTaskStateByCallId(
    error: Boolean,
    start: TaskTag,
    vararg args: Pair<String, String>,
    callId: String = CallInfo.defaultCallId
) {
    logTaskState(CallInfo.getBaseInfo(callId), error, start, *args)
}


fun startTaskWithInfo(
    baseInfo: TrackingInfo<CallBaseInfo>,
    tag: TaskTag,
    vararg args: Pair<String, String>
): TaskTag {
    // The start event is reported under the tag passed in but carries the derived tag's taskId.
    // The derived tag is returned and can be passed to logTaskEvent.
    val taskTag = tag.forTask()
    baseInfo.logBaseInfo(
        tag,
        args.editArgs {
            add("taskId" to taskTag.taskId.toString())
        }
    )
    return taskTag
}

fun startTask(tag: TaskTag, args: Array<out Pair<String, String>>, callId: String = CallInfo.defaultCallId) =
    startTaskWithInfo(CallInfo.getBaseInfo(callId), tag, *args)


fun Taggable.reportErrorAsync(tag: String, vararg args: Pair<String, String>) {
    // Returns at once; the write runs later on logScope, whose single thread keeps it in
    // submission order with other logScope work.
    GlobalScope.launch(logScope) {
        UmbrellaLog.e(
            2,
            tag,
            args.let {
                buildString {
                    it.appendKeys(this)
                }
            },
            *args.map { it.second }.toTypedArray()
        )
    }
}

fun Taggable.reportErrorText(text: String) {
    GlobalScope.launch(logScope) {
        // Goes through the CallApi holder's logger rather than UmbrellaLog, with the rtc_log_
        // prefix on the class TAG.
        CallApi.holder.logger.e("rtc_log_$TAG", text)
    }
}


fun Taggable.logTextWithTag(text: String) {
    // Runs synchronously and is subject to RtcLogger's showLog check.
    RtcLogger.log(TAG, text)
}

fun logWithTag(TAG: String, text: String) {
    RtcLogger.log(TAG, text)
}
fun logWithTag(tag: String, vararg args: Pair<String, String>) {
    // Passing through a map drops duplicate keys, keeping the last value at the first-seen key's
    // position. For example, (a=1, b=2, a=3) logs a=3, b=2.
    logInfo(tag, args.toMap().toMutableMap().toList().toTypedArray())
}


fun Taggable.logWithClassTag(tag: String, vararg args: Pair<String, String>) {
    val mutableMap = args.toMap().toMutableMap()
    // Overwrites any caller-supplied class_tag; otherwise it is added after the caller's pairs.
    mutableMap["class_tag"] = TAG
    logInfo(tag, mutableMap.toList().toTypedArray())
}

fun TrackingInfo<CallBaseInfo>.logBaseInfo(
    tag: AnalysisTag,
    args: Array<out Pair<String, String>>
) {
    AnalyticsApi.defaultInstance().report(this, tag, *args)
}
