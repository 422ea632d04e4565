/*
 * Funnels meeting analytics and timed-task events into AnalyticsApi reports, and LogObservable
 * messages into UmbrellaLog. Overloads take vararg pairs, a Map, or parallel comma-separated key
 * and value strings, and turn them into a Pair array (generateMap handles the string form). Base
 * info comes from MeetingManager's meetingRepo, or from its meetingInfo in the "WithInfo"
 * variants. Task helpers work in pairs: logTaskStart returns the tag made by forTask, and the
 * caller keeps it and passes it to logTaskFinish, which derives the end tag from it. UmbrellaLog
 * writes are launched on logThread, so they run one at a time on the same thread.
 */
package cn.rongcloud.sealmeeting.base.log

import app.analytics2.AnalysisTag
import app.analytics2.AnalyticsApi
import app.analytics2.TaskTag
import app.rule.ErrorRule
import cn.rongcloud.sealmeeting.base.log.tag.MeetingBaseInfo
import cn.rongcloud.sealmeeting.base.log.tag.meetingBaseInfo
import cn.rongcloud.sealmeeting.bean.repo.StartOrJoinMeetingRepo
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingManager
import cn.rongcloud.sealmeeting.ui.activity.start.MeetingInfo
import com.qualatec.baselib.common.log.UmbrellaLog
import io.rong.callkit.faceunity.model.LogObservable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import tracking2.TrackingInfo
import java.util.concurrent.Executors

/**
 * Single-thread executor wrapped as a dispatcher, so every UmbrellaLog coroutine launched below
 * shares one thread and never runs in parallel with another.
 */
val logThread = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

//region 日志工具

private fun edit(
        args: Array<out Pair<String, String>>,
        block: MutableList<Pair<String, String>>.() -> Unit): Array<Pair<String, String>> {
    //region 复制一份参数再追加，不修改调用方传入的数组
    val callParams = args.toMutableList()
    callParams.block()
    // Caller entries come first and appended ones follow, e.g. [a to 1] with taskId 7 appended
    // becomes [a to 1, taskId to 7].
    return callParams.toTypedArray()
    //endregion


}

/**
 * 以 "|" 拼接所有参数的 key
 */
private fun generateKeys(args: Array<out Pair<String, String>>, string: StringBuilder) {
    // Only the last key skips the separator: keys a, b, c give "a|b|c". Empty args leave the
    // builder empty.
    args.forEachIndexed { index, next ->
        if (index < args.size - 1) string.append("${next.first}|") else string.append(next.first)
    }
}

/**
 * 将以 "," 分隔的 keys 与 values 按位置配对，多余的部分忽略
 */
private fun generateMap(
        keys: String,
        values: String
): java.util.HashMap<String, String> {
    val hashMapOf = hashMapOf<String, String>()
    // If either string is empty, the result is an empty map and the report carries no extra
    // parameters.
    if (keys.isNotEmpty() && values.isNotEmpty()) {
        val keysList = keys.split(",")
        val valueList = values.split(",")
        // Pairs only up to the shorter list: keys "a,b,c" with values "1,2" give {a=1, b=2}. Parts
        // are not trimmed, and a repeated key keeps its last value.
        val size = keysList.size.coerceAtMost(valueList.size)
        for (i in 0 until size)
            hashMapOf[keysList[i]] = valueList[i]
    }
    return hashMapOf
}

/**
 * 上报埋点
 */
fun MeetingInfo.logMeeting(tag: AnalysisTag, vararg args: Pair<String, String>) {
    AnalyticsApi.defaultInstance().report(
            this.meetingBaseInfo(),
            tag,
            *args
    )
}

/**
 * 上报埋点
 */
fun logMeeting(tag: AnalysisTag, map: Map<String, String>) {
    // The pair order follows the map's iteration order, so a HashMap gives no fixed parameter
    // order.
    MeetingManager.instance().meetingRepo.logMeeting(tag, *map.toMutableMap().toList().toTypedArray())
}

/**
 * 上报埋点
 */
fun logMeeting(tag: AnalysisTag, keys: String, values: String) {
    val map = generateMap(keys, values)
    MeetingManager.instance().meetingRepo.logMeeting(tag, *map.toMutableMap().toList().toTypedArray())
}

