/*
 * Holds fullscreen request preferences as a mojo Struct and converts them to and from their wire
 * form. The four booleans share one byte at offset 8, one bit each, and displayId is a long at
 * offset 16. That gives 8 + 8 + 8 = 24 bytes, and decode and encode use the same offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class FullscreenOptions extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean navigationBarPreferred = false;

    public boolean statusBarPreferred = false;

    public boolean pointerLockPreferred = false;

    public boolean keyboardLockPreferred = false;

    /**
     * The -1 default applies only to objects built locally; decode always overwrites it with the
     * value on the wire.
     */
    public long displayId = -1L;

    public FullscreenOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public FullscreenOptions() {
        this(0);
    }

    /**
     * Returns null for a null decoder. Stack depth is restored in finally even if header
     * validation throws.
     */
    public static FullscreenOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        FullscreenOptions result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new FullscreenOptions(mainDataHeader.elementsOrVersion);

            // Bits 0 to 3 of byte 8 hold the four flags in declaration order, and encode must use
            // the same bit indices.
            result.navigationBarPreferred = decoder0.readBoolean(8, 0);

            result.statusBarPreferred = decoder0.readBoolean(8, 1);

            result.pointerLockPreferred = decoder0.readBoolean(8, 2);

            result.keyboardLockPreferred = decoder0.readBoolean(8, 3);

            result.displayId = decoder0.readLong(16);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }


    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.navigationBarPreferred, 8, 0);

        encoder0.encode(this.statusBarPreferred, 8, 1);

        encoder0.encode(this.pointerLockPreferred, 8, 2);

        encoder0.encode(this.keyboardLockPreferred, 8, 3);

        encoder0.encode(this.displayId, 16);
    }
}
