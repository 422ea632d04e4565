/*
 * Mojo struct wrapping one String16 key for shared storage calls, in a 16-byte block with the key
 * pointer at offset 8. decode returns null for a null decoder. Otherwise it checks the header
 * against VERSION_ARRAY, keeps the version the header reports, and has String16 decode the pointer
 * at offset 8. encode writes that pointer with the same offset and false flag.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;

public final class SharedStorageKeyArgument extends Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String16 key;

    public SharedStorageKeyArgument(int version) {
        super(STRUCT_SIZE, version);
    }

    public SharedStorageKeyArgument() {
        this(0);
    }

    public static SharedStorageKeyArgument decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            // The header is checked before any field is read, so a bad header stops decoding
            // early.
            DataHeader _mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            SharedStorageKeyArgument result =
                    new SharedStorageKeyArgument(_mainDataHeader.elementsOrVersion);
            result.key = String16.decode(decoder0.readPointer(8, false));
            return result;
        } finally {
            // This runs even when String16.decode throws, so it always follows decoder0.increaseStackDepth().
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(key, 8, false);
    }
}
