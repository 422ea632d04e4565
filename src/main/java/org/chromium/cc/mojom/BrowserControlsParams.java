/*
 * Defines a mojo struct with no fields, so its wire form is only the 8-byte version-0 data header;
 * decode and encode just read or write that header.
 */
package org.chromium.cc.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class BrowserControlsParams extends Struct {
    public static final DataHeader[] versionHeaders;
    public static final DataHeader defaultHeader;

    static {
        DataHeader[] dataHeaderArr = {new DataHeader( 8, 0)};
        versionHeaders = dataHeaderArr;
        defaultHeader = dataHeaderArr[0];
    }

    public BrowserControlsParams() {
        this( 0);
    }

    public BrowserControlsParams( int version) {
        super( 8, version);
    }

    /**
     * Returns null for a null decoder; otherwise the only work is validating the header against
     * the single layout and building an empty struct with the version the header reports.
     */
    public static BrowserControlsParams decode(Decoder decoder) {
        if ( decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            BrowserControlsParams BrowserControlsParams = new BrowserControlsParams( decoder.readAndValidateDataHeader( versionHeaders).elementsOrVersion);
            return BrowserControlsParams;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // The returned body encoder goes unused because no fields follow the header.
        encoder.getEncoderAtDataOffset( defaultHeader);
    }
}
