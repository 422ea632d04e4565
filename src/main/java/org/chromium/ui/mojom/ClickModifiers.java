/*
 * Serializes five modifier-key flags as one packed byte of a mojom struct, with encode writing
 * each boolean as its own bit of that byte.
 */
package org.chromium.ui.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ClickModifiers extends Struct {

    /**
     * An 8-byte header plus one byte of flag bits, padded up to 8 bytes.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] dataHeaders = {
            new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader dataHeader = dataHeaders[0];

    public boolean altDown;
    public boolean capsLockDown;
    public boolean controlDown;
    public boolean metaDown;
    public boolean shiftDown;

    public ClickModifiers() {
        this(0);
    }

    public ClickModifiers(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(dataHeader);
        // Bits 0 to 4 of the byte at offset 8 carry shift, control, alt, meta and caps lock, in
        // that order, whatever the field declaration order.
        encoder1.encode(this.shiftDown, 8, 0);
        encoder1.encode(this.controlDown, 8, 1);
        encoder1.encode(this.altDown, 8, 2);
        encoder1.encode(this.metaDown, 8, 3);
        encoder1.encode(this.capsLockDown, 8, 4);
    }
}
