/*
 * Carries one encoded audio buffer as a mojo struct: audio parameters, timestamp and duration as
 * pointers to nested structs, plus the raw bytes. decode and encode walk the same four 8-byte
 * slots after the header, and every slot is marked non-nullable. A missing or malformed nested
 * struct is therefore reported by the decoder through DeserializationException rather than stored
 * as null.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class EncodedAudioBuffer extends Struct {

    /**
     * 40 bytes: an 8-byte header plus four 8-byte pointer slots at 8, 16, 24 and 32.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(40, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * audio parameters
     */
    public AudioParameters audioParameters;

    /**
     * timestamp on the media
     */
    public TimeDelta timestamp;

    /**
     * buffer duration
     */
    public TimeDelta duration;

    /**
     * actual data bytes
     */
    public byte[] data;

    public EncodedAudioBuffer() {
        this(0);
    }

    public EncodedAudioBuffer(int version) {
        super(STRUCT_SIZE, version);
    }

    public static EncodedAudioBuffer decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int _version = mainDataHeader.elementsOrVersion;
            EncodedAudioBuffer result = new EncodedAudioBuffer(_version);
            {
                // false marks the pointer as required, and the same applies to timestamp and
                // duration below.
                result.audioParameters = AudioParameters.decode(decoder0.readPointer(
                        8, false));
            }
            {
                result.timestamp = TimeDelta.decode(decoder0.readPointer(
                        16, false));
            }
            {
                result.duration = TimeDelta.decode(decoder0.readPointer(
                        24, false));
            }
            {
                // Flags 0 and expected length -1 are passed identically to encode, so both
                // directions read and write the byte array the same way.
                result.data = decoder0.readBytes(32, 0, -1);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.audioParameters, 8, false);
        encoder0.encode(this.timestamp, 16, false);
        encoder0.encode(this.duration, 24, false);
        encoder0.encode(this.data, 32, 0, -1);
    }

}
