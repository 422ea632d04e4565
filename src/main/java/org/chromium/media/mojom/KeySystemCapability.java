/*
 * Defines a versioned Mojo struct pairing optional audio and video CdmCapability values, with
 * deserialize reading and encode writing them at fixed byte offsets.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;

public final class KeySystemCapability extends
        org.chromium.mojo.bindings.Struct {

    /**
     * Single known version: 24 bytes, which is the 8-byte header plus two 8-byte pointers.
     */
    public static final DataHeader[] dataHeaders =
            new DataHeader[]{new DataHeader(24, 0)};

    public static final DataHeader versionHeader = dataHeaders[0];

    public CdmCapability audioCapability;

    public CdmCapability videoCapability;

    public KeySystemCapability() {
        this(0);
    }

    public KeySystemCapability(int version) {
        super(24, version);
    }

    /**
     * Deserializes a new instance of {@link KeySystemCapability} from {@code decoder}
     * .
     */
    public static KeySystemCapability deserialize(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is restored in the finally block even if a nested decode throws.
        decoder.increaseStackDepth();
        try {
            KeySystemCapability result =
                    new KeySystemCapability(decoder.readAndValidateDataHeader(dataHeaders).elementsOrVersion);

            // Nullable pointer at offset 8, so a capability may lack audio support data.
            result.audioCapability =
                    CdmCapability.decode(decoder.readPointer(8, true));

            // Video capability pointer at offset 16, also nullable.
            result.videoCapability =
                    CdmCapability.decode(decoder.readPointer(16, true));
            return result;

        } finally {
            decoder.decreaseStackDepth();
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderCast = encoder.getEncoderAtDataOffset(versionHeader);

        // Offsets and nullability match deserialize, so encoded structs decode back field for
        // field.
        encoderCast.encode(audioCapability, 8, true);

        encoderCast.encode(videoCapability, 16, true);

    }
}
