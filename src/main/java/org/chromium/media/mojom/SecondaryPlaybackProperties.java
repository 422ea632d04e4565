/*
 * Decodes and encodes a 48-byte struct of eight int fields and one Size. On decode, each int is
 * read and passed through a check, then replaced by a conversion on its own enum type. On encode,
 * the stored values are written unchanged.
 */
package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Size;

public final class SecondaryPlaybackProperties extends org.chromium.mojo.bindings.Struct {

    /**
     * Version 0 with size 48: the 8-byte header, eight 4-byte ints at offsets 8 through 36, then
     * the Size pointer at 40 to 47.
     */
    public static final org.chromium.mojo.bindings.DataHeader[] l =
            new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(48, 0)};
    public static final org.chromium.mojo.bindings.DataHeader m = l[0];

    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
    public Size k;


    public SecondaryPlaybackProperties(int version) {
        super(48, version);
    }

    public SecondaryPlaybackProperties() {
        this(0);
    }

    public static SecondaryPlaybackProperties decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(l);
            int elementsOrVersion = mainDataHeader.elementsOrVersion;
            SecondaryPlaybackProperties result = new SecondaryPlaybackProperties(elementsOrVersion);


            result.c = decoder0.readInt(8);

            // Validate sees the raw wire value before normalize replaces it; the same
            // check-then-convert order repeats for the fields below.
            org.chromium.media.mojom.AudioCodec.validate(result.c);
            result.c = AudioCodec.normalize(result.c);


            result.d = decoder0.readInt(12);

            org.chromium.media.mojom.VideoCodec.validate(result.d);
            // For the video fields, the conversion is fromValue rather than normalize.
            result.d = VideoCodec.fromValue(result.d);


            result.e = decoder0.readInt(16);

            org.chromium.media.mojom.AudioCodecProfile.validate(result.e);
            result.e = AudioCodecProfile.normalize(result.e);


            result.f = decoder0.readInt(20);

            org.chromium.media.mojom.VideoCodecProfile.validate(result.f);
            result.f = VideoCodecProfile.fromValue(result.f);


            result.g = decoder0.readInt(24);

            org.chromium.media.mojom.AudioDecoderType.validate(result.g);
            result.g = AudioDecoderType.normalize(result.g);


            result.h = decoder0.readInt(28);

            // Field h is passed to VideoDecoderType.c and is then replaced by the result of
            // VideoDecoderType.b.
            org.chromium.media.mojom.VideoDecoderType.c(result.h);
            result.h = VideoDecoderType.b(result.h);


            result.i = decoder0.readInt(32);

            // Fields i and j both use EncryptionScheme, and each one is checked and converted on
            // its own.
            org.chromium.media.mojom.EncryptionScheme.validate(result.i);
            result.i = EncryptionScheme.normalize(result.i);


            result.j = decoder0.readInt(36);

            org.chromium.media.mojom.EncryptionScheme.validate(result.j);
            result.j = EncryptionScheme.normalize(result.j);


            // A non-nullable pointer at offset 40, written with the same flag in encode.
            result.k = Size.decode(decoder0.readPointer(40, false));


            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }


    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        // No validate or conversion runs here, so a stored field is written exactly as it is; only
        // decode checks the values.
        org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(m);

        encoderCast.encode(c, 8);


        encoderCast.encode(d, 12);


        encoderCast.encode(e, 16);


        encoderCast.encode(f, 20);


        encoderCast.encode(g, 24);


        encoderCast.encode(h, 28);


        encoderCast.encode(i, 32);


        encoderCast.encode(j, 36);


        encoderCast.encode(k, 40, false);

    }
}
