/*
 * Turns the tracking errors of one operation into numbered log lines and SceneError records. The
 * caller owns the counter and both lists through Ref holders, so results add up across calls and
 * stay visible to the caller afterwards. Each call first gathers the errors of the start, success
 * and fail trackings into DetectedError values. It then formats every error once. The same text
 * goes into both lists, so the two lists grow together, one entry per error. The base argument is
 * not read.
 */
package com.qualatec.rtc.analyzer.analyse

import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import kotlin.jvm.internal.Ref
import analyzer.runtime.SceneError
import scene.model.SceneCombineKey
import app.time2.TimeProvider

/**
 * The Ref fields are mutated in place rather than returned, so the instance can be passed where a
 * plain two-argument function is expected.
 */
internal class ErrorDetailCollector(
    private val errorCounter: Ref.IntRef,
    private val flowExceptions: Ref.ObjectRef<MutableList<String>>,
    private val flowErrorDetails: Ref.ObjectRef<MutableList<SceneError>>,
    private val callInfoKey: SceneCombineKey
) : Function2<TrackingBase?, TrackingOperation, Unit> {

    /**
     * Flattens one error together with its tracking's tags and timestamp, so errors from all three
     * trackings are formatted the same way.
     */
    private data class DetectedError(
        val type: String,
        val message: String?,
        val tag: String?,
        val cnTag: String?,
        val timestamp: Long
    )

    // Reports the errors of the start, success and fail tracking, in that order
    override fun invoke(base: TrackingBase?, operation: TrackingOperation) {
        val errors = buildList {
            // A null tracking or a null error map adds nothing. A tracking without a runtime
            // timestamp gets -1 instead.
            operation.startTracking?.getAllErrors()?.forEach { (type, rule) ->
                add(
                    DetectedError(
                        type = type,
                        message = rule.message,
                        tag = operation.startTracking?.tag,
                        cnTag = operation.startTracking?.cnTag,
                        timestamp = operation.startTracking?.runtime?.runtimeTs ?: -1L
                    )
                )
            }
            operation.successTracking?.getAllErrors()?.forEach { (type, rule) ->
                add(
                    DetectedError(
                        type = type,
                        message = rule.message,
                        tag = operation.successTracking?.tag,
                        cnTag = operation.successTracking?.cnTag,
                        timestamp = operation.successTracking?.runtime?.runtimeTs ?: -1L
                    )
                )
            }
            operation.failTracking?.getAllErrors()?.forEach { (type, rule) ->
                add(
                    DetectedError(
                        type = type,
                        message = rule.message,
                        tag = operation.failTracking?.tag,
                        cnTag = operation.failTracking?.cnTag,
                        timestamp = operation.failTracking?.runtime?.runtimeTs ?: -1L
                    )
                )
            }
        }


        errors.forEach { detected ->
            val logMsg = buildString {
                // Post-increment, so the message shows the current counter value and the shared
                // counter then advances: if it holds 5, this line starts with 5 and the next error
                // gets 6, also across calls.
                append(errorCounter.element++)
                append("、检查到 [")
                append(detected.type)
                append("] 错误:  ")
                append(detected.message)
                append(", \t\t\t\t ")
                // A missing timestamp arrives here as -1 and is passed to the formatter unchanged.
                append(TimeProvider.millisToString(detected.timestamp))
                append(" \t\t ")
                append(detected.cnTag)
                append("(")
                append(detected.tag)
                append(") ")
            }
            // The SceneError keeps the full log text and is keyed by the scene key of callInfoKey.
            flowExceptions.element.add(logMsg)
            flowErrorDetails.element.add(
                SceneError(
                    callInfoKey.sceneKey,
                    detected.tag,
                    detected.cnTag,
                    detected.type,
                    logMsg
                )
            )
        }
    }
}
