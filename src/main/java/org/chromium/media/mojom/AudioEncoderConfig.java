/*
 * A serializable struct of four fields in a 24-byte block: an int at offset 8, a byte at 12, and
 * ints at 16 and 20. decode reads each field at the offset where encode writes it. The int at
 * offset 8 also passes through AudioCodec checks on the way in.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AudioEncoderConfig extends Struct {

    /**
     * 24 bytes = 8-byte header + int at 8..11 + byte at 12 + padding 13..15 + int at 16..19 + int
     * at 20..23, version 0.
     */
    public static final DataHeader[] g = new DataHeader[] { new DataHeader(24, 0) };

    public static final DataHeader h = g[0];

    public int c;
    public byte d;
    public int e;
    public int f;

    public AudioEncoderConfig() {
        this(0);
    }

    public AudioEncoderConfig(int version) {
        super(24, version);
    }

    public static AudioEncoderConfig decode(Decoder decoder0) {

        if (decoder0 == null) {
            return null;
        }

        AudioEncoderConfig result;
        decoder0.increaseStackDepth();
        try {

            DataHeader header = decoder0.readAndValidateDataHeader(g);
            AudioEncoderConfig AudioEncoderConfig = new AudioEncoderConfig(header.elementsOrVersion);
            AudioEncoderConfig.c = decoder0.readInt(8);
            // c is first read raw, then passed to AudioCodec.validate, then replaced by
            // AudioCodec.normalize. encode writes c back at offset 8 as it stands.
            AudioCodec.validate(AudioEncoderConfig.c);
            AudioEncoderConfig.c = AudioCodec.normalize(AudioEncoderConfig.c);
            AudioEncoderConfig.d = decoder0.readByte(12);

            AudioEncoderConfig.e = decoder0.readInt(16);

            AudioEncoderConfig.f = decoder0.readInt(20);

            result = AudioEncoderConfig;
        } finally {

            decoder0.decreaseStackDepth();
        }

        return result;
    }

    @Override
    public final void encode(Encoder encoder) {

        Encoder encoder0 = encoder.getEncoderAtDataOffset(h);

        encoder0.encode(c, 8);

        encoder0.encode(this.d, 12);

        encoder0.encode(this.e, 16);

        encoder0.encode(this.f, 20);
    }
}
