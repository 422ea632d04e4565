/*
 * Reads and writes a JsonObject as a map from String keys to JsonElements, delegating the entries
 * to JsonElementSerializer. Each direction first hands the decoder or encoder to a verify
 * function, then runs the map serializer. The descriptor copies that map's descriptor and changes
 * only the serial name.
 */
package app.serial.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@PublishedApi
internal object JsonObjectSerializer : KSerializer<JsonObject> {
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        verifyJsonDecoder(decoder)
        // The decoded map is wrapped in a new JsonObject; on encoding, the JsonObject is passed
        // straight to the map serializer.
        return JsonObject(MapSerializer(String.serializer(), JsonElementSerializer).deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        verifyJsonEncoder(encoder)
        MapSerializer(String.serializer(), JsonElementSerializer).serialize(encoder, value)
    }

    // Describes a string-to-element map under the JsonObject serial name
    @OptIn(ExperimentalSerializationApi::class)
    private object JsonObjectDescriptor : SerialDescriptor by MapSerializer(String.serializer(), JsonElementSerializer).descriptor {
        /**
         * Only the name is overridden; the kind and the element descriptors still come from the
         * delegated map descriptor.
         */
        override val serialName: String = "kotlinx.serialization.json.JsonObject"
    }
}
