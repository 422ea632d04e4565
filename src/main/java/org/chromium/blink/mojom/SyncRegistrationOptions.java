/*
 * Carries a scope string and a 64-bit minimum interval in the Mojo wire format. encode and decode
 * use the same two offsets after the 8-byte header.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SyncRegistrationOptions extends Struct {
    /**
     * 24 bytes: the header, an 8-byte string pointer at offset 8, and the long stored inline at
     * 16.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    
    /**
     * These defaults hold only for instances built by the constructors; decode overwrites both
     * fields, and it reads the string as non-nullable.
     */
    public String scope = "";

    /**
     * An instance whose interval is never assigned encodes -1L at offset 16.
     */
    public long minimumInterval = -1L;
    

    public SyncRegistrationOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public SyncRegistrationOptions() {
        this(0);
    }
    
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.scope, 8, false);
        encoder0.encode(this.minimumInterval, 16);
    }

    /**
     * Deserializes this struct from the given decoder.
     */
    public static SyncRegistrationOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            SyncRegistrationOptions result = new SyncRegistrationOptions(
                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            
            result.scope = decoder0.readString(8, false);
            
            result.minimumInterval = decoder0.readLong(16);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
}
