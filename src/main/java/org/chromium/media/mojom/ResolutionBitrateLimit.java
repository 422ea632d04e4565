/*
 * Encodes and decodes a 32-byte struct: a non-nullable Size pointer c at offset 8, then three ints
 * d, e and f at offsets 16, 20 and 24. Decode and encode use the same offsets.
 */
package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Size;

public final class ResolutionBitrateLimit extends org.chromium.mojo.bindings.Struct {

    /**
     * Only version 0 with size 32 is listed; the last int ends at byte 28, so bytes 28 to 31 are
     * padding.
     */
    public static final org.chromium.mojo.bindings.DataHeader[] g =
            new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(32, 0)};
    public static final org.chromium.mojo.bindings.DataHeader h = g[0];

    public Size c;
    public int d;
    public int e;
    public int f;


    public ResolutionBitrateLimit(int version) {
        super(32, version);
    }

    public ResolutionBitrateLimit() {
        this(0);
    }

    public static ResolutionBitrateLimit decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(g);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            ResolutionBitrateLimit result = new ResolutionBitrateLimit(elementsOrVersion);

            {

                result.c = Size.decode(decoder0.readPointer(8, false));

            }


            // These three ints are stored with no range check, so any 32-bit value read is kept as
            // it is.
            result.d = decoder0.readInt(16);


            result.e = decoder0.readInt(20);


            result.f = decoder0.readInt(24);


            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }


    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        // The offsets here must stay equal to those in decode: 8, 16, 20 and 24.
        org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(h);

        encoderCast.encode(c, 8, false);


        encoderCast.encode(d, 16);


        encoderCast.encode(e, 20);


        encoderCast.encode(f, 24);

    }
}
