/*
 * A mojo struct with no fields, whose whole encoding is the 8-byte data header. decode still
 * checks that header against the single size-8, version-0 layout and keeps the version it read.
 * encode only writes the header.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class EosVideoFrameData extends Struct {

    private static final int STRUCT_SIZE = 8;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public EosVideoFrameData() {
        this(0);
    }

    public EosVideoFrameData(int version) {
        super(STRUCT_SIZE, version);
    }

    public static EosVideoFrameData decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth counter raised here is lowered again in the finally block, even when header
        // validation throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int _version = mainDataHeader.elementsOrVersion;
            EosVideoFrameData result = new EosVideoFrameData(_version);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // With no fields, writing the header completes the encoding.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }

}
