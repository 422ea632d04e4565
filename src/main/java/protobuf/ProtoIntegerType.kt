/*
 * Integer encoding choices, each tagged with a long signature: DEFAULT carries 0, while SIGNED and
 * FIXED carry the single bits 1 shl 33 and 1 shl 34.
 */
package protobuf

enum class ProtoIntegerType(internal val signature: Long) {
    DEFAULT(0L),
    SIGNED(8589934592L),
    FIXED(17179869184L)
}
