/*
 * Packs six flags, c through h, into bits 0 to 5 of the single byte at position 8. That makes a
 * 16-byte struct: the 8-byte header plus that byte padded to 8. decode applies no checks beyond
 * the header, so any bit pattern decodes; encode writes the same bits back. For example, with c
 * and e true and the rest false, only bits 0 and 2 of byte 8 are set.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SerialHostControlSignals extends Struct {
    /**
     * decode validates incoming headers against i, and encode writes j, its only entry.
     */
    public static final DataHeader[] i;
    public static final DataHeader j;
    /**
     * All six flags start false, whether set explicitly or by Java's default.
     */
    public boolean c;
    public boolean d = false;
    public boolean e;
    public boolean f = false;
    public boolean g;
    public boolean h = false;

    public SerialHostControlSignals(int version) {
        super(16, version);
    }

    public SerialHostControlSignals() {
        this(0);
    }

    public static SerialHostControlSignals decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        } else {
            decoder.increaseStackDepth();

            SerialHostControlSignals decoded;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(i);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SerialHostControlSignals result = new SerialHostControlSignals(elementsOrVersion);
                // Each index must match the one used by the v call for the same field in
                // encode(Encoder); swapping two indices swaps those signals.
                result.c = decoder.readBoolean(8, 0);
                result.d = decoder.readBoolean(8, 1);
                result.e = decoder.readBoolean(8, 2);
                result.f = decoder.readBoolean(8, 3);
                result.g = decoder.readBoolean(8, 4);
                result.h = decoder.readBoolean(8, 5);
                decoded = result;
            } finally {
                decoder.decreaseStackDepth();
            }

            return decoded;
        }
    }

    @Override
    public final void encode(Encoder encoderAtDataOffset) {
        Encoder encoder0 = encoderAtDataOffset.getEncoderAtDataOffset(j);
        // Bit n of byte 8 holds the nth field in declaration order; bits 6 and 7 stay unused.
        encoder0.encode(this.c, 8, 0);
        encoder0.encode(this.d, 8, 1);
        encoder0.encode(this.e, 8, 2);
        encoder0.encode(this.f, 8, 3);
        encoder0.encode(this.g, 8, 4);
        encoder0.encode(this.h, 8, 5);
    }

    static {
        // Size 16 must match super(16, version).
        DataHeader[] dataHeaders = new DataHeader[]{new DataHeader(16, 0)};
        i = dataHeaders;
        j = dataHeaders[0];
    }
}
