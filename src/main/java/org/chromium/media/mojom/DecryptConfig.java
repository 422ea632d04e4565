/*
 * Wire struct describing how a buffer is encrypted: a scheme, key id and IV strings, a list of
 * SubsampleEntry structs and an optional EncryptionPattern. The scheme int sits at offset 8, the
 * strings at 16 and 24, the subsample pointer array at 32 and the pattern at 40. All of this lies
 * inside a 48-byte body whose offsets encode and decode must agree on.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DecryptConfig extends Struct {

    private static final int STRUCT_SIZE = 48;
    public static final DataHeader[] ARRAY_DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = ARRAY_DATA_HEADERS[0];

    public String keyId;

    public String iv;

    public SubsampleEntry[] subsamples;

    public EncryptionPattern pattern;

    @EncryptionScheme.EnumType public int encryptionScheme;

    public DecryptConfig(int version) {
        super(STRUCT_SIZE, version);
    }

    public DecryptConfig() {
        this(0);
    }

    public static DecryptConfig decode(Decoder decoder) {
        if (decoder == null) {
          return null;
        }
        decoder.increaseStackDepth();
        try {
            DecryptConfig result = new DecryptConfig(decoder.readAndValidateDataHeader(ARRAY_DATA_HEADERS).elementsOrVersion);
            EncryptionScheme.validate(result.encryptionScheme = decoder.readInt(8));

            result.encryptionScheme = EncryptionScheme.normalize(result.encryptionScheme);

            result.keyId = decoder.readString(16, false);

            result.iv = decoder.readString(24, false);

            {
                // Non-nullable array, so a config with no subsamples must carry an empty array.
                // The count comes from the array header, and -1 leaves it unchecked.
                Decoder arrayDecoder = decoder.readPointer(32, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                result.subsamples = new SubsampleEntry[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                    
                    // Element i is at i * 8 + 8, after the 8-byte array header. For three entries,
                    // the pointers sit at 8, 16 and 24.
                    Decoder decoder1 = arrayDecoder.readPointer(i * 8 + 8, false);
                    result.subsamples[i] = SubsampleEntry.decode(decoder1);
                }
            }

            // Only pattern is nullable, so a config without one decodes with pattern set to null.
            result.pattern = EncryptionPattern.decode(decoder.readPointer(40, true));

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(encryptionScheme, 8);

        encoder0.encode(keyId, 16, false);

        encoder0.encode(iv, 24, false);

        // A null subsamples array is written as a non-nullable null pointer, which the encoder
        // rejects.
        if (subsamples == null) {
            encoder0.encodeNullPointer(32, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(subsamples.length, 32, -1);
            for (int i = 0; i < subsamples.length; ++i) {
                
                encoder1.encode(subsamples[i], i * 8 + 8, false);
            }
        }

        encoder0.encode(pattern, 40, true);
    }
}
