/*
 * Mojo struct holding one ByteString, hash, in a 16-byte block. encode writes the version-0
 * header, then the hash at offset 8, right after the 8-byte data header, using the false flag.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Sha256HashValue extends Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public org.chromium.mojo_base.mojom.ByteString hash;

    public Sha256HashValue(int version) {
        super(STRUCT_SIZE, version);
    }

    public Sha256HashValue() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(hash, 8, false);
    }
}
