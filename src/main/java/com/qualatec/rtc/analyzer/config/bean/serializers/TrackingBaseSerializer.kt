/*
 * Serializes a TrackingBase as one JSON string holding its full encoding, choosing the subclass by
 * mainType. Decoding reads the string twice: first as a bare TrackingBase to learn mainType, then
 * as the matching subclass; an unmatched type stays as the base object.
 */
package com.qualatec.rtc.analyzer.config.bean.serializers

import com.qualatec.rtc.analyzer.config.bean.TrackingBase
import com.qualatec.rtc.analyzer.config.bean.TrackingStage
import com.qualatec.rtc.analyzer.config.bean.TrackingState
import com.qualatec.rtc.analyzer.config.bean.TrackingOperation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encodeToString
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

class TrackingBaseSerializer : KSerializer<TrackingBase> {
    private companion object {
        // Made once: it reads only the base fields and skips the subclasses' keys.
        val baseJson = Json { ignoreUnknownKeys = true }
    }

    /**
     * A string descriptor, since the whole object is carried as a single nested JSON string.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("TrackingBase", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): TrackingBase {
        val str = decoder.decodeString()
        val any = Json.Default
        var instance: TrackingBase = baseJson.decodeFromString<TrackingBase>(str)
        instance = when(instance.mainType) {
            // Json.Default rejects unknown keys, so here the text must hold only keys of the
            // chosen subclass.
            TrackingBase.TYPE_STAGE -> any.decodeFromString<TrackingStage>(str)
            TrackingBase.TYPE_STATE -> any.decodeFromString<TrackingState>(str)
            TrackingBase.TYPE_OPERATION -> any.decodeFromString<TrackingOperation>(str)
            else -> instance
        }
        return instance
    }

    override fun serialize(encoder: Encoder, obj: TrackingBase) {
        // Uses Json.Default, so default-valued properties are left out, unlike
        // TrackingBaseModule.json.
        val any = Json.Default
        // The cast follows mainType, not the runtime class, so an object whose mainType names
        // another subclass throws ClassCastException.
        val str = when(obj.mainType) {
            TrackingBase.TYPE_STAGE -> any.encodeToString(obj as TrackingStage)
            TrackingBase.TYPE_STATE -> any.encodeToString(obj as TrackingState)
            TrackingBase.TYPE_OPERATION -> any.encodeToString(obj as TrackingOperation)
            else -> any.encodeToString(obj)
        }
        encoder.encodeString(str)
    }
}
