/*
 * Writes a key string and a Time into a 24-byte Mojo struct, each as a non-nullable pointer, with
 * the key at offset 8 and the timestamp at offset 16.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;

/**
 * Mojo struct holding a Trust Token verification key string and a time.
 */
public final class TrustTokenVerificationKey extends Struct {

    /**
     * The struct header takes bytes 0 to 7, followed by two 8-byte pointers, so 8 + 8 + 8 = 24.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] MAP_STRUCT_HEADERS = {
        new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader DEFAULT_STRUCT_INFO = MAP_STRUCT_HEADERS[0];

    public String keyValue;

    public Time timestamp;

    public TrustTokenVerificationKey() {
        this(0);
    }

    public TrustTokenVerificationKey(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        // Field offsets below are relative to this struct's own data block, not to the outer
        // encoder.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(
                this.keyValue, 8, false);
        
        encoder0.encode(
                this.timestamp, 16, false);
    }
}
