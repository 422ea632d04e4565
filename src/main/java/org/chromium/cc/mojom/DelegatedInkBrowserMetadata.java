/*
 * Wraps one boolean, isEnabled, as a 16-byte single-version mojo struct: the 8-byte header, then
 * an 8-byte body whose byte 8, bit 0 holds the flag. decode and encode must use the same offset
 * and bit.
 */
package org.chromium.cc.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DelegatedInkBrowserMetadata extends Struct {
    public static final DataHeader[] versionHeaders;
    public static final DataHeader defaultHeader;
    public boolean isEnabled;

    static {
        DataHeader[] dataHeaderArr = {new DataHeader( 16, 0)};
        versionHeaders = dataHeaderArr;
        defaultHeader = dataHeaderArr[0];
    }

    public DelegatedInkBrowserMetadata() {
        this( 0);
    }

    public DelegatedInkBrowserMetadata( int version) {
        super( 16, version);
    }

    /**
     * A null decoder yields null; otherwise the header is validated, the struct is built with the
     * reported version, and isEnabled is read from bit 0 of byte 8, with the stack depth restored
     * in finally even if reading fails.
     */
    public static DelegatedInkBrowserMetadata decode(Decoder decoder) {
        if ( decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DelegatedInkBrowserMetadata DelegatedInkBrowserMetadata = new DelegatedInkBrowserMetadata( decoder.readAndValidateDataHeader( versionHeaders).elementsOrVersion);
            DelegatedInkBrowserMetadata.isEnabled = decoder.readBoolean( 8, 0);
            return DelegatedInkBrowserMetadata;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder1 = encoder.getEncoderAtDataOffset( defaultHeader);
        encoder1.encode( this.isEnabled, 8, 0);
    }
}
