/*
 * Holds a tracking state with an optional start attribute on a TrackingBase of the state type;
 * both copy methods round-trip it through the shared module Json, so the copy shares no objects
 * with the original.
 */
package com.qualatec.rtc.analyzer.config.bean

import com.qualatec.rtc.analyzer.config.bean.serializers.TrackingBaseModule
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@Serializable
class TrackingState(
    var startTracking: TrackingAttr? = null
) : TrackingBase(0, TrackingBase.TYPE_STATE, TrackingBase.TYPE_STATE) {

    public fun deepCopy(): TrackingState {
        return TrackingBaseModule.json.decodeFromString<TrackingState>(
            TrackingBaseModule.json.encodeToString<TrackingState>(
                this
            )
        )
    }

    public fun deepCopyConfig(): TrackingState {
        return TrackingBaseModule.json.decodeFromString<TrackingState>(
            TrackingBaseModule.json.encodeToString<TrackingState>(this)
        ).apply {
            // Resets only the copy's runtime; a null startTracking skips it.
            this.startTracking?.runtime = TrackingAttrRuntime()
        }
    }


}
