/*
 * Converts JsonPrimitive values through a JSON decoder or encoder. On decoding it reads a whole
 * JSON element and accepts it only if it is a primitive. On encoding it sends JsonNull to
 * JsonNullSerializer and every other value to JsonLiteralSerializer.
 */
package app.serial.json

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.internal.JsonDecodingException

@PublishedApi
internal object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildSerialDescriptor(
        "kotlinx.serialization.json.JsonPrimitive",
        PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        // Any element is read first, and its type is checked afterwards, so an object or array is
        // consumed and then rejected.
        val result = decoder.asJsonDecoder().decodeJsonElement()
        // The error message names the class found, and the element's text goes with it.
        if (result !is JsonPrimitive) throw JsonDecodingException(
            -1,
            "Unexpected JSON element, expected JsonPrimitive, had ${result::class}",
            result.toString()
        )
        return result
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        verifyJsonEncoder(encoder)
        when (value) {
            is JsonNull -> encoder.encodeSerializableValue(JsonNullSerializer, JsonNull)
            else -> encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
        }
    }
}