/**
 * 上报埋点
 */
fun logMeeting(tag: AnalysisTag, vararg args: Pair<String, String>) {
    MeetingManager.instance().meetingRepo.logMeeting(tag, *args)
}

/**
 * Converts the map to pairs and forwards to the vararg repo overload further down.
 */
fun StartOrJoinMeetingRepo.logMeeting(tag: AnalysisTag, map: Map<String, String>) {
    this.logMeeting(tag, *map.toMutableMap().toList().toTypedArray())
}

/**
 * The error level and message are appended after the caller's pairs. Base info comes from
 * meetingRepo.
 */
fun logMeetingError(tag: AnalysisTag, errorRule: ErrorRule, vararg args: Pair<String, String>) {
    MeetingManager.instance().meetingRepo.logMeeting(
            tag, *edit(args) {
        add("errorLevel" to errorRule.errorLevel.toString())
        add("message" to errorRule.message)
    })
}

/**
 * Map form of the meetingInfo-based finish; it ends up in the TrackingInfo overload of
 * logTaskFinish.
 */
fun logTaskFinishWithInfo(error: Boolean, start: TaskTag, map: Map<String, String>) {
    logTaskFinish(
            MeetingManager.instance().meetingInfo.meetingBaseInfo(),
            error, start, *map.toMutableMap().toList().toTypedArray()
    )
}

/**
 * Return the tag so the caller can hand it to a finish call later.
 */
fun logTaskStartWithInfo(tag: TaskTag, map: Map<String, String>): TaskTag {
    return logTaskStart(
            MeetingManager.instance().meetingInfo.meetingBaseInfo(),
            tag, *map.toMutableMap().toList().toTypedArray()
    )
}

/**
 * 上报埋点
 */
fun StartOrJoinMeetingRepo.logMeeting(tag: AnalysisTag, vararg args: Pair<String, String>) {
    AnalyticsApi.defaultInstance().report(
            this.meetingBaseInfo(),
            tag,
            *args
    )
}

/**
 * 上报埋点
 */
fun logMeetingErrorWithInfo(tag: AnalysisTag, errorRule: ErrorRule, vararg args: Pair<String, String>) {
    // Same as logMeetingError, but the base info comes from meetingInfo instead of meetingRepo.
    MeetingManager.instance().meetingInfo.logMeeting(
            tag, *edit(args) {
        add("errorLevel" to errorRule.errorLevel.toString())
        add("message" to errorRule.message)
    })
}

/**
 * 上报埋点
 */
fun logMeetingWithInfo(tag: AnalysisTag, vararg args: Pair<String, String>) {
    MeetingManager.instance().meetingInfo.logMeeting(tag, *args)
}

/**
 * 上报task埋点-终
 */
fun logTaskFinish(error: Boolean, start: TaskTag, vararg args: Pair<String, String>) {
    // meetingRepo-based finish; every repo finish overload ends up in the TrackingInfo version
    // below.
    logTaskFinish(MeetingManager.instance().meetingRepo.meetingBaseInfo(), error, start, *args)
}

fun logTaskFinish(error: Boolean, start: TaskTag, map: Map<String, String>) {
    logTaskFinish(
            MeetingManager.instance().meetingRepo.meetingBaseInfo(),
            error, start, *map.toMutableMap().toList().toTypedArray()
    )
}

fun logTaskFinish(
        baseInfo: TrackingInfo<MeetingBaseInfo>,
        error: Boolean, start: TaskTag, vararg args: Pair<String, String>,
) {
    // The error flag picks the end tag, and the taskId reported is read from that end tag, not
    // from start.
    val endTaskTag = if (error) start.toErrorTag() else start.toSuccessTag()
    baseInfo.logUmbrellaI(
            endTaskTag, edit(args) {
        add("taskId" to endTaskTag.taskId.toString())
    }
    )
}

/**
 * The receiver is the start tag; base info comes from meetingRepo through the vararg overload.
 */
fun TaskTag.logTaskFinish(error: Boolean, vararg args: Pair<String, String>) {
    logTaskFinish(error, this, *args)
}

fun logTaskFinishWithInfo(error: Boolean, start: TaskTag, vararg args: Pair<String, String>) {
    logTaskFinish(
            MeetingManager.instance().meetingInfo.meetingBaseInfo(),
            error,
            start,
            *args
    )
}

