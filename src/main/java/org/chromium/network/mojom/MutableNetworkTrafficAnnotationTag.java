/*
 * Holds one int, c, encoded at offset 8 right after the 8-byte struct header. The 16-byte size
 * leaves the 4 bytes after the int as padding, and decode and encode must use the same offset.
 */
package org.chromium.network.mojom;

public final  class MutableNetworkTrafficAnnotationTag extends
        org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 16;
    public static final org.chromium.mojo.bindings.DataHeader[] d =
            new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader e = d[0];

    public int c;


    public MutableNetworkTrafficAnnotationTag(int version) {
        super(STRUCT_SIZE, version);
    }

    public MutableNetworkTrafficAnnotationTag() {
        this(0);
    }

    /**
     * Returns null for a null decoder. The stack-depth increase is undone in finally even when
     * reading the header or field throws.
     */
    public static MutableNetworkTrafficAnnotationTag decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            MutableNetworkTrafficAnnotationTag result =
                    new MutableNetworkTrafficAnnotationTag(
                            decoder0.readAndValidateDataHeader(d).elementsOrVersion);

                {
                    result.c = decoder0.readInt(8);
                }

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(e);


        // Offset 8 must match readInt(8) in decode.
        encoder0.encode(this.c, 8);
    }

}
