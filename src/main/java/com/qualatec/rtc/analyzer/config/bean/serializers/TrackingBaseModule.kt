/*
 * Builds the single Json instance used for tracking beans, set to tolerate unknown keys, write
 * default values and map TrackingBase to its three registered subclasses.
 */
package com.qualatec.rtc.analyzer.config.bean.serializers

import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

object TrackingBaseModule {
    val json  = Json {
        ignoreUnknownKeys = true
        // Defaults are written too, so a round trip such as deepCopy keeps every property in the
        // text.
        encodeDefaults = true
        serializersModule = SerializersModule {
            // Each registration lets a value declared as TrackingBase be encoded and decoded as
            // this subclass.
            polymorphic(
                baseClass = TrackingBase::class,
                actualClass = TrackingOperation::class,
                actualSerializer = TrackingOperation.serializer()
            )
            polymorphic(
                baseClass = TrackingBase::class,
                actualClass = TrackingStage::class,
                actualSerializer = TrackingStage.serializer()
            )
            polymorphic(
                baseClass = TrackingBase::class,
                actualClass = TrackingState::class,
                actualSerializer = TrackingState.serializer()
            )
        }
    }
}
