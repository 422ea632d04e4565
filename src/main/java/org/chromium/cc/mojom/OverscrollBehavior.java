/*
 * Defines a field-less mojo struct whose wire form is just its 8-byte version-0 header, read by
 * decode and written by encode.
 */
package org.chromium.cc.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class OverscrollBehavior extends Struct {
    public static final DataHeader[] versionHeaders;
    public static final DataHeader defaultHeader;

    static {
        DataHeader[] dataHeaderArr = {new DataHeader( 8, 0)};
        versionHeaders = dataHeaderArr;
        defaultHeader = dataHeaderArr[0];
    }

    public OverscrollBehavior() {
        this( 0);
    }

    public OverscrollBehavior( int version) {
        super( 8, version);
    }

    /**
     * A null decoder gives null; otherwise only the header is checked against versionHeaders, with
     * the decoder's stack depth raised before the check and lowered again in finally.
     */
    public static OverscrollBehavior decode(Decoder decoder) {
        if ( decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            OverscrollBehavior OverscrollBehavior = new OverscrollBehavior( decoder.readAndValidateDataHeader( versionHeaders).elementsOrVersion);
            return OverscrollBehavior;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // No fields follow, so the encoder returned for the body is discarded.
        encoder.getEncoderAtDataOffset( defaultHeader);
    }
}
