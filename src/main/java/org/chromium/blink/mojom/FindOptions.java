/*
 * Holds six boolean options for a find request and packs them as bits 0 to 5 of the byte at offset
 * 8 in a 16-byte struct. Decode and encode use the same bit order, so c maps to bit 0 and h to bit
 * 5.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class FindOptions extends Struct {
    public static final DataHeader[] i = {new DataHeader(16, 0)};
    public static final DataHeader j = i[0];
    /**
     * These initial values apply only to structs built in Java, because decode overwrites all six
     * from the message.
     */
    public boolean c = true;
    public boolean d = false;
    public boolean e = true;
    public boolean f = true;
    public boolean g = false;
    public boolean h = false;

    public FindOptions(int i) {
        super(16, i);
    }

    public static FindOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            FindOptions findOptions = new FindOptions(decoder.readAndValidateDataHeader(i).elementsOrVersion);
            findOptions.c = decoder.readBoolean(8, 0);
            findOptions.d = decoder.readBoolean(8, 1);
            findOptions.e = decoder.readBoolean(8, 2);
            findOptions.f = decoder.readBoolean(8, 3);
            findOptions.g = decoder.readBoolean(8, 4);
            findOptions.h = decoder.readBoolean(8, 5);
            return findOptions;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(j);
        // With the default values, bits 0, 2 and 3 are set, so the byte holds 1 + 4 + 8 = 13.
        dataEncoder.encode(this.c, 8, 0);
        dataEncoder.encode(this.d, 8, 1);
        dataEncoder.encode(this.e, 8, 2);
        dataEncoder.encode(this.f, 8, 3);
        dataEncoder.encode(this.g, 8, 4);
        dataEncoder.encode(this.h, 8, 5);
    }

    public FindOptions() {
        this(0);
    }
}
