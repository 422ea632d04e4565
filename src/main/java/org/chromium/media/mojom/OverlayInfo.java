package org.chromium.media.mojom;

/**
 * Struct with no fields: decode() reads and encode() writes only the 8-byte header, and the constructor size
 * 8 must match DataHeader(8, 0).
 */
public final class OverlayInfo extends org.chromium.mojo.bindings.Struct {
    // Headers of the known struct versions; d is the current one.
    public static final org.chromium.mojo.bindings.DataHeader[] c = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(8, 0)};
    public static final org.chromium.mojo.bindings.DataHeader d = c[0];

    public static OverlayInfo decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            return new OverlayInfo(decoder.readAndValidateDataHeader(c).elementsOrVersion);
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        encoder.getEncoderAtDataOffset(d);
    }

    public OverlayInfo() {
        this(0);
    }

    public OverlayInfo(int i) {
        super(8, i);
    }
}