fun logTaskFinishWithInfo(error: Boolean, start: TaskTag, keys: String, values: String) {
    val map = generateMap(keys, values)
    return logTaskFinish(MeetingManager.instance().meetingInfo.meetingBaseInfo(), error, start, *map.toMutableMap().toList().toTypedArray())
}

fun logTaskFinish(error: Boolean, start: TaskTag, keys: String, values: String) {
    val map = generateMap(keys, values)
    // The string form is parsed by generateMap, so mismatched lists lose their trailing entries.
    return logTaskFinish(MeetingManager.instance().meetingRepo.meetingBaseInfo(), error, start, *map.toMutableMap().toList().toTypedArray())
}
//endregion

//region 耗时任务工具

/**
 * 上报task埋点-始
 */
fun logTaskStart(tag: TaskTag, keys: String, values: String): TaskTag {
    val map = generateMap(keys, values)
    // Here the map goes to pairs without toMutableMap; the pairs passed on are the same.
    return logTaskStart(MeetingManager.instance().meetingRepo.meetingBaseInfo(), tag, *map.toList().toTypedArray())
}

/**
 * 上报task埋点-始
 */
fun logTaskStart(tag: TaskTag, vararg args: Pair<String, String>): TaskTag {
    return logTaskStart(MeetingManager.instance().meetingRepo.meetingBaseInfo(), tag, *args)
}

/**
 * 上报task埋点-始
 */
fun logTaskStartWithInfo(tag: TaskTag, vararg args: Pair<String, String>): TaskTag {
    return logTaskStart(MeetingManager.instance().meetingInfo.meetingBaseInfo(), tag, *args)
}

/**
 * 上报task埋点-始
 */
fun logTaskStartWithInfo(tag: TaskTag, keys: String, values: String): TaskTag {
    val map = generateMap(keys, values)
    return logTaskStart(MeetingManager.instance().meetingInfo.meetingBaseInfo(), tag, *map.toMutableMap().toList().toTypedArray())
}

/**
 * 上报task埋点-始
 */
fun logTaskStart(
        baseInfo: TrackingInfo<MeetingBaseInfo>,
        tag: TaskTag, vararg args: Pair<String, String>,
): TaskTag {
    // The event is reported under the incoming tag with the new tag's taskId, and the new tag is
    // what the caller gets back.
    val startTaskTag = tag.forTask()
    baseInfo.logUmbrellaI(
            tag,
            edit(args) {
                add("taskId" to startTaskTag.taskId.toString())
            }
    )
    return startTaskTag
}
//endregion

fun TrackingInfo<MeetingBaseInfo>.logUmbrellaI(tag: AnalysisTag, args: Array<out Pair<String, String>>) {
    // Reports to AnalyticsApi right on the calling thread, unlike the LogObservable helpers, which
    // go through logThread.
    AnalyticsApi.defaultInstance().report(this, tag, *args)
}

fun LogObservable.logUmbrellaI(tag: String, vararg args: Pair<String, String>) {
    // toMap keeps the last value for a repeated key, and class_tag then overwrites any caller
    // entry of that name with the receiver's TAG.
    val toMutableMap = args.toMap().toMutableMap()
    toMutableMap.put("class_tag", TAG)
    realLogUmbrella(
            "$tag", toMutableMap.toList().toTypedArray()
    )
}

fun LogObservable.logUmbrellaE(tag: String, vararg args: Pair<String, String>) {
    GlobalScope.launch(logThread) {
        // The keys are joined with "|" in args order and the values are spread in the same order,
        // so the positions line up.
        UmbrellaLog.e(2, "$tag", StringBuilder().let {
            generateKeys(args, it)
            it
        }.toString(), *args.map { it.second }.toTypedArray())
    }
}

private fun realLogUmbrella(tag: String, args: Array<out Pair<String, String>>) {
    // Returns before anything is written; the log call runs later on logThread in launch order.
    GlobalScope.launch(logThread) {
        UmbrellaLog.i(2, "$tag", StringBuilder().let {
            generateKeys(args, it)
            it
        }.toString(), *args.map { it.second }.toTypedArray())
    }
}
