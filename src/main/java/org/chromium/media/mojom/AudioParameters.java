/*
 * Describes AudioParameters as an 8-byte struct with no fields. decode only reads the header,
 * checks it against c and records its version; encode writes only the header described by d.
 * Another struct reaches decode through a pointer read from its own data.
 */
package org.chromium.media.mojom;

public final class AudioParameters extends org.chromium.mojo.bindings.Struct {

    public static final org.chromium.mojo.bindings.DataHeader[] c = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(8, 0)};
    public static final org.chromium.mojo.bindings.DataHeader d = c[0];


    public AudioParameters(int version) {
        super(8, version);
    }

    public AudioParameters() {
        this(0);
    }

    public static AudioParameters decode(org.chromium.mojo.bindings.Decoder decoder0) {
        // A null decoder, such as one for an absent pointer, yields null instead of an exception.
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader si0 = decoder0.readAndValidateDataHeader(c);
            AudioParameters result = new AudioParameters(si0.elementsOrVersion);

            return result;
        } finally {
            // In finally so it follows decoder0.increaseStackDepth() even on a throw.
            decoder0.decreaseStackDepth();
        }
    }


    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder 
            encoderBase) {
        // There are no fields, so the encoder returned for d is not kept.
        encoderBase.getEncoderAtDataOffset(d);

    }

}
