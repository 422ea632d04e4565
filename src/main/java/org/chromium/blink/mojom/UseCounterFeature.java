/*
 * Serializes a fixed 16-byte struct of two ints, feature and type; this class declares only an
 * encode path.
 */
package org.chromium.blink.mojom;

public final class UseCounterFeature extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 16;

    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int feature;

    public int type;

    public UseCounterFeature() {
        this(0);
    }

    public UseCounterFeature(int version) {
        super(STRUCT_SIZE, version);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoderStructAtOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The two 4-byte ints fill offsets 8 and 12 after the 8-byte header, which gives the
        // STRUCT_SIZE of 16.
        encoderStructAtOffset.encode(this.feature, 8);
        encoderStructAtOffset.encode(this.type, 12);
    }
}
