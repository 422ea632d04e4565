/*
 * Carries five boolean properties as bits 0 to 4 of byte 8 in a Mojo struct of 16 bytes. decode
 * validates the header, builds an instance with its version, and reads each bit. encode writes the
 * header and puts the bits back at the same positions.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VkPhysicalDeviceSparseProperties extends Struct {

    /**
     * 8 header bytes plus 8 data bytes, of which only the low 5 bits of byte 8 are used.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean residencyStandard2DBlockShape;
    public boolean residencyStandard2DMultisampleBlockShape;
    public boolean residencyStandard3DBlockShape;
    public boolean residencyAlignedMipSize;
    public boolean residencyNonResidentStrict;

    public static VkPhysicalDeviceSparseProperties decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            VkPhysicalDeviceSparseProperties result = new VkPhysicalDeviceSparseProperties(
                    mainDataHeader.elementsOrVersion);
            // Bit positions follow declaration order, 0 to 4; changing a bit here without the same
            // change in encode would swap meanings between sender and receiver.
            result.residencyStandard2DBlockShape = decoder.readBoolean(8, 0);
            result.residencyStandard2DMultisampleBlockShape = decoder.readBoolean(8, 1);
            result.residencyStandard3DBlockShape = decoder.readBoolean(8, 2);
            result.residencyAlignedMipSize = decoder.readBoolean(8, 3);
            result.residencyNonResidentStrict = decoder.readBoolean(8, 4);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    public VkPhysicalDeviceSparseProperties() {
        this(0);
    }

    public VkPhysicalDeviceSparseProperties(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        // Each call writes one bit of byte 8, matching decode bit for bit.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.residencyStandard2DBlockShape, 8, 0);
        encoder0.encode(this.residencyStandard2DMultisampleBlockShape, 8, 1);
        encoder0.encode(this.residencyStandard3DBlockShape, 8, 2);
        encoder0.encode(this.residencyAlignedMipSize, 8, 3);
        encoder0.encode(this.residencyNonResidentStrict, 8, 4);
    }
}
