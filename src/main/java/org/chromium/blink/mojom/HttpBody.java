/*
 * Serializes a struct holding an optional String16, an optional RequestBody and a boolean into 32
 * bytes: the header, pointers at offsets 8 and 16, and the flag in bit 0 at 24.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;

public final class HttpBody extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String16 string;
    public RequestBody requestBody;
    public boolean flag;


    public HttpBody(int version) {
        super(STRUCT_SIZE, version);
        flag = false;
    }

    public HttpBody() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Both pointers are encoded as nullable, so either field may be left null.
        encoder1.encode(string, 8, true);

        encoder1.encode(requestBody, 16, true);

        encoder1.encode(flag, 24, 0);
    }

}
