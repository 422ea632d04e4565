/*
 * Gathers logging, analytics and small coroutine helpers around one platform services object.
 * Top-level log functions delegate to LogHelper, whose calls funnel into writeLog, which writes
 * each record as plain text and then as key/value lists through the same services. Analytics
 * events are logged, then forwarded to trackEvent. The remaining flow and list helpers stand
 * alone.
 */
package com.qualatec.rtc.common.extension

import com.qualatec.rtc.common.domain.system.LogLevel
import com.qualatec.rtc.common.domain.system.PlatformServices
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout
import okio.Path.Companion.toPath

/**
 * The platform factory is consulted only on first access; the same services instance is reused
 * after that.
 */
private val platformSystem: PlatformServices by lazy { getPlatformFactoryInternal<Any>().getCommonSystem() }

internal val systemLogger: PlatformServices get() = platformSystem

private var sdkFlavor: Int = 0

fun getSdkFlavor(): Int {
    return sdkFlavor
}

fun setSdkFlavor(flavor: Int) {
    sdkFlavor = flavor
}

@Throws(IOException::class)
fun getLogDirectory(): String {
    // An empty user id keeps logs directly under the app-version path; otherwise a per-user path
    // such as "<appVersion>/u42" is created before being returned, and creation failures surface
    // as IOException.
    val userId = getPlatformFactoryInternal<Any>().getRecorder().getShareStateFlow().value.userId
    return if (userId.isEmpty()) {
        systemLogger.appVersion
    } else {
        val userSpecificDir = "${systemLogger.appVersion}/$userId"

        // 确保日志目录存在
        systemLogger.fileSystem.createDirectories(userSpecificDir.toPath())
        userSpecificDir
    }
}

internal fun logInfo(tag: String, vararg content: Pair<String, Any?>) = LogHelper.logInfo(tag, *content)

internal fun logMainError(tag: String, vararg content: Pair<String, Any?>) = LogHelper.logMainError(tag, *content)

internal fun logMainInfo(tag: String, vararg content: Pair<String, Any?>) = LogHelper.logMainInfo(tag, *content)

fun writeInfo(tag: String, msg: String) = LogHelper.writeInfo(tag, msg)

/** The meeting module's log calls, as most callers name them (LogHelper.logInfo(..)). */
object LogHelper {
    val systemLogger: PlatformServices get() = platformSystem

    /** Live flatMapAlwaysSingle flows, counted up and down by their creators for the log. */
    var flatMapAlwaysSingleCount: Int = 0

    fun logInfo(tag: String, vararg content: Pair<String, Any?>) =
        writeLog(LogLevel.INFO, tag, content)

    fun info(tag: String, vararg content: Pair<String, Any?>) = logInfo(tag, *content)

    fun i(tag: String, vararg content: Pair<String, Any?>) = logInfo(tag, *content)

    // Main-level calls prefix the tag, so tag "Join" is logged as "AcmeRtcMain_Join".
    fun logMainError(tag: String, vararg content: Pair<String, Any?>) =
        writeLog(LogLevel.ERROR, "AcmeRtcMain_$tag", content)

    fun logMainInfo(tag: String, vararg content: Pair<String, Any?>) =
        writeLog(LogLevel.INFO, "AcmeRtcMain_$tag", content)

    fun logMain(tag: String, vararg content: Pair<String, Any?>) = logMainInfo(tag, *content)

    private fun writeLog(
        logLevel: LogLevel,
        tag: String,
        content: Array<out Pair<String, Any?>>
    ) {
        // Each record goes out twice: first as one joined line, so ("id" to 7, "ok" to null)
        // becomes "id:7, ok:null", then as parallel key and value lists where null turns into the
        // string "null".
        writeInfo(tag, content.joinToString { "${it.first}:${it.second}" })
        systemLogger.logWithKeyValues(
            logLevel = logLevel,
            tag = tag,
            keys = content.map { it.first },
            values = content.map { it.second.toString() },
        )
    }

    fun writeInfo(tag: String, msg: String) = systemLogger.log(logLevel = LogLevel.INFO, tag = tag, msg = msg)
}

fun trackAnalysisEvent(eventId: String, vararg params: Pair<String, Any>) {
    val pairs = params.map { it.first to it.second }.toTypedArray()
    writeInfo("analysisLog-normal", "eventId:$eventId, params:${pairs.contentToString()}}")
    // The event id is logged as the first key/value pair, ahead of the params.
    logInfo("analysisLog", "eventId" to eventId, *pairs)

    // Values are stringified for trackEvent; if a key repeats, mapOf keeps the last value.
    systemLogger.trackEvent(eventId, mapOf(*params.map { it.first to it.second.toString() }.toTypedArray()))
}

/**
 * The block's result is discarded; on timeout, timeoutBlock runs and the timeout exception does
 * not propagate.
 */
suspend fun <T> runWithTimeoutOrElse(
    time: Long,
    timeoutBlock: () -> Unit,
    block: suspend CoroutineScope.() -> T
) {
    try {
        withTimeout(time, block)
    } catch (e: TimeoutCancellationException) {
        timeoutBlock()
    }
}

fun <X, Y, Z> invokeWith(x: X, y: Y, z: Z, block: (X, Y, Z) -> Unit) {
    block(x, y, z)
}

fun <T> MutableSharedFlow<T>.emitInScope(value: T, coroutineScope: CoroutineScope) {
    // Emission happens in a launched coroutine, so the caller returns without waiting for
    // subscribers.
    coroutineScope.launch { emit(value) }
}

// Emits the latest item whenever the latest flag value is true.
fun <T> Flow<T>.combineWithFlag(booleanFlow: Flow<Boolean>): Flow<T> {
    // combine emits nothing until both flows have emitted once, and re-emits on either change, so
    // a flag turning true re-sends the latest item.
    val combinedFlow: Flow<Pair<T, Boolean>> = combine(this, booleanFlow) { item, flag ->
        item to flag
    }

    return combinedFlow.filter { it.second }.map { it.first }
}

fun <T> Flow<T>.filterByFlag(booleanFlow: Flow<Boolean>): Flow<T> {
    return flatMapMerge {
        // Each upstream item waits for the flag flow's first value and passes only if it is true;
        // a flag flow that never emits holds that item forever.
        if (booleanFlow.first()) {
            flowOf(it)
        } else {
            flowOf<T>()
        }
    }
}

/**
 * flatMapConcat keeps both the order of the iterables and the order within each.
 */
fun <T> Flow<Iterable<T>>.flattenIterables(): Flow<T> =
    flatMapConcat { it.asFlow() }

// Moves up to maxElements items from the head of this list into dest while holding the lock.
suspend fun <T> MutableList<T>.drainTo(
    dest: MutableList<T>,
    maxElements: Int = Int.MAX_VALUE, lock: Mutex
): Int {
    // A non-positive limit returns 0 without taking the lock.
    if (maxElements <= 0) return 0
    var count = 0
    lock.lock()
    try {
        while (count < maxElements && isNotEmpty()) {
            // Removing from index 0 keeps first-in, first-out order into dest; the mutex only
            // excludes other code that locks the same instance.
            dest.add(removeAt(0))
            count++
        }
    } finally {
        lock.unlock()
    }
    return count
}

/**
 * Sends this string as an analytics event id with the given params (see trackAnalysisEvent).
 */
fun String.reportEvent(vararg params: Pair<String, Any>) = trackAnalysisEvent(this, *params)
