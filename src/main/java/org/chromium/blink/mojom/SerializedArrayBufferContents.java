/*
 * Wraps one BigBuffer in a 24-byte struct. decode reads it through BigBuffer.decode at offset 8
 * instead of through a pointer read, and encode writes it as non-nullable at the same offset.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.BigBuffer;

public final class SerializedArrayBufferContents extends Struct {
    /**
     * 24 bytes: the 8-byte header plus 16 bytes from offset 8 for the single BigBuffer field.
     */
    public static final DataHeader[] d = {new DataHeader(24, 0)};
    public static final DataHeader e = d[0];
    public BigBuffer c;

    public SerializedArrayBufferContents(int version) {
        super(24, version);
    }

    public SerializedArrayBufferContents() {
        this(0);
    }

    /**
     * Returns null for a null decoder. decreaseStackDepth() in finally runs after increaseStackDepth() whether or not the read
     * throws.
     */
    public static SerializedArrayBufferContents decode(Decoder decoder) {
        if (decoder == null) return null;
        decoder.increaseStackDepth();
        try {
            DataHeader mapTypes = decoder.readAndValidateDataHeader(d);
            SerializedArrayBufferContents result =
                    new SerializedArrayBufferContents(mapTypes.elementsOrVersion);
            // The decoder itself is passed, not a readPointer result, so the value is read from
            // this struct's own bytes starting at 8.
            result.c = BigBuffer.decode(decoder, 8);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(e);
        encoder0.encode(this.c, 8, false);
    }
}
