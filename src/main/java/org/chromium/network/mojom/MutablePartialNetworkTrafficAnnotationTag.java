/*
 * Holds two ints, c at offset 8 and d at offset 12, which together fill the 8 bytes after the
 * struct header for a 16-byte struct. Each field's offset must be the same in decode and encode.
 */
package org.chromium.network.mojom;

public final  class MutablePartialNetworkTrafficAnnotationTag extends
        org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 16;
    public static final org.chromium.mojo.bindings.DataHeader[] e =
            new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader f = e[0];

    public int c;
    public int d;


    public MutablePartialNetworkTrafficAnnotationTag(int version) {
        super(STRUCT_SIZE, version);
    }

    public MutablePartialNetworkTrafficAnnotationTag() {
        this(0);
    }

    /**
     * Returns null for a null decoder; otherwise it validates the version 0 header and reads both
     * ints in offset order.
     */
    public static MutablePartialNetworkTrafficAnnotationTag decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            MutablePartialNetworkTrafficAnnotationTag result =
                    new MutablePartialNetworkTrafficAnnotationTag(
                            decoder0.readAndValidateDataHeader(e).elementsOrVersion);

                {
                    result.c = decoder0.readInt(8);
                }

                {
                    result.d = decoder0.readInt(12);
                }

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(f);


        encoder0.encode(this.c, 8);

        // Offset 12 places d directly after the 4-byte c at offset 8 and must match readInt(12) in
        // decode.
        encoder0.encode(this.d, 12);
    }

}
