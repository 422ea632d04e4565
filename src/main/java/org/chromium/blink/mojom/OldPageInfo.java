/*
 * Holds a page index and a lifecycle state and writes them into a 24-byte struct: after the 8-byte
 * data header, the int pageIndex goes at offset 8 and lifecycleState goes at offset 16 as a
 * non-nullable reference. A new instance starts with pageIndex -1 and lifecycleState null.
 */
package org.chromium.blink.mojom;

public final class OldPageInfo extends org.chromium.mojo.bindings.Struct {
    private static final int STRUCT_SIZE = 24;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(24, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int pageIndex;
    public org.chromium.blink.mojom.PageLifecycleState lifecycleState;
    public OldPageInfo() {
        this(0);
    }
    public OldPageInfo(int version) {
        super(STRUCT_SIZE, version);
        this.pageIndex = -1;
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.pageIndex, 8);
        encoder0.encode(this.lifecycleState, 16, false);
    }
}
