/*
 * Holds the flags and geometry of a window as a fixed 32-byte struct, and encode() writes them
 * into a Mojo message at fixed offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class WindowFeatures extends Struct {

    /**
     * Layout: 8-byte header, left at 8, the eight flags packed into byte 12, top at 16, width at
     * 20, height at 24; that ends at 28 and is padded to 32.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean menuBarVisible = false;
    public boolean statusBarVisible = false;
    public boolean toolBarVisible = false;
    public boolean scrollbarsVisible = false;
    /**
     * The last four flags default to true and the first four to false; with defaults, byte 12 has
     * bits 4 to 7 set, that is 16 + 32 + 64 + 128 = 240.
     */
    public boolean resizable = true;
    public boolean fullscreenAllowed = true;
    public boolean locationBarVisible = true;
    public boolean dialogVisible = true;
    public float left;
    public float top;
    public float width;
    public float height;

    public WindowFeatures(int version) {
        super(STRUCT_SIZE, version);
    }

    public WindowFeatures() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Byte offsets, not field declaration order, fix the layout: left comes before the flags
        // even though it is declared after them.
        encoder0.encode(this.left, 8);
        encoder0.encode(this.menuBarVisible, 12, 0);
        encoder0.encode(this.statusBarVisible, 12, 1);
        encoder0.encode(this.toolBarVisible, 12, 2);
        encoder0.encode(this.scrollbarsVisible, 12, 3);
        encoder0.encode(this.resizable, 12, 4);
        encoder0.encode(this.fullscreenAllowed, 12, 5);
        encoder0.encode(this.locationBarVisible, 12, 6);
        encoder0.encode(this.dialogVisible, 12, 7);
        encoder0.encode(this.top, 16);
        encoder0.encode(this.width, 20);
        encoder0.encode(this.height, 24);
    }
}
