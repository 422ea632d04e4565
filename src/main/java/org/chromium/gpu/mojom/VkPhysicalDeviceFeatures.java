/*
 * Carries 55 boolean flags between Java fields and a Mojo struct of 16 bytes, packed as single
 * bits into bytes 8 through 14 after the 8-byte header. decode validates the header, builds an
 * instance with the version read from it, then reads each flag by byte offset and bit index.
 * encode writes the header and puts each flag back at the same byte and bit. Each field name
 * states that byte and bit: flag10_3 is byte 10, bit 3. decode and encode must use identical
 * positions, or a value written by one side is read back as a different flag by the other.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VkPhysicalDeviceFeatures extends Struct {

    /**
     * 16 bytes is the 8-byte header plus 8 data bytes; the 55 flags fill bytes 8 to 13 (48 bits)
     * and bits 0 to 6 of byte 14, so bit 7 of byte 14 and all of byte 15 are neither read nor
     * written.
     */
    private static final int STRUCT_SIZE = 16;
    /**
     * The only accepted layout is version 0 with size 16; decode checks each incoming header
     * against this list before any field is read.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    /**
     * The header that encode writes in front of the flag bytes.
     */
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    /**
     * Declaration order does not decide the wire layout; only the offsets passed to the decoder
     * and encoder do.
     */
    public boolean flag11_0;
    public boolean flag11_1;
    public boolean flag11_2;
    public boolean flag11_3;
    public boolean flag11_4;
    public boolean flag11_5;
    public boolean flag11_6;
    public boolean flag11_7;
    public boolean flag12_0;
    public boolean flag12_1;
    public boolean flag12_2;
    public boolean flag12_3;
    public boolean flag12_4;
    public boolean flag12_5;
    public boolean flag12_6;
    public boolean flag12_7;
    public boolean flag13_0;
    public boolean flag13_1;
    public boolean flag13_2;
    public boolean flag13_3;
    public boolean flag13_4;
    public boolean flag13_5;
    public boolean flag13_6;
    public boolean flag13_7;
    public boolean flag14_1;
    public boolean flag14_2;
    public boolean flag14_3;
    public boolean flag14_4;
    public boolean flag14_5;
    public boolean flag14_6;
    /**
     * Declared ahead of flag8_0 and flag8_1, yet still read and written at byte 8, bit 2, so this
     * ordering has no effect on the bytes.
     */
    public boolean flag8_2;
    public boolean flag8_0;
    public boolean flag8_1;
    public boolean flag8_3;
    public boolean flag8_4;
    public boolean flag8_5;
    public boolean flag8_6;
    public boolean flag8_7;
    public boolean flag9_0;
    public boolean flag9_1;
    public boolean flag9_2;
    public boolean flag9_3;
    public boolean flag9_4;
    public boolean flag9_5;
    public boolean flag9_6;
    public boolean flag9_7;
    public boolean flag10_0;
    public boolean flag10_1;
    public boolean flag10_2;
    public boolean flag10_3;
    public boolean flag10_4;
    public boolean flag10_5;
    public boolean flag10_6;
    public boolean flag10_7;
    /**
     * Declared last but stored at byte 14, bit 0, the first bit of that byte; there is no flag for
     * bit 7 of byte 14.
     */
    public boolean flag14_0;

    /**
     * Returns null when given no decoder; otherwise returns a fully filled instance, or lets the
     * decoder's exception propagate if the header or data is rejected.
     */
    public static VkPhysicalDeviceFeatures decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Counts this struct toward the decoder's nesting depth; the finally block undoes it on
        // both return and exception.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            // The version comes from the received header, not from a constant, so the instance
            // records what the sender declared.
            VkPhysicalDeviceFeatures result = new VkPhysicalDeviceFeatures(
                    mainDataHeader.elementsOrVersion);
            // Bytes are read in ascending order, 8 through 14, with bits 0 through 7 inside each
            // byte; since each read names its own position, reordering these lines would not
            // change the result.
            result.flag8_0 = decoder.readBoolean(8, 0);
            result.flag8_1 = decoder.readBoolean(8, 1);
            result.flag8_2 = decoder.readBoolean(8, 2);
            result.flag8_3 = decoder.readBoolean(8, 3);
            result.flag8_4 = decoder.readBoolean(8, 4);
            result.flag8_5 = decoder.readBoolean(8, 5);
            result.flag8_6 = decoder.readBoolean(8, 6);
            result.flag8_7 = decoder.readBoolean(8, 7);
            result.flag9_0 = decoder.readBoolean(9, 0);
            result.flag9_1 = decoder.readBoolean(9, 1);
            result.flag9_2 = decoder.readBoolean(9, 2);
            result.flag9_3 = decoder.readBoolean(9, 3);
            result.flag9_4 = decoder.readBoolean(9, 4);
            result.flag9_5 = decoder.readBoolean(9, 5);
            result.flag9_6 = decoder.readBoolean(9, 6);
            result.flag9_7 = decoder.readBoolean(9, 7);
            result.flag10_0 = decoder.readBoolean(10, 0);
            result.flag10_1 = decoder.readBoolean(10, 1);
            result.flag10_2 = decoder.readBoolean(10, 2);
            result.flag10_3 = decoder.readBoolean(10, 3);
            result.flag10_4 = decoder.readBoolean(10, 4);
            result.flag10_5 = decoder.readBoolean(10, 5);
            result.flag10_6 = decoder.readBoolean(10, 6);
            result.flag10_7 = decoder.readBoolean(10, 7);
            result.flag11_0 = decoder.readBoolean(11, 0);
            result.flag11_1 = decoder.readBoolean(11, 1);
            result.flag11_2 = decoder.readBoolean(11, 2);
            result.flag11_3 = decoder.readBoolean(11, 3);
            result.flag11_4 = decoder.readBoolean(11, 4);
            result.flag11_5 = decoder.readBoolean(11, 5);
            result.flag11_6 = decoder.readBoolean(11, 6);
            result.flag11_7 = decoder.readBoolean(11, 7);
            result.flag12_0 = decoder.readBoolean(12, 0);
            result.flag12_1 = decoder.readBoolean(12, 1);
            result.flag12_2 = decoder.readBoolean(12, 2);
            result.flag12_3 = decoder.readBoolean(12, 3);
            result.flag12_4 = decoder.readBoolean(12, 4);
            result.flag12_5 = decoder.readBoolean(12, 5);
            result.flag12_6 = decoder.readBoolean(12, 6);
            result.flag12_7 = decoder.readBoolean(12, 7);
            result.flag13_0 = decoder.readBoolean(13, 0);
            result.flag13_1 = decoder.readBoolean(13, 1);
            result.flag13_2 = decoder.readBoolean(13, 2);
            result.flag13_3 = decoder.readBoolean(13, 3);
            result.flag13_4 = decoder.readBoolean(13, 4);
            result.flag13_5 = decoder.readBoolean(13, 5);
            result.flag13_6 = decoder.readBoolean(13, 6);
            result.flag13_7 = decoder.readBoolean(13, 7);
            // Byte 14 holds only seven flags, bits 0 to 6.
            result.flag14_0 = decoder.readBoolean(14, 0);
            result.flag14_1 = decoder.readBoolean(14, 1);
            result.flag14_2 = decoder.readBoolean(14, 2);
            result.flag14_3 = decoder.readBoolean(14, 3);
            result.flag14_4 = decoder.readBoolean(14, 4);
            result.flag14_5 = decoder.readBoolean(14, 5);
            result.flag14_6 = decoder.readBoolean(14, 6);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    /**
     * A new instance has version 0 and every flag false until set.
     */
    public VkPhysicalDeviceFeatures() {
        this(0);
    }

    /**
     * Passes the fixed size of 16 together with the given version to the base struct.
     */
    public VkPhysicalDeviceFeatures(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        // Writes the header and returns an encoder whose offsets count from the start of this
        // struct, which is why the first flag sits at offset 8 and not 0.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Each call sets one bit, and the positions mirror decode exactly: here byte 8, bit 0, as
        // read into flag8_0.
        encoder0.encode(this.flag8_0, 8, 0);
        encoder0.encode(this.flag8_1, 8, 1);
        encoder0.encode(this.flag8_2, 8, 2);
        encoder0.encode(this.flag8_3, 8, 3);
        encoder0.encode(this.flag8_4, 8, 4);
        encoder0.encode(this.flag8_5, 8, 5);
        encoder0.encode(this.flag8_6, 8, 6);
        encoder0.encode(this.flag8_7, 8, 7);
        encoder0.encode(this.flag9_0, 9, 0);
        encoder0.encode(this.flag9_1, 9, 1);
        encoder0.encode(this.flag9_2, 9, 2);
        encoder0.encode(this.flag9_3, 9, 3);
        encoder0.encode(this.flag9_4, 9, 4);
        encoder0.encode(this.flag9_5, 9, 5);
        encoder0.encode(this.flag9_6, 9, 6);
        encoder0.encode(this.flag9_7, 9, 7);
        encoder0.encode(this.flag10_0, 10, 0);
        encoder0.encode(this.flag10_1, 10, 1);
        encoder0.encode(this.flag10_2, 10, 2);
        encoder0.encode(this.flag10_3, 10, 3);
        encoder0.encode(this.flag10_4, 10, 4);
        encoder0.encode(this.flag10_5, 10, 5);
        encoder0.encode(this.flag10_6, 10, 6);
        encoder0.encode(this.flag10_7, 10, 7);
        encoder0.encode(this.flag11_0, 11, 0);
        encoder0.encode(this.flag11_1, 11, 1);
        encoder0.encode(this.flag11_2, 11, 2);
        encoder0.encode(this.flag11_3, 11, 3);
        encoder0.encode(this.flag11_4, 11, 4);
        encoder0.encode(this.flag11_5, 11, 5);
        encoder0.encode(this.flag11_6, 11, 6);
        encoder0.encode(this.flag11_7, 11, 7);
        encoder0.encode(this.flag12_0, 12, 0);
        encoder0.encode(this.flag12_1, 12, 1);
        encoder0.encode(this.flag12_2, 12, 2);
        encoder0.encode(this.flag12_3, 12, 3);
        encoder0.encode(this.flag12_4, 12, 4);
        encoder0.encode(this.flag12_5, 12, 5);
        encoder0.encode(this.flag12_6, 12, 6);
        encoder0.encode(this.flag12_7, 12, 7);
        encoder0.encode(this.flag13_0, 13, 0);
        encoder0.encode(this.flag13_1, 13, 1);
        encoder0.encode(this.flag13_2, 13, 2);
        encoder0.encode(this.flag13_3, 13, 3);
        encoder0.encode(this.flag13_4, 13, 4);
        encoder0.encode(this.flag13_5, 13, 5);
        encoder0.encode(this.flag13_6, 13, 6);
        encoder0.encode(this.flag13_7, 13, 7);
        // Byte 14 gets bits 0 to 6 only, matching the seven reads in decode.
        encoder0.encode(this.flag14_0, 14, 0);
        encoder0.encode(this.flag14_1, 14, 1);
        encoder0.encode(this.flag14_2, 14, 2);
        encoder0.encode(this.flag14_3, 14, 3);
        encoder0.encode(this.flag14_4, 14, 4);
        encoder0.encode(this.flag14_5, 14, 5);
        encoder0.encode(this.flag14_6, 14, 6);
    }
}
