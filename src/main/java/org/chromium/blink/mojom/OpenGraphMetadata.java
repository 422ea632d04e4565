/*
 * Encodes and decodes a 16-byte struct whose only field c is a Url pointer at offset 8. c is
 * marked nullable on both sides, so a null c is written and read back as null rather than refused.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class OpenGraphMetadata extends Struct {
    public static final DataHeader e = new DataHeader(16, 0);
    public static final DataHeader[] d = new DataHeader[] { e };
    public Url c;

    public OpenGraphMetadata(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    public OpenGraphMetadata() {
        this(0);
    }

    /**
     * Returns null for a null decoder. The stack depth is raised for the read and lowered in
     * finally, even when the header check throws.
     */
    public static OpenGraphMetadata decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            OpenGraphMetadata result = new OpenGraphMetadata(decoder0.readAndValidateDataHeader(d).elementsOrVersion);
            result.c = Url.decode(decoder0.readPointer(8, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);
        encoder1.encode(this.c, 8, true);
    }
}
