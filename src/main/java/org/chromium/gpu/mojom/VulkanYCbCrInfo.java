/*
 * Carries Vulkan YCbCr conversion settings over Mojo as plain numbers: six ints and one long at
 * fixed offsets, with no pointers or nested structs. decode reads each value after validating the
 * header, and encode writes them back to the same offsets.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VulkanYCbCrInfo extends Struct {

    /**
     * The two ints at 8 and 12 fill one slot, the long takes 16 to 24, and four ints fill 24 to
     * 40, so the struct is 40 bytes in all.
     */
    private static final int STRUCT_SIZE = 40;
    private static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {DEFAULT_STRUCT_INFO};
    public static final DataHeader VERSION_INFO = DEFAULT_STRUCT_INFO;

    public int ycbcrModel;

    public int ycbcrRange;

    public long externalFormat;

    public int xChromaOffset;

    public int yChromaOffset;

    public int chromaFilter;

    public int forceExplicitReconstruction;

    public VulkanYCbCrInfo() {
        this(0);
    }

    public VulkanYCbCrInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public static VulkanYCbCrInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            VulkanYCbCrInfo result = new VulkanYCbCrInfo(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.ycbcrModel = decoder.readInt(8);
                result.ycbcrRange = decoder.readInt(12);
                // The long starts on an 8-byte boundary at 16, right after the two ints before it.
                result.externalFormat = decoder.readLong(16);
                result.xChromaOffset = decoder.readInt(24);
                result.yChromaOffset = decoder.readInt(28);
                result.chromaFilter = decoder.readInt(32);
                result.forceExplicitReconstruction = decoder.readInt(36);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_INFO);

        encoder0.encode(ycbcrModel, 8);

        encoder0.encode(ycbcrRange, 12);

        // The offsets here mirror decode exactly, so moving one field means changing both sides.
        encoder0.encode(externalFormat, 16);

        encoder0.encode(xChromaOffset, 24);

        encoder0.encode(yChromaOffset, 28);

        encoder0.encode(chromaFilter, 32);

        encoder0.encode(forceExplicitReconstruction, 36);
    }
}
