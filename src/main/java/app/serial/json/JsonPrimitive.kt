/*
 * A sealed JsonElement whose string form is asString(). Both the annotation and serializer()
 * resolve to JsonPrimitiveSerializer.
 */
package app.serial.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = JsonPrimitiveSerializer::class)
public sealed class JsonPrimitive : JsonElement() {
    public abstract fun asString(): String
    override fun toString(): String = asString()

    public companion object {
        public fun serializer(): KSerializer<JsonPrimitive> = JsonPrimitiveSerializer
    }
}
