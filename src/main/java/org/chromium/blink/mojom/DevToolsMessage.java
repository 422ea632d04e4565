/*
 * Wraps one BigBuffer as a versioned 24-byte struct that decodes from and encodes to the mojo wire
 * format.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.BigBuffer;

public final class DevToolsMessage extends Struct {
    public static final DataHeader[] d = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader e = d[0];
    /**
     * BigBuffer.decode reads it in place at offset 8 instead of through a pointer, so the 24-byte
     * size leaves 16 bytes for it after the 8-byte header.
     */
    public BigBuffer c;

    public DevToolsMessage(int version) {
        super(24, version);
    }

    public DevToolsMessage() {
        this(0);
    }

    public static DevToolsMessage decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        } else {
            // Balanced by decreaseStackDepth in finally, so a failed BigBuffer read leaves the
            // depth unchanged.
            decoder.increaseStackDepth();

            DevToolsMessage decoded;
            try {
                DataHeader header = decoder.readAndValidateDataHeader(d);
                int elementsOrVersion = header.elementsOrVersion;
                DevToolsMessage result = new DevToolsMessage(elementsOrVersion);
                result.c = BigBuffer.decode(decoder, 8);
                decoded = result;
            } finally {
                decoder.decreaseStackDepth();
            }

            return decoded;
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderCompleter = encoder.getEncoderAtDataOffset(e);
        // false writes it as not nullable, matching the offset 8 that decode reads it from.
        encoderCompleter.encode(this.c, 8, false);
    }
}
