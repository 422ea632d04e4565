package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;

/**
 * Carries one String16, value, at offset 8. Its layout is the same as SharedStorageKeyArgument: 16
 * bytes, version 0 only.
 */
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

    /**
     * A null decoder yields null. The version passed to the constructor comes from the incoming
     * header, not 0.
     */
    public static SharedStorageValueArgument decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.c();
        try {
            DataHeader _mainDataHeader = decoder0.d(VERSION_ARRAY);
            SharedStorageValueArgument result =
                    new SharedStorageValueArgument(_mainDataHeader.b);
            result.value = String16.decode(decoder0.D(8, false));
            return result;
        } finally {
            // This runs on every exit, including a throw from String16.decode.
            decoder0.a();
        }
    }

    @Override
    public final void a(Encoder encoder0) {
        Encoder encoder1 = encoder0.N(DEFAULT_STRUCT_INFO);
        encoder1.r(value, 8, false);
    }
}
