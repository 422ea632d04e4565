/*
 * Moves a string and an int between object and wire form as a 24-byte Mojo struct: the string is a
 * pointer at offset 8 and the int sits at 16, padded out to 24. Decode and encode use the same
 * offsets and the same non-nullable flag for the string.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;

public final class VkExtensionProperties extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] e = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader f = e[0];


    public String c;
    public int d;

    public VkExtensionProperties(int version) {
        super(STRUCT_SIZE, version);
    }

    public VkExtensionProperties() {
        this(0);
    }

    // Decodes an instance; a null decoder gives null.
    public static VkExtensionProperties decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            VkExtensionProperties result = new VkExtensionProperties(decoder0.readAndValidateDataHeader(e).elementsOrVersion);


            // false makes the string non-nullable, so a null pointer fails the decode, while an
            // empty string is still accepted.
            result.c = decoder0.readString(8, false);

            result.d = decoder0.readInt(16);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(f);
        encoder0.encode(this.c, 8, false);

        encoder0.encode(this.d, 16);
    }


}
