/*
 * Operation item with index 0 and both TrackingBase types set to TYPE_OPERATION, holding optional
 * start, success and fail attributes; both copy methods round-trip through JSON.
 */
package com.qualatec.rtc.analyzer.config.bean

import com.qualatec.rtc.analyzer.config.bean.serializers.TrackingBaseModule
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

//事件 API ,  ANY
@Serializable
@SerialName("TrackingOperation")
class TrackingOperation(
    var startTracking: TrackingAttr?, //开始埋点
    var successTracking: TrackingAttr?, //成功结束埋点
    var failTracking: TrackingAttr?    //失败结束埋点
) :
    TrackingBase(0, TrackingBase.TYPE_OPERATION, TrackingBase.TYPE_OPERATION) {
    /**
     * Full clone; parent reads null on the copy.
     */
    fun deepCopy(): TrackingOperation =
        TrackingBaseModule.json.decodeFromString(
            TrackingBaseModule.json.encodeToString(
                this
            )
        )

    fun deepCopyConfig(): TrackingOperation {
        return TrackingBaseModule.json.decodeFromString<TrackingOperation>(
            TrackingBaseModule.json.encodeToString(
                this
            )
        ).apply {
            // Null attributes stay null; present ones get a fresh TrackingAttrRuntime, replacing
            // whatever runtime decoding produced, so the copy keeps configuration only.
            startTracking?.runtime = TrackingAttrRuntime()
            successTracking?.runtime = TrackingAttrRuntime()
            failTracking?.runtime = TrackingAttrRuntime()
        }
    }
}
