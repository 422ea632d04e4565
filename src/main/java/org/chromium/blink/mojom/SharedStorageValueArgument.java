/*
 * Mojo struct wrapping one String16 value for shared storage calls, in a 16-byte block with the
 * value pointer at offset 8. decode returns null for a null decoder. Otherwise it checks the
 * header against VERSION_ARRAY, keeps the header's version, and decodes the String16 found at
 * offset 8. encode writes the pointer back with the same offset and false flag.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;

public final class SharedStorageValueArgument extends Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String16 value;

    public SharedStorageValueArgument(int version) {
        super(STRUCT_SIZE, version);
    }

    public SharedStorageValueArgument() {
        this(0);
    }

    public static SharedStorageValueArgument decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth goes up before reading, and the finally block brings it down on every exit,
        // including when String16.decode throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader _mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            SharedStorageValueArgument result =
                    new SharedStorageValueArgument(_mainDataHeader.elementsOrVersion);
            result.value = String16.decode(decoder0.readPointer(8, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(value, 8, false);
    }
}
