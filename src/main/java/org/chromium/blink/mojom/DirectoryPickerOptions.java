/*
 * Wraps a single boolean in a 16-byte Mojo struct and converts it to and from its wire form.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DirectoryPickerOptions extends Struct {
    public static final DataHeader[] d;
    public static final DataHeader e;
    /**
     * The field starts as false for instances built locally before they are filled and encoded.
     */
    public boolean c = false;

    static {
        // 16 is the 8-byte header plus one 8-byte slot, of which the boolean uses only bit 0 of
        // byte 8.
        DataHeader dataHeader = new DataHeader(16, 0);
        d = new DataHeader[]{dataHeader};
        e = dataHeader;
    }

    public DirectoryPickerOptions(int i) {
        super(16, i);
    }

    public DirectoryPickerOptions() {
        this(0);
    }

    public static DirectoryPickerOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DirectoryPickerOptions directoryPickerOptions = new DirectoryPickerOptions(decoder.readAndValidateDataHeader(d).elementsOrVersion);
            // The 0 is the bit index within the byte at offset 8. encode uses the same index, so
            // the value round-trips.
            directoryPickerOptions.c = decoder.readBoolean(8, 0);
            return directoryPickerOptions;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(e).encode(this.c, 8, 0);
    }
}
