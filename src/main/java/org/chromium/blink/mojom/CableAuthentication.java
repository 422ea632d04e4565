/*
 * Wire struct holding one transport byte and five byte arrays, read and written at fixed offsets.
 * Size 56 is the 8-byte header, the transport byte padded to an 8-byte slot at offset 8, and five
 * 8-byte array pointers at 16 through 48.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CableAuthentication extends Struct {
    public static final DataHeader[] HEADERS = {new DataHeader(56, 0)};
    public static final DataHeader HEADER = HEADERS[0];
    public byte[] authenticatorEid;
    public byte[] clientEid;
    public byte[] clientPublicKey;
    public byte[] sessionPreKey;
    public byte[] signature;
    public byte transport;

    public CableAuthentication(int version) {
        super(56, version);
    }

    public CableAuthentication() {
        this(0);
    }

    public static CableAuthentication decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            CableAuthentication result = new CableAuthentication(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            result.transport = decoder0.readByte(8);
            // Flag 1 lets each array be null. A non-null clientEid or authenticatorEid must be
            // exactly 16 bytes and sessionPreKey exactly 32, while the last two have no fixed
            // length (-1).
            result.clientEid = decoder0.readBytes(16, 1, 16);
            result.authenticatorEid = decoder0.readBytes(24, 1, 16);
            result.sessionPreKey = decoder0.readBytes(32, 1, 32);
            result.clientPublicKey = decoder0.readBytes(40, 1, -1);
            result.signature = decoder0.readBytes(48, 1, -1);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // Uses the same offsets and length limits as decode, so a change to one must be mirrored
        // in the other.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
        encoder0.encode(this.transport, 8);
        encoder0.encode(this.clientEid, 16, 1, 16);
        encoder0.encode(this.authenticatorEid, 24, 1, 16);
        encoder0.encode(this.sessionPreKey, 32, 1, 32);
        encoder0.encode(this.clientPublicKey, 40, 1, -1);
        encoder0.encode(this.signature, 48, 1, -1);
    }
}
