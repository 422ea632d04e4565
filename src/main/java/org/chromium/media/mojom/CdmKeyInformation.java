/*
 * Serializable record for one key: its id bytes, a status checked against CdmKeyStatus, and an int
 * system code. decode and encode use the same offsets, so the two must change together.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Layout: the key-id pointer at 8, then status at 16 and systemCode at 20 sharing one 8-byte slot,
 * for 24 bytes in all.
 */
public final class CdmKeyInformation extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] PACK_39_VERSION_ARRAY = {
        new DataHeader(24, 0)};
    public static final DataHeader PACK_39_DEFAULT_VERSION =
            PACK_39_VERSION_ARRAY[0];
    public byte[] keyId;
    public int status;
    public int systemCode;

    public CdmKeyInformation(int version) {
        super(STRUCT_SIZE, version);
    }

    public CdmKeyInformation() {
        this(0);
    }

    public static CdmKeyInformation decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        CdmKeyInformation result;
        try {
            int version = decoder0.readAndValidateDataHeader(PACK_39_VERSION_ARRAY).elementsOrVersion;
            result = new CdmKeyInformation(version);

            result.keyId = decoder0.readBytes(8, 0, -1);

            // Status must fall in CdmKeyStatus's 0..6 range, or decoding throws
            // DeserializationException and no record is returned.
            CdmKeyStatus.checkValid(result.status = decoder0.readInt(16));
            result.status = CdmKeyStatus.getValue(result.status);

            result.systemCode = decoder0.readInt(20);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(PACK_39_DEFAULT_VERSION);

        encoder1.encode(keyId, 8, 0, -1);

        encoder1.encode(status, 16);

        encoder1.encode(systemCode, 20);
    }
}
