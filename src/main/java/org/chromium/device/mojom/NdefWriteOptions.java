/*
 * Mojo struct that carries a single overwrite flag, stored as bit 0 of the byte at offset 8. The
 * struct takes 16 bytes because the 8-byte header is followed by a field area rounded up to 8
 * bytes. decode and encode read and write the flag at the same place.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NdefWriteOptions extends Struct {
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean overwrite;

    public NdefWriteOptions() {
        this(0);
    }

    public NdefWriteOptions(int version) {
        super(16, version);
    }

    public static NdefWriteOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        } else {
            decoder.increaseStackDepth();

            NdefWriteOptions result;
            try {
                result = new NdefWriteOptions(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The second argument is the bit index within byte 8, and encode must use the same
                // bit 0.
                result.overwrite = decoder.readBoolean(8, 0);
            } finally {
                decoder.decreaseStackDepth();
            }

            return result;
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.overwrite, 8, 0);
    }
}
