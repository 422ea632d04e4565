/*
 * Encodes and decodes values as protobuf bytes under kotlinx.serialization's BinaryFormat
 * contract. Encoding runs the serializer through an encoder that writes into an in-memory byte
 * output, which is then copied out as an array. Decoding wraps the given bytes in an input that a
 * reader and decoder consume. Both directions give the encoder or decoder this format and the
 * serializer's descriptor.
 */
package protobuf

import kotlinx.serialization.BinaryFormat
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

import protointernal.ByteArrayInput
import protointernal.ByteArrayOutput
import protointernal.ProtobufDecoder
import protointernal.ProtobufEncoder
import protointernal.ProtobufReader
import protointernal.ProtobufWriter

abstract class ProtoCodec private constructor(
    val encodeDefaults: Boolean,
    override val serializersModule: SerializersModule
) : BinaryFormat {
    /**
     * The default instance does not encode default values and registers no contextual serializers.
     */
    companion object Default : ProtoCodec(false, EmptySerializersModule())

    override fun <T> encodeToByteArray(serializer: SerializationStrategy<T>, value: T): ByteArray {
        val output = ByteArrayOutput()
        val encoder = ProtobufEncoder(this, ProtobufWriter(output), serializer.descriptor)
        encoder.encodeSerializableValue(serializer, value)
        return output.toByteArray()
    }

    override fun <T> decodeFromByteArray(deserializer: DeserializationStrategy<T>, bytes: ByteArray): T {
        val input = ByteArrayInput(bytes)
        val decoder = ProtobufDecoder(this, ProtobufReader(input), deserializer.descriptor)
        return decoder.decodeSerializableValue(deserializer)
    }
}
