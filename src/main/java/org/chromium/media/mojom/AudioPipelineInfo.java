/*
 * Encodes and decodes AudioPipelineInfo, a 24-byte struct holding two ints and two booleans. c
 * sits at offset 8, d and e share the byte at 12 as bits 0 and 1, and f sits at 16; encode and
 * decode must keep these positions equal. On decode, c is passed to AudioDecoderType.validate and
 * then replaced by AudioDecoderType.normalize, and f goes through the same pair from
 * EncryptionType.
 */
package org.chromium.media.mojom;

public final class AudioPipelineInfo extends org.chromium.mojo.bindings.Struct {

    public static final org.chromium.mojo.bindings.DataHeader[] g = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(24, 0)};
    public static final org.chromium.mojo.bindings.DataHeader h = g[0];
    public int c;
    public boolean d;
    public boolean e;
    public int f;


    public AudioPipelineInfo(int version) {
        super(24, version);
        // Both booleans start false. For example, with d true and e false, encode sets bit 0 of
        // byte 12 and leaves bit 1 clear.
        this.d = false;
        this.e = false;
    }

    public AudioPipelineInfo() {
        this(0);
    }

    public static AudioPipelineInfo decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader si0 = decoder0.readAndValidateDataHeader(g);
            AudioPipelineInfo result = new AudioPipelineInfo(si0.elementsOrVersion);

            result.c = decoder0.readInt(8);

            // Validation runs on the raw int read at 8 before normalize replaces it, and the same
            // order is kept for f below.
            AudioDecoderType.validate(result.c);
            result.c = AudioDecoderType.normalize(result.c);
            result.d = decoder0.readBoolean(12, 0);
            result.e = decoder0.readBoolean(12, 1);
            result.f = decoder0.readInt(16);

            EncryptionType.validate(result.f);
            result.f = EncryptionType.normalize(result.f);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }


    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder 
            encoderBase) {
        org.chromium.mojo.bindings.Encoder encoder0 = 
            encoderBase.getEncoderAtDataOffset(h);

        encoder0.encode(
                this.c, 
                8);
        encoder0.encode(
                this.d, 
                12, 
                0);
        encoder0.encode(
                this.e, 
                12, 
                1);
        encoder0.encode(
                this.f, 
                16);
    }

}
