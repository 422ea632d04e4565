/*
 * Carries a configuration struct with no fields: its 8-byte size is only the header. decode
 * validates that header and keeps its version, and encode writes the header without writing any
 * fields.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CdmConfig extends Struct {

    private static final int STRUCT_SIZE = 8;
    public static final DataHeader[] VERSION_ARRAY =
        new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public CdmConfig(int version) {
        super(STRUCT_SIZE, version);
    }

    public CdmConfig() {
        this(0);
    }

    public static CdmConfig decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            CdmConfig result = new CdmConfig(mainDataHeader.elementsOrVersion);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // The returned encoder is not used because there is nothing to write after the header; the
        // call is still what places this struct's header in the message.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
