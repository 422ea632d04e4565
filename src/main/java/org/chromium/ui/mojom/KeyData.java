/*
 * Encodes a key event's type, key code, flags and a character flag into a 24-byte mojom struct.
 */
package org.chromium.ui.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class KeyData extends Struct {

    /**
     * Three ints sit at 8, 12 and 16, then isChar is bit 0 of the byte at 20, with padding from 21
     * up to 24.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] dataHeaders = {
            new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader dataHeader = dataHeaders[0];

    public int flags;
    public boolean isChar;
    public int keyCode;
    public int type;

    public KeyData() {
        this(0);
    }

    public KeyData(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(dataHeader);
        encoder1.encode(this.type, 8);
        encoder1.encode(this.keyCode, 12);
        encoder1.encode(this.flags, 16);
        // The boolean takes a bit index as well as a byte offset, so further flags could share
        // byte 20 at bits 1 to 7.
        encoder1.encode(this.isChar, 20, 0);
    }
}
