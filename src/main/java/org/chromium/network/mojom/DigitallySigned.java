/*
 * Encodes a signature record as a mojo struct, with an encode method that writes two ints in place
 * and the byte array through a pointer.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DigitallySigned extends Struct {

    /**
     * 24 bytes: the 8-byte header, algorithm at 8 and scheme at 12 sharing one 8-byte slot, and
     * the signature pointer at 16.
     */
    public static final DataHeader[] headers = {new DataHeader(24, 0)};

    public static final DataHeader defaultHeader = headers[0];

    public int algorithm;

    public int scheme;

    public byte[] signature;

    public DigitallySigned() {
        this(0);
    }

    public DigitallySigned(int version) {
        super(24, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(defaultHeader);
        encoder0.encode(algorithm, 8);
        encoder0.encode(scheme, 12);
        encoder0.encode(signature, 16, 0, -1);
    }
}
