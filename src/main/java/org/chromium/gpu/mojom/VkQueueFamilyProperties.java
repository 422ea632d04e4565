/*
 * Carries a Mojo struct of 32 bytes holding three ints and a pointer to a nested VkExtent3D.
 * decode validates the header, reads the ints, and decodes the nested struct through its own
 * decode. encode writes the header, the ints and the pointer at the same offsets.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VkQueueFamilyProperties extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int queueFlags;
    public int queueCount;
    public int timestampValidBits;
    public VkExtent3D minImageTransferGranularity;

    public static VkQueueFamilyProperties decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            VkQueueFamilyProperties result = new VkQueueFamilyProperties(
                    mainDataHeader.elementsOrVersion);
            result.queueFlags = decoder.readInt(8);
            result.queueCount = decoder.readInt(12);
            result.timestampValidBits = decoder.readInt(16);
            // Bytes 20 to 23 are skipped, so the pointer at 24 is 8-aligned; 24 + 8 = 32 is the
            // struct size, and false makes a missing extent an error.
            result.minImageTransferGranularity = VkExtent3D.decode(decoder.readPointer(24, false));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    public VkQueueFamilyProperties() {
        this(0);
    }

    public VkQueueFamilyProperties(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.queueFlags, 8);
        encoder0.encode(this.queueCount, 12);
        encoder0.encode(this.timestampValidBits, 16);
        // The false marks the nested struct as non-nullable, matching what decode expects at 24.
        encoder0.encode(this.minImageTransferGranularity, 24, false);
    }
}
